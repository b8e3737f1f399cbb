/*
 * Holds one ClasificacionjudicialVO record of five fields, each read and written through a plain
 * getter and setter without validation.
 */
package Model;

/**
 * With no equals override, instances compare by identity, and the implicit constructor leaves
 * clj_nombre and clj_fecha null.
 */
public class ClasificacionjudicialVO {
    private int clj_id;
    private String clj_nombre;
    private int clj_borrado;
    private int clj_usuario;
    /**
     * Stored as given, with no parsing or formatting.
     */
    private String clj_fecha;

    public int getClj_id() {
        return clj_id;
    }

    public void setClj_id(int clj_id) {
        this.clj_id = clj_id;
    }

    public String getClj_nombre() {
        return clj_nombre;
    }

    public void setClj_nombre(String clj_nombre) {
        this.clj_nombre = clj_nombre;
    }

    public int getClj_borrado() {
        return clj_borrado;
    }

    public void setClj_borrado(int clj_borrado) {
        this.clj_borrado = clj_borrado;
    }

    public int getClj_usuario() {
        return clj_usuario;
    }

    public void setClj_usuario(int clj_usuario) {
        this.clj_usuario = clj_usuario;
    }

    public String getClj_fecha() {
        return clj_fecha;
    }

    public void setClj_fecha(String clj_fecha) {
        this.clj_fecha = clj_fecha;
    }

   
    
}
