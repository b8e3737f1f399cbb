/*
 * Holds one product record in twelve private fields, each with a public getter and setter and
 * nothing else. The implicit no-argument constructor starts ints at 0, doubles at 0.0 and Strings
 * at null. Unlike the other product holders in this package, stock and minimum stock are ints, and
 * there is a single sale price. Setters assign without validation, and equals and hashCode are not
 * overridden.
 */
package Model;

public class Productos_tallerkm10VO {
    /**
     * prt_codigo_barra is kept as a String, so leading zeros and any other characters survive
     * unchanged.
     */
    private String prt_codigo_barra;
    private String prt_descripcion;
    private String prt_fecha_registro;
    private int prt_id_area;
    /**
     * prt_id_producto is a plain int. A fresh instance reports 0 until it is set.
     */
    private int prt_id_producto;
    private String prt_maquina;
    /**
     * prt_precio_compra and prt_precio_venta are independent doubles, and neither is derived from
     * the other.
     */
    private double prt_precio_compra;
    private double prt_precio_venta;
    private int prt_proveedor;
    /**
     * prt_stock and prt_stock_minimo are ints. Passing a double needs an explicit cast, which
     * drops the fraction, so 2.7 becomes 2.
     */
    private int prt_stock;
    private int prt_stock_minimo;
    private int prt_usuario;

    public String getPrt_codigo_barra() {
        return prt_codigo_barra;
    }

    public void setPrt_codigo_barra(String prt_codigo_barra) {
        this.prt_codigo_barra = prt_codigo_barra;
    }

    public String getPrt_descripcion() {
        return prt_descripcion;
    }

    public void setPrt_descripcion(String prt_descripcion) {
        this.prt_descripcion = prt_descripcion;
    }

    public String getPrt_fecha_registro() {
        return prt_fecha_registro;
    }

    public void setPrt_fecha_registro(String prt_fecha_registro) {
        this.prt_fecha_registro = prt_fecha_registro;
    }

    public int getPrt_id_area() {
        return prt_id_area;
    }

    public void setPrt_id_area(int prt_id_area) {
        this.prt_id_area = prt_id_area;
    }

    public int getPrt_id_producto() {
        return prt_id_producto;
    }

    public void setPrt_id_producto(int prt_id_producto) {
        this.prt_id_producto = prt_id_producto;
    }

    public String getPrt_maquina() {
        return prt_maquina;
    }

    public void setPrt_maquina(String prt_maquina) {
        this.prt_maquina = prt_maquina;
    }

    public double getPrt_precio_compra() {
        return prt_precio_compra;
    }

    public void setPrt_precio_compra(double prt_precio_compra) {
        this.prt_precio_compra = prt_precio_compra;
    }

    public double getPrt_precio_venta() {
        return prt_precio_venta;
    }

    public void setPrt_precio_venta(double prt_precio_venta) {
        this.prt_precio_venta = prt_precio_venta;
    }

    public int getPrt_proveedor() {
        return prt_proveedor;
    }

    public void setPrt_proveedor(int prt_proveedor) {
        this.prt_proveedor = prt_proveedor;
    }

    public int getPrt_stock() {
        return prt_stock;
    }

    public void setPrt_stock(int prt_stock) {
        this.prt_stock = prt_stock;
    }

    public int getPrt_stock_minimo() {
        return prt_stock_minimo;
    }

    public void setPrt_stock_minimo(int prt_stock_minimo) {
        this.prt_stock_minimo = prt_stock_minimo;
    }

    public int getPrt_usuario() {
        return prt_usuario;
    }

    public void setPrt_usuario(int prt_usuario) {
        this.prt_usuario = prt_usuario;
    }

}
