/*
 * Holds one expense header as a mutable bean: id, date and time as text, a double amount, an int
 * currency number, a user number and a machine name. Each field is stored and returned unchanged,
 * with no validation.
 */
package Model;

public class Cab_Gasto_Vehiculos_VO {

    private int cg_id;
    private String cg_fecha;
    private String cg_hora;
    /**
     * The amount carries no currency of its own; cg_moneda is set separately, so a caller must set
     * both for the amount to be read correctly.
     */
    private double cg_monto;
    private int cg_moneda;
    private int cg_usuario;
    private String cg_pc;

    public int getCg_id() {
        return cg_id;
    }

    public void setCg_id(int cg_id) {
        this.cg_id = cg_id;
    }

    public String getCg_fecha() {
        return cg_fecha;
    }

    public void setCg_fecha(String cg_fecha) {
        this.cg_fecha = cg_fecha;
    }

    public String getCg_hora() {
        return cg_hora;
    }

    public void setCg_hora(String cg_hora) {
        this.cg_hora = cg_hora;
    }

    public double getCg_monto() {
        return cg_monto;
    }

    public void setCg_monto(double cg_monto) {
        this.cg_monto = cg_monto;
    }

    public int getCg_moneda() {
        return cg_moneda;
    }

    public void setCg_moneda(int cg_moneda) {
        this.cg_moneda = cg_moneda;
    }

    public int getCg_usuario() {
        return cg_usuario;
    }

    public void setCg_usuario(int cg_usuario) {
        this.cg_usuario = cg_usuario;
    }

    public String getCg_pc() {
        return cg_pc;
    }

    public void setCg_pc(String cg_pc) {
        this.cg_pc = cg_pc;
    }
}
