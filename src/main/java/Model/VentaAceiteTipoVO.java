/*
 * Mutable bean of one int id, one name string and one int flag, vt_borrado. No constructor is
 * declared, so both ints start at 0 and the name starts at null.
 */
package Model;

public class VentaAceiteTipoVO {
    private int vt_borrado;
    private int vt_id;
    private String vt_nombre;

    public int getVt_borrado() {
        return vt_borrado;
    }

    public void setVt_borrado(int vt_borrado) {
        this.vt_borrado = vt_borrado;
    }

    public int getVt_id() {
        return vt_id;
    }

    public void setVt_id(int vt_id) {
        this.vt_id = vt_id;
    }

    public String getVt_nombre() {
        return vt_nombre;
    }

    public void setVt_nombre(String vt_nombre) {
        this.vt_nombre = vt_nombre;
    }

}
