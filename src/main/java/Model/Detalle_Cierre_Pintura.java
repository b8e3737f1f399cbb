/*
 * Plain mutable bean with the same shape as Detalle_Cierre_Mantenimiento under cp_ names plus a
 * third sale price, cp_venta3: an int id, an int cp_cab_cierre_pintura, String code and detail,
 * and doubles for purchase, value, sales, stock and minimum stock. It does not extend CodigoVO and
 * relies on the default constructor, so every field starts at 0, 0.0 or null.
 */
package Model;

public class Detalle_Cierre_Pintura {

    private int cp_id;
    private int cp_cab_cierre_pintura;
    private String cp_codigo;
    private String cp_detalle;
    private double cp_compra;
    private double cp_valor;
    private double cp_venta1;
    private double cp_venta2;
    /**
     * Stock and minimum stock are doubles with no check between them or against negative values.
     */
    private double cp_stock;
    private double cp_stok_min;
    /**
     * Declared after the stock fields but handled like cp_venta1 and cp_venta2; none of the three
     * is derived from cp_compra or cp_valor.
     */
    private double cp_venta3;

    public int getCp_id() {
        return cp_id;
    }

    public void setCp_id(int cp_id) {
        this.cp_id = cp_id;
    }

    public int getCp_cab_cierre_pintura() {
        return cp_cab_cierre_pintura;
    }

    public void setCp_cab_cierre_pintura(int cp_cab_cierre_pintura) {
        this.cp_cab_cierre_pintura = cp_cab_cierre_pintura;
    }

    public String getCp_codigo() {
        return cp_codigo;
    }

    public void setCp_codigo(String cp_codigo) {
        this.cp_codigo = cp_codigo;
    }

    public String getCp_detalle() {
        return cp_detalle;
    }

    public void setCp_detalle(String cp_detalle) {
        this.cp_detalle = cp_detalle;
    }

    public double getCp_compra() {
        return cp_compra;
    }

    public void setCp_compra(double cp_compra) {
        this.cp_compra = cp_compra;
    }

    public double getCp_valor() {
        return cp_valor;
    }

    public void setCp_valor(double cp_valor) {
        this.cp_valor = cp_valor;
    }

    public double getCp_venta1() {
        return cp_venta1;
    }

    public void setCp_venta1(double cp_venta1) {
        this.cp_venta1 = cp_venta1;
    }

    public double getCp_venta2() {
        return cp_venta2;
    }

    public void setCp_venta2(double cp_venta2) {
        this.cp_venta2 = cp_venta2;
    }

    public double getCp_stock() {
        return cp_stock;
    }

    public void setCp_stock(double cp_stock) {
        this.cp_stock = cp_stock;
    }

    public double getCp_stok_min() {
        return cp_stok_min;
    }

    public void setCp_stok_min(double cp_stok_min) {
        this.cp_stok_min = cp_stok_min;
    }

    public double getCp_venta3() {
        return cp_venta3;
    }

    public void setCp_venta3(double cp_venta3) {
        this.cp_venta3 = cp_venta3;
    }

}
