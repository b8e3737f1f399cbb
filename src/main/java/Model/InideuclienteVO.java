/*
 * Carries one client-related record with text dates, a product string, two totals, a count of
 * remaining installments, a client string, a user number, a credit number and an int
 * generadoporliquidacion. Values are set and read through plain accessors with no checks and no
 * derived values. Dates stay strings, so no format is enforced here, and callers must parse or
 * compare them. The constructor builds the inherited code with two zeros.
 */
package Model;

public class InideuclienteVO extends CodigoVO {

    private String fecha;
    private String producto;
    private String fecoperacion;
    private String fecpago;
    /**
     * The two totals are independent doubles and neither is checked against the other, so a
     * totpagado larger than totoperacion is stored as given.
     */
    private double totoperacion;
    private double totpagado;
    private int numcuofaltantes;
    /**
     * The client is held as a String and the user as an int number, not as object references.
     */
    private String cliente;
    private int usuario;
    private int numcredito;
    /**
     * A plain int that is not limited to 0 or 1, so whatever value is set comes back unchanged. It
     * defaults to 0.
     */
    private int generadoporliquidacion;

    public int getGeneradoporliquidacion() {
        return generadoporliquidacion;
    }

    public void setGeneradoporliquidacion(int generadoporliquidacion) {
        this.generadoporliquidacion = generadoporliquidacion;
    }

    public InideuclienteVO() {
        super(0, 0);
    }

    public int getNumcredito() {
        return numcredito;
    }

    public String getFecha() {
        return fecha;
    }

    public String getCliente() {
        return cliente;
    }

    public String getFecoperacion() {
        return fecoperacion;
    }

    public String getFecpago() {
        return fecpago;
    }

    public int getNumcuofaltantes() {
        return numcuofaltantes;
    }

    public String getProducto() {
        return producto;
    }

    public double getTotoperacion() {
        return totoperacion;
    }

    public double getTotpagado() {
        return totpagado;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public void setFecoperacion(String fecoperacion) {
        this.fecoperacion = fecoperacion;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setNumcredito(int numcredito) {
        this.numcredito = numcredito;
    }

    public void setFecpago(String fecpago) {
        this.fecpago = fecpago;
    }

    public void setNumcuofaltantes(int numcuofaltantes) {
        this.numcuofaltantes = numcuofaltantes;
    }

    public void setProducto(String producto) {
        this.producto = producto;
    }

    public void setTotoperacion(double totoperacion) {
        this.totoperacion = totoperacion;
    }

    public void setTotpagado(double totpagado) {
        this.totpagado = totpagado;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }
}
