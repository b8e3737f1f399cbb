/*
 * Holds one paint sale line as a flat bean of quantity, price, amount, cost, product code and
 * detail, chassis text and currency text. Each value passes through a plain getter and setter.
 */
package Model;

public class VentaPinturaDetVO {
    private double vpd_cantidad;
    private String vpd_chasis;
    /**
     * Unlike the other line beans, no field here links this line to a sale header, so the header
     * it belongs to is not recorded. vpd_codigo starts at 0.
     */
    private int vpd_codigo;
    private String vpd_codigopro;
    private double vpd_compra;
    private String vpd_detallepro;
    private String vpd_moneda;
    /**
     * vpd_monto is stored as given, not multiplied out. For example, cantidad 2.5 with precio 40.0
     * leaves vpd_monto at 0.0 until it is set.
     */
    private double vpd_monto;
    private double vpd_precio;

    public double getVpd_cantidad() {
        return vpd_cantidad;
    }

    public void setVpd_cantidad(double vpd_cantidad) {
        this.vpd_cantidad = vpd_cantidad;
    }

    public String getVpd_chasis() {
        return vpd_chasis;
    }

    public void setVpd_chasis(String vpd_chasis) {
        this.vpd_chasis = vpd_chasis;
    }

    public int getVpd_codigo() {
        return vpd_codigo;
    }

    public void setVpd_codigo(int vpd_codigo) {
        this.vpd_codigo = vpd_codigo;
    }

    public String getVpd_codigopro() {
        return vpd_codigopro;
    }

    public void setVpd_codigopro(String vpd_codigopro) {
        this.vpd_codigopro = vpd_codigopro;
    }

    public double getVpd_compra() {
        return vpd_compra;
    }

    public void setVpd_compra(double vpd_compra) {
        this.vpd_compra = vpd_compra;
    }

    public String getVpd_detallepro() {
        return vpd_detallepro;
    }

    public void setVpd_detallepro(String vpd_detallepro) {
        this.vpd_detallepro = vpd_detallepro;
    }

    public String getVpd_moneda() {
        return vpd_moneda;
    }

    public void setVpd_moneda(String vpd_moneda) {
        this.vpd_moneda = vpd_moneda;
    }

    public double getVpd_monto() {
        return vpd_monto;
    }

    public void setVpd_monto(double vpd_monto) {
        this.vpd_monto = vpd_monto;
    }

    public double getVpd_precio() {
        return vpd_precio;
    }

    public void setVpd_precio(double vpd_precio) {
        this.vpd_precio = vpd_precio;
    }

}
