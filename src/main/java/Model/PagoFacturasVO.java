/*
 * Adds a description, a date, a double amount and a pf_numfactura string to CodigoVO, starting
 * from the two zeros passed to its constructor.
 */
package Model;

public class PagoFacturasVO extends CodigoVO {
    private String pf_descripcion;
    private String pf_fecha;
    /**
     * A double, so it can hold fractional amounts but not always exactly; 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    private double pf_monto;
    /**
     * Text, so a number with leading zeros keeps them.
     */
    private String pf_numfactura;

    public PagoFacturasVO() {
        super(0, 0);
    }

    public String getPf_descripcion() {
        return pf_descripcion;
    }

    public void setPf_descripcion(String pf_descripcion) {
        this.pf_descripcion = pf_descripcion;
    }

    public String getPf_fecha() {
        return pf_fecha;
    }

    public void setPf_fecha(String pf_fecha) {
        this.pf_fecha = pf_fecha;
    }

    public double getPf_monto() {
        return pf_monto;
    }

    public void setPf_monto(double pf_monto) {
        this.pf_monto = pf_monto;
    }

    public String getPf_numfactura() {
        return pf_numfactura;
    }

    public void setPf_numfactura(String pf_numfactura) {
        this.pf_numfactura = pf_numfactura;
    }

}
