/*
 * Gathers one closing count as mutable state: date and time text, user and machine, five int
 * codes, two detail texts, an observation, id and borrado, each passed unchanged through its own
 * getter and setter.
 */
package Model;

/**
 * One row of table conteo_cierre, as DAOConteo_cierre reads and writes it; fields start at their Java defaults until set.
 */
public class Conteo_cierreVO {

    /**
     * cc_fecha and cc_hora are separate Strings with no format check, so combining or ordering
     * them needs parsing outside this class.
     */
    private String cc_fecha;
    private String cc_hora;
    private String cc_maquina;
    /**
     * cc_usuario is an int, so only the number is held, not a user object.
     */
    private int cc_usuario;
    /**
     * The four ingreso and gasto codes and cc_codigoconteo are bare ints; the class holds only the
     * numbers and never resolves them to objects.
     */
    private int cc_codigoingresous;
    private int cc_codigoingresogs;
    private int cc_codigogastous;
    private int cc_codigogastogs;
    private int cc_codigoconteo;
    /**
     * Each detalle is one String rather than a list, so whatever breakdown it carries is kept as a
     * single text value and returned as set.
     */
    private String cc_guaraniesdetalle;
    private String cc_dolaresdetalle;
    /**
     * Free text; null and empty values are both stored as given.
     */
    private String cc_observacion;
    /**
     * cc_id and cc_borrado accept any int, and nothing here assigns or checks them.
     */
    private int cc_id;
    private int cc_borrado;

    public String getCc_fecha() {
        return cc_fecha;
    }

    public void setCc_fecha(String cc_fecha) {
        this.cc_fecha = cc_fecha;
    }

    public String getCc_hora() {
        return cc_hora;
    }

    public void setCc_hora(String cc_hora) {
        this.cc_hora = cc_hora;
    }

    public String getCc_maquina() {
        return cc_maquina;
    }

    public void setCc_maquina(String cc_maquina) {
        this.cc_maquina = cc_maquina;
    }

    public int getCc_usuario() {
        return cc_usuario;
    }

    public void setCc_usuario(int cc_usuario) {
        this.cc_usuario = cc_usuario;
    }

    public int getCc_codigoingresous() {
        return cc_codigoingresous;
    }

    public void setCc_codigoingresous(int cc_codigoingresous) {
        this.cc_codigoingresous = cc_codigoingresous;
    }

    public int getCc_codigoingresogs() {
        return cc_codigoingresogs;
    }

    public void setCc_codigoingresogs(int cc_codigoingresogs) {
        this.cc_codigoingresogs = cc_codigoingresogs;
    }

    public int getCc_codigogastous() {
        return cc_codigogastous;
    }

    public void setCc_codigogastous(int cc_codigogastous) {
        this.cc_codigogastous = cc_codigogastous;
    }

    public int getCc_codigogastogs() {
        return cc_codigogastogs;
    }

    public void setCc_codigogastogs(int cc_codigogastogs) {
        this.cc_codigogastogs = cc_codigogastogs;
    }

    public int getCc_codigoconteo() {
        return cc_codigoconteo;
    }

    public void setCc_codigoconteo(int cc_codigoconteo) {
        this.cc_codigoconteo = cc_codigoconteo;
    }

    public String getCc_guaraniesdetalle() {
        return cc_guaraniesdetalle;
    }

    public void setCc_guaraniesdetalle(String cc_guaraniesdetalle) {
        this.cc_guaraniesdetalle = cc_guaraniesdetalle;
    }

    public String getCc_dolaresdetalle() {
        return cc_dolaresdetalle;
    }

    public void setCc_dolaresdetalle(String cc_dolaresdetalle) {
        this.cc_dolaresdetalle = cc_dolaresdetalle;
    }

    public String getCc_observacion() {
        return cc_observacion;
    }

    public void setCc_observacion(String cc_observacion) {
        this.cc_observacion = cc_observacion;
    }

    public int getCc_id() {
        return cc_id;
    }

    public void setCc_id(int cc_id) {
        this.cc_id = cc_id;
    }

    public int getCc_borrado() {
        return cc_borrado;
    }

    public void setCc_borrado(int cc_borrado) {
        this.cc_borrado = cc_borrado;
    }

}
