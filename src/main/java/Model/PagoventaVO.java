/*
 * Holds one payment entry's state as a large set of independent fields on top of CodigoVO. These
 * cover linked ClienteVO and CotizacionVO objects, int codes and counters, text numbers, and many
 * double amounts split by kind and by the dolar, euro, guarani, peso and real name suffixes. Every
 * accessor is a direct read or write with no validation or arithmetic. Relations such as
 * montoreci, montofalt and vuelto versus the totals are left entirely to the code that fills and
 * reads the object.
 */
package Model;

public class PagoventaVO extends CodigoVO {
    private String caja;
    /**
     * cliente and cotizaciondia hold the references passed in, not copies. Both start null, so
     * callers must check before dereferencing them.
     */
    private ClienteVO cliente;
    private CotizacionVO cotizaciondia;
    /**
     * depbancario, efectivo and giro are ints, while the similarly named totaldepbancario and
     * totalgiro are doubles. Setting one leaves the other unchanged.
     */
    private int depbancario;
    private int efectivo;
    /**
     * exoneracion is stored exactly as given. Nothing in this class subtracts it from any total.
     */
    private double exoneracion;
    private String fecha;
    private int giro;
    private String hora;
    private int moneda;
    /**
     * montofalt and montoreci are independent doubles. No accessor derives one from the other or
     * from vuelto, so a caller that changes one must update the others itself.
     */
    private double montofalt;
    private double montoreci;
    /**
     * nroperacion and nrosuboperacion are separate ints that default to 0. Nothing here links or
     * orders them.
     */
    private int nroperacion;
    private int nrosuboperacion;
    /**
     * numtcredito and numtdebito are Strings while tiptcredito and tiptdebito are ints. Each text
     * number and its int code are set through separate calls.
     */
    private String numtcredito;
    private String numtdebito;
    /**
     * The pven_ prefixed fields sit beside the unprefixed ones and follow the same pattern of
     * plain storage with no checks.
     */
    private int pven_deposito;
    private int pven_entregaventa;
    /**
     * pven_formadepago is free text, so no set of allowed values is enforced here.
     */
    private String pven_formadepago;
    private int pven_nrorecibo;
    private int pven_nrorecibointeres;
    /**
     * tipooperacion is only an int. No branch in this class reads it.
     */
    private int tipooperacion;
    private int tiptcredito;
    private int tiptdebito;
    /**
     * Each total* double is set on its own, and none is summed into another by this class. totald
     * and totalgs therefore hold only what a caller stores in them.
     */
    private double totalcheque;
    private double totald;
    private double totaldepbancario;
    private double totalgiro;
    private double totalgs;
    private double totalnota;
    private double totaltcredito;
    private double totaltdebito;
    /**
     * The tote* and totvue* families each hold one double per name suffix: dolar, euro, guarani,
     * peso and real. No rate from cotizaciondia is applied when they are set or read.
     */
    private double totedolar;
    private double toteeuro;
    private double toteguarani;
    private double totepeso;
    private double totereal;
    private double totvuedolar;
    private double totvueeuro;
    private double totvueguarani;
    private double totvuepeso;
    private double totvuereal;
    /**
     * usuario is an int here, unlike PagoVO, where the field of that name holds a UsuarioVO
     * object.
     */
    private int usuario;
    private double vuelto;

    /**
     * Passes 0 and 0 to CodigoVO for every new instance. No field declared here is initialised by
     * the constructor, so all start at 0, 0.0 or null.
     */
    public PagoventaVO() {
        super(0, 0);
    }

    public String getCaja() {
        return caja;
    }

    public void setCaja(String caja) {
        this.caja = caja;
    }

    public ClienteVO getCliente() {
        return cliente;
    }

    public void setCliente(ClienteVO cliente) {
        this.cliente = cliente;
    }

    /**
     * Returns the stored reference, which is null if setCotizaciondia was never called or was
     * given null.
     */
    public CotizacionVO getCotizaciondia() {
        return cotizaciondia;
    }

    public void setCotizaciondia(CotizacionVO cotizaciondia) {
        this.cotizaciondia = cotizaciondia;
    }

    public int getDepbancario() {
        return depbancario;
    }

    public void setDepbancario(int depbancario) {
        this.depbancario = depbancario;
    }

    public int getEfectivo() {
        return efectivo;
    }

    public void setEfectivo(int efectivo) {
        this.efectivo = efectivo;
    }

    public double getExoneracion() {
        return exoneracion;
    }

