/*
 * Adds three int codes to what CodigoVO holds, each stored and returned unchanged by its accessor
 * pair.
 */
package Model;

public class MovimientoTipoVO extends CodigoVO {
    private int codicion;
    private int codigoMovimiento;
    private int tipoMovimieto;

    /**
     * Hands two zeros to the CodigoVO constructor, so every instance starts from that state until
     * callers fill it.
     */
    public MovimientoTipoVO() {
        super(0, 0);
    }

    public int getCodicion() {
        return codicion;
    }

    public void setCodicion(int codicion) {
        this.codicion = codicion;
    }

    public int getCodigoMovimiento() {
        return codigoMovimiento;
    }

    public void setCodigoMovimiento(int codigoMovimiento) {
        this.codigoMovimiento = codigoMovimiento;
    }

    public int getTipoMovimieto() {
        return tipoMovimieto;
    }

    public void setTipoMovimieto(int tipoMovimieto) {
        this.tipoMovimieto = tipoMovimieto;
    }

}
