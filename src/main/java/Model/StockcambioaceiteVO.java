/*
 * Carries one stock row as five private fields, each read and written through a plain getter and
 * setter that store values without checks.
 */
package Model;

public class StockcambioaceiteVO {
    private int sc_id;
    private int sc_producto;
    private int sc_deposito;
    /**
     * sc_stock is the only double, so a fractional quantity such as 2.5 is kept exactly as passed,
     * while the product, deposit, id and sc_borrado values are ints starting at 0.
     */
    private double sc_stock;
    private int sc_borrado;

    public int getSc_id() {
        return sc_id;
    }

    public void setSc_id(int sc_id) {
        this.sc_id = sc_id;
    }

    public int getSc_producto() {
        return sc_producto;
    }

    public void setSc_producto(int sc_producto) {
        this.sc_producto = sc_producto;
    }

    public int getSc_deposito() {
        return sc_deposito;
    }

    public void setSc_deposito(int sc_deposito) {
        this.sc_deposito = sc_deposito;
    }

    public double getSc_stock() {
        return sc_stock;
    }

    public void setSc_stock(double sc_stock) {
        this.sc_stock = sc_stock;
    }

    public int getSc_borrado() {
        return sc_borrado;
    }

    public void setSc_borrado(int sc_borrado) {
        this.sc_borrado = sc_borrado;
    }
}
