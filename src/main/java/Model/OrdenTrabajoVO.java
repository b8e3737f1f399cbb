/*
 * Holds one record that mixes scalar fields with references to other value objects: a list of
 * DetalleOrdenTrabajoVO, a ModalidadOrdenTrabajoVO, an EmpleadoVO, a UsuarioVO and a VehiculoVO.
 * Accessors store and return those references directly, so the object shares them with whoever
 * passed them in. Several values, such as the descriptions of responsable and vehiculo, are kept
 * alongside the objects they describe and are never synchronised with them.
 */
package Model;

import java.util.List;

public class OrdenTrabajoVO extends CodigoVO {
    private int calificacion;
    private String celular;
    private String cliente;
    private double comision;
    /**
     * setContenido keeps the caller's list itself and getContenido returns that same list, so
     * adding or removing entries through either reference changes what this object holds; it stays
     * null until set.
     */
    private List<DetalleOrdenTrabajoVO> contenido;
    /**
     * These two strings sit beside the responsable and vehiculo objects but are not derived from
     * them, so replacing responsable leaves descipcionResponsable as it was.
     */
    private String descipcionResponsable;
    private String descipcionVehiculo;
    private String detalle;
    private String elnonix;
    /**
     * estado, prioridad and calificacion are plain ints with no range check; a new instance holds
     * 0 in each.
     */
    private int estado;
    /**
     * fecha, fecharetiro, hora, horaentrada and horasalida are all strings, so no ordering between
     * horaentrada and horasalida is enforced.
     */
    private String fecha;
    private String fecharetiro;
    private String hora;
    private String horaentrada;
    private String horasalida;
    /**
     * An int with no link to any other object here; it defaults to 0.
     */
    private int idgrupo;
    private String lugar;
    private ModalidadOrdenTrabajoVO modalidadOrdenTrabajo;
    private String motivocalificacion;
    private String nombre;
    private int prioridad;
    private String recibe;
    /**
     * Object references that start null; code reading getResponsable(), getUsuario() or
     * getVehiculo() must allow for null on an instance nobody filled.
     */
    private EmpleadoVO responsable;
    private String tipoorden;
    /**
     * A UsuarioVO object here, whereas MonedaVO keeps usuario as an int.
     */
    private UsuarioVO usuario;
    private VehiculoVO vehiculo;
    private String vendedor;

    /**
     * Passes two zeros to CodigoVO, leaving every field declared here at its default: null for the
     * objects, the list and the strings, 0 or 0.0 for the numbers.
     */
    public OrdenTrabajoVO() {
        super(0, 0);
    }

    public int getCalificacion() {
        return calificacion;
    }

    public void setCalificacion(int calificacion) {
        this.calificacion = calificacion;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public double getComision() {
        return comision;
    }

    public void setComision(double comision) {
        this.comision = comision;
    }

    public List<DetalleOrdenTrabajoVO> getContenido() {
        return contenido;
    }

    public void setContenido(List<DetalleOrdenTrabajoVO> contenido) {
        this.contenido = contenido;
    }

    public String getDescipcionResponsable() {
        return descipcionResponsable;
    }

    public void setDescipcionResponsable(String descipcionResponsable) {
        this.descipcionResponsable = descipcionResponsable;
    }

    public String getDescipcionVehiculo() {
        return descipcionVehiculo;
    }

    public void setDescipcionVehiculo(String descipcionVehiculo) {
        this.descipcionVehiculo = descipcionVehiculo;
    }

    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public String getElnonix() {
        return elnonix;
    }

    public void setElnonix(String elnonix) {
        this.elnonix = elnonix;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getFecharetiro() {
        return fecharetiro;
    }

    public void setFecharetiro(String fecharetiro) {
        this.fecharetiro = fecharetiro;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getHoraentrada() {
        return horaentrada;
    }

    public void setHoraentrada(String horaentrada) {
        this.horaentrada = horaentrada;
    }

    public String getHorasalida() {
        return horasalida;
    }

    public void setHorasalida(String horasalida) {
        this.horasalida = horasalida;
    }

    public int getIdgrupo() {
        return idgrupo;
    }

    public void setIdgrupo(int idgrupo) {
        this.idgrupo = idgrupo;
    }

    public String getLugar() {
        return lugar;
    }

    public void setLugar(String lugar) {
        this.lugar = lugar;
    }

    public ModalidadOrdenTrabajoVO getModalidadOrdenTrabajo() {
        return modalidadOrdenTrabajo;
    }

    public void setModalidadOrdenTrabajo(ModalidadOrdenTrabajoVO modalidadOrdenTrabajo) {
        this.modalidadOrdenTrabajo = modalidadOrdenTrabajo;
    }

    public String getMotivocalificacion() {
        return motivocalificacion;
    }

    public void setMotivocalificacion(String motivocalificacion) {
        this.motivocalificacion = motivocalificacion;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getPrioridad() {
        return prioridad;
    }

    public void setPrioridad(int prioridad) {
        this.prioridad = prioridad;
    }

    public String getRecibe() {
        return recibe;
    }

    public void setRecibe(String recibe) {
        this.recibe = recibe;
    }

    public EmpleadoVO getResponsable() {
        return responsable;
    }

    public void setResponsable(EmpleadoVO responsable) {
        this.responsable = responsable;
    }

    public String getTipoorden() {
        return tipoorden;
    }

    public void setTipoorden(String tipoorden) {
        this.tipoorden = tipoorden;
    }

    public UsuarioVO getUsuario() {
        return usuario;
    }

    public void setUsuario(UsuarioVO usuario) {
        this.usuario = usuario;
    }

    public VehiculoVO getVehiculo() {
        return vehiculo;
    }

    public void setVehiculo(VehiculoVO vehiculo) {
        this.vehiculo = vehiculo;
    }

    public String getVendedor() {
        return vendedor;
    }

    public void setVendedor(String vendedor) {
        this.vendedor = vendedor;
    }

}
