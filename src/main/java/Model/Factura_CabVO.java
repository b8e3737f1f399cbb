/*
 * Carries one int, moneda, and twenty-five Strings for an invoice header; every amount, rate and
 * date is already text, so the class formats, rounds and computes nothing, and each setter stores
 * its argument as given.
 */
package Model;

/**
 * Header of a printed invoice: the values DAOFactura passes to the report as parameters; moneda 1 is guaranies and 2 dollars.
 */
public class Factura_CabVO {

    /**
     * moneda is the only numeric field and reads 0 until set, which is neither of the two codes
     * named above, so a header whose currency was never set carries 0.
     */
    private int moneda;
    private String titulo;
    private String titulo2;
    private String ruc;
    private String timbrado;
    private String vigencia;
    /**
     * Spelled fatura, with accessors getFatura and setFatura; it is a field apart from
     * numerofactura, and renaming it changes the accessor names every caller uses.
     */
    private String fatura;
    private String fecha;
    private String documento;
    /**
     * The exchange rate is a String like the amounts, so any arithmetic with it needs the caller
     * to parse it first.
     */
    private String tipo_cambio;
    private String tipo_operacion;
    private String condicion_venta;
    private String razon_social;
    private String direccion;
    private String telefono;
    /**
     * exenta, the 5 and 10 subtotals and liquidations, totaliva and both totals are independent
     * Strings: setting subtotal10 does not update liquidacion10 or totaliva, so the caller must
     * fill every one of them so they agree.
     */
    private String exenta;
    private String subtotal5;
    private String subtotal10;
    private String total_operacion;
    /**
     * total_guaranies is held apart from total_operacion, so with moneda 2 the two can carry
     * different texts, and with moneda 1 nothing here makes them equal.
     */
    private String total_guaranies;
    private String liquidacion5;
    private String liquidacion10;
    private String totaliva;
    /**
     * cdc and link are plain Strings as well; the class checks neither their length nor their
     * form.
     */
    private String cdc;
    private String link;
    private String numerofactura;

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getTitulo2() {
        return titulo2;
    }

    public void setTitulo2(String titulo2) {
        this.titulo2 = titulo2;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public String getTimbrado() {
        return timbrado;
    }

    public void setTimbrado(String timbrado) {
        this.timbrado = timbrado;
    }

    public String getVigencia() {
        return vigencia;
    }

    public void setVigencia(String vigencia) {
        this.vigencia = vigencia;
    }

    public String getFatura() {
        return fatura;
    }

    public void setFatura(String fatura) {
        this.fatura = fatura;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public String getTipo_cambio() {
        return tipo_cambio;
    }

    public void setTipo_cambio(String tipo_cambio) {
        this.tipo_cambio = tipo_cambio;
    }

    public String getTipo_operacion() {
        return tipo_operacion;
    }

    public void setTipo_operacion(String tipo_operacion) {
        this.tipo_operacion = tipo_operacion;
    }

    public String getCondicion_venta() {
        return condicion_venta;
    }

    public void setCondicion_venta(String condicion_venta) {
        this.condicion_venta = condicion_venta;
    }

    public String getRazon_social() {
        return razon_social;
    }

    public void setRazon_social(String razon_social) {
        this.razon_social = razon_social;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getExenta() {
        return exenta;
    }

    public void setExenta(String exenta) {
        this.exenta = exenta;
    }

    public String getSubtotal5() {
        return subtotal5;
    }

    public void setSubtotal5(String subtotal5) {
        this.subtotal5 = subtotal5;
    }

    public String getSubtotal10() {
        return subtotal10;
    }

    public void setSubtotal10(String subtotal10) {
        this.subtotal10 = subtotal10;
    }

    public String getTotal_operacion() {
        return total_operacion;
    }

    public void setTotal_operacion(String total_operacion) {
        this.total_operacion = total_operacion;
    }

    public String getTotal_guaranies() {
        return total_guaranies;
    }

    public void setTotal_guaranies(String total_guaranies) {
        this.total_guaranies = total_guaranies;
    }

    public String getLiquidacion5() {
        return liquidacion5;
    }

    public void setLiquidacion5(String liquidacion5) {
        this.liquidacion5 = liquidacion5;
    }

    public String getLiquidacion10() {
        return liquidacion10;
    }

    public void setLiquidacion10(String liquidacion10) {
        this.liquidacion10 = liquidacion10;
    }

    public String getTotaliva() {
        return totaliva;
    }

    public void setTotaliva(String totaliva) {
        this.totaliva = totaliva;
    }

    public String getCdc() {
        return cdc;
    }

    public void setCdc(String cdc) {
        this.cdc = cdc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getNumerofactura() {
        return numerofactura;
    }

    public void setNumerofactura(String numerofactura) {
        this.numerofactura = numerofactura;
    }

}
