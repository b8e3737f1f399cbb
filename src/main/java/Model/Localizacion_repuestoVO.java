/*
 * Holds an int id, a text detail and an int lr_borrado code; equality and hashing depend on lr_id
 * alone.
 */
package Model;

public class Localizacion_repuestoVO {

    private int lr_id;
    private String lr_detalle;
    private int lr_borrado;

    public int getLr_id() {
        return lr_id;
    }

    public void setLr_id(int lr_id) {
        this.lr_id = lr_id;
    }

    public String getLr_detalle() {
        return lr_detalle;
    }

    public void setLr_detalle(String lr_detalle) {
        this.lr_detalle = lr_detalle;
    }

    public int getLr_borrado() {
        return lr_borrado;
    }

    public void setLr_borrado(int lr_borrado) {
        this.lr_borrado = lr_borrado;
    }

    /**
     * Returns lr_detalle unchanged, so an object whose detail was never set returns null here.
     */
    @Override
    public String toString() {
        return this.lr_detalle;

    }

    @Override
    public int hashCode() {
        // Only lr_id feeds the hash, which keeps it consistent with equals. For lr_id 4 the result
        // is 37 * 7 + 4 = 263, whatever lr_detalle or lr_borrado hold.
        int hash = 7;
        hash = 37 * hash + this.lr_id;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Using getClass instead of instanceof means an instance of a subclass never equals a
        // Localizacion_repuestoVO, even when both have the same lr_id.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Localizacion_repuestoVO other = (Localizacion_repuestoVO) obj;
        if (this.lr_id != other.lr_id) {
            return false;
        }
        return true;
    }

}
