/*
 * Holds twenty values of one record, each with a getter and setter and no behaviour beyond
 * storage. Amounts are doubles, dates and times are separate unparsed Strings, and the other
 * fields are ints that read 0 until set. Three fields without the de_ prefix sit among the others
 * and are handled the same way.
 */
package Model;

public class DemandaVO {
    private int de_nro;
    /**
     * Date and time are split into two Strings, so combining or comparing them as one moment is
     * left to callers.
     */
    private String de_fecha;
    private String de_hora;
    /**
     * de_monto and de_entrega are independent doubles. Nothing here computes a remainder from them
     * or sets de_pagado from them.
     */
    private double de_monto;
    private int de_tipoperacion;
    private int de_usuario;
    private int de_cuota;
    /**
     * de_borrado and de_pagado are plain int flags that accept any int, so code reading them
     * cannot assume only 0 or 1.
     */
    private int de_borrado;
    private String de_cliente;
    private String de_observacion;
    private double de_entrega;
    private int de_pagado;
    /**
     * fechasct, usuariosct and maquinasct have no de_ prefix, so their accessors are getFechasct,
     * setUsuariosct and so on, rather than getDe_ names.
     */
    private String fechasct;
    private int usuariosct;
    private String maquinasct;
    private String de_motivo;
    /**
     * de_idcre, de_cuota and de_codigogasto are bare ints, and nothing here checks that the values
     * they hold exist anywhere.
     */
    private int de_idcre;
    private int de_moneda;
    /**
     * Free text stored as given, with no length or format check.
     */
    private String de_chasis;
    private int de_codigogasto;
 
    public int getDe_nro() {
        return de_nro;
    }

    public void setDe_nro(int de_nro) {
        this.de_nro = de_nro;
    }

    public String getDe_fecha() {
        return de_fecha;
    }

    public void setDe_fecha(String de_fecha) {
        this.de_fecha = de_fecha;
    }

    public String getDe_hora() {
        return de_hora;
    }

    public void setDe_hora(String de_hora) {
        this.de_hora = de_hora;
    }

    public double getDe_monto() {
        return de_monto;
    }

    public void setDe_monto(double de_monto) {
        this.de_monto = de_monto;
    }

    public int getDe_tipoperacion() {
        return de_tipoperacion;
    }

    public void setDe_tipoperacion(int de_tipoperacion) {
        this.de_tipoperacion = de_tipoperacion;
    }

    public int getDe_usuario() {
        return de_usuario;
    }

    public void setDe_usuario(int de_usuario) {
        this.de_usuario = de_usuario;
    }

    public int getDe_cuota() {
        return de_cuota;
    }

    public void setDe_cuota(int de_cuota) {
        this.de_cuota = de_cuota;
    }

    public int getDe_borrado() {
        return de_borrado;
    }

    public void setDe_borrado(int de_borrado) {
        this.de_borrado = de_borrado;
    }

    public String getDe_cliente() {
        return de_cliente;
    }

    public void setDe_cliente(String de_cliente) {
        this.de_cliente = de_cliente;
    }

    public String getDe_observacion() {
        return de_observacion;
    }

    public void setDe_observacion(String de_observacion) {
        this.de_observacion = de_observacion;
    }

    public double getDe_entrega() {
        return de_entrega;
    }

    public void setDe_entrega(double de_entrega) {
        this.de_entrega = de_entrega;
    }

    public int getDe_pagado() {
        return de_pagado;
    }

    public void setDe_pagado(int de_pagado) {
        this.de_pagado = de_pagado;
    }

    public String getFechasct() {
        return fechasct;
    }

    public void setFechasct(String fechasct) {
        this.fechasct = fechasct;
    }

    public int getUsuariosct() {
        return usuariosct;
    }

    public void setUsuariosct(int usuariosct) {
        this.usuariosct = usuariosct;
    }

    public String getMaquinasct() {
        return maquinasct;
    }

    public void setMaquinasct(String maquinasct) {
        this.maquinasct = maquinasct;
    }

    public String getDe_motivo() {
        return de_motivo;
    }

    public void setDe_motivo(String de_motivo) {
        this.de_motivo = de_motivo;
    }

    public int getDe_idcre() {
        return de_idcre;
    }

    public void setDe_idcre(int de_idcre) {
        this.de_idcre = de_idcre;
    }

    public int getDe_moneda() {
        return de_moneda;
    }

    public void setDe_moneda(int de_moneda) {
        this.de_moneda = de_moneda;
    }

    public String getDe_chasis() {
        return de_chasis;
    }

    public void setDe_chasis(String de_chasis) {
        this.de_chasis = de_chasis;
    }

    public int getDe_codigogasto() {
        return de_codigogasto;
    }

    public void setDe_codigogasto(int de_codigogasto) {
        this.de_codigogasto = de_codigogasto;
    }
}
