package Model;

/**
 * One row of table banco, as DAOBanco reads and writes it; fields start at their Java defaults until set.
 */
public class BancoVO extends CodigoVO {

    private String descripcion;

    /**
     * Passes 0 for both CodigoVO values, so a new object starts with both at 0.
     */
    public BancoVO() {
        super(0, 0);
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

}
