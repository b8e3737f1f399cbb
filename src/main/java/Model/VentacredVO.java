/*
 * Holds a credit record as a mutable bean that extends CodigoVO and adds thirty private fields,
 * each with a getter and setter that neither validates nor derives anything. cliente and
 * cotizaciondia are shared object references. Instalment values (cantcuota, montoxcuo,
 * venc_montocuotaunit, totalcredit, saldo) are stored as independent fields, so a caller that
 * changes one must update the others itself. Dates and free text are plain Strings.
 */
package Model;

public class VentacredVO extends CodigoVO {
    private int cancelado;
    /**
     * Nothing derives montoxcuo from totalcredit and cantcuota. If a caller divides a double by
     * cantcuota while it is still 0, there is no exception; the result is Infinity (1000.0 / 0
     * gives Infinity), or NaN when the total is also 0.0.
     */
    private int cantcuota;
    private String chasis;
    private String chasisjudiciales;
    /**
     * cliente and cotizaciondia are null until set. A getter returns the same instance it was
     * given, so edits made through it are shared.
     */
    private ClienteVO cliente;
    private int cobrador;
    private int cobrar;
    private CotizacionVO cotizaciondia;
    private int empleado;
    /**
     * entrega and inientrega are separate doubles. Setting one leaves the other unchanged.
     */
    private double entrega;
    private String fecentrega;
    /**
     * fecha, fechacarga, fechaini and fecentrega are Strings with no format or order check. For
     * example, fechaini may be set to a value that sorts after fecha.
     */
    private String fecha;
    private String fechacarga;
    private String fechaini;
    private double inientrega;
    private double interes;
    private int moneda;
    private double montoxcuo;
    private int numventa;
    /**
     * operacionRelacionada defaults to 0, so an unset link cannot be told apart from one set
     * explicitly to 0.
     */
    private int operacionRelacionada;
    private String resultadoverificacion;
    /**
     * saldo is not reduced by any method here. It holds only the value last passed to setSaldo.
     */
    private double saldo;
    private int tipcobro;
    private int tipopago;
    private int tipoperacion;
    private double totalcredit;
    /**
     * venc_costo and venc_montocuotaunit are ints while montoxcuo is a double. Copying montoxcuo
     * into venc_montocuotaunit needs a cast that truncates toward zero: (int) 250.75 gives 250.
     */
    private int venc_costo;
    private String venc_mediador;
    private int venc_montocuotaunit;
    private String venc_observacion;

    /**
     * Always passes 0 and 0 to the CodigoVO constructor. The fields declared here keep their Java
     * defaults until set.
     */
    public VentacredVO() {
        super(0, 0);
    }

    public int getCancelado() {
        return cancelado;
    }

    public void setCancelado(int cancelado) {
        this.cancelado = cancelado;
    }

    public int getCantcuota() {
        return cantcuota;
    }

    public void setCantcuota(int cantcuota) {
        this.cantcuota = cantcuota;
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public String getChasisjudiciales() {
        return chasisjudiciales;
    }

    public void setChasisjudiciales(String chasisjudiciales) {
        this.chasisjudiciales = chasisjudiciales;
    }

    public ClienteVO getCliente() {
        return cliente;
    }

    public void setCliente(ClienteVO cliente) {
        this.cliente = cliente;
    }

    public int getCobrador() {
        return cobrador;
    }

    public void setCobrador(int cobrador) {
        this.cobrador = cobrador;
    }

    public int getCobrar() {
        return cobrar;
    }

    public void setCobrar(int cobrar) {
        this.cobrar = cobrar;
    }

    public CotizacionVO getCotizaciondia() {
        return cotizaciondia;
    }

    public void setCotizaciondia(CotizacionVO cotizaciondia) {
        this.cotizaciondia = cotizaciondia;
    }

    public int getEmpleado() {
        return empleado;
    }

    public void setEmpleado(int empleado) {
        this.empleado = empleado;
    }

    public double getEntrega() {
        return entrega;
    }

    public void setEntrega(double entrega) {
        this.entrega = entrega;
    }

    public String getFecentrega() {
        return fecentrega;
    }

    public void setFecentrega(String fecentrega) {
        this.fecentrega = fecentrega;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getFechacarga() {
        return fechacarga;
    }

    public void setFechacarga(String fechacarga) {
        this.fechacarga = fechacarga;
    }

    public String getFechaini() {
        return fechaini;
    }

    public void setFechaini(String fechaini) {
        this.fechaini = fechaini;
    }

    public double getInientrega() {
        return inientrega;
    }

    public void setInientrega(double inientrega) {
        this.inientrega = inientrega;
    }

    public double getInteres() {
        return interes;
    }

    public void setInteres(double interes) {
        this.interes = interes;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public double getMontoxcuo() {
        return montoxcuo;
    }

    public void setMontoxcuo(double montoxcuo) {
        this.montoxcuo = montoxcuo;
    }

    public int getNumventa() {
        return numventa;
    }

    public void setNumventa(int numventa) {
        this.numventa = numventa;
    }

    public int getOperacionRelacionada() {
        return operacionRelacionada;
    }

    public void setOperacionRelacionada(int operacionRelacionada) {
        this.operacionRelacionada = operacionRelacionada;
    }

    public String getResultadoverificacion() {
        return resultadoverificacion;
    }

    public void setResultadoverificacion(String resultadoverificacion) {
        this.resultadoverificacion = resultadoverificacion;
    }

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public int getTipcobro() {
        return tipcobro;
    }

    public void setTipcobro(int tipcobro) {
        this.tipcobro = tipcobro;
    }

    public int getTipopago() {
        return tipopago;
    }

    public void setTipopago(int tipopago) {
        this.tipopago = tipopago;
    }

    public int getTipoperacion() {
        return tipoperacion;
    }

    public void setTipoperacion(int tipoperacion) {
        this.tipoperacion = tipoperacion;
    }

    public double getTotalcredit() {
        return totalcredit;
    }

    public void setTotalcredit(double totalcredit) {
        this.totalcredit = totalcredit;
    }

    public int getVenc_costo() {
        return venc_costo;
    }

    public void setVenc_costo(int venc_costo) {
        this.venc_costo = venc_costo;
    }

    public String getVenc_mediador() {
        return venc_mediador;
    }

    public void setVenc_mediador(String venc_mediador) {
        this.venc_mediador = venc_mediador;
    }

    public int getVenc_montocuotaunit() {
        return venc_montocuotaunit;
    }

    public void setVenc_montocuotaunit(int venc_montocuotaunit) {
        this.venc_montocuotaunit = venc_montocuotaunit;
    }

    public String getVenc_observacion() {
        return venc_observacion;
    }

    public void setVenc_observacion(String venc_observacion) {
        this.venc_observacion = venc_observacion;
    }

}
