/*
 * Holds three values, at_id_taller, at_nombre and at_borrado, each with a plain getter and setter.
 * No constructor is declared, so a new instance reads 0, null and 0 until set.
 */
package Model;

public class Area_tallerkm10VO {
    private int at_id_taller;
    private String at_nombre;
    private int at_borrado;

    public int getAt_borrado() {
        return at_borrado;
    }

    public void setAt_borrado(int at_borrado) {
        this.at_borrado = at_borrado;
    }

    public int getAt_id_taller() {
        return at_id_taller;
    }

    public void setAt_id_taller(int at_id_taller) {
        this.at_id_taller = at_id_taller;
    }

    public String getAt_nombre() {
        return at_nombre;
    }

    public void setAt_nombre(String at_nombre) {
        this.at_nombre = at_nombre;
    }

}
