package Model;

/**
 * Value object handed between its DAO and the screens; fields start at their Java defaults until set.
 */
public class DepositoVO extends CodigoVO {

    private String descripcion;
    private String ciudad;
    private String direccion;

    /**
     * Passes 0 and 0 to CodigoVO; descripcion, ciudad and direccion stay null until set.
     */
    public DepositoVO() {
        super(0, 0);
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

}
