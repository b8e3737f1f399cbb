/*
 * Holds four fields on top of the CodigoVO state, built by passing two zeros to the superclass
 * constructor. The getters and setters are plain assignments with no checks.
 */
package Model;

public class ResponsableVO extends CodigoVO {
    private int estado;
    private int id;
    private String nombre;
    private int ultimo;

    /**
     * Requires a CodigoVO constructor that accepts two int-compatible arguments. It is the only
     * constructor here, so every instance passes zeros.
     */
    public ResponsableVO() {
        super(0, 0);
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    /**
     * Reads only the id field declared in this class, not any inherited state.
     */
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

    public int getUltimo() {
        return ultimo;
    }

    public void setUltimo(int ultimo) {
        this.ultimo = ultimo;
    }

}
