/*
 * Extends CodigoVO with one descripcion string. Its constructor passes 0 and 0 up to CodigoVO.
 */
package Model;

public class UnidadVO extends CodigoVO {
    private String descripcion;

    public UnidadVO() {
        super(0, 0);
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

}
