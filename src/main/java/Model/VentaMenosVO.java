/*
 * Mutable bean of five ven_ fields, read and written through plain getters and setters, with no
 * constructor or checks.
 */
package Model;

public class VentaMenosVO {
    private double ven_moneda;
    private int ven_nro;
    /**
     * ven_precio is an int while ven_preciom and ven_moneda are doubles, so only ven_preciom can
     * keep a fractional price. ven_preciodetalle is a separate string, not built from either
     * price.
     */
    private int ven_precio;
    private String ven_preciodetalle;
    private double ven_preciom;

    public double getVen_moneda() {
        return ven_moneda;
    }

    public void setVen_moneda(double ven_moneda) {
        this.ven_moneda = ven_moneda;
    }

    public int getVen_nro() {
        return ven_nro;
    }

    public void setVen_nro(int ven_nro) {
        this.ven_nro = ven_nro;
    }

    public int getVen_precio() {
        return ven_precio;
    }

    public void setVen_precio(int ven_precio) {
        this.ven_precio = ven_precio;
    }

    public String getVen_preciodetalle() {
        return ven_preciodetalle;
    }

    public void setVen_preciodetalle(String ven_preciodetalle) {
        this.ven_preciodetalle = ven_preciodetalle;
    }

    public double getVen_preciom() {
        return ven_preciom;
    }

    public void setVen_preciom(double ven_preciom) {
        this.ven_preciom = ven_preciom;
    }

}
