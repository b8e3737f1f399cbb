/*
 * Adds five pa_ fields to CodigoVO, each stored and returned unchanged; the constructor passes two
 * zeros to CodigoVO.
 */
package Model;

public class PagareVO extends CodigoVO {
    private String pa_cedcodeudor;
    /**
     * A string date with no format enforced.
     */
    private String pa_fechavencimiento;
    /**
     * Held as a String, so any arithmetic on it needs parsing by the caller.
     */
    private String pa_interes;
    /**
     * pa_nrofactura is text while pa_numcredito is an int, so only the former keeps leading zeros.
     */
    private String pa_nrofactura;
    private int pa_numcredito;

    public PagareVO() {
        super(0, 0);
    }

    public String getPa_cedcodeudor() {
        return pa_cedcodeudor;
    }

    public void setPa_cedcodeudor(String pa_cedcodeudor) {
        this.pa_cedcodeudor = pa_cedcodeudor;
    }

    public String getPa_fechavencimiento() {
        return pa_fechavencimiento;
    }

    public void setPa_fechavencimiento(String pa_fechavencimiento) {
        this.pa_fechavencimiento = pa_fechavencimiento;
    }

    public String getPa_interes() {
        return pa_interes;
    }

    public void setPa_interes(String pa_interes) {
        this.pa_interes = pa_interes;
    }

    public String getPa_nrofactura() {
        return pa_nrofactura;
    }

    public void setPa_nrofactura(String pa_nrofactura) {
        this.pa_nrofactura = pa_nrofactura;
    }

    public int getPa_numcredito() {
        return pa_numcredito;
    }

    public void setPa_numcredito(int pa_numcredito) {
        this.pa_numcredito = pa_numcredito;
    }

}
