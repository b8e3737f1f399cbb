/*
 * Holds one detail line as a mutable bean that extends CodigoVO and adds sixteen private fields.
 * producto, stock and unidadventa refer to other model objects and are shared by reference through
 * their getters and setters. Six price fields, a quantity, a returned quantity, a discount and a
 * line total are all stored independently. No method picks a price, applies the discount or fills
 * totalitem.
 */
package Model;

public class VentadetVO extends CodigoVO {
    private double cantidad;
    private double descuentoitem;
    /**
     * det_cantdevuelto is not bounded by cantidad. A value of 5.0 is stored even when cantidad is
     * 2.0.
     */
    private double det_cantdevuelto;
    /**
     * iva is an int that defaults to 0. Any int is accepted, including negative values.
     */
    private int iva;
    /**
     * The six precioventa fields are independent doubles. Setting one does not copy it into or
     * compare it with the others.
     */
    private double precioventa;
    private double precioventa1;
    private double precioventad;
    private double precioventae;
    private double precioventap;
    private double precioventar;
    /**
     * producto and stock are null until set. The getter returns the stored instance itself, so
     * changes made to it are seen through this line too.
     */
    private ProductosVO producto;
    private DepstockVO stock;
    /**
     * totalitem stays at 0.0 until it is set. For example, a cantidad of 3.0, a precioventa of
     * 10.0 and a descuentoitem of 2.0 produce no total on their own.
     */
    private double totalitem;
    /**
     * unidadcantidad (a String), unidadprod (an int) and unidadventa (a UnidadVO) are three
     * separate fields. Setting any one of them leaves the other two as they were.
     */
    private String unidadcantidad;
    private int unidadprod;
    private UnidadVO unidadventa;

    public VentadetVO() {
        super(0, 0);
    }

    public double getCantidad() {
        return cantidad;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public double getDescuentoitem() {
        return descuentoitem;
    }

    public void setDescuentoitem(double descuentoitem) {
        this.descuentoitem = descuentoitem;
    }

    public double getDet_cantdevuelto() {
        return det_cantdevuelto;
    }

    public void setDet_cantdevuelto(double det_cantdevuelto) {
        this.det_cantdevuelto = det_cantdevuelto;
    }

    public int getIva() {
        return iva;
    }

    public void setIva(int iva) {
        this.iva = iva;
    }

    public double getPrecioventa() {
        return precioventa;
    }

    public void setPrecioventa(double precioventa) {
        this.precioventa = precioventa;
    }

    public double getPrecioventa1() {
        return precioventa1;
    }

    public void setPrecioventa1(double precioventa1) {
        this.precioventa1 = precioventa1;
    }

    public double getPrecioventad() {
        return precioventad;
    }

    public void setPrecioventad(double precioventad) {
        this.precioventad = precioventad;
    }

    public double getPrecioventae() {
        return precioventae;
    }

    public void setPrecioventae(double precioventae) {
        this.precioventae = precioventae;
    }

    public double getPrecioventap() {
        return precioventap;
    }

    public void setPrecioventap(double precioventap) {
        this.precioventap = precioventap;
    }

    public double getPrecioventar() {
        return precioventar;
    }

    public void setPrecioventar(double precioventar) {
        this.precioventar = precioventar;
    }

    public ProductosVO getProducto() {
        return producto;
    }

    public void setProducto(ProductosVO producto) {
        this.producto = producto;
    }

    public DepstockVO getStock() {
        return stock;
    }

    public void setStock(DepstockVO stock) {
        this.stock = stock;
    }

    public double getTotalitem() {
        return totalitem;
    }

    public void setTotalitem(double totalitem) {
        this.totalitem = totalitem;
    }

    public String getUnidadcantidad() {
        return unidadcantidad;
    }

    public void setUnidadcantidad(String unidadcantidad) {
        this.unidadcantidad = unidadcantidad;
    }

    public int getUnidadprod() {
        return unidadprod;
    }

    public void setUnidadprod(int unidadprod) {
        this.unidadprod = unidadprod;
    }

    public UnidadVO getUnidadventa() {
        return unidadventa;
    }

    public void setUnidadventa(UnidadVO unidadventa) {
        this.unidadventa = unidadventa;
    }

}
