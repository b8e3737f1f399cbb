/*
 * Holds one closing header as a mutable bean: id, date, time, user number, machine name, an int
 * count and a double amount, each with a plain getter and setter. Values are stored without
 * checks, and unset fields read 0, 0.0 or null.
 */
package Model;

public class Cab_Cierre_PinturaVO {

    private int cp_id;
    private String cp_fecha;

    public int getCp_id() {
        return cp_id;
    }

    public void setCp_id(int cp_id) {
        this.cp_id = cp_id;
    }

    public String getCp_fecha() {
        return cp_fecha;
    }

    public void setCp_fecha(String cp_fecha) {
        this.cp_fecha = cp_fecha;
    }

    public String getCp_hora() {
        return cp_hora;
    }

    public void setCp_hora(String cp_hora) {
        this.cp_hora = cp_hora;
    }

    public int getCp_usuario() {
        return cp_usuario;
    }

    public void setCp_usuario(int cp_usuario) {
        this.cp_usuario = cp_usuario;
    }

    public String getCp_maquina() {
        return cp_maquina;
    }

    public void setCp_maquina(String cp_maquina) {
        this.cp_maquina = cp_maquina;
    }

    public int getCp_cantidad() {
        return cp_cantidad;
    }

    public void setCp_cantidad(int cp_cantidad) {
        this.cp_cantidad = cp_cantidad;
    }

    public double getCp_compra() {
        return cp_compra;
    }

    public void setCp_compra(double cp_compra) {
        this.cp_compra = cp_compra;
    }

    /**
     * These five fields are declared after the accessors that use them, which Java allows; their
     * defaults apply until set.
     */
    private String cp_hora;
    private int cp_usuario;
    private String cp_maquina;
    private int cp_cantidad;
    /**
     * Double amount, not derived from cp_cantidad; rounding follows binary floating point.
     */
    private double cp_compra;

}
