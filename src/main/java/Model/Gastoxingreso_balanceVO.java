/*
 * Carries nine values, eight ints and one string, each set and read through a plain accessor pair
 * with no checks. With no declared constructor, every int starts at 0 and gib_detalle at null, so
 * a zero read back may mean either "set to 0" or "never set".
 */
package Model;

/**
 * One row of table gastoxingreso_balance, as DAOGastoxingreso_balance reads and writes it; fields start at their Java defaults until set.
 */
public class Gastoxingreso_balanceVO {

    private int gib_id;
    /**
     * gib_gasto and gib_ingreso are independent ints; nothing here ties one to the other or adds
     * them together.
     */
    private int gib_gasto;
    private int gib_ingreso;
    /**
     * The only String field here, and it is null until set.
     */
    private String gib_detalle;
    private int gib_sucursal;
    private int gib_moneda;
    private int gib_borrado;
    private int gib_tipo;
    /**
     * Held as an int, not a boolean, so any integer is accepted and returned as set.
     */
    private int gib_sumasaldoanterior;

    public int getGib_id() {
        return gib_id;
    }

    public void setGib_id(int gib_id) {
        this.gib_id = gib_id;
    }

    public int getGib_gasto() {
        return gib_gasto;
    }

    public void setGib_gasto(int gib_gasto) {
        this.gib_gasto = gib_gasto;
    }

    public int getGib_ingreso() {
        return gib_ingreso;
    }

    public void setGib_ingreso(int gib_ingreso) {
        this.gib_ingreso = gib_ingreso;
    }

    public String getGib_detalle() {
        return gib_detalle;
    }

    public void setGib_detalle(String gib_detalle) {
        this.gib_detalle = gib_detalle;
    }

    public int getGib_sucursal() {
        return gib_sucursal;
    }

    public void setGib_sucursal(int gib_sucursal) {
        this.gib_sucursal = gib_sucursal;
    }

    public int getGib_moneda() {
        return gib_moneda;
    }

    public void setGib_moneda(int gib_moneda) {
        this.gib_moneda = gib_moneda;
    }

    public int getGib_borrado() {
        return gib_borrado;
    }

    public void setGib_borrado(int gib_borrado) {
        this.gib_borrado = gib_borrado;
    }

    public int getGib_tipo() {
        return gib_tipo;
    }

    public void setGib_tipo(int gib_tipo) {
        this.gib_tipo = gib_tipo;
    }

    public int getGib_sumasaldoanterior() {
        return gib_sumasaldoanterior;
    }

    public void setGib_sumasaldoanterior(int gib_sumasaldoanterior) {
        this.gib_sumasaldoanterior = gib_sumasaldoanterior;
    }

}
