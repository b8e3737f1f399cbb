/*
 * Stores the fifteen values of one record as a mutable bean, with one getter and one setter per
 * field and no declared constructor. A new instance therefore reads 0, 0.0 or null until each
 * field is set. Nothing is derived here: setters overwrite and getters return the stored value.
 */
package Model;

public class Archivos_cuentacorrientemovimientoVO {
    private int amb_id;
    /**
     * amb_codigo is an int while amb_codigomovimiento below is a String. The two are stored
     * independently, and nothing keeps them consistent with each other.
     */
    private int amb_codigo;  
    private String amb_fecha;
    private String amb_comprobante;
    private String amb_transaccion;
    /**
     * amb_debito and amb_credito are separate doubles. The class neither nets them nor checks that
     * only one is non-zero, so a record with debito 50.0 and credito 0.0 is stored as exactly
     * those two values. Any balance must be computed by the caller.
     */
    private double amb_debito;
    private double amb_credito;
    private String amb_codigomovimiento;
    private int amb_estado;
    private int amb_gasto;
    /**
     * An int kept as given. Zero is both its default and a value a caller can store, so the two
     * cases look the same when read back.
     */
    private int amb_cabecera_pago_banco;
    private int amb_usuario;
    private int amb_banco;
    private int amb_borrado;
    /**
     * amb_moneda is a separate int, so the debit and credit doubles above carry no currency of
     * their own.
     */
    private int amb_moneda;

    public int getAmb_moneda() {
        return amb_moneda;
    }

    public void setAmb_moneda(int amb_moneda) {
        this.amb_moneda = amb_moneda;
    }

    public int getAmb_id() {
        return amb_id;
    }

    public void setAmb_id(int amb_id) {
        this.amb_id = amb_id;
    }

    public int getAmb_codigo() {
        return amb_codigo;
    }

    public void setAmb_codigo(int amb_codigo) {
        this.amb_codigo = amb_codigo;
    }

    public String getAmb_fecha() {
        return amb_fecha;
    }

    public void setAmb_fecha(String amb_fecha) {
        this.amb_fecha = amb_fecha;
    }

    public String getAmb_comprobante() {
        return amb_comprobante;
    }

    public void setAmb_comprobante(String amb_comprobante) {
        this.amb_comprobante = amb_comprobante;
    }

    public String getAmb_transaccion() {
        return amb_transaccion;
    }

    public void setAmb_transaccion(String amb_transaccion) {
        this.amb_transaccion = amb_transaccion;
    }

    public double getAmb_debito() {
        return amb_debito;
    }

    public void setAmb_debito(double amb_debito) {
        this.amb_debito = amb_debito;
    }

    public double getAmb_credito() {
        return amb_credito;
    }

    public void setAmb_credito(double amb_credito) {
        this.amb_credito = amb_credito;
    }

    public String getAmb_codigomovimiento() {
        return amb_codigomovimiento;
    }

    public void setAmb_codigomovimiento(String amb_codigomovimiento) {
        this.amb_codigomovimiento = amb_codigomovimiento;
    }

    public int getAmb_estado() {
        return amb_estado;
    }

    public void setAmb_estado(int amb_estado) {
        this.amb_estado = amb_estado;
    }

    public int getAmb_gasto() {
        return amb_gasto;
    }

    public void setAmb_gasto(int amb_gasto) {
        this.amb_gasto = amb_gasto;
    }

    public int getAmb_cabecera_pago_banco() {
        return amb_cabecera_pago_banco;
    }

    public void setAmb_cabecera_pago_banco(int amb_cabecera_pago_banco) {
        this.amb_cabecera_pago_banco = amb_cabecera_pago_banco;
    }

    public int getAmb_usuario() {
        return amb_usuario;
    }

    public void setAmb_usuario(int amb_usuario) {
        this.amb_usuario = amb_usuario;
    }

    public int getAmb_banco() {
        return amb_banco;
    }

    public void setAmb_banco(int amb_banco) {
        this.amb_banco = amb_banco;
    }

    public int getAmb_borrado() {
        return amb_borrado;
    }

    public void setAmb_borrado(int amb_borrado) {
        this.amb_borrado = amb_borrado;
    }

}
