/*
 * Holds the l_* fields of one record on a CodigoVO parent built with super(0, 0). l_codprod is
 * kept as a ProductosVO object rather than a number, and every accessor passes its value through
 * unchanged.
 */
package Model;

public class LoteVO extends CodigoVO {

    private String l_lote;
    /**
     * The setter stores the given reference, so later changes to that ProductosVO show through
     * getL_codprod; null is accepted.
     */
    private ProductosVO l_codprod;
    private String l_fecha;
    private String l_fechavencimiento;
    /**
     * A double, so fractional quantities are allowed, and no check rejects negatives.
     */
    private double l_cantidad;

    public LoteVO() {
        super(0, 0);
    }

    public double getL_cantidad() {
        return l_cantidad;
    }

    public ProductosVO getL_codprod() {
        return l_codprod;
    }

    public String getL_fecha() {
        return l_fecha;
    }

    public String getL_fechavencimiento() {
        return l_fechavencimiento;
    }

    public String getL_lote() {
        return l_lote;
    }

    public void setL_codprod(ProductosVO l_codprod) {
        this.l_codprod = l_codprod;
    }

    public void setL_fecha(String l_fecha) {
        this.l_fecha = l_fecha;
    }

    public void setL_fechavencimiento(String l_fechavencimiento) {
        this.l_fechavencimiento = l_fechavencimiento;
    }

    public void setL_lote(String l_lote) {
        this.l_lote = l_lote;
    }

    public void setL_cantidad(double l_cantidad) {
        this.l_cantidad = l_cantidad;
    }

}
