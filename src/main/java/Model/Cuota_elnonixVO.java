/*
 * Holds five values of one row (ints, a String and a double), each with a plain getter and setter.
 */
package Model;

public class Cuota_elnonixVO {
    private int ccv_codigo;
    private int ccv_codidodeuda;
    /**
     * ccv_nrocuota is an int here, but crd_nrocuota in Creditos_aprobar_detalleVO is a String, so
     * moving values between them needs a conversion.
     */
    private int ccv_nrocuota;
    private String ccv_fecha;
    private double ccv_monto;

    public int getCcv_codigo() {
        return ccv_codigo;
    }

    public void setCcv_codigo(int ccv_codigo) {
        this.ccv_codigo = ccv_codigo;
    }

    public int getCcv_codidodeuda() {
        return ccv_codidodeuda;
    }

    public void setCcv_codidodeuda(int ccv_codidodeuda) {
        this.ccv_codidodeuda = ccv_codidodeuda;
    }

    public int getCcv_nrocuota() {
        return ccv_nrocuota;
    }

    public void setCcv_nrocuota(int ccv_nrocuota) {
        this.ccv_nrocuota = ccv_nrocuota;
    }

    public String getCcv_fecha() {
        return ccv_fecha;
    }

    public void setCcv_fecha(String ccv_fecha) {
        this.ccv_fecha = ccv_fecha;
    }

    public double getCcv_monto() {
        return ccv_monto;
    }

    public void setCcv_monto(double ccv_monto) {
        this.ccv_monto = ccv_monto;
    }
    
    
}
