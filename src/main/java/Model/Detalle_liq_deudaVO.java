/*
 * Holds six values for one entry: four ints, a String and a double, in a mutable object with a
 * getter and setter per field. There is no constructor or validation, so ints start at 0, d_monto
 * at 0.0 and d_descripcion at null.
 */
package Model;

public class Detalle_liq_deudaVO 
{    
    private int d_id;
    private int d_liq;
    private int d_credito;
    private String d_descripcion;
    /**
     * Kept as a raw double, with no rounding and no link to d_moneda.
     */
    private double d_monto;
    private int d_moneda;

    public int getD_id() {
        return d_id;
    }

    public void setD_id(int d_id) {
        this.d_id = d_id;
    }

    public int getD_liq() {
        return d_liq;
    }

    public void setD_liq(int d_liq) {
        this.d_liq = d_liq;
    }

    public int getD_credito() {
        return d_credito;
    }

    public void setD_credito(int d_credito) {
        this.d_credito = d_credito;
    }

    public String getD_descripcion() {
        return d_descripcion;
    }

    public void setD_descripcion(String d_descripcion) {
        this.d_descripcion = d_descripcion;
    }

    public double getD_monto() {
        return d_monto;
    }

    public void setD_monto(double d_monto) {
        this.d_monto = d_monto;
    }

    public int getD_moneda() {
        return d_moneda;
    }

    public void setD_moneda(int d_moneda) {
        this.d_moneda = d_moneda;
    }
}
