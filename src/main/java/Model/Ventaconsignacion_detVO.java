/*
 * Holds one detail line as ten private fields with plain getters and setters. No field is checked
 * or derived from another, so vcd_monto, vcd_precio, vcd_compra and vcd_cantidad can disagree with
 * one another. vcd_moneda is typed as a String here, so it needs a conversion wherever an int
 * value is expected.
 */
package Model;

public class Ventaconsignacion_detVO {
    private double vcd_cantidad;
    private String vcd_chasis;
    private int vcd_codigo;
    private String vcd_codigopro;
    private double vcd_compra;
    private String vcd_detallepro;
    /**
     * vcd_moneda is a String, unlike the int moneda fields elsewhere in this package. Moving a
     * value across needs a conversion such as Integer.parseInt("2") or String.valueOf(2), and
     * parseInt throws NumberFormatException on text that is not numeric.
     */
    private String vcd_moneda;
    /**
     * vcd_monto is not computed from vcd_cantidad times vcd_precio. A quantity of 3.0 and a price
     * of 10.0 leave vcd_monto at 0.0 until it is set.
     */
    private double vcd_monto;
    private double vcd_precio;
    /**
     * vcd_venta and vcd_codigo are ints that default to 0, so an unset reference reads the same as
     * 0.
     */
    private int vcd_venta;

    public double getVcd_cantidad() {
        return vcd_cantidad;
    }

    public void setVcd_cantidad(double vcd_cantidad) {
        this.vcd_cantidad = vcd_cantidad;
    }

    public String getVcd_chasis() {
        return vcd_chasis;
    }

    public void setVcd_chasis(String vcd_chasis) {
        this.vcd_chasis = vcd_chasis;
    }

    public int getVcd_codigo() {
        return vcd_codigo;
    }

    public void setVcd_codigo(int vcd_codigo) {
        this.vcd_codigo = vcd_codigo;
    }

    public String getVcd_codigopro() {
        return vcd_codigopro;
    }

    public void setVcd_codigopro(String vcd_codigopro) {
        this.vcd_codigopro = vcd_codigopro;
    }

    public double getVcd_compra() {
        return vcd_compra;
    }

    public void setVcd_compra(double vcd_compra) {
        this.vcd_compra = vcd_compra;
    }

    public String getVcd_detallepro() {
        return vcd_detallepro;
    }

    public void setVcd_detallepro(String vcd_detallepro) {
        this.vcd_detallepro = vcd_detallepro;
    }

    public String getVcd_moneda() {
        return vcd_moneda;
    }

    public void setVcd_moneda(String vcd_moneda) {
        this.vcd_moneda = vcd_moneda;
    }

    public double getVcd_monto() {
        return vcd_monto;
    }

    public void setVcd_monto(double vcd_monto) {
        this.vcd_monto = vcd_monto;
    }

    public double getVcd_precio() {
        return vcd_precio;
    }

    public void setVcd_precio(double vcd_precio) {
        this.vcd_precio = vcd_precio;
    }

    public int getVcd_venta() {
        return vcd_venta;
    }

    public void setVcd_venta(int vcd_venta) {
        this.vcd_venta = vcd_venta;
    }

}
