package Model;

/**
 * One row of table aro_llanta, as DAOAro reads and writes it; fields start at their Java defaults until set.
 */
public class AroVO {

    private int id;
    /**
     * aro is a whole number, so fractional values cannot be held.
     */
    private int aro;
    private String serie;
    private int borrado;
    /**
     * contador is a plain int with no bounds, starting at 0.
     */
    private int contador;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAro() {
        return aro;
    }

    public void setAro(int aro) {
        this.aro = aro;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public int getContador() {
        return contador;
    }

    public void setContador(int contador) {
        this.contador = contador;
    }

}
