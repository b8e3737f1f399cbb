/*
 * Carries the header of one equipment sale as a mutable bean: customer, company, vehicle, users,
 * money and commission figures, km readings and deletion details. Each sits behind a plain
 * getter/setter pair that stores exactly what it is given. The sale's lines sit in listaItems as
 * VentaEquipamientosDetVO objects, and each line can point back to a header through its own venta
 * field. No method here computes anything, so totals, counts and flags hold whatever the caller
 * sets, and keeping them consistent with the lines is left to the caller. It inherits from
 * CodigoVO.
 */
package Model;

import java.util.ArrayList;

public class VentaEquipamientosCabVO extends CodigoVO {
    /**
     * chasis and chasisDetalle are free strings kept beside the vehiculo reference. Nothing here
     * ties them to that object's chassis number.
     */
    private String chasis;
    private String chasisDetalle;
    private ClienteVO cliente;
    /**
     * comision, comisiongerente and comisionMonto are doubles, while comisionEmpleado,
     * comisionLiquidado, comisionMoneda, comisionNroLiquidacion and comisionVenta are ints. No
     * setter converts or rounds between them.
     */
    private double comision;
    private int comisionEmpleado;
    private double comisiongerente;
    private int comisionLiquidado;
    private int comisionMoneda;
    private double comisionMonto;
    private int comisionNroLiquidacion;
    private int comisionVenta;
    private double compra;
    /**
     * confirmado, estado, facturado, pagadoCredito, moneda and tipo are plain ints with no listed
     * values. An object built by the constructor has all of them at 0.
     */
    private int confirmado;
    private String empleado;
    private EmpresaVO empresa;
    private int estado;
    private String factura;
    private int facturado;
    /**
     * fecha and hora are kept as strings, so no date or time format is parsed or checked here.
     */
    private String fecha;
    /**
     * fechasctBorrado, motivoBorrado, pcBorrado and usuarioBorrado stay null until their own
     * setters are called. Nothing here fills them in together.
     */
    private String fechasctBorrado;
    private String hora;
    /**
     * items is a double, not an int, and it is not derived from listaItems. It keeps the value
     * last set even if the list changes size.
     */
    private double items;
    /**
     * All six km fields are strings, so readings are never compared or validated. A next reading
     * smaller than the current one is accepted as given.
     */
    private String kmActualCaja;
    private String kmActualDiferencial;
    private String kmActualMotor;
    private String kmProximoCaja;
    private String kmProximoDiferencial;
    private String kmProximoMotor;
    /**
     * Starts null, not empty. A new header has no list until setListaItems runs, so getListaItems
     * on it returns null.
     */
    private ArrayList<VentaEquipamientosDetVO> listaItems;
    private int moneda;
    private String motivoBorrado;
    private String observacion;
    private int pagadoCredito;
    private String pc;
    private String pcBorrado;
    private int tipo;
    private double total;
    private UsuarioVO usuario;
    private UsuarioVO usuarioBorrado;
    private VehiculoVO vehiculo;

