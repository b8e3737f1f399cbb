/*
 * Holds a header record as a mutable bean that extends CodigoVO and adds thirty-six private
 * fields, each with a getter and setter that do no checking or computing. Four of these fields
 * point to other model objects (ClienteVO, VentadetVO, PagoventaVO, TransporteVO). They are held
 * by reference: a getter returns the same object its setter received, so an edit made through
 * either path shows up in both. Totals, balances and client text are stored exactly as supplied
 * and are never derived from one another.
 */
package Model;

public class VentacabVO extends CodigoVO {
    private String chasis;
    /**
     * cliente, detalle, pago and ven_transporte stay null until set, so check them before calling
     * methods on them.
     */
    private ClienteVO cliente;
    private double compra;
    private double descuento;
    /**
     * detalle holds a single VentadetVO, not a collection, so this header refers to at most one
     * detail object. Calling setDetalle again replaces the earlier reference.
     */
    private VentadetVO detalle;
    private String detallelargo;
    private double efectivo;
    private double entrega;
    private String factura;
    /**
     * fecha, fechacarga and hora are plain Strings with no format check. Any text, including null,
     * is accepted.
     */
    private String fecha;
    private String fechacarga;
    private String hora;
    /**
     * moneda and monedaveh are two independent ints that both default to 0. Changing one never
     * changes the other.
     */
    private int moneda;
    private int monedaveh;
    private String nombrevendedor;
    private PagoventaVO pago;
    /**
     * saldo is not recomputed from total, entrega or efectivo. It holds whatever value was last
     * set, and 0.0 if it was never set.
     */
    private double saldo;
    private int tipoventa;
    /**
     * total, totaliva10, totaliva5 and totalivaexe are independent doubles, and nothing here
     * relates them. Values of 100.0, 50.0 and 20.0 in the last three stay as set even if total is
     * still 0.0.
     */
    private double total;
    private double totaliva10;
    private double totaliva5;
    private double totalivaexe;
    private int usuario;
    /**
     * The int ven_* fields all default to 0, so an unset field reads the same as one explicitly
     * set to 0.
     */
    private int ven_confirmado;
    private int ven_guia;
    private String ven_nomguia;
    /**
     * factura, ven_nrof and ven_numerofactura are three separate Strings. Setting one leaves the
     * other two as they were.
     */
    private String ven_nrof;
    private String ven_numerofactura;
    private int ven_regturista;
    private int ven_tercero;
    private int ven_transentregado;
    private TransporteVO ven_transporte;
    private String ven_vehiculoentrega;
    private int vendedor;
    private String ventacliente;
    /**
     * ventacliente and ventaclientecedula are Strings kept apart from cliente. Calling setCliente
     * does not fill or update them.
     */
    private String ventaclientecedula;

    /**
     * Always passes 0 and 0 to the CodigoVO constructor. The fields declared here keep their Java
     * defaults until a setter is called.
     */
    public VentacabVO() {
        super(0, 0);
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public ClienteVO getCliente() {
        return cliente;
    }

    public void setCliente(ClienteVO cliente) {
        this.cliente = cliente;
    }

    public double getCompra() {
        return compra;
    }

    public void setCompra(double compra) {
        this.compra = compra;
    }

    public double getDescuento() {
        return descuento;
    }

    public void setDescuento(double descuento) {
        this.descuento = descuento;
    }

    public VentadetVO getDetalle() {
        return detalle;
    }

    public void setDetalle(VentadetVO detalle) {
        this.detalle = detalle;
    }

    public String getDetallelargo() {
        return detallelargo;
    }

    public void setDetallelargo(String detallelargo) {
        this.detallelargo = detallelargo;
    }

    public double getEfectivo() {
        return efectivo;
    }

    public void setEfectivo(double efectivo) {
        this.efectivo = efectivo;
    }

    public double getEntrega() {
        return entrega;
    }

    public void setEntrega(double entrega) {
        this.entrega = entrega;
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

    public String getFechacarga() {
        return fechacarga;
    }

    public void setFechacarga(String fechacarga) {
        this.fechacarga = fechacarga;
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

    public int getMonedaveh() {
        return monedaveh;
    }

    public void setMonedaveh(int monedaveh) {
        this.monedaveh = monedaveh;
    }

    public String getNombrevendedor() {
        return nombrevendedor;
    }

    public void setNombrevendedor(String nombrevendedor) {
        this.nombrevendedor = nombrevendedor;
    }

    public PagoventaVO getPago() {
        return pago;
    }

    public void setPago(PagoventaVO pago) {
        this.pago = pago;
    }

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public int getTipoventa() {
        return tipoventa;
    }

    public void setTipoventa(int tipoventa) {
        this.tipoventa = tipoventa;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getTotaliva10() {
        return totaliva10;
    }

    public void setTotaliva10(double totaliva10) {
        this.totaliva10 = totaliva10;
    }

    public double getTotaliva5() {
        return totaliva5;
    }

    public void setTotaliva5(double totaliva5) {
        this.totaliva5 = totaliva5;
    }

    public double getTotalivaexe() {
        return totalivaexe;
    }

    public void setTotalivaexe(double totalivaexe) {
        this.totalivaexe = totalivaexe;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public int getVen_confirmado() {
        return ven_confirmado;
    }

    public void setVen_confirmado(int ven_confirmado) {
        this.ven_confirmado = ven_confirmado;
    }

    public int getVen_guia() {
        return ven_guia;
    }

    public void setVen_guia(int ven_guia) {
        this.ven_guia = ven_guia;
    }

    public String getVen_nomguia() {
        return ven_nomguia;
    }

    public void setVen_nomguia(String ven_nomguia) {
        this.ven_nomguia = ven_nomguia;
    }

    public String getVen_nrof() {
        return ven_nrof;
    }

    public void setVen_nrof(String ven_nrof) {
        this.ven_nrof = ven_nrof;
    }

    public String getVen_numerofactura() {
        return ven_numerofactura;
    }

    public void setVen_numerofactura(String ven_numerofactura) {
        this.ven_numerofactura = ven_numerofactura;
    }

    public int getVen_regturista() {
        return ven_regturista;
    }

    public void setVen_regturista(int ven_regturista) {
        this.ven_regturista = ven_regturista;
    }

    public int getVen_tercero() {
        return ven_tercero;
    }

    public void setVen_tercero(int ven_tercero) {
        this.ven_tercero = ven_tercero;
    }

    public int getVen_transentregado() {
        return ven_transentregado;
    }

    public void setVen_transentregado(int ven_transentregado) {
        this.ven_transentregado = ven_transentregado;
    }

    public TransporteVO getVen_transporte() {
        return ven_transporte;
    }

    public void setVen_transporte(TransporteVO ven_transporte) {
        this.ven_transporte = ven_transporte;
    }

    public String getVen_vehiculoentrega() {
        return ven_vehiculoentrega;
    }

    public void setVen_vehiculoentrega(String ven_vehiculoentrega) {
        this.ven_vehiculoentrega = ven_vehiculoentrega;
    }

    public int getVendedor() {
        return vendedor;
    }

    public void setVendedor(int vendedor) {
        this.vendedor = vendedor;
    }

    public String getVentacliente() {
        return ventacliente;
    }

    public void setVentacliente(String ventacliente) {
        this.ventacliente = ventacliente;
    }

    public String getVentaclientecedula() {
        return ventaclientecedula;
    }

    public void setVentaclientecedula(String ventaclientecedula) {
        this.ventaclientecedula = ventaclientecedula;
    }

}
