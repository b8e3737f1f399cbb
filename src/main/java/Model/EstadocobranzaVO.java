package Model;

/**
 * One row of table estadocobranza, as DAOEstadoCobranza reads and writes it; fields start at their Java defaults until set.
 */
public class EstadocobranzaVO {

    /**
     * id and estado are ints and read 0 until set, while descripcion reads null.
     */
    private int id;
    private String descripcion;
    private int estado;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

}
