package Model;

/**
 * Holds six values of one row, two of them, pdet_idproduccion and pdet_idreceta, plain int keys
 * with no object references, which the setters store without checking against anything.
 */
public class Produccion_detVO {
    private double pdet_cantidad;
    /**
     * pdet_codbarra is any String, null included; no length or character check is made.
     */
    private String pdet_codbarra;
    private String pdet_detalle;
    private int pdet_idproduccion;
    private int pdet_idreceta;
    /**
     * pdet_total is independent of pdet_cantidad: the class never multiplies or sums them, so
     * setting a cantidad of 2.5 leaves a previously set total unchanged.
     */
    private double pdet_total;

    public double getPdet_cantidad() {
        return pdet_cantidad;
    }

    public void setPdet_cantidad(double pdet_cantidad) {
        this.pdet_cantidad = pdet_cantidad;
    }

    public String getPdet_codbarra() {
        return pdet_codbarra;
    }

    public void setPdet_codbarra(String pdet_codbarra) {
        this.pdet_codbarra = pdet_codbarra;
    }

    public String getPdet_detalle() {
        return pdet_detalle;
    }

    public void setPdet_detalle(String pdet_detalle) {
        this.pdet_detalle = pdet_detalle;
    }

    public int getPdet_idproduccion() {
        return pdet_idproduccion;
    }

    public void setPdet_idproduccion(int pdet_idproduccion) {
        this.pdet_idproduccion = pdet_idproduccion;
    }

    public int getPdet_idreceta() {
        return pdet_idreceta;
    }

    public void setPdet_idreceta(int pdet_idreceta) {
        this.pdet_idreceta = pdet_idreceta;
    }

    public double getPdet_total() {
        return pdet_total;
    }

    public void setPdet_total(double pdet_total) {
        this.pdet_total = pdet_total;
    }

}
