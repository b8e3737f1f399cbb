/*
 * Carries one provisional plate record as a mutable value object with eighteen fields, each
 * exposed through a getter and setter that copy the value in or out unchanged. Nothing is computed
 * or validated: cost, sale price, gain and commission are independent doubles, and the date is
 * kept as a plain String. No constructor is declared, so the implicit one leaves numbers at 0 and
 * strings null.
 */
package Model;

/**
 * Does not override equals or hashCode, so two instances with the same ch_id are still different
 * objects in sets or list lookups.
 */
public class Chapa_provisoriaVO {
    private int ch_id;
    private String ch_numero;
    private String ch_escribania;
    private double ch_costo;
    private double ch_precio_venta;
    private String ch_chasis;
    private String ch_cedula;
    private String ch_nombre;
    /**
     * Held as raw text that the class neither parses nor formats, so whatever date format the
     * caller uses passes through as is.
     */
    private String ch_fecha;
    private int ch_usuario;
    private String ch_maquina;
    private int ch_borrado;
    private int ch_estado;
    private int ch_id_credito;
    /**
     * Not derived from ch_costo and ch_precio_venta here. For example, setting cost 100 and price
     * 150 still leaves this at 0.0 until setCh_ganancia is called.
     */
    private double ch_ganancia;
    private int ch_vendedor;
    /**
     * Separate from ch_id and ch_numero, with its own accessor pair; it is never filled from
     * either of them.
     */
    private int chapa_provisoria;
    private double ch_comision;

    public int getCh_id() {
        return ch_id;
    }

    public void setCh_id(int ch_id) {
        this.ch_id = ch_id;
    }

    public String getCh_numero() {
        return ch_numero;
    }

    public void setCh_numero(String ch_numero) {
        this.ch_numero = ch_numero;
    }

    public String getCh_escribania() {
        return ch_escribania;
    }

    public void setCh_escribania(String ch_escribania) {
        this.ch_escribania = ch_escribania;
    }

    public double getCh_costo() {
        return ch_costo;
    }

    public void setCh_costo(double ch_costo) {
        this.ch_costo = ch_costo;
    }

    public double getCh_precio_venta() {
        return ch_precio_venta;
    }

    public void setCh_precio_venta(double ch_precio_venta) {
        this.ch_precio_venta = ch_precio_venta;
    }

    public String getCh_chasis() {
        return ch_chasis;
    }

    public void setCh_chasis(String ch_chasis) {
        this.ch_chasis = ch_chasis;
    }

    public String getCh_cedula() {
        return ch_cedula;
    }

    public void setCh_cedula(String ch_cedula) {
        this.ch_cedula = ch_cedula;
    }

    public String getCh_nombre() {
        return ch_nombre;
    }

    public void setCh_nombre(String ch_nombre) {
        this.ch_nombre = ch_nombre;
    }

    public String getCh_fecha() {
        return ch_fecha;
    }

    public void setCh_fecha(String ch_fecha) {
        this.ch_fecha = ch_fecha;
    }

    public int getCh_usuario() {
        return ch_usuario;
    }

    public void setCh_usuario(int ch_usuario) {
        this.ch_usuario = ch_usuario;
    }

    public String getCh_maquina() {
        return ch_maquina;
    }

    public void setCh_maquina(String ch_maquina) {
        this.ch_maquina = ch_maquina;
    }

    public int getCh_borrado() {
        return ch_borrado;
    }

    public void setCh_borrado(int ch_borrado) {
        this.ch_borrado = ch_borrado;
    }

    public int getCh_estado() {
        return ch_estado;
    }

    public void setCh_estado(int ch_estado) {
        this.ch_estado = ch_estado;
    }

    public int getCh_id_credito() {
        return ch_id_credito;
    }

    public void setCh_id_credito(int ch_id_credito) {
        this.ch_id_credito = ch_id_credito;
    }

    public double getCh_ganancia() {
        return ch_ganancia;
    }

    public void setCh_ganancia(double ch_ganancia) {
        this.ch_ganancia = ch_ganancia;
    }

    public int getCh_vendedor() {
        return ch_vendedor;
    }

    public void setCh_vendedor(int ch_vendedor) {
        this.ch_vendedor = ch_vendedor;
    }

    public int getChapa_provisoria() {
        return chapa_provisoria;
    }

    public void setChapa_provisoria(int chapa_provisoria) {
        this.chapa_provisoria = chapa_provisoria;
    }

    public double getCh_comision() {
        return ch_comision;
    }

    public void setCh_comision(double ch_comision) {
        this.ch_comision = ch_comision;
    }

    
}
