/*
 * Holds one record as a mutable bean that extends CodigoVO and adds twenty private fields, with no
 * logic in its accessors. cliente and cotizaciondia refer to other model objects and are shared by
 * reference. The amount fields (entregado, interespaga, totalpagar, vcta_interes, vcta_entinteres)
 * are all set independently, so none is recomputed when another changes. Dates are held as Strings
 * with no format check.
 */
package Model;

public class VentacoutVO extends CodigoVO {
    private ClienteVO cliente;
    private int cobrador;
    /**
     * cliente and cotizaciondia are null until set. The getter returns the same object the setter
     * stored, so an edit made through it shows up on this record.
     */
    private CotizacionVO cotizaciondia;
    private double entregado;
    private String fechapago;
    /**
     * fechapago, fechavencimiento and vcta_fechaultpago are Strings. Nothing here compares or
     * parses them, so any date arithmetic must parse them first.
     */
    private String fechavencimiento;
    private double interespaga;
    /**
     * numcredito, numcuota and numventa are ints that default to 0. Nothing here checks that they
     * point to an existing record.
     */
    private int numcredito;
    private int numcuota;
    private int numventa;
    /**
     * pagado is an int, not a boolean, so any int value is accepted. It defaults to 0.
     */
    private int pagado;
    private int tipcobro;
    /**
     * totalpagar is not reduced when entregado is set. Both keep whatever was last stored in them.
     */
    private double totalpagar;
    private String vcta_boletadeposito;
    /**
     * vcta_costoseguro is an int while the other amounts are doubles. Storing a double in it needs
     * an explicit cast, which truncates toward zero: (int) 12.9 gives 12.
     */
    private int vcta_costoseguro;
    private double vcta_entinteres;
    private String vcta_fechaultpago;
    private double vcta_interes;
    private int vcta_segliqnro;
    private int vcta_segrecibo;

    /**
     * Always passes 0 and 0 to the CodigoVO constructor. The fields declared here start at their
     * Java defaults.
     */
    public VentacoutVO() {
        super(0, 0);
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

    public CotizacionVO getCotizaciondia() {
        return cotizaciondia;
    }

    public void setCotizaciondia(CotizacionVO cotizaciondia) {
        this.cotizaciondia = cotizaciondia;
    }

    public double getEntregado() {
        return entregado;
    }

    public void setEntregado(double entregado) {
        this.entregado = entregado;
    }

    public String getFechapago() {
        return fechapago;
    }

    public void setFechapago(String fechapago) {
        this.fechapago = fechapago;
    }

    public String getFechavencimiento() {
        return fechavencimiento;
    }

    public void setFechavencimiento(String fechavencimiento) {
        this.fechavencimiento = fechavencimiento;
    }

    public double getInterespaga() {
        return interespaga;
    }

    public void setInterespaga(double interespaga) {
        this.interespaga = interespaga;
    }

    public int getNumcredito() {
        return numcredito;
    }

    public void setNumcredito(int numcredito) {
        this.numcredito = numcredito;
    }

    public int getNumcuota() {
        return numcuota;
    }

    public void setNumcuota(int numcuota) {
        this.numcuota = numcuota;
    }

    public int getNumventa() {
        return numventa;
    }

    public void setNumventa(int numventa) {
        this.numventa = numventa;
    }

    public int getPagado() {
        return pagado;
    }

    public void setPagado(int pagado) {
        this.pagado = pagado;
    }

    public int getTipcobro() {
        return tipcobro;
    }

    public void setTipcobro(int tipcobro) {
        this.tipcobro = tipcobro;
    }

    public double getTotalpagar() {
        return totalpagar;
    }

    public void setTotalpagar(double totalpagar) {
        this.totalpagar = totalpagar;
    }

    public String getVcta_boletadeposito() {
        return vcta_boletadeposito;
    }

    public void setVcta_boletadeposito(String vcta_boletadeposito) {
        this.vcta_boletadeposito = vcta_boletadeposito;
    }

    public int getVcta_costoseguro() {
        return vcta_costoseguro;
    }

    public void setVcta_costoseguro(int vcta_costoseguro) {
        this.vcta_costoseguro = vcta_costoseguro;
    }

    public double getVcta_entinteres() {
        return vcta_entinteres;
    }

    public void setVcta_entinteres(double vcta_entinteres) {
        this.vcta_entinteres = vcta_entinteres;
    }

    public String getVcta_fechaultpago() {
        return vcta_fechaultpago;
    }

    public void setVcta_fechaultpago(String vcta_fechaultpago) {
        this.vcta_fechaultpago = vcta_fechaultpago;
    }

    public double getVcta_interes() {
        return vcta_interes;
    }

    public void setVcta_interes(double vcta_interes) {
        this.vcta_interes = vcta_interes;
    }

    public int getVcta_segliqnro() {
        return vcta_segliqnro;
    }

    public void setVcta_segliqnro(int vcta_segliqnro) {
        this.vcta_segliqnro = vcta_segliqnro;
    }

    public int getVcta_segrecibo() {
        return vcta_segrecibo;
    }

    public void setVcta_segrecibo(int vcta_segrecibo) {
        this.vcta_segrecibo = vcta_segrecibo;
    }

}
