package Model;

/**
 * One row of table empleado_id, as DAOEmpleado_id reads and writes it; fields start at their Java defaults until set.
 */
public class Empleado_idVO {

    /**
     * Kept as text, so the cedula is held exactly as set, with no numeric conversion.
     */
    private String ie_cedula;
    /**
     * Both flags are ints and read 0 until set.
     */
    private int ie_servidor;
    private int ie_actualizado;

    public String getIe_cedula() {
        return ie_cedula;
    }

    public void setIe_cedula(String ie_cedula) {
        this.ie_cedula = ie_cedula;
    }

    public int getIe_servidor() {
        return ie_servidor;
    }

    public void setIe_servidor(int ie_servidor) {
        this.ie_servidor = ie_servidor;
    }

    public int getIe_actualizado() {
        return ie_actualizado;
    }

    public void setIe_actualizado(int ie_actualizado) {
        this.ie_actualizado = ie_actualizado;
    }

}
