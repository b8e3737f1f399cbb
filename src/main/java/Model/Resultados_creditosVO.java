/*
 * Standalone mutable value object with no superclass, holding one credit result row. It has two
 * int identifiers, paid, overdue and monthly amounts as doubles, text for the operation, cedula,
 * client, currency, type and encargado, and an int state. Each accessor reads or writes one field
 * unchanged, and no totals or balances are derived here.
 */
package Model;

/**
 * No constructor is declared. A new instance has 0 in the ints, 0.0 in the doubles and null in the
 * Strings, so callers should set every field they later read.
 */
public class Resultados_creditosVO {
    private int rc_id;
    private int rc_nro_operacion;
    private double rc_pagado;
    private String rc_operacion;
    private String rc_cedula;

    
    private String rc_cliente;
    private double rc_atrasado;
    private double rc_cuota_mes;
    /**
     * The currency is free text here, while other value objects in this package use an int
     * currency code. Values from the two kinds are not directly comparable.
     */
    private String rc_moneda;
    private String rc_tipo;
    private String rc_encargado;
    private int rc_estado;

    /**
     * rc_pagado, rc_atrasado and rc_cuota_mes are unrelated stored doubles. No rounding or check
     * ties them together.
     */
    public double getRc_pagado() {
        return rc_pagado;
    }

    public void setRc_pagado(double rc_pagado) {
        this.rc_pagado = rc_pagado;
    }

    public int getRc_nro_operacion() {
        return rc_nro_operacion;
    }

    public void setRc_nro_operacion(int rc_nro_operacion) {
        this.rc_nro_operacion = rc_nro_operacion;
    }

    public int getRc_id() {
        return rc_id;
    }

    public void setRc_id(int rc_id) {
        this.rc_id = rc_id;
    }    

    public String getRc_operacion() {
        return rc_operacion;
    }

    public void setRc_operacion(String rc_operacion) {
        this.rc_operacion = rc_operacion;
    }

    public String getRc_cedula() {
        return rc_cedula;
    }

    public void setRc_cedula(String rc_cedula) {
        this.rc_cedula = rc_cedula;
    }
    
    public String getRc_cliente() {
        return rc_cliente;
    }

    public void setRc_cliente(String rc_cliente) {
        this.rc_cliente = rc_cliente;
    }

    public double getRc_atrasado() {
        return rc_atrasado;
    }

    public void setRc_atrasado(double rc_atrasado) {
        this.rc_atrasado = rc_atrasado;
    }

    public double getRc_cuota_mes() {
        return rc_cuota_mes;
    }

    public void setRc_cuota_mes(double rc_cuota_mes) {
        this.rc_cuota_mes = rc_cuota_mes;
    }

    public String getRc_moneda() {
        return rc_moneda;
    }

    public void setRc_moneda(String rc_moneda) {
        this.rc_moneda = rc_moneda;
    }

    public String getRc_tipo() {
        return rc_tipo;
    }

    public void setRc_tipo(String rc_tipo) {
        this.rc_tipo = rc_tipo;
    }

    public String getRc_encargado() {
        return rc_encargado;
    }

    public void setRc_encargado(String rc_encargado) {
        this.rc_encargado = rc_encargado;
    }

    public int getRc_estado() {
        return rc_estado;
    }

    public void setRc_estado(int rc_estado) {
        this.rc_estado = rc_estado;
    }
    
    
}
