/*
 * Adds a single String field to CodigoVO, calling its constructor with 0 and 0 before any value is
 * set.
 */
package Model;

public class ProcedenciaVO extends CodigoVO {
    private String descripcion;

    public ProcedenciaVO() {
        super(0, 0);
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

}
