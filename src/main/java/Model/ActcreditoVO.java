package Model;

/**
 * One row of table actcredito, as DAOActcredito reads and writes it; fields start at their Java defaults until set.
 */
public class ActcreditoVO {

    /**
     * Kept as text exactly as given. This class does no date parsing and no format check.
     */
    private String fecha;
    private int id;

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
