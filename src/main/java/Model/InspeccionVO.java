package Model;

/**
 * One row of table inspeccions, as DAOInspeccion reads and writes it; fields start at their Java defaults until set.
 */
public class InspeccionVO {

    private String nombre;
    /**
     * borrado is a plain int; any value is accepted, and an unset object reads 0.
     */
    private int borrado;
    private int usuario;
    private String fecha;
    /**
     * id also reads 0 until set.
     */
    private int id;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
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

}
