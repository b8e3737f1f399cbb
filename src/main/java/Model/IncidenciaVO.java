package Model;

/**
 * One row of table incidencia, as DAOIncidencia reads and writes it; fields start at their Java defaults until set.
 */
public class IncidenciaVO {

    private String in_descripcion;
    /**
     * A primitive int, so an object built without setIn_id carries id 0.
     */
    private int in_id;

    public String getIn_descripcion() {
        return in_descripcion;
    }

    public void setIn_descripcion(String in_descripcion) {
        this.in_descripcion = in_descripcion;
    }

    public int getIn_id() {
        return in_id;
    }

    public void setIn_id(int in_id) {
        this.in_id = in_id;
    }

}
