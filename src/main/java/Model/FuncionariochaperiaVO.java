package Model;

/**
 * One row of table funcionariochaperia, as DAOFuncionariochaperia reads and writes it; fields start at their Java defaults until set.
 */
public class FuncionariochaperiaVO {

    private int id;
    private String nombre;
    private String cedula;
    /**
     * usuario is a bare int, so a value of 0 cannot be told apart from never having been set.
     */
    private int usuario;
    /**
     * borrado is a plain int with no range check, so any value a caller sets is stored and
     * returned unchanged.
     */
    private int borrado;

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

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

}
