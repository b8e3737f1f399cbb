/*
 * Extends CodigoVO with one descripcion string. The constructor passes 0 and 0 to CodigoVO.
 */
package Model;

public class UbicacionVO extends CodigoVO {
    private String descripcion;

    public UbicacionVO() {
        super(0, 0);
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

}
