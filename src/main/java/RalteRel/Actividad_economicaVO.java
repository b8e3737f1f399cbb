/*
 * Holds one record of an int id, two strings and an int flag as a mutable bean whose setters store
 * each value unchecked; a new instance starts with 0 in both ints and null in both strings.
 */
package RalteRel;

public class Actividad_economicaVO {
    private int ae_id;
    private String ae_codigo;
    private String ae_descripcion;
    private int ae_borrado;

    public int getAe_id() {
        return ae_id;
    }

    public void setAe_id(int ae_id) {
        this.ae_id = ae_id;
    }

    public String getAe_codigo() {
        return ae_codigo;
    }

    public void setAe_codigo(String ae_codigo) {
        this.ae_codigo = ae_codigo;
    }

    public String getAe_descripcion() {
        return ae_descripcion;
    }

    public void setAe_descripcion(String ae_descripcion) {
        this.ae_descripcion = ae_descripcion;
    }

    public int getAe_borrado() {
        return ae_borrado;
    }

    public void setAe_borrado(int ae_borrado) {
        this.ae_borrado = ae_borrado;
    }

    
    
    
}
