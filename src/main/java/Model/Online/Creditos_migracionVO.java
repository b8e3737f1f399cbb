/*
 * Mutable bean of thirteen fields, each with a plain getter and setter; unlike the two migration
 * beans beside it that carry double amounts, it holds only ints and strings.
 */
package Model.Online;

public class Creditos_migracionVO {
    private int borrado;
    /**
     * Kept as a String, so leading zeros and separators in the value survive exactly as stored.
     */
    private String cedula;
    private String descripcion;
    /**
     * Textual state with no allowed set of values; any string, including null, is accepted.
     */
    private String estado;
    /**
     * fecha and fechaactualizacion are independent strings; the class never updates one when the
     * other changes.
     */
    private String fecha;
    private String fechaactualizacion;
    private int id;
    private String maquina;
    /**
     * migracion, nuevo and borrado are plain ints with no range; a fresh instance holds 0 in each.
     */
    private int migracion;
    private String moneda;
    private int nuevo;
    /**
     * observacion and descripcion are separate free-text fields; neither is trimmed or
     * length-checked here.
     */
    private String observacion;
    private int usuario;

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getFechaactualizacion() {
        return fechaactualizacion;
    }

    public void setFechaactualizacion(String fechaactualizacion) {
        this.fechaactualizacion = fechaactualizacion;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    public int getMigracion() {
        return migracion;
    }

    public void setMigracion(int migracion) {
        this.migracion = migracion;
    }

    public String getMoneda() {
        return moneda;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public int getNuevo() {
        return nuevo;
    }

    public void setNuevo(int nuevo) {
        this.nuevo = nuevo;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

}
