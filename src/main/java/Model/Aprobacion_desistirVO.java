/*
 * Plain data object with a getter and setter for each field and no validation, derivation or base
 * class. It carries its own int identifier in apd_id. It declares no constructor, so every field
 * starts at its Java default (0, 0.0 or null) until it is set. Money amounts are doubles, text
 * values are Strings and the remaining fields are int codes. Each setter stores its value exactly
 * as given.
 */
package Model;

public class Aprobacion_desistirVO {

    private int apd_id;
    /**
     * The client and, further down, the chassis are held as Strings, not as references to other
     * data objects.
     */
    private String apd_cliente;
    /**
     * A double, so fractional amounts keep their decimals and are subject to floating-point
     * rounding.
     */
    private double apd_devolucion;
    private int apd_caja;
    private int apd_estado;
    private int apd_usuario;
    private int apd_cajero;
    private String apd_pc;
    private int apd_gasto;
    /**
     * A free-form String, so any characters or length the caller supplies are kept.
     */
    private String apd_chasis;
    private int apd_credito;
    private int apd_venta;
    private int apd_moneda;
    private int apd_operador;
    /**
     * Declared as an int, unlike the double amount fields, so it only carries whole numbers.
     */
    private int apd_suma_costo;
    private int apd_recuperado;
    /**
     * The deleted marker is a plain int; its setter accepts any value.
     */
    private int apd_borrado;
    private String apd_motivo;
    /**
     * Date and time stay unparsed strings in whatever format the caller stores.
     */
    private String apd_fecha;
    private String apd_hora;
    /**
     * A second int currency field and a double amount, separate from apd_moneda and
     * apd_devolucion; no setter relates the pairs.
     */
    private int apd_moneda_venta;
    private double apd_monto_venta;

    /**
     * Each accessor below is a direct pass-through to its field, so any validation must happen
     * wherever these objects are filled.
     */
    public int getApd_id() {
        return apd_id;
    }

    public void setApd_id(int apd_id) {
        this.apd_id = apd_id;
    }

    public String getApd_cliente() {
        return apd_cliente;
    }

    public void setApd_cliente(String apd_cliente) {
        this.apd_cliente = apd_cliente;
    }

    public double getApd_devolucion() {
        return apd_devolucion;
    }

    public void setApd_devolucion(double apd_devolucion) {
        this.apd_devolucion = apd_devolucion;
    }

    public int getApd_caja() {
        return apd_caja;
    }

    public void setApd_caja(int apd_caja) {
        this.apd_caja = apd_caja;
    }

    public int getApd_estado() {
        return apd_estado;
    }

    public void setApd_estado(int apd_estado) {
        this.apd_estado = apd_estado;
    }

    public int getApd_usuario() {
        return apd_usuario;
    }

    public void setApd_usuario(int apd_usuario) {
        this.apd_usuario = apd_usuario;
    }

    public int getApd_cajero() {
        return apd_cajero;
    }

    public void setApd_cajero(int apd_cajero) {
        this.apd_cajero = apd_cajero;
    }

    public String getApd_pc() {
        return apd_pc;
    }

    public void setApd_pc(String apd_pc) {
        this.apd_pc = apd_pc;
    }

    public int getApd_gasto() {
        return apd_gasto;
    }

    public void setApd_gasto(int apd_gasto) {
        this.apd_gasto = apd_gasto;
    }

    public String getApd_chasis() {
        return apd_chasis;
    }

    public void setApd_chasis(String apd_chasis) {
        this.apd_chasis = apd_chasis;
    }

    public int getApd_credito() {
        return apd_credito;
    }

    public void setApd_credito(int apd_credito) {
        this.apd_credito = apd_credito;
    }

    public int getApd_venta() {
        return apd_venta;
    }

    public void setApd_venta(int apd_venta) {
        this.apd_venta = apd_venta;
    }

    public int getApd_moneda() {
        return apd_moneda;
    }

    public void setApd_moneda(int apd_moneda) {
        this.apd_moneda = apd_moneda;
    }

    public int getApd_operador() {
        return apd_operador;
    }

    public void setApd_operador(int apd_operador) {
        this.apd_operador = apd_operador;
    }

    public int getApd_suma_costo() {
        return apd_suma_costo;
    }

    public void setApd_suma_costo(int apd_suma_costo) {
        this.apd_suma_costo = apd_suma_costo;
    }

    public int getApd_recuperado() {
        return apd_recuperado;
    }

    public void setApd_recuperado(int apd_recuperado) {
        this.apd_recuperado = apd_recuperado;
    }

    public int getApd_borrado() {
        return apd_borrado;
    }

    public void setApd_borrado(int apd_borrado) {
        this.apd_borrado = apd_borrado;
    }

    public String getApd_motivo() {
        return apd_motivo;
    }

    public void setApd_motivo(String apd_motivo) {
        this.apd_motivo = apd_motivo;
    }

    public String getApd_fecha() {
        return apd_fecha;
    }

    public void setApd_fecha(String apd_fecha) {
        this.apd_fecha = apd_fecha;
    }

    public String getApd_hora() {
        return apd_hora;
    }

    public void setApd_hora(String apd_hora) {
        this.apd_hora = apd_hora;
    }

    public int getApd_moneda_venta() {
        return apd_moneda_venta;
    }

    public void setApd_moneda_venta(int apd_moneda_venta) {
        this.apd_moneda_venta = apd_moneda_venta;
    }

    public double getApd_monto_venta() {
        return apd_monto_venta;
    }

    public void setApd_monto_venta(double apd_monto_venta) {
        this.apd_monto_venta = apd_monto_venta;
    }
    
    
}
