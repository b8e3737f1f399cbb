/*
 * Plain data holder with five private fields and trivial accessors and no logic; fecha is a String
 * and monedaauto an int, while monedaventa, compra and venta are doubles, so similar names do not
 * mean similar types.
 */
package Model;

public class Ventas_balanceVO {
    private double compra;
    private String fecha;
    private int monedaauto;
    private double monedaventa;
    private double venta;

    public double getCompra() {
        return compra;
    }

    public void setCompra(double compra) {
        this.compra = compra;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public int getMonedaauto() {
        return monedaauto;
    }

    public void setMonedaauto(int monedaauto) {
        this.monedaauto = monedaauto;
    }

    public double getMonedaventa() {
        return monedaventa;
    }

    public void setMonedaventa(double monedaventa) {
        this.monedaventa = monedaventa;
    }

    public double getVenta() {
        return venta;
    }

    public void setVenta(double venta) {
        this.venta = venta;
    }

}
