/*
 * Plain mutable bean with five fields: ints dg_empleado, dg_moneda and dg_gasto, a double dg_monto
 * and a String dg_descripcion. It does not extend CodigoVO and declares no constructor, so every
 * field starts at 0, 0.0 or null.
 */
package Model;

public class Detalle_GastoVO {

private int dg_empleado;
private int dg_moneda;
/**
 * Stored as given, with no rounding or sign check; dg_moneda is not applied to it here.
 */
private double dg_monto;
private String dg_descripcion;
private int dg_gasto;




    public int getDg_empleado() {
        return dg_empleado;
    }

    public void setDg_empleado(int dg_empleado) {
        this.dg_empleado = dg_empleado;
    }

    public int getDg_moneda() {
        return dg_moneda;
    }

    public void setDg_moneda(int dg_moneda) {
        this.dg_moneda = dg_moneda;
    }

    public double getDg_monto() {
        return dg_monto;
    }

    public void setDg_monto(double dg_monto) {
        this.dg_monto = dg_monto;
    }

    public String getDg_descripcion() {
        return dg_descripcion;
    }

    public void setDg_descripcion(String dg_descripcion) {
        this.dg_descripcion = dg_descripcion;
    }

    public int getDg_gasto() {
        return dg_gasto;
    }

    public void setDg_gasto(int dg_gasto) {
        this.dg_gasto = dg_gasto;
    }



    
}
