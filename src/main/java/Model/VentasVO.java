/*
 * Plain data holder for one sale record: twenty-one private fields, each with a getter and setter
 * that only read or assign it, with no validation, defaults or derived values, so every field
 * stays at 0, 0.0 or null until it is set.
 */
package Model;

public class VentasVO {
    private int cantidadcuota;
    /**
     * cedula and chasis are Strings, so leading zeros or letters in them survive unchanged.
     */
    private String cedula;
    private String chasis;
    private String cliente;
    /**
     * The commission is kept as two separate amounts, comisiondolares and comisionguaranies,
     * beside the monedacomision text; nothing here keeps them consistent or converts one into the
     * other.
     */
    private double comisiondolares;
    private double comisionguaranies;
    private int contribuyente;
    private String detalle;
    private int dv;
    /**
     * entregado, entregaminima, saldo and total are independent doubles; the class does not
     * compute saldo from total and entregado, so whoever fills the object must set each one.
     */
    private double entregado;
    private double entregaminima;
    private String factura;
    /**
     * The date is stored as a String, so no parsing or format check happens here; its format is
     * whatever the caller supplies.
     */
    private String fecha;
    private String formadepago;
    private int id;
    /**
     * moneda is free text rather than an enum, so any string is accepted.
     */
    private String moneda;
    private String monedacomision;
    private double saldo;
    private double total;
    /**
     * vendedor (String) and vendedors (int) are distinct fields; setting one leaves the other
     * unchanged.
     */
    private String vendedor;
    private int vendedors;

    public int getCantidadcuota() {
        return cantidadcuota;
    }

    /**
     * Like every setter in this class, it stores the argument as given, so negative counts and
     * null strings are accepted.
     */
    public void setCantidadcuota(int cantidadcuota) {
        this.cantidadcuota = cantidadcuota;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public double getComisiondolares() {
        return comisiondolares;
    }

    public void setComisiondolares(double comisiondolares) {
        this.comisiondolares = comisiondolares;
    }

    public double getComisionguaranies() {
        return comisionguaranies;
    }

    public void setComisionguaranies(double comisionguaranies) {
        this.comisionguaranies = comisionguaranies;
    }

    public int getContribuyente() {
        return contribuyente;
    }

    public void setContribuyente(int contribuyente) {
        this.contribuyente = contribuyente;
    }

    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public int getDv() {
        return dv;
    }

    public void setDv(int dv) {
        this.dv = dv;
    }

    public double getEntregado() {
        return entregado;
    }

    public void setEntregado(double entregado) {
        this.entregado = entregado;
    }

    public double getEntregaminima() {
        return entregaminima;
    }

    public void setEntregaminima(double entregaminima) {
        this.entregaminima = entregaminima;
    }

    public String getFactura() {
        return factura;
    }

    public void setFactura(String factura) {
        this.factura = factura;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getFormadepago() {
        return formadepago;
    }

    public void setFormadepago(String formadepago) {
        this.formadepago = formadepago;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoneda() {
        return moneda;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public String getMonedacomision() {
        return monedacomision;
    }

    public void setMonedacomision(String monedacomision) {
        this.monedacomision = monedacomision;
    }

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getVendedor() {
        return vendedor;
    }

    public void setVendedor(String vendedor) {
        this.vendedor = vendedor;
    }

    public int getVendedors() {
        return vendedors;
    }

    public void setVendedors(int vendedors) {
        this.vendedors = vendedors;
    }

}
