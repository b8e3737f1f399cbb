/*
 * Holds one Resultadobalance_bienes row as plain mutable state. It has a codigo and detalle text,
 * its own id, the resultado_balance_id of the row it belongs to, and three double amounts: monto,
 * montogasto and total. Every setter stores its argument unchanged, and no field is computed from
 * another.
 */
package Model;

public class Resultadobalance_bienesVO {
    private String codigo;
    private String detalle;
    private int id;
    private double monto;
    private double montogasto;
    /**
     * This is a plain int that defaults to 0. Nothing here checks that a matching
     * resultado_balance row exists.
     */
    private int resultado_balance_id;
    /**
     * total is stored, not derived. Changing monto or montogasto leaves total unchanged until
     * setTotal is called.
     */
    private double total;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public double getMontogasto() {
        return montogasto;
    }

    public void setMontogasto(double montogasto) {
        this.montogasto = montogasto;
    }

    public int getResultado_balance_id() {
        return resultado_balance_id;
    }

    public void setResultado_balance_id(int resultado_balance_id) {
        this.resultado_balance_id = resultado_balance_id;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

}