    /**
     * Passes 0 and 0 to the CodigoVO constructor. Every reference field declared here starts null
     * and every number starts at 0.
     */
    public VentaEquipamientosCabVO() {
        super(0, 0);
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public String getChasisDetalle() {
        return chasisDetalle;
    }

    public void setChasisDetalle(String chasisDetalle) {
        this.chasisDetalle = chasisDetalle;
    }

    public ClienteVO getCliente() {
        return cliente;
    }

    public void setCliente(ClienteVO cliente) {
        this.cliente = cliente;
    }

    public double getComision() {
        return comision;
    }

    public void setComision(double comision) {
        this.comision = comision;
    }

    public int getComisionEmpleado() {
        return comisionEmpleado;
    }

    public void setComisionEmpleado(int comisionEmpleado) {
        this.comisionEmpleado = comisionEmpleado;
    }

    public double getComisiongerente() {
        return comisiongerente;
    }

    public void setComisiongerente(double comisiongerente) {
        this.comisiongerente = comisiongerente;
    }

    public int getComisionLiquidado() {
        return comisionLiquidado;
    }

    public void setComisionLiquidado(int comisionLiquidado) {
        this.comisionLiquidado = comisionLiquidado;
    }

    public int getComisionMoneda() {
        return comisionMoneda;
    }

    public void setComisionMoneda(int comisionMoneda) {
        this.comisionMoneda = comisionMoneda;
    }

    public double getComisionMonto() {
        return comisionMonto;
    }

    public void setComisionMonto(double comisionMonto) {
        this.comisionMonto = comisionMonto;
    }

    public int getComisionNroLiquidacion() {
        return comisionNroLiquidacion;
    }

    public void setComisionNroLiquidacion(int comisionNroLiquidacion) {
        this.comisionNroLiquidacion = comisionNroLiquidacion;
    }

    public int getComisionVenta() {
        return comisionVenta;
    }

    public void setComisionVenta(int comisionVenta) {
        this.comisionVenta = comisionVenta;
    }

    public double getCompra() {
        return compra;
    }

    public void setCompra(double compra) {
        this.compra = compra;
    }

    public int getConfirmado() {
        return confirmado;
    }

    public void setConfirmado(int confirmado) {
        this.confirmado = confirmado;
    }

    public String getEmpleado() {
        return empleado;
    }

    public void setEmpleado(String empleado) {
        this.empleado = empleado;
    }

    public EmpresaVO getEmpresa() {
        return empresa;
    }

    public void setEmpresa(EmpresaVO empresa) {
        this.empresa = empresa;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public String getFactura() {
        return factura;
    }

    public void setFactura(String factura) {
        this.factura = factura;
    }

    public int getFacturado() {
        return facturado;
    }

    public void setFacturado(int facturado) {
        this.facturado = facturado;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getFechasctBorrado() {
        return fechasctBorrado;
    }

    public void setFechasctBorrado(String fechasctBorrado) {
        this.fechasctBorrado = fechasctBorrado;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public double getItems() {
        return items;
    }

    public void setItems(double items) {
        this.items = items;
    }

    public String getKmActualCaja() {
        return kmActualCaja;
    }

    public void setKmActualCaja(String kmActualCaja) {
        this.kmActualCaja = kmActualCaja;
    }

    public String getKmActualDiferencial() {
        return kmActualDiferencial;
    }

    public void setKmActualDiferencial(String kmActualDiferencial) {
        this.kmActualDiferencial = kmActualDiferencial;
    }

    public String getKmActualMotor() {
        return kmActualMotor;
    }

    public void setKmActualMotor(String kmActualMotor) {
        this.kmActualMotor = kmActualMotor;
    }

    public String getKmProximoCaja() {
        return kmProximoCaja;
    }

    public void setKmProximoCaja(String kmProximoCaja) {
        this.kmProximoCaja = kmProximoCaja;
    }

    public String getKmProximoDiferencial() {
        return kmProximoDiferencial;
    }

    public void setKmProximoDiferencial(String kmProximoDiferencial) {
        this.kmProximoDiferencial = kmProximoDiferencial;
    }

    public String getKmProximoMotor() {
        return kmProximoMotor;
    }

    public void setKmProximoMotor(String kmProximoMotor) {
        this.kmProximoMotor = kmProximoMotor;
    }

    public ArrayList<VentaEquipamientosDetVO> getListaItems() {
        return listaItems;
    }

    /**
     * Keeps the caller's list itself, not a copy. Later adds or removes on that list, or on the
     * one getListaItems returns, change this header's lines. Adding a line does not set that
     * line's venta back to this header; callers link both sides.
     */
    public void setListaItems(ArrayList<VentaEquipamientosDetVO> listaItems) {
        this.listaItems = listaItems;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public String getMotivoBorrado() {
        return motivoBorrado;
    }

    public void setMotivoBorrado(String motivoBorrado) {
        this.motivoBorrado = motivoBorrado;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public int getPagadoCredito() {
        return pagadoCredito;
    }

    public void setPagadoCredito(int pagadoCredito) {
        this.pagadoCredito = pagadoCredito;
    }

    public String getPc() {
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getPcBorrado() {
        return pcBorrado;
    }

    public void setPcBorrado(String pcBorrado) {
        this.pcBorrado = pcBorrado;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    /**
     * total is stored as given; it is not summed from the lines' monto values. A stale total stays
     * until setTotal is called again.
     */
    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public UsuarioVO getUsuario() {
        return usuario;
    }

    public void setUsuario(UsuarioVO usuario) {
        this.usuario = usuario;
    }

    public UsuarioVO getUsuarioBorrado() {
        return usuarioBorrado;
    }

    public void setUsuarioBorrado(UsuarioVO usuarioBorrado) {
        this.usuarioBorrado = usuarioBorrado;
    }

    public VehiculoVO getVehiculo() {
        return vehiculo;
    }

    public void setVehiculo(VehiculoVO vehiculo) {
        this.vehiculo = vehiculo;
    }

}
