/*
 * Holds one listing row of thirteen values: five ints, one double and seven strings, each passed
 * unchanged through a getter and setter. Nothing is validated, and no field is derived from
 * another.
 */
package Model;

/**
 * Value object handed between its DAO and the screens; fields start at their Java defaults until set.
 */
public class ListadojudicialesVO {

    private int id;
    private String fecha;
    /**
     * The only amount; a double that reads 0.0 until set.
     */
    private double monto;
    /**
     * A String here, while other holders in this package keep their user field as an int, so a
     * value copied between them needs conversion.
     */
    private String usuariocarga;
    private int nrocuotagenerado;
    private String nombre;
    /**
     * Kept as text, so leading zeros or separators survive exactly as given.
     */
    private String cedula;
    private String motivo;
    /**
     * This int and the next default to 0 until set; the class attaches no meaning to their values.
     */
    private int venc_borrado;
    private int venc_cancelado;
    private String estadocuenta;
    private String chasis;
    /**
     * An int, so an unset value and a stored 0 read the same.
     */
    private int codigogasto;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public String getUsuariocarga() {
        return usuariocarga;
    }

    public void setUsuariocarga(String usuariocarga) {
        this.usuariocarga = usuariocarga;
    }

    public int getNrocuotagenerado() {
        return nrocuotagenerado;
    }

    public void setNrocuotagenerado(int nrocuotagenerado) {
        this.nrocuotagenerado = nrocuotagenerado;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public int getVenc_borrado() {
        return venc_borrado;
    }

    public void setVenc_borrado(int venc_borrado) {
        this.venc_borrado = venc_borrado;
    }

    public int getVenc_cancelado() {
        return venc_cancelado;
    }

    public void setVenc_cancelado(int venc_cancelado) {
        this.venc_cancelado = venc_cancelado;
    }

    public String getEstadocuenta() {
        return estadocuenta;
    }

    public void setEstadocuenta(String estadocuenta) {
        this.estadocuenta = estadocuenta;
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public int getCodigogasto() {
        return codigogasto;
    }

    public void setCodigogasto(int codigogasto) {
        this.codigogasto = codigogasto;
    }

}
