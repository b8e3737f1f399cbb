package Model;

/**
 * One row of table conteo_detalle, as DAOConteo_detalle reads and writes it; fields start at their Java defaults until set.
 */
public class Conteo_detalleVO {

    private int cnd_codigo;
    /**
     * cnd_cantidad and cnd_billete are doubles, so fractional values are accepted; any product of
     * the two is left to callers.
     */
    private double cnd_cantidad;
    private int cnd_moneda;
    private double cnd_billete;

    public int getCnd_codigo() {
        return cnd_codigo;
    }

    public void setCnd_codigo(int cnd_codigo) {
        this.cnd_codigo = cnd_codigo;
    }

    public double getCnd_cantidad() {
        return cnd_cantidad;
    }

    public void setCnd_cantidad(double cnd_cantidad) {
        this.cnd_cantidad = cnd_cantidad;
    }

    public int getCnd_moneda() {
        return cnd_moneda;
    }

    public void setCnd_moneda(int cnd_moneda) {
        this.cnd_moneda = cnd_moneda;
    }

    public double getCnd_billete() {
        return cnd_billete;
    }

    public void setCnd_billete(double cnd_billete) {
        this.cnd_billete = cnd_billete;
    }

}
