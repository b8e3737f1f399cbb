/*
 * Holds a description on top of CodigoVO, whose constructor always receives 0 and 0 here.
 */
package Model;

public class ModalidadOrdenTrabajoVO extends CodigoVO {
    private String descripcion;

    public ModalidadOrdenTrabajoVO() {
        super(0, 0);
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

}
