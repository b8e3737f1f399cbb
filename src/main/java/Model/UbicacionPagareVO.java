/*
 * Adds up_id, a description and up_borrado to CodigoVO through plain accessors; the constructor
 * passes two zeros to CodigoVO.
 */
package Model;

public class UbicacionPagareVO extends CodigoVO {

    public UbicacionPagareVO() {
        super(0,0);
    }
    
    /**
     * up_id is its own field, separate from whatever CodigoVO holds, and starts at 0 until
     * setUp_id runs.
     */
    private int up_id;
    private String up_descripcion;
    private int up_borrado;

    public int getUp_id() {
        return up_id;
    }

    public void setUp_id(int up_id) {
        this.up_id = up_id;
    }

    public String getUp_descripcion() {
        return up_descripcion;
    }

    public void setUp_descripcion(String up_descripcion) {
        this.up_descripcion = up_descripcion;
    }

    public int getUp_borrado() {
        return up_borrado;
    }

    public void setUp_borrado(int up_borrado) {
        this.up_borrado = up_borrado;
    }      
    
    
}
