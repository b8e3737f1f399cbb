/*
 * Holds six values of one record, three ints and three Strings, each with a plain getter and
 * setter. No constructor is declared, so a new instance reads 0 or null until set, and nothing is
 * validated.
 */
package Model;

public class Auditoria_desbloqueoVO {
    private int aud_id;
    /**
     * aud_tipo is free text. No set of allowed values is enforced, so any String, including null
     * or empty, is stored and returned as given.
     */
    private String aud_tipo;
    private int aud_credito;
    private int aud_usuario;
    private String aud_fecha;    
    private String aud_maquina;

    public int getAud_id() {
        return aud_id;
    }

    public void setAud_id(int aud_id) {
        this.aud_id = aud_id;
    }

    public String getAud_maquina() {
        return aud_maquina;
    }

    public void setAud_maquina(String aud_maquina) {
        this.aud_maquina = aud_maquina;
    }

    public String getAud_tipo() {
        return aud_tipo;
    }

    public void setAud_tipo(String aud_tipo) {
        this.aud_tipo = aud_tipo;
    }

    public int getAud_credito() {
        return aud_credito;
    }

    public void setAud_credito(int aud_credito) {
        this.aud_credito = aud_credito;
    }

    public int getAud_usuario() {
        return aud_usuario;
    }

    public void setAud_usuario(int aud_usuario) {
        this.aud_usuario = aud_usuario;
    }

    public String getAud_fecha() {
        return aud_fecha;
    }

    public void setAud_fecha(String aud_fecha) {
        this.aud_fecha = aud_fecha;
    }

}
