/*
 * A mutable bean of eleven private fields with getter and setter pairs that store and return
 * values unchanged. The default constructor leaves the numbers at zero and the strings null.
 */
package Model;

public class Cobranza_ComisionVO {
    
    private int cc_id;
    private int cc_pago;
    private String cc_cliente;
    /**
     * cc_total is a double stored as passed, with no rounding. cc_moneda beside it is only an int
     * code.
     */
    private double cc_total;
    private int cc_moneda;
    private int cc_empleado;
    private int cc_usuario;
    private String cc_pc;
    /**
     * Date and time are kept as two separate strings with no parsing, so combining or ordering
     * them is left to the caller.
     */
    private String cc_fecha;
    private String cc_hora;
    /**
     * The field and its accessors use the spelling esctado. Renaming the field also changes the
     * getter and setter names that callers use.
     */
    private int cc_esctado;

    public int getCc_id() {
        return cc_id;
    }

    public void setCc_id(int cc_id) {
        this.cc_id = cc_id;
    }

    public int getCc_pago() {
        return cc_pago;
    }

    public void setCc_pago(int cc_pago) {
        this.cc_pago = cc_pago;
    }

    public String getCc_cliente() {
        return cc_cliente;
    }

    public void setCc_cliente(String cc_cliente) {
        this.cc_cliente = cc_cliente;
    }

    public double getCc_total() {
        return cc_total;
    }

    public void setCc_total(double cc_total) {
        this.cc_total = cc_total;
    }

    public int getCc_moneda() {
        return cc_moneda;
    }

    public void setCc_moneda(int cc_moneda) {
        this.cc_moneda = cc_moneda;
    }

    public int getCc_empleado() {
        return cc_empleado;
    }

    public void setCc_empleado(int cc_empleado) {
        this.cc_empleado = cc_empleado;
    }

    public int getCc_usuario() {
        return cc_usuario;
    }

    public void setCc_usuario(int cc_usuario) {
        this.cc_usuario = cc_usuario;
    }

    public String getCc_pc() {
        return cc_pc;
    }

    public void setCc_pc(String cc_pc) {
        this.cc_pc = cc_pc;
    }

    public String getCc_fecha() {
        return cc_fecha;
    }

    public void setCc_fecha(String cc_fecha) {
        this.cc_fecha = cc_fecha;
    }

    public String getCc_hora() {
        return cc_hora;
    }

    public void setCc_hora(String cc_hora) {
        this.cc_hora = cc_hora;
    }

    public int getCc_esctado() {
        return cc_esctado;
    }

    public void setCc_esctado(int cc_esctado) {
        this.cc_esctado = cc_esctado;
    }
    
    
    
}
