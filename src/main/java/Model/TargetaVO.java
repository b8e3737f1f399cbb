/*
 * Extends CodigoVO with a descripcion string and an int tipo. Its no-argument constructor passes 0
 * and 0 up to CodigoVO.
 */
package Model;

public class TargetaVO extends CodigoVO {
    private String descripcion;
    private int tipo;

    public TargetaVO() {
        super(0, 0);
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

}
