/*
 * Plain data object with a getter and setter for every field and no validation or logic. Unlike
 * the CodigoVO subclasses here, it carries its own int identifier in ag_id. It declares no
 * constructor, so a new instance starts with every field at its Java default.
 */
package Model;

public class Aprobacion_GastoVO {
    private int ag_id;
    /**
     * The amount is a double and the currency a separate int code; nothing here links the two or
     * checks either one.
     */
    private double ag_monto;
    private int ag_moneda;
    private int ag_tipo_gasto;
    /**
     * The date is an unparsed string, kept in whatever format the caller stores.
     */
    private String ag_fecha;
    private String ag_descripcion;
    private int ag_forma_pago;
    private int ag_banco;
    /**
     * The slip number and invoice are Strings, so leading zeros or letters survive exactly as
     * typed.
     */
    private String ag_nro_boleta;
    private String ag_factura;
    private int ag_usuario;
    private int ag_cajero;
    /**
     * State and deleted flag are plain ints; neither setter restricts the values they accept.
     */
    private int ag_estado;
    private int ag_borrado;
    /**
     * The pc field is a free-form String with no format check.
     */
    private String ag_pc;
    private int ag_codigo_gasto;
    private String ag_beneficiario;

    public String getAg_beneficiario() {
        return ag_beneficiario;
    }

    public void setAg_beneficiario(String ag_beneficiario) {
        this.ag_beneficiario = ag_beneficiario;
    }
    

    public int getAg_id() {
        return ag_id;
    }

    public void setAg_id(int ag_id) {
        this.ag_id = ag_id;
    }

    public double getAg_monto() {
        return ag_monto;
    }

    public void setAg_monto(double ag_monto) {
        this.ag_monto = ag_monto;
    }

    public int getAg_moneda() {
        return ag_moneda;
    }

    public void setAg_moneda(int ag_moneda) {
        this.ag_moneda = ag_moneda;
    }

    public int getAg_tipo_gasto() {
        return ag_tipo_gasto;
    }

    public void setAg_tipo_gasto(int ag_tipo_gasto) {
        this.ag_tipo_gasto = ag_tipo_gasto;
    }

    public String getAg_fecha() {
        return ag_fecha;
    }

    public void setAg_fecha(String ag_fecha) {
        this.ag_fecha = ag_fecha;
    }

    public String getAg_descripcion() {
        return ag_descripcion;
    }

    public void setAg_descripcion(String ag_descripcion) {
        this.ag_descripcion = ag_descripcion;
    }

    public int getAg_forma_pago() {
        return ag_forma_pago;
    }

    public void setAg_forma_pago(int ag_forma_pago) {
        this.ag_forma_pago = ag_forma_pago;
    }

    public int getAg_banco() {
        return ag_banco;
    }

    public void setAg_banco(int ag_banco) {
        this.ag_banco = ag_banco;
    }

    public String getAg_nro_boleta() {
        return ag_nro_boleta;
    }

    public void setAg_nro_boleta(String ag_nro_boleta) {
        this.ag_nro_boleta = ag_nro_boleta;
    }

    public String getAg_factura() {
        return ag_factura;
    }

    public void setAg_factura(String ag_factura) {
        this.ag_factura = ag_factura;
    }

    public int getAg_usuario() {
        return ag_usuario;
    }

    public void setAg_usuario(int ag_usuario) {
        this.ag_usuario = ag_usuario;
    }

    public int getAg_cajero() {
        return ag_cajero;
    }

    public void setAg_cajero(int ag_cajero) {
        this.ag_cajero = ag_cajero;
    }

    public int getAg_estado() {
        return ag_estado;
    }

    public void setAg_estado(int ag_estado) {
        this.ag_estado = ag_estado;
    }

    public int getAg_borrado() {
        return ag_borrado;
    }

    public void setAg_borrado(int ag_borrado) {
        this.ag_borrado = ag_borrado;
    }

    public String getAg_pc() {
        return ag_pc;
    }

    public void setAg_pc(String ag_pc) {
        this.ag_pc = ag_pc;
    }

    public int getAg_codigo_gasto() {
        return ag_codigo_gasto;
    }

    public void setAg_codigo_gasto(int ag_codigo_gasto) {
        this.ag_codigo_gasto = ag_codigo_gasto;
    }
    
    
    
}
