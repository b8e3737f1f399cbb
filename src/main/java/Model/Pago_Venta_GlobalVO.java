/*
 * Collects one record's pv_ amounts, split across pv_efectivo, pv_cheque, pv_credito, pv_debito
 * and pv_monto_banco, together with text numbers, timestamps and int ids. Each accessor reads or
 * writes one field directly. No total is computed across the amounts, so any sum or balance check
 * belongs to the caller that fills or reads the object.
 */
package Model;

public class Pago_Venta_GlobalVO {
    /**
     * pv_banco is an int held apart from the double pv_monto_banco. Setting one leaves the other
     * at its prior value.
     */
    private int pv_banco;
    private double pv_cheque;
    private String pv_cliente;
    /**
     * pv_credito and pv_debito are double amounts, while pv_credito_numero and pv_debito_numero
     * are Strings. Each amount and its number are therefore set by separate calls, and neither is
     * checked against the other.
     */
    private double pv_credito;
    private String pv_credito_numero;
    private double pv_debito;
    private String pv_debito_numero;
    private double pv_efectivo;
    private String pv_fecha;
    private String pv_hora;
    /**
     * pv_moneda is only an int here. No amount in this class is converted or labelled by it.
     */
    private int pv_moneda;
    private double pv_monto_banco;
    /**
     * pv_numero is free text with no format check. It stays null until setPv_numero is called.
     */
    private String pv_numero;
    private String pv_pc;
    /**
     * pv_tipo_negocio, pv_usuario and pv_venta are ints that default to 0 until their setters run.
     */
    private int pv_tipo_negocio;
    private int pv_usuario;
    private int pv_venta;

    public int getPv_banco() {
        return pv_banco;
    }

    public void setPv_banco(int pv_banco) {
        this.pv_banco = pv_banco;
    }

    public double getPv_cheque() {
        return pv_cheque;
    }

    public void setPv_cheque(double pv_cheque) {
        this.pv_cheque = pv_cheque;
    }

    public String getPv_cliente() {
        return pv_cliente;
    }

    public void setPv_cliente(String pv_cliente) {
        this.pv_cliente = pv_cliente;
    }

    public double getPv_credito() {
        return pv_credito;
    }

    public void setPv_credito(double pv_credito) {
        this.pv_credito = pv_credito;
    }

    public String getPv_credito_numero() {
        return pv_credito_numero;
    }

    public void setPv_credito_numero(String pv_credito_numero) {
        this.pv_credito_numero = pv_credito_numero;
    }

    public double getPv_debito() {
        return pv_debito;
    }

    public void setPv_debito(double pv_debito) {
        this.pv_debito = pv_debito;
    }

    public String getPv_debito_numero() {
        return pv_debito_numero;
    }

    public void setPv_debito_numero(String pv_debito_numero) {
        this.pv_debito_numero = pv_debito_numero;
    }

    public double getPv_efectivo() {
        return pv_efectivo;
    }

    public void setPv_efectivo(double pv_efectivo) {
        this.pv_efectivo = pv_efectivo;
    }

    public String getPv_fecha() {
        return pv_fecha;
    }

    public void setPv_fecha(String pv_fecha) {
        this.pv_fecha = pv_fecha;
    }

    public String getPv_hora() {
        return pv_hora;
    }

    public void setPv_hora(String pv_hora) {
        this.pv_hora = pv_hora;
    }

    public int getPv_moneda() {
        return pv_moneda;
    }

    public void setPv_moneda(int pv_moneda) {
        this.pv_moneda = pv_moneda;
    }

    public double getPv_monto_banco() {
        return pv_monto_banco;
    }

    public void setPv_monto_banco(double pv_monto_banco) {
        this.pv_monto_banco = pv_monto_banco;
    }

    public String getPv_numero() {
        return pv_numero;
    }

    public void setPv_numero(String pv_numero) {
        this.pv_numero = pv_numero;
    }

    public String getPv_pc() {
        return pv_pc;
    }

    public void setPv_pc(String pv_pc) {
        this.pv_pc = pv_pc;
    }

    public int getPv_tipo_negocio() {
        return pv_tipo_negocio;
    }

    public void setPv_tipo_negocio(int pv_tipo_negocio) {
        this.pv_tipo_negocio = pv_tipo_negocio;
    }

    public int getPv_usuario() {
        return pv_usuario;
    }

    public void setPv_usuario(int pv_usuario) {
        this.pv_usuario = pv_usuario;
    }

    public int getPv_venta() {
        return pv_venta;
    }

    public void setPv_venta(int pv_venta) {
        this.pv_venta = pv_venta;
    }

}
