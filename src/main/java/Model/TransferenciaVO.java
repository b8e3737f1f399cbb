package Model;

/**
 * Extends CodigoVO, built with 0 and 0, with the data of one transfer: date, load date and time
 * strings, a user, several totals and tax totals, a confirmation int, outgoing and incoming int
 * references, a transfer type, and object links to a detail, a payment, an employee and a vehicle.
 * No method computes anything: each total is stored as set, so total, totalitem, totaliva,
 * totaliva5, totaliva10, totalivaexe and descuento stay consistent only if the caller keeps them
 * so.
 */
public class TransferenciaVO extends CodigoVO {

    /**
     * The dates and the time are separate Strings with no parsing or combined timestamp.
     */
    private String fecha;
    private String fechacarga;
    private String hora;
    /**
     * The totals are independent doubles. For example, setting totaliva5 and totaliva10 does not
     * change totaliva or total.
     */
    private double total;
    private int usuario;
    private double descuento;
    private double totalivaexe;
    private double totaliva5;
    private double totaliva10;
    private double totalitem;
    private double totaliva;
    /**
     * A single VentadetVO reference, not a collection. The setter keeps the caller's object, so
     * later changes to it are visible through getDetalle.
     */
    private VentadetVO detalle;
    /**
     * Like detalle, a stored reference to the caller's PagoventaVO that is never copied.
     */
    private PagoventaVO pago;
    /**
     * An int rather than a boolean, so any value is accepted.
     */
    private int tr_confirmado;
    /**
     * Three ints on one line, each with its own getter and setter. Nothing checks that depsalida
     * and depentrada differ.
     */
    private int depsalida,depentrada,tiptransferencia;
    /**
     * Object references to an employee and a vehicle, both null until set. The getters return them
     * as they are, so callers must handle null.
     */
    private EmpleadoVO tr_responsable;
    private VehiculoVO tr_vehiculo;

    public TransferenciaVO() {
        super(0, 0);
    }

    public VehiculoVO getTr_vehiculo()
    {
        return tr_vehiculo;
    }

    public EmpleadoVO getTr_responsable() {
        return tr_responsable;
    }

   
    public int getTiptransferencia()
    {
        return tiptransferencia;
    }

    public int getDepentrada()
    {
        return depentrada;
    }

    public int getDepsalida()
    {
        return depsalida;
    }

    public double getDescuento() {
        return descuento;
    }

    public VentadetVO getDetalle() {
        return detalle;
    }

    public String getFecha() {
        return fecha;
    }

    public String getFechacarga() {
        return fechacarga;
    }

    public String getHora() {
        return hora;
    }

    public PagoventaVO getPago() {
        return pago;
    }

    public double getTotal() {
        return total;
    }

    public double getTotalitem() {
        return totalitem;
    }    

    public double getTotaliva() {
        return totaliva;
    }

    public double getTotaliva10() {
        return totaliva10;
    }

    public double getTotaliva5() {
        return totaliva5;
    }

    public double getTotalivaexe() {
        return totalivaexe;
    }

    public int getUsuario() {
        return usuario;
    }

    public int getTr_confirmado()
    {
        return tr_confirmado;
    }

    public void setDepentrada(int depentrada)
    {
        this.depentrada = depentrada;
    }

    public void setDepsalida(int depsalida)
    {
        this.depsalida = depsalida;
    }

    public void setDescuento(double descuento) {
        this.descuento = descuento;
    }

    public void setDetalle(VentadetVO detalle) {
        this.detalle = detalle;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setFechacarga(String fechacarga) {
        this.fechacarga = fechacarga;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public void setPago(PagoventaVO pago) {
        this.pago = pago;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setTotalitem(double totalitem) {
        this.totalitem = totalitem;
    }

    public void setTotaliva(double totaliva) {
        this.totaliva = totaliva;
    }

    public void setTotaliva10(double totaliva10) {
        this.totaliva10 = totaliva10;
    }

    public void setTotaliva5(double totaliva5) {
        this.totaliva5 = totaliva5;
    }

    public void setTotalivaexe(double totalivaexe) {
        this.totalivaexe = totalivaexe;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public void setTr_confirmado(int tr_confirmado)
    {
        this.tr_confirmado = tr_confirmado;
    }

    public void setTiptransferencia(int tiptransferencia)
    {
        this.tiptransferencia = tiptransferencia;
    }

    public void setTr_responsable(EmpleadoVO tr_responsable)
    {
        this.tr_responsable = tr_responsable;
    }

    public void setTr_vehiculo(VehiculoVO tr_vehiculo)
    {
        this.tr_vehiculo = tr_vehiculo;
    }

}
