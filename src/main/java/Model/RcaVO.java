package Model;

/**
 * The parent is always built with 0, 0, and rca_id is a separate field of this class, independent
 * of anything inherited from CodigoVO.
 */
public class RcaVO extends CodigoVO{
    
    private int rca_id;
    private String rca_descripcion;
    private int rca_borrado;

    public RcaVO() {
        // Fixed 0, 0 arguments; callers cannot pass parent values through construction.
        super(0, 0);
    }
    
    
    
    /**
     * @return the rca_id
     */
    public int getRca_id() {
        return rca_id;
    }

    /**
     * @param rca_id the rca_id to set
     */
    public void setRca_id(int rca_id) {
        this.rca_id = rca_id;
    }

    /**
     * @return the rca_descripcion
     */
    public String getRca_descripcion() {
        return rca_descripcion;
    }

    /**
     * @param rca_descripcion the rca_descripcion to set
     */
    public void setRca_descripcion(String rca_descripcion) {
        this.rca_descripcion = rca_descripcion;
    }

    /**
     * @return the rca_borrado
     */
    public int getRca_borrado() {
        return rca_borrado;
    }

    /**
     * @param rca_borrado the rca_borrado to set
     */
    public void setRca_borrado(int rca_borrado) {
        this.rca_borrado = rca_borrado;
    }
    
    
    
    
    
}
