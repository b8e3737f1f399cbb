/*
 * Describes one payment entry: its type, amount, currency with its exchange rate, card or cheque
 * details, and an optional card-payment object. The getters and setters only read and assign, so
 * nothing links the amount to the rate or checks that the card or cheque fields fit the chosen
 * type. Numbers start at 0 and references at null.
 */
package RalteRel;

public class FormaDePagoVO {
    private int tipopagoid;
    private String tipopagodescripcion;
    /**
     * A double amount as given; nothing here rounds it or converts it with the exchange rate.
     */
    private double monto;
    private int moneda;
    private String codigomoneda;
    private String moneda_descripcion;
    /**
     * Starts at 0 and is never derived from the currency fields, so a caller that divides by it
     * must set it first.
     */
    private double cotizacion;
    private int denominacion_tarjeta;
    private String descripcion_denominaciontarjeta;
    private int formaprocesamientotarjeta;
    /**
     * The cheque number and bank are Strings that stay null unless set, even when the card fields
     * are filled.
     */
    private String nrocheque;
    private String banco_cheque;
    /**
     * Stays null until setPagotarjeta is called, so readers must allow for a missing card-payment
     * object.
     */
    private TgPagTarCD pagotarjeta;

    public TgPagTarCD getPagotarjeta() {
        return pagotarjeta;
    }

    /**
     * Stores the reference itself, so later changes to the passed object also show through
     * getPagotarjeta.
     */
    public void setPagotarjeta(TgPagTarCD pagotarjeta) {
        this.pagotarjeta = pagotarjeta;
    }

    public int getDenominacion_tarjeta() {
        return denominacion_tarjeta;
    }

    public void setDenominacion_tarjeta(int denominacion_tarjeta) {
        this.denominacion_tarjeta = denominacion_tarjeta;
    }

    public String getDescripcion_denominaciontarjeta() {
        return descripcion_denominaciontarjeta;
    }

    public void setDescripcion_denominaciontarjeta(String descripcion_denominaciontarjeta) {
        this.descripcion_denominaciontarjeta = descripcion_denominaciontarjeta;
    }

    public int getFormaprocesamientotarjeta() {
        return formaprocesamientotarjeta;
    }

    public void setFormaprocesamientotarjeta(int formaprocesamientotarjeta) {
        this.formaprocesamientotarjeta = formaprocesamientotarjeta;
    }

    public String getNrocheque() {
        return nrocheque;
    }

    public void setNrocheque(String nrocheque) {
        this.nrocheque = nrocheque;
    }

    public String getBanco_cheque() {
        return banco_cheque;
    }

    public void setBanco_cheque(String banco_cheque) {
        this.banco_cheque = banco_cheque;
    }

    public double getCotizacion() {
        return cotizacion;
    }

    public void setCotizacion(double cotizacion) {
        this.cotizacion = cotizacion;
    }

    public int getTipopagoid() {
        return tipopagoid;
    }

    public void setTipopagoid(int tipopagoid) {
        this.tipopagoid = tipopagoid;
    }

    public String getTipopagodescripcion() {
        return tipopagodescripcion;
    }

    public void setTipopagodescripcion(String tipopagodescripcion) {
        this.tipopagodescripcion = tipopagodescripcion;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public String getCodigomoneda() {
        return codigomoneda;
    }

    public void setCodigomoneda(String codigomoneda) {
        this.codigomoneda = codigomoneda;
    }

    public String getMoneda_descripcion() {
        return moneda_descripcion;
    }

    public void setMoneda_descripcion(String moneda_descripcion) {
        this.moneda_descripcion = moneda_descripcion;
    }

}
