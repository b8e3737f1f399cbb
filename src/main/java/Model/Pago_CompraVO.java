/*
 * Carries pcom_ values between callers as plain fields with matching getters and setters. Unlike
 * several sibling objects in this package, it does not extend CodigoVO, so it holds only the state
 * declared here. No accessor validates or derives anything.
 */
package Model;

public class Pago_CompraVO {
    private String pcom_chasis;
    private int pcom_detalle_compra;
    /**
     * pcom_fecha and pcom_hora are stored as separate Strings with no format check.
     */
    private String pcom_fecha;
    private String pcom_hora;
    private int pcom_moneda;
    /**
     * pcom_nro_cancelacion is a String while pcom_nro_pago is an int. A caller must convert one
     * before the two can be compared.
     */
    private String pcom_nro_cancelacion;
    private int pcom_nro_pago;
    private String pcom_pc;
    /**
     * pcom_total is set directly and is never recomputed here. It stays 0.0 if its setter is never
     * called.
     */
    private double pcom_total;
    private int pcom_usuario;

    public String getPcom_chasis() {
        return pcom_chasis;
    }

    public void setPcom_chasis(String pcom_chasis) {
        this.pcom_chasis = pcom_chasis;
    }

    public int getPcom_detalle_compra() {
        return pcom_detalle_compra;
    }

    public void setPcom_detalle_compra(int pcom_detalle_compra) {
        this.pcom_detalle_compra = pcom_detalle_compra;
    }

    public String getPcom_fecha() {
        return pcom_fecha;
    }

    public void setPcom_fecha(String pcom_fecha) {
        this.pcom_fecha = pcom_fecha;
    }

    public String getPcom_hora() {
        return pcom_hora;
    }

    public void setPcom_hora(String pcom_hora) {
        this.pcom_hora = pcom_hora;
    }

    public int getPcom_moneda() {
        return pcom_moneda;
    }

    public void setPcom_moneda(int pcom_moneda) {
        this.pcom_moneda = pcom_moneda;
    }

    public String getPcom_nro_cancelacion() {
        return pcom_nro_cancelacion;
    }

    public void setPcom_nro_cancelacion(String pcom_nro_cancelacion) {
        this.pcom_nro_cancelacion = pcom_nro_cancelacion;
    }

    public int getPcom_nro_pago() {
        return pcom_nro_pago;
    }

    public void setPcom_nro_pago(int pcom_nro_pago) {
        this.pcom_nro_pago = pcom_nro_pago;
    }

    public String getPcom_pc() {
        return pcom_pc;
    }

    public void setPcom_pc(String pcom_pc) {
        this.pcom_pc = pcom_pc;
    }

    public double getPcom_total() {
        return pcom_total;
    }

    public void setPcom_total(double pcom_total) {
        this.pcom_total = pcom_total;
    }

    public int getPcom_usuario() {
        return pcom_usuario;
    }

    public void setPcom_usuario(int pcom_usuario) {
        this.pcom_usuario = pcom_usuario;
    }

}
