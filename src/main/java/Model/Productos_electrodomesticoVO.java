/*
 * Holds one product record in twenty-three private fields, each read and written through its own
 * public getter and setter. The implicit no-argument constructor leaves ints at 0, doubles at 0.0
 * and Strings at null until they are set. Every setter is a plain assignment with no validation,
 * and every getter returns the field unchanged. No two fields are derived from each other, so each
 * one keeps the last value set for it. equals and hashCode are not overridden, so instances
 * compare by identity.
 */
package Model;

public class Productos_electrodomesticoVO {
    private int pre_borrado;
    /**
     * pre_caracteristicas and pre_observacion are free-text Strings. They stay null on a fresh
     * instance until set, so callers reading them should expect null.
     */
    private String pre_caracteristicas;
    private int pre_cod;
    private String pre_codigo;
    private double pre_compra;
    private int pre_deposito;
    private String pre_descripcion;
    private String pre_fechaingreso;
    private String pre_fechamodificado;
    /**
     * pre_localizacion, pre_ubicacion, pre_deposito, pre_proveedor and pre_tipo are plain ints. No
     * lookup or existence check is made here, and the default 0 on a fresh instance cannot be told
     * apart from an explicit setPre_...(0).
     */
    private int pre_localizacion;
    private String pre_maquina;
    private String pre_maquinamodificado;
    private String pre_observacion;
    private int pre_proveedor;
    /**
     * pre_stock and pre_stockminimo are independent doubles. A stock under the minimum is stored
     * without complaint, because no comparison is made here.
     */
    private double pre_stock;
    private double pre_stockminimo;
    private int pre_tipo;
    private int pre_ubicacion;
    private int pre_usuario;
    private int pre_usuariomodificado;
    /**
     * The three sale prices are separate fields with no order enforced among them or against
     * pre_compra. For example, pre_venta1 = 50.0 and pre_venta3 = 80.0 can sit beside pre_compra =
     * 100.0.
     */
    private double pre_venta1;
    private double pre_venta2;
    private double pre_venta3;

    public int getPre_borrado() {
        return pre_borrado;
    }

    public void setPre_borrado(int pre_borrado) {
        this.pre_borrado = pre_borrado;
    }

    public String getPre_caracteristicas() {
        return pre_caracteristicas;
    }

    public void setPre_caracteristicas(String pre_caracteristicas) {
        this.pre_caracteristicas = pre_caracteristicas;
    }

    public int getPre_cod() {
        return pre_cod;
    }

    public void setPre_cod(int pre_cod) {
        this.pre_cod = pre_cod;
    }

    public String getPre_codigo() {
        return pre_codigo;
    }

    public void setPre_codigo(String pre_codigo) {
        this.pre_codigo = pre_codigo;
    }

    public double getPre_compra() {
        return pre_compra;
    }

    public void setPre_compra(double pre_compra) {
        this.pre_compra = pre_compra;
    }

    public int getPre_deposito() {
        return pre_deposito;
    }

    public void setPre_deposito(int pre_deposito) {
        this.pre_deposito = pre_deposito;
    }

    public String getPre_descripcion() {
        return pre_descripcion;
    }

    public void setPre_descripcion(String pre_descripcion) {
        this.pre_descripcion = pre_descripcion;
    }

    public String getPre_fechaingreso() {
        return pre_fechaingreso;
    }

    public void setPre_fechaingreso(String pre_fechaingreso) {
        this.pre_fechaingreso = pre_fechaingreso;
    }

    public String getPre_fechamodificado() {
        return pre_fechamodificado;
    }

    public void setPre_fechamodificado(String pre_fechamodificado) {
        this.pre_fechamodificado = pre_fechamodificado;
    }

    public int getPre_localizacion() {
        return pre_localizacion;
    }

    public void setPre_localizacion(int pre_localizacion) {
        this.pre_localizacion = pre_localizacion;
    }

    public String getPre_maquina() {
        return pre_maquina;
    }

    public void setPre_maquina(String pre_maquina) {
        this.pre_maquina = pre_maquina;
    }

    public String getPre_maquinamodificado() {
        return pre_maquinamodificado;
    }

    public void setPre_maquinamodificado(String pre_maquinamodificado) {
        this.pre_maquinamodificado = pre_maquinamodificado;
    }

    public String getPre_observacion() {
        return pre_observacion;
    }

    public void setPre_observacion(String pre_observacion) {
        this.pre_observacion = pre_observacion;
    }

    public int getPre_proveedor() {
        return pre_proveedor;
    }

    public void setPre_proveedor(int pre_proveedor) {
        this.pre_proveedor = pre_proveedor;
    }

    public double getPre_stock() {
        return pre_stock;
    }

    /**
     * Overwrites the stored quantity outright. A change by a delta has to be read, added and
     * written back by the caller: 7.0 minus 2.0 means passing 5.0.
     */
    public void setPre_stock(double pre_stock) {
        this.pre_stock = pre_stock;
    }

    public double getPre_stockminimo() {
        return pre_stockminimo;
    }

    public void setPre_stockminimo(double pre_stockminimo) {
        this.pre_stockminimo = pre_stockminimo;
    }

    public int getPre_tipo() {
        return pre_tipo;
    }

    public void setPre_tipo(int pre_tipo) {
        this.pre_tipo = pre_tipo;
    }

    public int getPre_ubicacion() {
        return pre_ubicacion;
    }

    public void setPre_ubicacion(int pre_ubicacion) {
        this.pre_ubicacion = pre_ubicacion;
    }

    public int getPre_usuario() {
        return pre_usuario;
    }

    public void setPre_usuario(int pre_usuario) {
        this.pre_usuario = pre_usuario;
    }

    public int getPre_usuariomodificado() {
        return pre_usuariomodificado;
    }

    public void setPre_usuariomodificado(int pre_usuariomodificado) {
        this.pre_usuariomodificado = pre_usuariomodificado;
    }

    public double getPre_venta1() {
        return pre_venta1;
    }

    public void setPre_venta1(double pre_venta1) {
        this.pre_venta1 = pre_venta1;
    }

    public double getPre_venta2() {
        return pre_venta2;
    }

    public void setPre_venta2(double pre_venta2) {
        this.pre_venta2 = pre_venta2;
    }

    public double getPre_venta3() {
        return pre_venta3;
    }

    public void setPre_venta3(double pre_venta3) {
        this.pre_venta3 = pre_venta3;
    }

}
