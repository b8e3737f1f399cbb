package Model;

/**
 * One row of table funcionariocvs, as DAOFuncionariocvs reads and writes it; fields start at their Java defaults until set.
 */
public class FuncionariocvsVO {

    private int id;
    private String nombre;
    /**
     * borrado reads 0 until set, the same as an explicit 0.
     */
    private int borrado;
    /**
     * cedula is a String, so leading zeros or separators are kept exactly as given; no format
     * check is done.
     */
    private String cedula;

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

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

}
