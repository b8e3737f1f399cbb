package Model;

/**
 * One row of table cheque_devolucion, as DAOCheque_Devolucion reads and writes it; fields start at their Java defaults until set.
 */
public class Cheque_DevolucionVO {

    /**
     * Holds only an id and a name, and both can be changed freely after creation.
     */
    private int cd_id;
    private String cd_nombre;

    public int getCd_id() {
        return cd_id;
    }

    public void setCd_id(int cd_id) {
        this.cd_id = cd_id;
    }

    public String getCd_nombre() {
        return cd_nombre;
    }

    public void setCd_nombre(String cd_nombre) {
        this.cd_nombre = cd_nombre;
    }

}
