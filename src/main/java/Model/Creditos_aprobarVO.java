/*
 * Holds one record of twenty-five values as mutable fields, each with a getter and setter and no
 * other logic. Amounts are doubles, dates and free text are Strings, and codes, counts and flags
 * are ints. A value read back is exactly the last one set. Until a setter runs, int and double
 * fields read 0 and String fields read null.
 */
package Model;

/**
 * No constructor is declared, so Java supplies the public no-argument one and every field starts
 * at its language default.
 */
public class Creditos_aprobarVO {
    
    private int cra_codigo;
    private String cra_cliente;
    /**
     * Dates are raw Strings with no parsing or format check, so any text is stored as given, and
     * any ordering done on them compares characters, not calendar dates.
     */
    private String cra_fecha;
    /**
     * Money values are binary doubles, so arithmetic done on them elsewhere can pick up rounding
     * error; for example, 0.1 + 0.2 gives 0.30000000000000004. This class does no arithmetic
     * itself.
     */
    private double cra_total;
    private double cra_deuda;
    private double cra_entregado;
    private double cra_saldo;
    /**
     * Stored as a bare int code. The class gives the codes no meaning and accepts any value, zero
     * and negatives included.
     */
    private int cra_moneda;
    /**
     * No check links this count with cra_diasentrecuota or cra_montoporcuota. Each is set and read
     * on its own, so keeping them consistent is up to the caller.
     */
    private int cra_cantidadcuota;
    private String cra_fechaentrega;
    private String cra_fechainicio;
    private int cra_diasentrecuota;
    private double cra_montoporcuota;
    private int cra_pagare;
    /**
     * An int flag like cra_estado. Any int is accepted, and nothing here filters or hides records
     * by it.
     */
    private int cra_borrado;
    private String cra_maquina;
    private String cra_fechacreacion;
    private int cra_estado;
    private int cra_credito;
    private String cra_motivo;
    private int cra_usuarioaprobacion;
    /**
     * The accessor names repeat this exact spelling, so code calling getCra_maquinaaprovbacion or
     * setCra_maquinaaprovbacion stops compiling if the field and its accessors are renamed.
     */
    private String cra_maquinaaprovbacion;
    private String cra_fechaaprobacion;
    private int cra_responsable;
    private String cra_ruta_imagen;

    /**
     * Getters return the field as is. For String fields that is the same reference that was set,
     * which is harmless because Strings are immutable.
     */
    public int getCra_responsable() {
        return cra_responsable;
    }

    /**
     * Setters overwrite with no validation or side effect. Setting a field twice keeps only the
     * second value.
     */
    public void setCra_responsable(int cra_responsable) {
        this.cra_responsable = cra_responsable;
    }

    
    public String getCra_motivo() {
        return cra_motivo;
    }

    public void setCra_motivo(String cra_motivo) {
        this.cra_motivo = cra_motivo;
    }

    public int getCra_usuarioaprobacion() {
        return cra_usuarioaprobacion;
    }

    public void setCra_usuarioaprobacion(int cra_usuarioaprobacion) {
        this.cra_usuarioaprobacion = cra_usuarioaprobacion;
    }

    public String getCra_maquinaaprovbacion() {
        return cra_maquinaaprovbacion;
    }

    public void setCra_maquinaaprovbacion(String cra_maquinaaprovbacion) {
        this.cra_maquinaaprovbacion = cra_maquinaaprovbacion;
    }

    public String getCra_fechaaprobacion() {
        return cra_fechaaprobacion;
    }

    public void setCra_fechaaprobacion(String cra_fechaaprobacion) {
        this.cra_fechaaprobacion = cra_fechaaprobacion;
    }

    public int getCra_credito() {
        return cra_credito;
    }

    public void setCra_credito(int cra_credito) {
        this.cra_credito = cra_credito;
    }
    

    public int getCra_codigo() {
        return cra_codigo;
    }

    public void setCra_codigo(int cra_codigo) {
        this.cra_codigo = cra_codigo;
    }

    public String getCra_cliente() {
        return cra_cliente;
    }

    public void setCra_cliente(String cra_cliente) {
        this.cra_cliente = cra_cliente;
    }

    public String getCra_fecha() {
        return cra_fecha;
    }

    public void setCra_fecha(String cra_fecha) {
        this.cra_fecha = cra_fecha;
    }

    public double getCra_total() {
        return cra_total;
    }

    public void setCra_total(double cra_total) {
        this.cra_total = cra_total;
    }

    public double getCra_deuda() {
        return cra_deuda;
    }

    public void setCra_deuda(double cra_deuda) {
        this.cra_deuda = cra_deuda;
    }

    public double getCra_entregado() {
        return cra_entregado;
    }

    public void setCra_entregado(double cra_entregado) {
        this.cra_entregado = cra_entregado;
    }

    public double getCra_saldo() {
        return cra_saldo;
    }

    public void setCra_saldo(double cra_saldo) {
        this.cra_saldo = cra_saldo;
    }

    public int getCra_moneda() {
        return cra_moneda;
    }

    public void setCra_moneda(int cra_moneda) {
        this.cra_moneda = cra_moneda;
    }

    public int getCra_cantidadcuota() {
        return cra_cantidadcuota;
    }

    public void setCra_cantidadcuota(int cra_cantidadcuota) {
        this.cra_cantidadcuota = cra_cantidadcuota;
    }

    public String getCra_fechaentrega() {
        return cra_fechaentrega;
    }

    public void setCra_fechaentrega(String cra_fechaentrega) {
        this.cra_fechaentrega = cra_fechaentrega;
    }

    public String getCra_fechainicio() {
        return cra_fechainicio;
    }

    public void setCra_fechainicio(String cra_fechainicio) {
        this.cra_fechainicio = cra_fechainicio;
    }

    public int getCra_diasentrecuota() {
        return cra_diasentrecuota;
    }

    public void setCra_diasentrecuota(int cra_diasentrecuota) {
        this.cra_diasentrecuota = cra_diasentrecuota;
    }

    public double getCra_montoporcuota() {
        return cra_montoporcuota;
    }

    public void setCra_montoporcuota(double cra_montoporcuota) {
        this.cra_montoporcuota = cra_montoporcuota;
    }

    public int getCra_pagare() {
        return cra_pagare;
    }

    public void setCra_pagare(int cra_pagare) {
        this.cra_pagare = cra_pagare;
    }

    public int getCra_borrado() {
        return cra_borrado;
    }

    public void setCra_borrado(int cra_borrado) {
        this.cra_borrado = cra_borrado;
    }

    public String getCra_maquina() {
        return cra_maquina;
    }

    public void setCra_maquina(String cra_maquina) {
        this.cra_maquina = cra_maquina;
    }

    public String getCra_fechacreacion() {
        return cra_fechacreacion;
    }

    public void setCra_fechacreacion(String cra_fechacreacion) {
        this.cra_fechacreacion = cra_fechacreacion;
    }

    public int getCra_estado() {
        return cra_estado;
    }

    public void setCra_estado(int cra_estado) {
        this.cra_estado = cra_estado;
    }

    public String getCra_ruta_imagen() {
        return cra_ruta_imagen;
    }

    /**
     * Stores the text only; nothing here opens, resolves or checks it.
     */
    public void setCra_ruta_imagen(String cra_ruta_imagen) {
        this.cra_ruta_imagen = cra_ruta_imagen;
    }
    
    
    
}
