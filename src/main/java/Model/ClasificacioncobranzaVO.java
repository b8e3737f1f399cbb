/*
 * Holds one ClasificacioncobranzaVO record of five fields, each with a getter and setter that
 * store the value unchanged.
 */
package Model;

/**
 * Declares no constructor or equals, so fields start at 0 or null and two instances with the same
 * clc_id are not equal.
 */
public class ClasificacioncobranzaVO {
    private int clc_id;
    private String clc_nombre;
    private int clc_borrado;
    private int clc_usuario;
    /**
     * Plain text; no date checks happen here.
     */
    private String clc_fecha;

    public int getClc_id() {
        return clc_id;
    }

    public void setClc_id(int clc_id) {
        this.clc_id = clc_id;
    }

    public String getClc_nombre() {
        return clc_nombre;
    }

    public void setClc_nombre(String clc_nombre) {
        this.clc_nombre = clc_nombre;
    }

    public int getClc_borrado() {
        return clc_borrado;
    }

    public void setClc_borrado(int clc_borrado) {
        this.clc_borrado = clc_borrado;
    }

    public int getClc_usuario() {
        return clc_usuario;
    }

    public void setClc_usuario(int clc_usuario) {
        this.clc_usuario = clc_usuario;
    }

    public String getClc_fecha() {
        return clc_fecha;
    }

    public void setClc_fecha(String clc_fecha) {
        this.clc_fecha = clc_fecha;
    }
    
}
