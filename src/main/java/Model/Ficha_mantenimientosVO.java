/*
 * Carries eight values, five ints and three Strings, behind plain getter and setter pairs with no
 * checks.
 */
package Model;

/**
 * One row of table ficha_mantenimientos, as DAOFicha_mantenimientos reads and writes it; fields start at their Java defaults until set.
 */
public class Ficha_mantenimientosVO {

    private int man_id;
    private String man_fecha;
    /**
     * man_venta and man_codigoprod are bare int numbers, not linked objects, so the record carries
     * just the number and not the related row.
     */
    private int man_venta;
    private String man_cliente;
    private String man_chasis;
    private int man_estado;
    /**
     * man_garantiadias is a day count stored alone; nothing here adds it to man_fecha, which is a
     * String, so any end date must be worked out by the caller, for example by parsing man_fecha
     * and adding 30 days when this holds 30.
     */
    private int man_garantiadias;
    private int man_codigoprod;

    public int getMan_id() {
        return man_id;
    }

    public void setMan_id(int man_id) {
        this.man_id = man_id;
    }

    public String getMan_fecha() {
        return man_fecha;
    }

    public void setMan_fecha(String man_fecha) {
        this.man_fecha = man_fecha;
    }

    public int getMan_venta() {
        return man_venta;
    }

    public void setMan_venta(int man_venta) {
        this.man_venta = man_venta;
    }

    public String getMan_cliente() {
        return man_cliente;
    }

    public void setMan_cliente(String man_cliente) {
        this.man_cliente = man_cliente;
    }

    public String getMan_chasis() {
        return man_chasis;
    }

    public void setMan_chasis(String man_chasis) {
        this.man_chasis = man_chasis;
    }

    public int getMan_estado() {
        return man_estado;
    }

    public void setMan_estado(int man_estado) {
        this.man_estado = man_estado;
    }

    public int getMan_garantiadias() {
        return man_garantiadias;
    }

    public void setMan_garantiadias(int man_garantiadias) {
        this.man_garantiadias = man_garantiadias;
    }

    public int getMan_codigoprod() {
        return man_codigoprod;
    }

    public void setMan_codigoprod(int man_codigoprod) {
        this.man_codigoprod = man_codigoprod;
    }

}
