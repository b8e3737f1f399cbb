/*
 * Mutable bean with id, name, observation and borrado fields exposed through plain getters and
 * setters. It declares no equals, hashCode or toString, so instances compare by identity and print
 * in Object's default form.
 */
package Model;

public class Ubicacion_electrodomesticoVO {
    
    private int ube_id, ube_borrado;
    private String ube_nombre, ube_observacion;

    public int getUbe_id() {
        return ube_id;
    }

    public void setUbe_id(int ube_id) {
        this.ube_id = ube_id;
    }

    public String getUbe_nombre() {
        return ube_nombre;
    }

    public void setUbe_nombre(String ube_nombre) {
        this.ube_nombre = ube_nombre;
    }

    public String getUbe_observacion() {
        return ube_observacion;
    }

    public void setUbe_observacion(String ube_observacion) {
        this.ube_observacion = ube_observacion;
    }

    public int getUbe_borrado() {
        return ube_borrado;
    }

    public void setUbe_borrado(int ube_borrado) {
        this.ube_borrado = ube_borrado;
    }
}
