/*
 * Holds one record in seven private fields, each with a plain public getter and setter. The
 * implicit no-argument constructor starts ints at 0 and Strings at null. Setters assign without
 * checks, and equals and hashCode are not overridden, so equal field values do not make instances
 * equal.
 */
package Model;

public class ProveedorsVO {
    private int borrado;
    /**
     * fecha is a String stored verbatim. No date parsing or format check happens here.
     */
    private String fecha;
    private int id;
    private String maquina;
    private String nombre;
    private String observacion;
    private int usuario;

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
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

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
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
