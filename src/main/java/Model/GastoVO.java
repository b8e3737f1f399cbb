/*
 * Carries eighteen values (eight ints, four doubles and six strings), each reached through a
 * getter and setter that pass the value through untouched. The constructor hands 0 and 0 to the
 * CodigoVO constructor and sets nothing else, so until a caller fills them the ints read 0, the
 * doubles 0.0 and the strings null. No method relates one field to another, so none of the amounts
 * is computed from the others here.
 */
package Model;

/**
 * Value object handed between its DAO and the screens; fields start at their Java defaults until set.
 */
public class GastoVO extends CodigoVO {

    private int moneda;
    private int usuario;
    private String motivo;
    private int g_deposito;
    private int g_tipgasto;
    /**
     * Stored as an int like the other codes, so a caller reading it gets 0 both when it was set to
     * 0 and when it was never set.
     */
    private int ingresarencaja;
    /**
     * monto and valor are two separate doubles; setting one does not change the other, so a caller
     * that needs both must set both.
     */
    private double monto;
    private double valor;
    private String fecha;
    private int g_codbanco;
    /**
     * Kept as a String rather than a number, so leading zeros or letters in the value survive as
     * entered.
     */
    private String g_nrodeposito;
    private String g_numfactura;
    private double g_adelanto_monto;
    private double g_deuda_monto;
    private int g_funcionario;
    private int codigoliquidacion;
    /**
     * A second date-like string beside fecha; the two are independent, and neither format is
     * checked.
     */
    private String fechacarga;
    /**
     * Held as a String while the other codes here are ints, so comparing it with an int needs a
     * conversion by the caller.
     */
    private String caja;

    public GastoVO() {
        super(0, 0);
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public int getG_deposito() {
        return g_deposito;
    }

    public void setG_deposito(int g_deposito) {
        this.g_deposito = g_deposito;
    }

    public int getG_tipgasto() {
        return g_tipgasto;
    }

    public void setG_tipgasto(int g_tipgasto) {
        this.g_tipgasto = g_tipgasto;
    }

    public int getIngresarencaja() {
        return ingresarencaja;
    }

    public void setIngresarencaja(int ingresarencaja) {
        this.ingresarencaja = ingresarencaja;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public int getG_codbanco() {
        return g_codbanco;
    }

    public void setG_codbanco(int g_codbanco) {
        this.g_codbanco = g_codbanco;
    }

    public String getG_nrodeposito() {
        return g_nrodeposito;
    }

    public void setG_nrodeposito(String g_nrodeposito) {
        this.g_nrodeposito = g_nrodeposito;
    }

    public String getG_numfactura() {
        return g_numfactura;
    }

    public void setG_numfactura(String g_numfactura) {
        this.g_numfactura = g_numfactura;
    }

    public double getG_adelanto_monto() {
        return g_adelanto_monto;
    }

    public void setG_adelanto_monto(double g_adelanto_monto) {
        this.g_adelanto_monto = g_adelanto_monto;
    }

    public double getG_deuda_monto() {
        return g_deuda_monto;
    }

    public void setG_deuda_monto(double g_deuda_monto) {
        this.g_deuda_monto = g_deuda_monto;
    }

    public int getG_funcionario() {
        return g_funcionario;
    }

    public void setG_funcionario(int g_funcionario) {
        this.g_funcionario = g_funcionario;
    }

    public int getCodigoliquidacion() {
        return codigoliquidacion;
    }

    public void setCodigoliquidacion(int codigoliquidacion) {
        this.codigoliquidacion = codigoliquidacion;
    }

    public String getFechacarga() {
        return fechacarga;
    }

    public void setFechacarga(String fechacarga) {
        this.fechacarga = fechacarga;
    }

    public String getCaja() {
        return caja;
    }

    public void setCaja(String caja) {
        this.caja = caja;
    }

}
