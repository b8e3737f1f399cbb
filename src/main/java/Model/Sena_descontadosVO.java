/*
 * Mutable value object with no superclass, describing one discounted entry. It holds an id, chasis
 * and cedula strings, a double amount, three date or time strings, audit user and machine, a
 * borrado int, a motivo, and two int codes pointing elsewhere. Each accessor handles one field,
 * unchanged and unvalidated.
 */
package Model;

/**
 * Only the implicit constructor exists, so the ints, including both codes, read 0 and the Strings
 * read null until set.
 */
public class Sena_descontadosVO {
    private int sd_id;
    private String sd_chasis;
    private String sd_cedula;
    private double sd_monto;
    /**
     * sd_fecha, sd_hora and sd_fechasistema are filled separately. None is set automatically from
     * the clock here.
     */
    private String sd_fecha;
    private String sd_hora;
    private String sd_fechasistema;
    private int sd_usuario;
    private String sd_maquina;
    private int sd_borrado;
    private String sd_motivo;
    /**
     * sd_sendescontadocod and sd_codgasto are plain ints. No lookup or existence check against
     * other records happens in this class.
     */
    private int sd_sendescontadocod;
    private int sd_codgasto;

    public int getSd_id() {
        return sd_id;
    }

    public void setSd_id(int sd_id) {
        this.sd_id = sd_id;
    }

    /**
     * The accessors are not listed in field order, but each still touches only its own field.
     */
    public int getSd_codgasto() {
        return sd_codgasto;
    }

    public void setSd_codgasto(int sd_codgasto) {
        this.sd_codgasto = sd_codgasto;
    }

    
    
    public String getSd_hora() {
        return sd_hora;
    }

    public void setSd_hora(String sd_hora) {
        this.sd_hora = sd_hora;
    }

    public String getSd_chasis() {
        return sd_chasis;
    }

    public void setSd_chasis(String sd_chasis) {
        this.sd_chasis = sd_chasis;
    }

    public String getSd_cedula() {
        return sd_cedula;
    }

    public void setSd_cedula(String sd_cedula) {
        this.sd_cedula = sd_cedula;
    }

    public double getSd_monto() {
        return sd_monto;
    }

    public void setSd_monto(double sd_monto) {
        this.sd_monto = sd_monto;
    }

    public String getSd_fecha() {
        return sd_fecha;
    }

    public void setSd_fecha(String sd_fecha) {
        this.sd_fecha = sd_fecha;
    }

    public String getSd_fechasistema() {
        return sd_fechasistema;
    }

    public void setSd_fechasistema(String sd_fechasistema) {
        this.sd_fechasistema = sd_fechasistema;
    }

    public int getSd_usuario() {
        return sd_usuario;
    }

    public void setSd_usuario(int sd_usuario) {
        this.sd_usuario = sd_usuario;
    }

    public String getSd_maquina() {
        return sd_maquina;
    }

    public void setSd_maquina(String sd_maquina) {
        this.sd_maquina = sd_maquina;
    }

    public int getSd_borrado() {
        return sd_borrado;
    }

    public void setSd_borrado(int sd_borrado) {
        this.sd_borrado = sd_borrado;
    }

    public String getSd_motivo() {
        return sd_motivo;
    }

    public void setSd_motivo(String sd_motivo) {
        this.sd_motivo = sd_motivo;
    }

    public int getSd_sendescontadocod() {
        return sd_sendescontadocod;
    }

    public void setSd_sendescontadocod(int sd_sendescontadocod) {
        this.sd_sendescontadocod = sd_sendescontadocod;
    }
    
    
}
