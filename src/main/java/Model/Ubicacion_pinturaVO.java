/*
 * Plain bean with an id, a description and two further ints, ubs_estado and ubs_borrado. Neither
 * int has a range check, so any value set is kept. It has no equals or hashCode, so instances
 * compare by identity.
 */
package Model;

public class Ubicacion_pinturaVO {
    
    private int ubs_id, ubs_estado, ubs_borrado;
    private String ubs_descripcion;

    public int getUbs_id() {
        return ubs_id;
    }

    public void setUbs_id(int ubs_id) {
        this.ubs_id = ubs_id;
    }

    public String getUbs_descripcion() {
        return ubs_descripcion;
    }

    public void setUbs_descripcion(String ubs_descripcion) {
        this.ubs_descripcion = ubs_descripcion;
    }

    public int getUbs_estado() {
        return ubs_estado;
    }

    public void setUbs_estado(int ubs_estado) {
        this.ubs_estado = ubs_estado;
    }

    public int getUbs_borrado() {
        return ubs_borrado;
    }

    public void setUbs_borrado(int ubs_borrado) {
        this.ubs_borrado = ubs_borrado;
    }
}
