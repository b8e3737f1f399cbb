/*
 * Groups the ps_ values of one record, covering int ids, two amounts, timestamps, text fields and
 * a file link, on top of CodigoVO. Every accessor is a direct read or write of one private field.
 * Nothing compares ps_monto_cobrar with ps_monto_deposito or ties ps_id, ps_idbanco and
 * ps_idcliente together, so any such rule must be kept by whoever fills the object.
 */
package Model;

public class Pago_Cab_BancoVO extends CodigoVO {
    /**
     * ps_cedula is a String while ps_idcliente is an int. The two are independent fields, and
     * setting one leaves the other untouched.
     */
    private String ps_cedula;
    private int ps_estado;
    private String ps_fecha;
    private String ps_hora;
    /**
     * Numeric ids default to 0 until they are set, so a freshly built object cannot tell an unset
     * id from a real 0.
     */
    private int ps_id;
    private int ps_idbanco;
    private int ps_idcliente;
    /**
     * ps_link_archivo is stored as raw text. No path or link check happens here, and it stays null
     * until its setter runs.
     */
    private String ps_link_archivo;
    private String ps_maquina;
    private int ps_moneda;
    /**
     * ps_monto_cobrar and ps_monto_deposito are independent doubles that default to 0.0. This
     * class applies no difference, sign check or rounding to them.
     */
    private double ps_monto_cobrar;
    private double ps_monto_deposito;
    private int ps_nro_pago;
    private String ps_numero_boleta;
    private String ps_observacion;
    private int ps_usuario;

    /**
     * Calls the CodigoVO constructor with 0 and 0. The ps_ setters cannot change those inherited
     * values.
     */
    public Pago_Cab_BancoVO() {
        super(0, 0);
    }

    public String getPs_cedula() {
        return ps_cedula;
    }

    public void setPs_cedula(String ps_cedula) {
        this.ps_cedula = ps_cedula;
    }

    public int getPs_estado() {
        return ps_estado;
    }

    public void setPs_estado(int ps_estado) {
        this.ps_estado = ps_estado;
    }

    public String getPs_fecha() {
        return ps_fecha;
    }

    public void setPs_fecha(String ps_fecha) {
        this.ps_fecha = ps_fecha;
    }

    public String getPs_hora() {
        return ps_hora;
    }

    public void setPs_hora(String ps_hora) {
        this.ps_hora = ps_hora;
    }

    public int getPs_id() {
        return ps_id;
    }

    public void setPs_id(int ps_id) {
        this.ps_id = ps_id;
    }

    public int getPs_idbanco() {
        return ps_idbanco;
    }

    public void setPs_idbanco(int ps_idbanco) {
        this.ps_idbanco = ps_idbanco;
    }

    public int getPs_idcliente() {
        return ps_idcliente;
    }

    public void setPs_idcliente(int ps_idcliente) {
        this.ps_idcliente = ps_idcliente;
    }

    public String getPs_link_archivo() {
        return ps_link_archivo;
    }

    public void setPs_link_archivo(String ps_link_archivo) {
        this.ps_link_archivo = ps_link_archivo;
    }

    public String getPs_maquina() {
        return ps_maquina;
    }

    public void setPs_maquina(String ps_maquina) {
        this.ps_maquina = ps_maquina;
    }

    public int getPs_moneda() {
        return ps_moneda;
    }

    public void setPs_moneda(int ps_moneda) {
        this.ps_moneda = ps_moneda;
    }

    public double getPs_monto_cobrar() {
        return ps_monto_cobrar;
    }

    public void setPs_monto_cobrar(double ps_monto_cobrar) {
        this.ps_monto_cobrar = ps_monto_cobrar;
    }

    public double getPs_monto_deposito() {
        return ps_monto_deposito;
    }

    public void setPs_monto_deposito(double ps_monto_deposito) {
        this.ps_monto_deposito = ps_monto_deposito;
    }

    public int getPs_nro_pago() {
        return ps_nro_pago;
    }

    public void setPs_nro_pago(int ps_nro_pago) {
        this.ps_nro_pago = ps_nro_pago;
    }

    public String getPs_numero_boleta() {
        return ps_numero_boleta;
    }

    public void setPs_numero_boleta(String ps_numero_boleta) {
        this.ps_numero_boleta = ps_numero_boleta;
    }

    public String getPs_observacion() {
        return ps_observacion;
    }

    public void setPs_observacion(String ps_observacion) {
        this.ps_observacion = ps_observacion;
    }

    public int getPs_usuario() {
        return ps_usuario;
    }

    public void setPs_usuario(int ps_usuario) {
        this.ps_usuario = ps_usuario;
    }

}
