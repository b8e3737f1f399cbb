/*
 * Holds one product record in just nine private fields, each read and written through its own
 * public getter and setter. The implicit no-argument constructor starts ints at 0, doubles at 0.0
 * and Strings at null. Setters assign with no validation, and no field is computed from another.
 * equals and hashCode are not overridden.
 */
package Model;

public class Productos_pinturaVO {
    private int prp_cod;
    private String prp_codigo;
    private double prp_compra;
    private String prp_descripcion;
    /**
     * prp_inventario is an int kept apart from the double prp_stock, and changing one leaves the
     * other as it was.
     */
    private int prp_inventario;
    private double prp_stock;
    /**
     * The three sale prices are independent doubles with no tie to prp_compra or to each other.
     */
    private double prp_venta1;
    private double prp_venta2;
    private double prp_venta3;

    public int getPrp_cod() {
        return prp_cod;
    }

    public void setPrp_cod(int prp_cod) {
        this.prp_cod = prp_cod;
    }

    public String getPrp_codigo() {
        return prp_codigo;
    }

    public void setPrp_codigo(String prp_codigo) {
        this.prp_codigo = prp_codigo;
    }

    public double getPrp_compra() {
        return prp_compra;
    }

    public void setPrp_compra(double prp_compra) {
        this.prp_compra = prp_compra;
    }

    public String getPrp_descripcion() {
        return prp_descripcion;
    }

    public void setPrp_descripcion(String prp_descripcion) {
        this.prp_descripcion = prp_descripcion;
    }

    public int getPrp_inventario() {
        return prp_inventario;
    }

    public void setPrp_inventario(int prp_inventario) {
        this.prp_inventario = prp_inventario;
    }

    public double getPrp_stock() {
        return prp_stock;
    }

    public void setPrp_stock(double prp_stock) {
        this.prp_stock = prp_stock;
    }

    public double getPrp_venta1() {
        return prp_venta1;
    }

    public void setPrp_venta1(double prp_venta1) {
        this.prp_venta1 = prp_venta1;
    }

    public double getPrp_venta2() {
        return prp_venta2;
    }

    public void setPrp_venta2(double prp_venta2) {
        this.prp_venta2 = prp_venta2;
    }

    public double getPrp_venta3() {
        return prp_venta3;
    }

    public void setPrp_venta3(double prp_venta3) {
        this.prp_venta3 = prp_venta3;
    }

}
