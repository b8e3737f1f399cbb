/*
 * Adds a description String and an int cv_borrado to CodigoVO; the constructor hands CodigoVO two
 * zeros, and both new fields start as null and 0 until set.
 */
package Model;

public class UbicacionCvVO extends CodigoVO{

    public UbicacionCvVO() {
        super(0,0);
    }
    
    private String cv_descripcion;
    private int cv_borrado;

    public String getCv_descripcion() {
        return cv_descripcion;
    }

    public void setCv_descripcion(String cv_descripcion) {
        this.cv_descripcion = cv_descripcion;
    }

    public int getCv_borrado() {
        return cv_borrado;
    }

    public void setCv_borrado(int cv_borrado) {
        this.cv_borrado = cv_borrado;
    }
    
}
