/*
 * Mutable bean holding an int dc_nro_credito, a double dc_saldo, a String dc_plazo and an int
 * dc_cierresaldo on top of what CodigoVO holds; each accessor reads or writes its field directly,
 * with no checks.
 */
package Model;

public class DetalleCierreClienteVO extends CodigoVO {


    private int dc_nro_credito;
    private double dc_saldo;
    private String dc_plazo;
    private int dc_cierresaldo;

    public int getDc_nro_credito() {
        return dc_nro_credito;
    }

    public void setDc_nro_credito(int dc_nro_credito) {
        this.dc_nro_credito = dc_nro_credito;
    }

    public double getDc_saldo() {
        return dc_saldo;
    }

    public int getDc_cierresaldo() {
        return dc_cierresaldo;
    }

    public void setDc_cierresaldo(int dc_cierresaldo) {
        this.dc_cierresaldo = dc_cierresaldo;
    }


    /**
     * Passes two zeros to CodigoVO; the four fields keep Java defaults (0, 0.0, null) until set.
     */
    public DetalleCierreClienteVO(){
        super(0,0);
    }

    public void setDc_saldo(double dc_saldo) {
        this.dc_saldo = dc_saldo;
    }

    public String getDc_plazo() {
        return dc_plazo;
    }

    public void setDc_plazo(String dc_plazo) {
        this.dc_plazo = dc_plazo;
    }
}
