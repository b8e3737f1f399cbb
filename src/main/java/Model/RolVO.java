/*
 * Holds a rol record: an int rol_id, a rol_nombre string and an int rol_borrado. Each is read and
 * written through a getter and setter that perform no checks.
 */
package Model;

public class RolVO {
    private int rol_borrado;
    private int rol_id;
    private String rol_nombre;

    public int getRol_borrado() {
        return rol_borrado;
    }

    public void setRol_borrado(int rol_borrado) {
        this.rol_borrado = rol_borrado;
    }

    public int getRol_id() {
        return rol_id;
    }

    public void setRol_id(int rol_id) {
        this.rol_id = rol_id;
    }

    public String getRol_nombre() {
        return rol_nombre;
    }

    public void setRol_nombre(String rol_nombre) {
        this.rol_nombre = rol_nombre;
    }

}
