/*
 * Plain mutable bean for one Detalle_Cierre_Mantenimiento row: an int id, an int
 * cd_cab_cierre_mantenimiento, String code and detail, and doubles for purchase, value, two sale
 * prices, stock and minimum stock. It does not extend CodigoVO and declares no constructor, so the
 * default one leaves every field at 0, 0.0 or null until a setter runs.
 */
package Model;

public class Detalle_Cierre_Mantenimiento {

    private int cd_id;
    /**
     * Holds an int rather than a reference to a header object, so the link is resolved outside
     * this class.
     */
    private int cd_cab_cierre_mantenimiento;
    private String cd_codigo;
    private String cd_detalle;
    private double cd_compra;
    private double cd_valor;
    private double cd_venta1;
    private double cd_venta2;
    /**
     * Stock values are doubles, so fractional quantities are accepted; nothing here compares
     * cd_stock with cd_stok_min or rejects negatives.
     */
    private double cd_stock;
    private double cd_stok_min;

    public int getCd_id() {
        return cd_id;
    }

    public void setCd_id(int cd_id) {
        this.cd_id = cd_id;
    }

    public int getCd_cab_cierre_mantenimiento() {
        return cd_cab_cierre_mantenimiento;
    }

    public void setCd_cab_cierre_mantenimiento(int cd_cab_cierre_mantenimiento) {
        this.cd_cab_cierre_mantenimiento = cd_cab_cierre_mantenimiento;
    }

    public String getCd_codigo() {
        return cd_codigo;
    }

    public void setCd_codigo(String cd_codigo) {
        this.cd_codigo = cd_codigo;
    }

    public String getCd_detalle() {
        return cd_detalle;
    }

    public void setCd_detalle(String cd_detalle) {
        this.cd_detalle = cd_detalle;
    }

    public double getCd_compra() {
        return cd_compra;
    }

    public void setCd_compra(double cd_compra) {
        this.cd_compra = cd_compra;
    }

    public double getCd_valor() {
        return cd_valor;
    }

    public void setCd_valor(double cd_valor) {
        this.cd_valor = cd_valor;
    }

    public double getCd_venta1() {
        return cd_venta1;
    }

    public void setCd_venta1(double cd_venta1) {
        this.cd_venta1 = cd_venta1;
    }

    public double getCd_venta2() {
        return cd_venta2;
    }

    public void setCd_venta2(double cd_venta2) {
        this.cd_venta2 = cd_venta2;
    }

    public double getCd_stock() {
        return cd_stock;
    }

    public void setCd_stock(double cd_stock) {
        this.cd_stock = cd_stock;
    }

    public double getCd_stok_min() {
        return cd_stok_min;
    }

    public void setCd_stok_min(double cd_stok_min) {
        this.cd_stok_min = cd_stok_min;
    }
}
