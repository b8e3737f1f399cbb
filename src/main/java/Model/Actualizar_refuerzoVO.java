package Model;

/**
 * One row of table actualizar_refuerzo, as DAOActualizar_refuerzo reads and writes it; fields start at their Java defaults until set.
 */
public class Actualizar_refuerzoVO {

    private int id;
    /**
     * A plain int with no range check. A new instance reports 0 until it is set.
     */
    private int estado;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

}
