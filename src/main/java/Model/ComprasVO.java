/*
 * Keeps a purchase as mutable state on top of the CodigoVO base: each of its sixteen private
 * fields is reached only through its own getter and setter, which store and return values with no
 * checks or conversions.
 */
package Model;

import java.util.List;

/**
 * One row of table compras, as DAOCompras reads and writes it; fields start at their Java defaults until set.
 */
public class ComprasVO extends CodigoVO {

    /**
     * Holds the ProveedorsVO object itself, not an id; the setter accepts null and keeps the
     * caller's reference.
     */
    private ProveedorsVO proveedor;
    private String comprobante;
    /**
     * fecha, hora and fechaCarga are Strings kept exactly as given; nothing here parses them or
     * checks their format.
     */
    private String fecha;
    private String hora;
    private String fechaCarga;
    private int moneda;
    private UsuarioVO usuario;
    private String maquina;
    /**
     * items and total are set on their own and never computed from contenido, so a caller that
     * edits the detail list has to update them itself to keep them in step.
     */
    private int items;
    private double total;
    private String obs;
    private int estado;
    private String contenedor;
    private String bl;
    private double cotizacion;
    /**
     * The setter stores the caller's list, not a copy, and the getter returns that same list, so
     * changes made through either reference are seen by both.
     */
    private List<DetalleCompraVO> contenido;

    /**
     * Passes two zeros to the CodigoVO constructor; this is the only initialization the class
     * performs.
     */
    public ComprasVO() {
        super(0, 0);
    }

    public ProveedorsVO getProveedor() {
        return proveedor;
    }

    public void setProveedor(ProveedorsVO proveedor) {
        this.proveedor = proveedor;
    }

    public String getComprobante() {
        return comprobante;
    }

    public void setComprobante(String comprobante) {
        this.comprobante = comprobante;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getFechaCarga() {
        return fechaCarga;
    }

    public void setFechaCarga(String fechaCarga) {
        this.fechaCarga = fechaCarga;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public UsuarioVO getUsuario() {
        return usuario;
    }

    public void setUsuario(UsuarioVO usuario) {
        this.usuario = usuario;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public String getContenedor() {
        return contenedor;
    }

    public void setContenedor(String contenedor) {
        this.contenedor = contenedor;
    }

    public String getBl() {
        return bl;
    }

    public void setBl(String bl) {
        this.bl = bl;
    }

    public double getCotizacion() {
        return cotizacion;
    }

    public void setCotizacion(double cotizacion) {
        this.cotizacion = cotizacion;
    }

    public List<DetalleCompraVO> getContenido() {
        return contenido;
    }

    public void setContenido(List<DetalleCompraVO> contenido) {
        this.contenido = contenido;
    }

}
