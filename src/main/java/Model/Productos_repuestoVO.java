/*
 * Holds one product record in twenty-four private fields, each exposed only through its own public
 * getter and setter. The implicit no-argument constructor leaves ints at 0, doubles at 0.0 and
 * Strings at null. Every setter is a bare assignment with no range, sign or null check, and every
 * getter returns the field as stored. Nothing recalculates one field from another, so totals,
 * prices and stock each hold exactly the last value set. equals and hashCode are not overridden,
 * so identity decides equality.
 */
package Model;

public class Productos_repuestoVO {
    private int prr_borrado;
    private int prr_cod;
    /**
     * prr_cod_original and prr_codigo are both Strings, alongside the int prr_cod. All three are
     * stored separately, and none is derived from or checked against the others.
     */
    private String prr_cod_original;
    private String prr_codigo;
    private double prr_compra;
    private int prr_deposito;
    private String prr_descripcion;
    /**
     * prr_estado accepts any int. No set of allowed values is enforced here, and a new instance
     * reports 0.
     */
    private int prr_estado;
    private String prr_fechaingreso;
    private String prr_fechamodificado;
    /**
     * prr_localizacion, prr_ubicacion, prr_deposito, prr_proveedor and prr_tipo are bare ints with
     * no lookup. A default 0 looks the same as an explicitly set 0.
     */
    private int prr_localizacion;
    private String prr_maquina;
    private String prr_maquinamodificado;
    private String prr_observacion;
    private int prr_proveedor;
    /**
     * prr_stock and prr_stockminimo are compared nowhere in this class, so a stock below the
     * minimum, or a negative stock, is stored unchanged.
     */
    private double prr_stock;
    private double prr_stockminimo;
    private int prr_tipo;
    private int prr_ubicacion;
    private int prr_usuario;
    private int prr_usuariomodificado;
    /**
     * The three sale prices carry no enforced order among themselves or against prr_compra.
     */
    private double prr_venta1;
    private double prr_venta2;
    private double prr_venta3;

    public int getPrr_borrado() {
        return prr_borrado;
    }

    public void setPrr_borrado(int prr_borrado) {
        this.prr_borrado = prr_borrado;
    }

    public int getPrr_cod() {
        return prr_cod;
    }

    public void setPrr_cod(int prr_cod) {
        this.prr_cod = prr_cod;
    }

    public String getPrr_cod_original() {
        return prr_cod_original;
    }

    public void setPrr_cod_original(String prr_cod_original) {
        this.prr_cod_original = prr_cod_original;
    }

    public String getPrr_codigo() {
        return prr_codigo;
    }

    public void setPrr_codigo(String prr_codigo) {
        this.prr_codigo = prr_codigo;
    }

    public double getPrr_compra() {
        return prr_compra;
    }

    public void setPrr_compra(double prr_compra) {
        this.prr_compra = prr_compra;
    }

    public int getPrr_deposito() {
        return prr_deposito;
    }

    public void setPrr_deposito(int prr_deposito) {
        this.prr_deposito = prr_deposito;
    }

    public String getPrr_descripcion() {
        return prr_descripcion;
    }

    public void setPrr_descripcion(String prr_descripcion) {
        this.prr_descripcion = prr_descripcion;
    }

    public int getPrr_estado() {
        return prr_estado;
    }

    public void setPrr_estado(int prr_estado) {
        this.prr_estado = prr_estado;
    }

    public String getPrr_fechaingreso() {
        return prr_fechaingreso;
    }

    public void setPrr_fechaingreso(String prr_fechaingreso) {
        this.prr_fechaingreso = prr_fechaingreso;
    }

    public String getPrr_fechamodificado() {
        return prr_fechamodificado;
    }

    public void setPrr_fechamodificado(String prr_fechamodificado) {
        this.prr_fechamodificado = prr_fechamodificado;
    }

    public int getPrr_localizacion() {
        return prr_localizacion;
    }

    public void setPrr_localizacion(int prr_localizacion) {
        this.prr_localizacion = prr_localizacion;
    }

    public String getPrr_maquina() {
        return prr_maquina;
    }

    public void setPrr_maquina(String prr_maquina) {
        this.prr_maquina = prr_maquina;
    }

    public String getPrr_maquinamodificado() {
        return prr_maquinamodificado;
    }

    public void setPrr_maquinamodificado(String prr_maquinamodificado) {
        this.prr_maquinamodificado = prr_maquinamodificado;
    }

    public String getPrr_observacion() {
        return prr_observacion;
    }

    public void setPrr_observacion(String prr_observacion) {
        this.prr_observacion = prr_observacion;
    }

    public int getPrr_proveedor() {
        return prr_proveedor;
    }

    public void setPrr_proveedor(int prr_proveedor) {
        this.prr_proveedor = prr_proveedor;
    }

    public double getPrr_stock() {
        return prr_stock;
    }

    /**
     * Replaces the stored quantity. Applying a delta means reading the current value first and
     * passing the sum: 3.0 minus 1.0 means calling this with 2.0.
     */
    public void setPrr_stock(double prr_stock) {
        this.prr_stock = prr_stock;
    }

    public double getPrr_stockminimo() {
        return prr_stockminimo;
    }

    public void setPrr_stockminimo(double prr_stockminimo) {
        this.prr_stockminimo = prr_stockminimo;
    }

    public int getPrr_tipo() {
        return prr_tipo;
    }

    public void setPrr_tipo(int prr_tipo) {
        this.prr_tipo = prr_tipo;
    }

    public int getPrr_ubicacion() {
        return prr_ubicacion;
    }

    public void setPrr_ubicacion(int prr_ubicacion) {
        this.prr_ubicacion = prr_ubicacion;
    }

    public int getPrr_usuario() {
        return prr_usuario;
    }

    public void setPrr_usuario(int prr_usuario) {
        this.prr_usuario = prr_usuario;
    }

    public int getPrr_usuariomodificado() {
        return prr_usuariomodificado;
    }

    public void setPrr_usuariomodificado(int prr_usuariomodificado) {
        this.prr_usuariomodificado = prr_usuariomodificado;
    }

    public double getPrr_venta1() {
        return prr_venta1;
    }

    public void setPrr_venta1(double prr_venta1) {
        this.prr_venta1 = prr_venta1;
    }

    public double getPrr_venta2() {
        return prr_venta2;
    }

    public void setPrr_venta2(double prr_venta2) {
        this.prr_venta2 = prr_venta2;
    }

    public double getPrr_venta3() {
        return prr_venta3;
    }

    public void setPrr_venta3(double prr_venta3) {
        this.prr_venta3 = prr_venta3;
    }

}