    public void setExoneracion(double exoneracion) {
        this.exoneracion = exoneracion;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public int getGiro() {
        return giro;
    }

    public void setGiro(int giro) {
        this.giro = giro;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public double getMontofalt() {
        return montofalt;
    }

    public void setMontofalt(double montofalt) {
        this.montofalt = montofalt;
    }

    public double getMontoreci() {
        return montoreci;
    }

    public void setMontoreci(double montoreci) {
        this.montoreci = montoreci;
    }

    public int getNroperacion() {
        return nroperacion;
    }

    public void setNroperacion(int nroperacion) {
        this.nroperacion = nroperacion;
    }

    public int getNrosuboperacion() {
        return nrosuboperacion;
    }

    public void setNrosuboperacion(int nrosuboperacion) {
        this.nrosuboperacion = nrosuboperacion;
    }

    public String getNumtcredito() {
        return numtcredito;
    }

    public void setNumtcredito(String numtcredito) {
        this.numtcredito = numtcredito;
    }

    public String getNumtdebito() {
        return numtdebito;
    }

    public void setNumtdebito(String numtdebito) {
        this.numtdebito = numtdebito;
    }

    public int getPven_deposito() {
        return pven_deposito;
    }

    public void setPven_deposito(int pven_deposito) {
        this.pven_deposito = pven_deposito;
    }

    public int getPven_entregaventa() {
        return pven_entregaventa;
    }

    public void setPven_entregaventa(int pven_entregaventa) {
        this.pven_entregaventa = pven_entregaventa;
    }

    public String getPven_formadepago() {
        return pven_formadepago;
    }

    public void setPven_formadepago(String pven_formadepago) {
        this.pven_formadepago = pven_formadepago;
    }

    public int getPven_nrorecibo() {
        return pven_nrorecibo;
    }

    public void setPven_nrorecibo(int pven_nrorecibo) {
        this.pven_nrorecibo = pven_nrorecibo;
    }

    public int getPven_nrorecibointeres() {
        return pven_nrorecibointeres;
    }

    public void setPven_nrorecibointeres(int pven_nrorecibointeres) {
        this.pven_nrorecibointeres = pven_nrorecibointeres;
    }

    public int getTipooperacion() {
        return tipooperacion;
    }

    public void setTipooperacion(int tipooperacion) {
        this.tipooperacion = tipooperacion;
    }

    public int getTiptcredito() {
        return tiptcredito;
    }

    public void setTiptcredito(int tiptcredito) {
        this.tiptcredito = tiptcredito;
    }

    public int getTiptdebito() {
        return tiptdebito;
    }

    public void setTiptdebito(int tiptdebito) {
        this.tiptdebito = tiptdebito;
    }

    public double getTotalcheque() {
        return totalcheque;
    }

    public void setTotalcheque(double totalcheque) {
        this.totalcheque = totalcheque;
    }

    public double getTotald() {
        return totald;
    }

    public void setTotald(double totald) {
        this.totald = totald;
    }

    public double getTotaldepbancario() {
        return totaldepbancario;
    }

    public void setTotaldepbancario(double totaldepbancario) {
        this.totaldepbancario = totaldepbancario;
    }

    public double getTotalgiro() {
        return totalgiro;
    }

    public void setTotalgiro(double totalgiro) {
        this.totalgiro = totalgiro;
    }

    public double getTotalgs() {
        return totalgs;
    }

    public void setTotalgs(double totalgs) {
        this.totalgs = totalgs;
    }

    public double getTotalnota() {
        return totalnota;
    }

    public void setTotalnota(double totalnota) {
        this.totalnota = totalnota;
    }

    public double getTotaltcredito() {
        return totaltcredito;
    }

    public void setTotaltcredito(double totaltcredito) {
        this.totaltcredito = totaltcredito;
    }

    public double getTotaltdebito() {
        return totaltdebito;
    }

    public void setTotaltdebito(double totaltdebito) {
        this.totaltdebito = totaltdebito;
    }

    public double getTotedolar() {
        return totedolar;
    }

    public void setTotedolar(double totedolar) {
        this.totedolar = totedolar;
    }

    public double getToteeuro() {
        return toteeuro;
    }

    public void setToteeuro(double toteeuro) {
        this.toteeuro = toteeuro;
    }

    public double getToteguarani() {
        return toteguarani;
    }

    public void setToteguarani(double toteguarani) {
        this.toteguarani = toteguarani;
    }

    public double getTotepeso() {
        return totepeso;
    }

    public void setTotepeso(double totepeso) {
        this.totepeso = totepeso;
    }

    public double getTotereal() {
        return totereal;
    }

    public void setTotereal(double totereal) {
        this.totereal = totereal;
    }

    public double getTotvuedolar() {
        return totvuedolar;
    }

    public void setTotvuedolar(double totvuedolar) {
        this.totvuedolar = totvuedolar;
    }

    public double getTotvueeuro() {
        return totvueeuro;
    }

    public void setTotvueeuro(double totvueeuro) {
        this.totvueeuro = totvueeuro;
    }

    public double getTotvueguarani() {
        return totvueguarani;
    }

    public void setTotvueguarani(double totvueguarani) {
        this.totvueguarani = totvueguarani;
    }

    public double getTotvuepeso() {
        return totvuepeso;
    }

    public void setTotvuepeso(double totvuepeso) {
        this.totvuepeso = totvuepeso;
    }

    public double getTotvuereal() {
        return totvuereal;
    }

    public void setTotvuereal(double totvuereal) {
        this.totvuereal = totvuereal;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public double getVuelto() {
        return vuelto;
    }

    /**
     * vuelto is overwritten as given. It is not compared with montoreci or any tote* or totvue*
     * field.
     */
    public void setVuelto(double vuelto) {
        this.vuelto = vuelto;
    }

}
