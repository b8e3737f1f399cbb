/*
 * Holds one sale line as a flat bean. The product is kept as an int id plus a code string and a
 * detail string, and the owning sale only as the int vmd_venta, not as an object. Every getter and
 * setter passes values through unchanged.
 */
package Model;

public class VentaMrperezDetVO {
    private double vmd_cantidad;
    /**
     * vmd_codigo starts at 0, as does vmd_venta; nothing here assigns either one.
     */
    private int vmd_codigo;
    private String vmd_codigopro;
    private double vmd_compra;
    private String vmd_detallepro;
    private int vmd_id_pro;
    /**
     * vmd_moneda is a String, unlike the int currency fields of the header beans.
     */
    private String vmd_moneda;
    /**
     * vmd_monto is not derived from vmd_cantidad and vmd_precio. With quantity 3 and price 10.0 it
     * stays 0.0 until setVmd_monto stores a value.
     */
    private double vmd_monto;
    private double vmd_precio;
    private int vmd_venta;

    public double getVmd_cantidad() {
        return vmd_cantidad;
    }

    public void setVmd_cantidad(double vmd_cantidad) {
        this.vmd_cantidad = vmd_cantidad;
    }

    public int getVmd_codigo() {
        return vmd_codigo;
    }

    public void setVmd_codigo(int vmd_codigo) {
        this.vmd_codigo = vmd_codigo;
    }

    public String getVmd_codigopro() {
        return vmd_codigopro;
    }

    public void setVmd_codigopro(String vmd_codigopro) {
        this.vmd_codigopro = vmd_codigopro;
    }

    public double getVmd_compra() {
        return vmd_compra;
    }

    public void setVmd_compra(double vmd_compra) {
        this.vmd_compra = vmd_compra;
    }

    public String getVmd_detallepro() {
        return vmd_detallepro;
    }

    public void setVmd_detallepro(String vmd_detallepro) {
        this.vmd_detallepro = vmd_detallepro;
    }

    public int getVmd_id_pro() {
        return vmd_id_pro;
    }

    public void setVmd_id_pro(int vmd_id_pro) {
        this.vmd_id_pro = vmd_id_pro;
    }

    public String getVmd_moneda() {
        return vmd_moneda;
    }

    public void setVmd_moneda(String vmd_moneda) {
        this.vmd_moneda = vmd_moneda;
    }

    public double getVmd_monto() {
        return vmd_monto;
    }

    public void setVmd_monto(double vmd_monto) {
        this.vmd_monto = vmd_monto;
    }

    public double getVmd_precio() {
        return vmd_precio;
    }

    public void setVmd_precio(double vmd_precio) {
        this.vmd_precio = vmd_precio;
    }

    public int getVmd_venta() {
        return vmd_venta;
    }

    public void setVmd_venta(int vmd_venta) {
        this.vmd_venta = vmd_venta;
    }

}
