/*
 * Holds seven values of one record alongside the inherited CodigoVO state, which its constructor
 * initialises by passing 0 and 0 to the superclass. Each private field has one getter and one
 * setter that copy the value in or out with no checks.
 */
package Model;

public class ProAlteracionVO extends CodigoVO {
    private String caja;
    private String fecha;
    /**
     * palt_cantidad is a double while palt_operacion and palt_numeroperacion are ints, so a
     * fractional amount can be stored here but not in those two.
     */
    private double palt_cantidad;
    private String palt_codprod;
    private String palt_descripcion;
    private int palt_numeroperacion;
    private int palt_operacion;

    public ProAlteracionVO() {
        super(0, 0);
    }

    public String getCaja() {
        return caja;
    }

    public void setCaja(String caja) {
        this.caja = caja;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public double getPalt_cantidad() {
        return palt_cantidad;
    }

    public void setPalt_cantidad(double palt_cantidad) {
        this.palt_cantidad = palt_cantidad;
    }

    public String getPalt_codprod() {
        return palt_codprod;
    }

    public void setPalt_codprod(String palt_codprod) {
        this.palt_codprod = palt_codprod;
    }

    public String getPalt_descripcion() {
        return palt_descripcion;
    }

    public void setPalt_descripcion(String palt_descripcion) {
        this.palt_descripcion = palt_descripcion;
    }

    public int getPalt_numeroperacion() {
        return palt_numeroperacion;
    }

    public void setPalt_numeroperacion(int palt_numeroperacion) {
        this.palt_numeroperacion = palt_numeroperacion;
    }

    public int getPalt_operacion() {
        return palt_operacion;
    }

    public void setPalt_operacion(int palt_operacion) {
        this.palt_operacion = palt_operacion;
    }

}
