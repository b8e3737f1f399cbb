/*
 * Holds one record of seven values in a plain mutable object, with one getter and one setter per
 * field and no logic linking any of them.
 */
package Model;

public class Detalle_Pago_Global 
{
    /**
     * The class declares no constructor and no initializers, so the six int fields start at 0 and
     * pd_monto at 0.0; a zero read back can mean the setter was never called.
     */
    private int pd_id;
    private int pd_venta;
    private int pd_pago_venta_global;
    private double pd_monto;
    private int pd_moneda;
    private int pd_borrado;
    private int pd_tipo_negocio;

    public int getPd_id() {
        return pd_id;
    }

    public void setPd_id(int pd_id) {
        this.pd_id = pd_id;
    }

    public int getPd_venta() {
        return pd_venta;
    }

    public void setPd_venta(int pd_venta) {
        this.pd_venta = pd_venta;
    }

    public int getPd_pago_venta_global() {
        return pd_pago_venta_global;
    }

    public void setPd_pago_venta_global(int pd_pago_venta_global) {
        this.pd_pago_venta_global = pd_pago_venta_global;
    }

    public double getPd_monto() {
        return this.pd_monto;
    }

    /**
     * Stores any double as given, including zero, negatives and NaN, with no rounding or range
     * check.
     */
    public void setPd_monto(double pd_monto) {
        this.pd_monto = pd_monto;
    }

    public int getPd_moneda() {
        return this.pd_moneda;
    }

    public void setPd_moneda(int pd_moneda) {
        this.pd_moneda = pd_moneda;
    }

    public int getPd_borrado() {
        return this.pd_borrado;
    }

    public void setPd_borrado(int pd_borrado) {
        this.pd_borrado = pd_borrado;
    }

    public int getPd_tipo_negocio() {
        return this.pd_tipo_negocio;
    }

    public void setPd_tipo_negocio(int pd_tipo_negocio) {
        this.pd_tipo_negocio = pd_tipo_negocio;
    }
}
