package Model;

/**
 * One row of table ciudades, as DAOCiudad reads and writes it; fields start at their Java defaults until set.
 */
public class CiudadVO extends CodigoVO {

    private String nombre;

    /**
     * Both CodigoVO values start at 0.
     */
    public CiudadVO() {
        super(0, 0);
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

}
