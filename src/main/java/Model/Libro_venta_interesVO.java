/*
 * Holds one entry with its own lvi_id key, a timbrado number, an invoice number as text, and date,
 * time and cedula strings. It also has a total amount, three split amounts (lvi_monto10,
 * lvi_monto5 and lvi_montoexenta), receipt, document-type, user and condicionventa ints, a voucher
 * date and a payment number. The class does not extend CodigoVO and has no equals override, so
 * instances compare by reference and lvi_id is the only key field.
 */
package Model;

public class Libro_venta_interesVO {

    private int lvi_id;
    private int lvi_timbrado;
    /**
     * The invoice number is a String, so leading zeros and separators are kept exactly, unlike
     * lvi_timbrado and lvi_nrorecibo, which are ints.
     */
    private String lvi_numerofact;
    private String lvi_fecha;
    private String lvi_hora;
    private String lvi_cedula;
    /**
     * The total is not tied to the three split amounts. Nothing computes lvi_monto from them or
     * checks their sum, so a total of 1100.0 with splits of 1000.0, 0.0 and 0.0 is stored without
     * complaint.
     */
    private double lvi_monto;
    private double lvi_monto10;   
    private double lvi_monto5;
    private double lvi_montoexenta;
    /**
     * Receipt numbers above Integer.MAX_VALUE (2147483647) cannot be held in this int field.
     */
    private int lvi_nrorecibo;
    private int lvi_tipdocumento;
    private int usuario;
    private int condicionventa;
    /**
     * A second date string, separate from lvi_fecha. The two are never compared here.
     */
    private String lvi_fechacomprobante;
    /**
     * Defaults to 0 until setLvi_nropago is called, so an entry without a payment number reads as
     * payment 0.
     */
    private int lvi_nropago;

    public int getLvi_id() {
        return lvi_id;
    }

    public void setLvi_id(int lvi_id) {
        this.lvi_id = lvi_id;
    }

    public int getCondicionventa() {
        return condicionventa;
    }

    public String getLvi_fechacomprobante() {
        return lvi_fechacomprobante;
    }

    public void setLvi_fechacomprobante(String lvi_fechacomprobante) {
        this.lvi_fechacomprobante = lvi_fechacomprobante;
    }

    public void setCondicionventa(int condicionventa) {
        this.condicionventa = condicionventa;
    }

    public int getLvi_timbrado() {
        return lvi_timbrado;
    }

    public void setLvi_timbrado(int lvi_timbrado) {
        this.lvi_timbrado = lvi_timbrado;
    }

    public String getLvi_cedula() {
        return lvi_cedula;
    }

    public void setLvi_cedula(String lvi_cedula) {
        this.lvi_cedula = lvi_cedula;
    }

    public String getLvi_numerofact() {
        return lvi_numerofact;
    }

    public void setLvi_numerofact(String lvi_numerofact) {
        this.lvi_numerofact = lvi_numerofact;
    }

    public String getLvi_fecha() {
        return lvi_fecha;
    }

    public void setLvi_fecha(String lvi_fecha) {
        this.lvi_fecha = lvi_fecha;
    }

    public String getLvi_hora() {
        return lvi_hora;
    }

    public void setLvi_hora(String lvi_hora) {
        this.lvi_hora = lvi_hora;
    }

    public double getLvi_monto() {
        return lvi_monto;
    }

    public void setLvi_monto(double lvi_monto) {
        this.lvi_monto = lvi_monto;
    }

    public double getLvi_monto10() {
        return lvi_monto10;
    }

    public void setLvi_monto10(double lvi_monto10) {
        this.lvi_monto10 = lvi_monto10;
    }

    public double getLvi_monto5() {
        return lvi_monto5;
    }

    public void setLvi_monto5(double lvi_monto5) {
        this.lvi_monto5 = lvi_monto5;
    }
    
    public double getLvi_montoexenta() {
        return lvi_montoexenta;
    }

    public void setLvi_montoexenta(double lvi_montoexenta) {
        this.lvi_montoexenta = lvi_montoexenta;
    }

    public int getLvi_nrorecibo() {
        return lvi_nrorecibo;
    }

    public void setLvi_nrorecibo(int lvi_nrorecibo) {
        this.lvi_nrorecibo = lvi_nrorecibo;
    }

    public int getLvi_tipdocumento() {
        return lvi_tipdocumento;
    }

    public void setLvi_tipdocumento(int lvi_tipdocumento) {
        this.lvi_tipdocumento = lvi_tipdocumento;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public int getLvi_nropago() {
        return lvi_nropago;
    }

    public void setLvi_nropago(int lvi_nropago) {
        this.lvi_nropago = lvi_nropago;
    }
}
