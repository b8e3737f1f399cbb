/*
 * Holds the header of one paint sale as a flat mutable bean. Every related record is kept as an
 * int id or a string, not as an object, and the sale's lines are not held here at all. It does not
 * extend CodigoVO. Getters and setters pass values through unchanged, with no checks, derivation
 * or defaults beyond Java's zero and null.
 */
package Model;

public class VentaPinturaCabVO {
    /**
     * vep_borrado is an int flag. Its setter does not touch vep_fechasctborrado,
     * vep_motivoborrado, vep_pcborrado or vep_usuarioborrado, so callers set those separately.
     */
    private int vep_borrado;
    /**
     * vep_cedula and vep_chasis are free strings. Nothing here checks their format or links them
     * to customer or vehicle objects.
     */
    private String vep_cedula;
    private String vep_chasis;
    private int vep_codigo;
    /**
     * vep_comision, vep_compra, vep_entrega, vep_items and vep_total are doubles stored as given.
     * vep_total is not recomputed from vep_entrega or from any line amounts.
     */
    private double vep_comision;
    private double vep_compra;
    private String vep_empleado;
    /**
     * vep_empresa, vep_usuario, vep_usuarioborrado and vep_vendedor are int ids, whereas the
     * equipment header holds the company and users as objects. Copying between the two shapes
     * means reading ids out of, or turning them into, those objects.
     */
    private int vep_empresa;
    private double vep_entrega;
    /**
     * vep_estado, vep_facturado, vep_moneda, vep_pagadocredito and vep_tipo are ints with no
     * listed values; all of them start at 0.
     */
    private int vep_estado;
    private String vep_factura;
    private int vep_facturado;
    /**
     * vep_fecha and vep_fechasctborrado are strings, so no date is parsed and any text, including
     * empty or null, is accepted.
     */
    private String vep_fecha;
    private String vep_fechasctborrado;
    /**
     * vep_items is a double and is not counted from any list, so it holds only what the caller
     * sets.
     */
    private double vep_items;
    private int vep_moneda;
    private String vep_motivoborrado;
    private String vep_observacion;
    private int vep_pagadocredito;
    private String vep_pc;
    private String vep_pcborrado;
    private int vep_tipo;
    private double vep_total;
    private int vep_usuario;
    private int vep_usuarioborrado;
    private int vep_vendedor;

    public int getVep_borrado() {
        return vep_borrado;
    }

    public void setVep_borrado(int vep_borrado) {
        this.vep_borrado = vep_borrado;
    }

    public String getVep_cedula() {
        return vep_cedula;
    }

    public void setVep_cedula(String vep_cedula) {
        this.vep_cedula = vep_cedula;
    }

    public String getVep_chasis() {
        return vep_chasis;
    }

    public void setVep_chasis(String vep_chasis) {
        this.vep_chasis = vep_chasis;
    }

    public int getVep_codigo() {
        return vep_codigo;
    }

    public void setVep_codigo(int vep_codigo) {
        this.vep_codigo = vep_codigo;
    }

    public double getVep_comision() {
        return vep_comision;
    }

    public void setVep_comision(double vep_comision) {
        this.vep_comision = vep_comision;
    }

    public double getVep_compra() {
        return vep_compra;
    }

    public void setVep_compra(double vep_compra) {
        this.vep_compra = vep_compra;
    }

    public String getVep_empleado() {
        return vep_empleado;
    }

    public void setVep_empleado(String vep_empleado) {
        this.vep_empleado = vep_empleado;
    }

    public int getVep_empresa() {
        return vep_empresa;
    }

    public void setVep_empresa(int vep_empresa) {
        this.vep_empresa = vep_empresa;
    }

    public double getVep_entrega() {
        return vep_entrega;
    }

    public void setVep_entrega(double vep_entrega) {
        this.vep_entrega = vep_entrega;
    }

    public int getVep_estado() {
        return vep_estado;
    }

    public void setVep_estado(int vep_estado) {
        this.vep_estado = vep_estado;
    }

    public String getVep_factura() {
        return vep_factura;
    }

    public void setVep_factura(String vep_factura) {
        this.vep_factura = vep_factura;
    }

    public int getVep_facturado() {
        return vep_facturado;
    }

    public void setVep_facturado(int vep_facturado) {
        this.vep_facturado = vep_facturado;
    }

    public String getVep_fecha() {
        return vep_fecha;
    }

    public void setVep_fecha(String vep_fecha) {
        this.vep_fecha = vep_fecha;
    }

    public String getVep_fechasctborrado() {
        return vep_fechasctborrado;
    }

    public void setVep_fechasctborrado(String vep_fechasctborrado) {
        this.vep_fechasctborrado = vep_fechasctborrado;
    }

    public double getVep_items() {
        return vep_items;
    }

    public void setVep_items(double vep_items) {
        this.vep_items = vep_items;
    }

    public int getVep_moneda() {
        return vep_moneda;
    }

    public void setVep_moneda(int vep_moneda) {
        this.vep_moneda = vep_moneda;
    }

    public String getVep_motivoborrado() {
        return vep_motivoborrado;
    }

    public void setVep_motivoborrado(String vep_motivoborrado) {
        this.vep_motivoborrado = vep_motivoborrado;
    }

    public String getVep_observacion() {
        return vep_observacion;
    }

    public void setVep_observacion(String vep_observacion) {
        this.vep_observacion = vep_observacion;
    }

    public int getVep_pagadocredito() {
        return vep_pagadocredito;
    }

    public void setVep_pagadocredito(int vep_pagadocredito) {
        this.vep_pagadocredito = vep_pagadocredito;
    }

    public String getVep_pc() {
        return vep_pc;
    }

    public void setVep_pc(String vep_pc) {
        this.vep_pc = vep_pc;
    }

    public String getVep_pcborrado() {
        return vep_pcborrado;
    }

    public void setVep_pcborrado(String vep_pcborrado) {
        this.vep_pcborrado = vep_pcborrado;
    }

    public int getVep_tipo() {
        return vep_tipo;
    }

    public void setVep_tipo(int vep_tipo) {
        this.vep_tipo = vep_tipo;
    }

    public double getVep_total() {
        return vep_total;
    }

    public void setVep_total(double vep_total) {
        this.vep_total = vep_total;
    }

    public int getVep_usuario() {
        return vep_usuario;
    }

    public void setVep_usuario(int vep_usuario) {
        this.vep_usuario = vep_usuario;
    }

    public int getVep_usuarioborrado() {
        return vep_usuarioborrado;
    }

    public void setVep_usuarioborrado(int vep_usuarioborrado) {
        this.vep_usuarioborrado = vep_usuarioborrado;
    }

    public int getVep_vendedor() {
        return vep_vendedor;
    }

    public void setVep_vendedor(int vep_vendedor) {
        this.vep_vendedor = vep_vendedor;
    }

}
