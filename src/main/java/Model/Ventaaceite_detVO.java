/*
 * Holds one line of five values, each with a getter and setter that store and return it unchanged.
 * ved_monto is set on its own, so nothing makes it equal ved_cantidad times ved_precio. For
 * example, a ved_cantidad of 2.5 and a ved_precio of 40.0 leave ved_monto at 0.0 until a caller
 * sets it to 100.0.
 */
package Model;

public class Ventaaceite_detVO {
    private double ved_cantidad;
    private String ved_codigopro;
    private String ved_detallepro;
    private double ved_monto;
    private double ved_precio;

    public double getVed_cantidad() {
        return ved_cantidad;
    }

    public void setVed_cantidad(double ved_cantidad) {
        this.ved_cantidad = ved_cantidad;
    }

    public String getVed_codigopro() {
        return ved_codigopro;
    }

    public void setVed_codigopro(String ved_codigopro) {
        this.ved_codigopro = ved_codigopro;
    }

    public String getVed_detallepro() {
        return ved_detallepro;
    }

    public void setVed_detallepro(String ved_detallepro) {
        this.ved_detallepro = ved_detallepro;
    }

    public double getVed_monto() {
        return ved_monto;
    }

    public void setVed_monto(double ved_monto) {
        this.ved_monto = ved_monto;
    }

    public double getVed_precio() {
        return ved_precio;
    }

    public void setVed_precio(double ved_precio) {
        this.ved_precio = ved_precio;
    }

}
