package Model;

/**
 * Recipe detail row. rdet_idcab holds the header's int rcab_id, and no check here ensures that
 * header exists.
 */
public class Receta_pinturadetVO {
    
    private int rdet_id;
    private int rdet_idcab;
    /**
     * String product reference, matching the String type of rcab_idproducto in the header.
     */
    private String rdet_idprod;
    private String rdet_detalle;
    private double rdet_cantidad;
    private double rdet_precio;
    /**
     * Stored independently; nothing computes it from rdet_cantidad times rdet_precio, so for
     * example 2.0 × 3.5 = 7.0 holds only if the caller stores 7.0.
     */
    private double rdet_total;
    /**
     * Separate double from rdet_cantidad; the two are never reconciled in this class.
     */
    private double rdet_cantunidad;

    /**
     * @return the rdet_cantunidad
     */
    public double getRdet_cantunidad() {
        return rdet_cantunidad;
    }

    /**
     * @param rdet_cantunidad the rdet_cantunidad to set
     */
    public void setRdet_cantunidad(double rdet_cantunidad) {
        this.rdet_cantunidad = rdet_cantunidad;
    }

    /**
     * @return the rdet_precio
     */
    public double getRdet_precio() {
        return rdet_precio;
    }

    /**
     * @param rdet_precio the rdet_precio to set
     */
    public void setRdet_precio(double rdet_precio) {
        this.rdet_precio = rdet_precio;
    }

    /**
     * @return the rdet_total
     */
    public double getRdet_total() {
        return rdet_total;
    }

    /**
     * @param rdet_total the rdet_total to set
     */
    public void setRdet_total(double rdet_total) {
        this.rdet_total = rdet_total;
    }

    /**
     * @return the rdet_id
     */
    public int getRdet_id() {
        return rdet_id;
    }

    /**
     * @param rdet_id the rdet_id to set
     */
    public void setRdet_id(int rdet_id) {
        this.rdet_id = rdet_id;
    }

    /**
     * @return the rdet_idcab
     */
    public int getRdet_idcab() {
        return rdet_idcab;
    }

    /**
     * @param rdet_idcab the rdet_idcab to set
     */
    public void setRdet_idcab(int rdet_idcab) {
        this.rdet_idcab = rdet_idcab;
    }

    /**
     * @return the rdet_idprod
     */
    public String getRdet_idprod() {
        return rdet_idprod;
    }

    /**
     * @param rdet_idprod the rdet_idprod to set
     */
    public void setRdet_idprod(String rdet_idprod) {
        this.rdet_idprod = rdet_idprod;
    }

    /**
     * @return the rdet_detalle
     */
    public String getRdet_detalle() {
        return rdet_detalle;
    }

    /**
     * @param rdet_detalle the rdet_detalle to set
     */
    public void setRdet_detalle(String rdet_detalle) {
        this.rdet_detalle = rdet_detalle;
    }

    /**
     * @return the rdet_cantidad
     */
    public double getRdet_cantidad() {
        return rdet_cantidad;
    }

    /**
     * @param rdet_cantidad the rdet_cantidad to set
     */
    public void setRdet_cantidad(double rdet_cantidad) {
        this.rdet_cantidad = rdet_cantidad;
    }
    
    
}
