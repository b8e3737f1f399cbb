/*
 * Plain holder for one credit-approval record with ten private fields; every getter returns its
 * field untouched and every setter overwrites it, with no checks between fields, so callers decide
 * what combination is valid.
 */
package Model;

/**
 * One row of table aprobacion_creditos, as DAOAprobacion reads and writes it; fields start at their Java defaults until set.
 */
public class AprobacionVO {

    /**
     * cedula is kept as a String, so leading zeros or separators in the number are preserved
     * exactly as set; unset it is null.
     */
    private String cedula;
    /**
     * fecha is also a String: no date parsing or format check happens here, so whatever text the
     * caller supplies is what the DAO receives.
     */
    private String fecha;
    private int estado;
    private String motivo;
    private int vendedorid;
    private int usuario;
    private String maquina;
    private int borrado;
    private int id;
    private String nombre;

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public int getVendedorid() {
        return vendedorid;
    }

    public void setVendedorid(int vendedorid) {
        this.vendedorid = vendedorid;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

}
