/*
 * Holds eight fields, each with a plain getter and setter, with no base class, validation or
 * logic.
 */
package Model;

public class Agenda_ClienteVO {

    private int ag_id;        
    /**
     * The client is held as a String, not as a reference to another data object.
     */
    private String ag_cliente;
    /**
     * Date and time are unparsed strings, kept in whatever format the caller supplies.
     */
    private String ag_fecha;
    private String ag_hora;
    private int ag_usuario;
    private String ag_pc;
    private String ag_mensaje;
    private int ag_tipo;

    /**
     * Leaves every field at its default, 0 for ints and null for Strings, until the setters fill
     * them.
     */
    public Agenda_ClienteVO() {       
    }

    public int getAg_id() {
        return ag_id;
    }

    public void setAg_id(int ag_id) {
        this.ag_id = ag_id;
    }    

    public String getAg_cliente() {
        return ag_cliente;
    }

    public void setAg_cliente(String ag_cliente) {
        this.ag_cliente = ag_cliente;
    }

    public String getAg_fecha() {
        return ag_fecha;
    }

    public void setAg_fecha(String ag_fecha) {
        this.ag_fecha = ag_fecha;
    }

    public String getAg_hora() {
        return ag_hora;
    }

    public void setAg_hora(String ag_hora) {
        this.ag_hora = ag_hora;
    }

    public int getAg_usuario() {
        return ag_usuario;
    }

    public void setAg_usuario(int ag_usuario) {
        this.ag_usuario = ag_usuario;
    }

    public String getAg_pc() {
        return ag_pc;
    }

    public void setAg_pc(String ag_pc) {
        this.ag_pc = ag_pc;
    }

    public String getAg_mensaje() {
        return ag_mensaje;
    }

    public void setAg_mensaje(String ag_mensaje) {
        this.ag_mensaje = ag_mensaje;
    }

    public int getAg_tipo() {
        return ag_tipo;
    }

    public void setAg_tipo(int ag_tipo) {
        this.ag_tipo = ag_tipo;
    }
}
