/*
 * Holds one product record in nineteen private fields, each exposed through a matching public
 * getter and setter. The implicit no-argument constructor starts ints at 0, doubles at 0.0 and
 * Strings at null. Setters assign without checking range, sign or null, and getters hand the field
 * back unchanged. Fields are independent of one another, and nothing recalculates prices or stock
 * when another field changes. equals and hashCode come from Object, so only the same instance
 * compares equal.
 */
package Model;

public class Productos_mrperezVO {
    private int prm_borrado;
    /**
     * prm_categoria is a plain int with no lookup here. The default 0 on a new instance looks the
     * same as an explicitly set 0.
     */
    private int prm_categoria;
    private int prm_cod;
    private String prm_codigo;
    private double prm_compra;
    private String prm_descripcion;
    private String prm_fechaingreso;
    private String prm_fechamodificado;
    /**
     * prm_inventario is an int while prm_stock is a double. The two are separate fields, and
     * setting one leaves the other unchanged.
     */
    private int prm_inventario;
    private String prm_maquina;
    private String prm_maquinamodificado;
    private String prm_observacion;
    private double prm_stock;
    private double prm_stockminimo;
    private int prm_usuario;
    private int prm_usuariomodificado;
    /**
     * prm_venta1, prm_venta2 and prm_venta3 are independent doubles with no relation enforced
     * among themselves or to prm_compra.
     */
    private double prm_venta1;
    private double prm_venta2;
    private double prm_venta3;

    public int getPrm_borrado() {
        return prm_borrado;
    }

    public void setPrm_borrado(int prm_borrado) {
        this.prm_borrado = prm_borrado;
    }

    public int getPrm_categoria() {
        return prm_categoria;
    }

    public void setPrm_categoria(int prm_categoria) {
        this.prm_categoria = prm_categoria;
    }

    public int getPrm_cod() {
        return prm_cod;
    }

    public void setPrm_cod(int prm_cod) {
        this.prm_cod = prm_cod;
    }

    public String getPrm_codigo() {
        return prm_codigo;
    }

    public void setPrm_codigo(String prm_codigo) {
        this.prm_codigo = prm_codigo;
    }

    public double getPrm_compra() {
        return prm_compra;
    }

    public void setPrm_compra(double prm_compra) {
        this.prm_compra = prm_compra;
    }

    public String getPrm_descripcion() {
        return prm_descripcion;
    }

    public void setPrm_descripcion(String prm_descripcion) {
        this.prm_descripcion = prm_descripcion;
    }

    public String getPrm_fechaingreso() {
        return prm_fechaingreso;
    }

    public void setPrm_fechaingreso(String prm_fechaingreso) {
        this.prm_fechaingreso = prm_fechaingreso;
    }

    public String getPrm_fechamodificado() {
        return prm_fechamodificado;
    }

    public void setPrm_fechamodificado(String prm_fechamodificado) {
        this.prm_fechamodificado = prm_fechamodificado;
    }

    public int getPrm_inventario() {
        return prm_inventario;
    }

    public void setPrm_inventario(int prm_inventario) {
        this.prm_inventario = prm_inventario;
    }

    public String getPrm_maquina() {
        return prm_maquina;
    }

    public void setPrm_maquina(String prm_maquina) {
        this.prm_maquina = prm_maquina;
    }

    public String getPrm_maquinamodificado() {
        return prm_maquinamodificado;
    }

    public void setPrm_maquinamodificado(String prm_maquinamodificado) {
        this.prm_maquinamodificado = prm_maquinamodificado;
    }

    public String getPrm_observacion() {
        return prm_observacion;
    }

    public void setPrm_observacion(String prm_observacion) {
        this.prm_observacion = prm_observacion;
    }

    public double getPrm_stock() {
        return prm_stock;
    }

    /**
     * Replaces the quantity rather than adjusting it, so a caller applying a change must read the
     * current value first: 4.0 plus 1.0 means calling this with 5.0.
     */
    public void setPrm_stock(double prm_stock) {
        this.prm_stock = prm_stock;
    }

    public double getPrm_stockminimo() {
        return prm_stockminimo;
    }

    public void setPrm_stockminimo(double prm_stockminimo) {
        this.prm_stockminimo = prm_stockminimo;
    }

    public int getPrm_usuario() {
        return prm_usuario;
    }

    public void setPrm_usuario(int prm_usuario) {
        this.prm_usuario = prm_usuario;
    }

    public int getPrm_usuariomodificado() {
        return prm_usuariomodificado;
    }

    public void setPrm_usuariomodificado(int prm_usuariomodificado) {
        this.prm_usuariomodificado = prm_usuariomodificado;
    }

    public double getPrm_venta1() {
        return prm_venta1;
    }

    public void setPrm_venta1(double prm_venta1) {
        this.prm_venta1 = prm_venta1;
    }

    public double getPrm_venta2() {
        return prm_venta2;
    }

    public void setPrm_venta2(double prm_venta2) {
        this.prm_venta2 = prm_venta2;
    }

    public double getPrm_venta3() {
        return prm_venta3;
    }

    public void setPrm_venta3(double prm_venta3) {
        this.prm_venta3 = prm_venta3;
    }

}
