/*
 * Holds one closing header as a mutable bean: id, date and time as text, user number, machine
 * name, an int count and a double amount. Every field is stored and returned unchanged, and none
 * is computed from another.
 */
package Model;

public class Cab_Cierre_MantenimientoVO {

    private int cm_id;
    /**
     * Date and time are separate Strings with no format check, so they are combined or compared
     * only by callers.
     */
    private String cm_fecha;
    private String cm_hora;
    private int cm_usuario;
    private String cm_maquina;
    /**
     * The count and the amount are independent: cm_compra is not computed from cm_cantidad, so a
     * caller setting one must keep the other consistent.
     */
    private int cm_cantidad;
    private double cm_compra;


    public int getCm_id() {
        return cm_id;
    }

    public void setCm_id(int cm_id) {
        this.cm_id = cm_id;
    }

    public String getCm_fecha() {
        return cm_fecha;
    }

    public void setCm_fecha(String cm_fecha) {
        this.cm_fecha = cm_fecha;
    }

    public String getCm_hora() {
        return cm_hora;
    }

    public void setCm_hora(String cm_hora) {
        this.cm_hora = cm_hora;
    }

    public int getCm_usuario() {
        return cm_usuario;
    }

    public void setCm_usuario(int cm_usuario) {
        this.cm_usuario = cm_usuario;
    }

    public String getCm_maquina() {
        return cm_maquina;
    }

    public void setCm_maquina(String cm_maquina) {
        this.cm_maquina = cm_maquina;
    }

    public int getCm_cantidad() {
        return cm_cantidad;
    }

    public void setCm_cantidad(int cm_cantidad) {
        this.cm_cantidad = cm_cantidad;
    }

    public double getCm_compra() {
        return cm_compra;
    }

    public void setCm_compra(double cm_compra) {
        this.cm_compra = cm_compra;
    }
}
