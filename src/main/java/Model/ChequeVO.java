/*
 * Represents one cheque as a mutable value object that extends CodigoVO, whose constructor it
 * calls with two zeros. Its fields mix int codes, texts, a double amount, two dates kept as
 * Strings and a CuentaVO reference. Each field is read and written only through plain accessors,
 * with no validation or conversion.
 */
package Model;

public class ChequeVO extends CodigoVO {
    private int tipo;
    private String codpersona;
    private int tipoplazo;
    private int banco;
    private int moneda;
    private String numcheque;
    private int numoperacion;
    private String titular;
    /**
     * Both fecha and fechaplazo are plain Strings and are never parsed, so comparing them as dates
     * is left to the caller.
     */
    private String fecha;
    private String fechaplazo;
    private double monto;
    /**
     * Holds a reference, not a copy: setCuenta stores the given object and getCuenta returns that
     * same object, so changes made through either are seen by every holder.
     */
    private CuentaVO cuenta;
    private int usuario;
    private String entrego;
    private int che_deposito;
    private String che_afavor;
    private int che_estado;
    /**
     * The accented identifier carries into getChe_observación and setChe_observación, so callers
     * must spell them with the same character.
     */
    private String che_observación;
    private String che_desbanco;
    private int nropago;

    public int getNropago() {
        return nropago;
    }

    public void setNropago(int nropago) {
        this.nropago = nropago;
    }

    /**
     * Passes two zeros to CodigoVO. All fields declared here keep their defaults until set, with
     * cuenta left null.
     */
    public ChequeVO()
    {
        super(0,0);
    
    }

    public String getChe_desbanco() {
        return che_desbanco;
    }

    public String getChe_observación() {
        return che_observación;
    }

    public int getChe_estado() {
        return che_estado;
    }

    public String getChe_afavor() {
        return che_afavor;
    }

    public int getChe_deposito() {
        return che_deposito;
    }

    public String getEntrego() {
        return entrego;
    }

    public int getUsuario() {
        return usuario;
    }


    public String getFechaplazo() {
        return fechaplazo;
    }

    public String getCodpersona() {
        return codpersona;
    }

    public CuentaVO getCuenta() {
        return cuenta;
    }

    public double getMonto() {
        return monto;
    }

    public int getMoneda() {
        return moneda;
    }

    public int getBanco() {
        return banco;
    }

    public String getFecha() {
        return fecha;
    }

    public String getNumcheque() {
        return numcheque;
    }

    public int getNumoperacion() {
        return numoperacion;
    }

    public int getTipo() {
        return tipo;
    }

    public int getTipoplazo() {
        return tipoplazo;
    }

    public String getTitular() {
        return titular;
    }

    
    public void setFechaplazo(String fechaplazo) {
        this.fechaplazo = fechaplazo;
    }

    

    public void setCuenta(CuentaVO cuenta) {
        this.cuenta = cuenta;
    }

    /**
     * The argument is stored into codpersona whatever its parameter name.
     */
    public void setCodpersona(String proveedor) {
        this.codpersona = proveedor;
    }

    public void setBanco(int banco) {
        this.banco = banco;
    }

    /**
     * No currency conversion happens; the amount is kept as given regardless of the moneda code.
     */
    public void setMonto(double monto) {
        this.monto = monto;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setNumcheque(String numcheque) {
        this.numcheque = numcheque;
    }

    /**
     * The argument is stored into numoperacion unchanged.
     */
    public void setNumoperacion(int numcompra) {
        this.numoperacion = numcompra;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public void setTipoplazo(int tipoplazo) {
        this.tipoplazo = tipoplazo;
    }

    public void setTitular(String titular) {
        this.titular = titular;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public void setEntrego(String entrego) {
        this.entrego = entrego;
    }

    public void setChe_deposito(int che_deposito) {
        this.che_deposito = che_deposito;
    }

    public void setChe_afavor(String che_afavor) {
        this.che_afavor = che_afavor;
    }

    public void setChe_estado(int che_estado) {
        this.che_estado = che_estado;
    }

    public void setChe_observación(String che_observación) {
        this.che_observación = che_observación;
    }

    public void setChe_desbanco(String che_desbanco) {
        this.che_desbanco = che_desbanco;
    }

 
}
