/*
 * Holds an int id, a text detail and an int le_borrado code with plain getters and setters; it has
 * no equals or hashCode overrides, so instances compare by identity, unlike
 * Localizacion_repuestoVO.
 */
package Model;

public class LocalizacionElectrodomesticoVO {

    private int le_id;
    private String le_detalle;
    private int le_borrado;

    public int getLe_id() {
        return le_id;
    }

    public void setLe_id(int le_id) {
        this.le_id = le_id;
    }

    public String getLe_detalle() {
        return le_detalle;
    }

    public void setLe_detalle(String le_detalle) {
        this.le_detalle = le_detalle;
    }

    public int getLe_borrado() {
        return le_borrado;
    }

    public void setLe_borrado(int le_borrado) {
        this.le_borrado = le_borrado;
    }

}
