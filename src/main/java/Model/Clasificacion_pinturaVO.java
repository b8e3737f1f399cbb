/*
 * Holds one Clasificacion_pintura record as a mutable value object with seven fields, each paired
 * with a getter and setter that pass the value through unchanged.
 */
package Model;

/**
 * Declares no constructor and no equals override, so new instances start with 0 and null fields
 * and compare by object identity, not by clp_id.
 */
public class Clasificacion_pinturaVO {
    
    private int clp_id;
    private String clp_nombre;
    private String clp_observacion;
    private int clp_usuario;
    private String clp_maquina;
    /**
     * Kept as text and never parsed, so its format is whatever the caller supplies.
     */
    private String clp_fecha;
    private int clp_borrado;

    public int getClp_id() {
        return clp_id;
    }

    public void setClp_id(int clp_id) {
        this.clp_id = clp_id;
    }

    public String getClp_nombre() {
        return clp_nombre;
    }

    public void setClp_nombre(String clp_nombre) {
        this.clp_nombre = clp_nombre;
    }

    public String getClp_observacion() {
        return clp_observacion;
    }

    public void setClp_observacion(String clp_observacion) {
        this.clp_observacion = clp_observacion;
    }

    public int getClp_usuario() {
        return clp_usuario;
    }

    public void setClp_usuario(int clp_usuario) {
        this.clp_usuario = clp_usuario;
    }

    public String getClp_maquina() {
        return clp_maquina;
    }

    public void setClp_maquina(String clp_maquina) {
        this.clp_maquina = clp_maquina;
    }

    public String getClp_fecha() {
        return clp_fecha;
    }

    public void setClp_fecha(String clp_fecha) {
        this.clp_fecha = clp_fecha;
    }

    public int getClp_borrado() {
        return clp_borrado;
    }

    public void setClp_borrado(int clp_borrado) {
        this.clp_borrado = clp_borrado;
    }
    
    
}
