/*
 * Holds one product record in seventeen private fields, each reached only through its own public
 * getter and setter pair. No constructor is declared, so the implicit no-argument one starts the
 * int fields at 0, the double fields at 0.0 and the String fields at null until a setter runs.
 * Setters store the argument as given, with no range, null or format check, and getters return the
 * stored value unchanged. equals, hashCode and toString are not overridden, so two instances with
 * identical field values are still unequal under equals.
 */
package Model;

public class Productos_calvofenVO {
    private int prc_borrado;
    /**
     * prc_cod is an int and prc_codigo is a String; they are independent, and setting one never
     * changes the other.
     */
    private int prc_cod;
    private String prc_codigo;
    private double prc_compra;
    private int prc_deposito;
    private String prc_descripcion;
    /**
     * prc_fechaingreso and prc_fechamodificado are plain Strings, so any text the caller sets is
     * kept verbatim, and no order between the two is checked.
     */
    private String prc_fechaingreso;
    private String prc_fechamodificado;
    private int prc_id_stock;
    private String prc_maquina;
    private String prc_maquinamodificado;
    /**
     * prc_stock and prc_stockminimo are independent doubles. Nothing here compares them, so a
     * stock below the minimum, or a negative value, is stored as is.
     */
    private double prc_stock;
    private double prc_stockminimo;
    private int prc_usuario;
    private int prc_usuariomodificado;
    /**
     * prc_venta1 and prc_venta2 have no link to prc_compra, and changing prc_compra does not
     * recompute either of them.
     */
    private double prc_venta1;
    private double prc_venta2;

    public int getPrc_borrado() {
        return prc_borrado;
    }

    public void setPrc_borrado(int prc_borrado) {
        this.prc_borrado = prc_borrado;
    }

    public int getPrc_cod() {
        return prc_cod;
    }

    public void setPrc_cod(int prc_cod) {
        this.prc_cod = prc_cod;
    }

    public String getPrc_codigo() {
        return prc_codigo;
    }

    public void setPrc_codigo(String prc_codigo) {
        this.prc_codigo = prc_codigo;
    }

    public double getPrc_compra() {
        return prc_compra;
    }

    public void setPrc_compra(double prc_compra) {
        this.prc_compra = prc_compra;
    }

    public int getPrc_deposito() {
        return prc_deposito;
    }

    public void setPrc_deposito(int prc_deposito) {
        this.prc_deposito = prc_deposito;
    }

    public String getPrc_descripcion() {
        return prc_descripcion;
    }

    public void setPrc_descripcion(String prc_descripcion) {
        this.prc_descripcion = prc_descripcion;
    }

    public String getPrc_fechaingreso() {
        return prc_fechaingreso;
    }

    public void setPrc_fechaingreso(String prc_fechaingreso) {
        this.prc_fechaingreso = prc_fechaingreso;
    }

    public String getPrc_fechamodificado() {
        return prc_fechamodificado;
    }

    public void setPrc_fechamodificado(String prc_fechamodificado) {
        this.prc_fechamodificado = prc_fechamodificado;
    }

    public int getPrc_id_stock() {
        return prc_id_stock;
    }

    public void setPrc_id_stock(int prc_id_stock) {
        this.prc_id_stock = prc_id_stock;
    }

    public String getPrc_maquina() {
        return prc_maquina;
    }

    public void setPrc_maquina(String prc_maquina) {
        this.prc_maquina = prc_maquina;
    }

    public String getPrc_maquinamodificado() {
        return prc_maquinamodificado;
    }

    public void setPrc_maquinamodificado(String prc_maquinamodificado) {
        this.prc_maquinamodificado = prc_maquinamodificado;
    }

    public double getPrc_stock() {
        return prc_stock;
    }

    /**
     * Replaces the previous quantity instead of adding to it. To apply a delta, a caller reads
     * getPrc_stock, adds the change and passes the sum: 10.0 plus 2.5 means calling this with
     * 12.5.
     */
    public void setPrc_stock(double prc_stock) {
        this.prc_stock = prc_stock;
    }

    public double getPrc_stockminimo() {
        return prc_stockminimo;
    }

    public void setPrc_stockminimo(double prc_stockminimo) {
        this.prc_stockminimo = prc_stockminimo;
    }

    public int getPrc_usuario() {
        return prc_usuario;
    }

    public void setPrc_usuario(int prc_usuario) {
        this.prc_usuario = prc_usuario;
    }

    public int getPrc_usuariomodificado() {
        return prc_usuariomodificado;
    }

    public void setPrc_usuariomodificado(int prc_usuariomodificado) {
        this.prc_usuariomodificado = prc_usuariomodificado;
    }

    public double getPrc_venta1() {
        return prc_venta1;
    }

    public void setPrc_venta1(double prc_venta1) {
        this.prc_venta1 = prc_venta1;
    }

    public double getPrc_venta2() {
        return prc_venta2;
    }

    public void setPrc_venta2(double prc_venta2) {
        this.prc_venta2 = prc_venta2;
    }

}
