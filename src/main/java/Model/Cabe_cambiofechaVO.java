/*
 * Holds one record about a date change on a credit: id, identity number and name, two credit ints,
 * detail text, a day count, an amount with its payment medium and receipt number, date, user,
 * machine, and deletion and state fields. All fields are stored and returned unchanged by their
 * accessors, and none is derived from another. Unset ints read 0 and unset Strings read null, so
 * callers must fill every field they later read.
 */
package Model;

public class Cabe_cambiofechaVO {
    private int ca_id;
    private String ca_cedula;
    private String ca_nombre;
    /**
     * ca_credito and ca_idcredito are two separate ints; neither is copied from or checked against
     * the other.
     */
    private int ca_credito;
    private String ca_detalle;
    /**
     * Day count as an int; no range is enforced, so zero or negative values are accepted.
     */
    private int ca_dias;

    public int getCa_idcredito() {
        return ca_idcredito;
    }

    public void setCa_idcredito(int ca_idcredito) {
        this.ca_idcredito = ca_idcredito;
    }

    private int ca_idcredito;
    /**
     * Double amount; the receipt number below is text, so leading zeros in it are kept.
     */
    private double ca_monto;
    private String ca_medio;
    private String ca_nro_compro;
    /**
     * Date kept as a String, with no format check.
     */
    private String ca_fecha;
    private int ca_usuario;
    private String ca_maquina;
    /**
     * The deletion flag, state and deletion reason are independent: setting ca_borrado does not
     * fill ca_motivo_borrado or change ca_estado.
     */
    private int ca_borrado;
    private int ca_estado;
    private String ca_motivo_borrado;
    public int getCa_id() {
        return ca_id;
    }

    public void setCa_id(int ca_id) {
        this.ca_id = ca_id;
    }

    public String getCa_cedula() {
        return ca_cedula;
    }

    public void setCa_cedula(String ca_cedula) {
        this.ca_cedula = ca_cedula;
    }

    public String getCa_nombre() {
        return ca_nombre;
    }

    public void setCa_nombre(String ca_nombre) {
        this.ca_nombre = ca_nombre;
    }

    public int getCa_credito() {
        return ca_credito;
    }

    public void setCa_credito(int ca_credito) {
        this.ca_credito = ca_credito;
    }

    public String getCa_detalle() {
        return ca_detalle;
    }

    public void setCa_detalle(String ca_detalle) {
        this.ca_detalle = ca_detalle;
    }

    public int getCa_dias() {
        return ca_dias;
    }

    public void setCa_dias(int ca_dias) {
        this.ca_dias = ca_dias;
    }

    public double getCa_monto() {
        return ca_monto;
    }

    public void setCa_monto(double ca_monto) {
        this.ca_monto = ca_monto;
    }

    public String getCa_medio() {
        return ca_medio;
    }

    public void setCa_medio(String ca_medio) {
        this.ca_medio = ca_medio;
    }

    public String getCa_nro_compro() {
        return ca_nro_compro;
    }

    public void setCa_nro_compro(String ca_nro_compro) {
        this.ca_nro_compro = ca_nro_compro;
    }

    public String getCa_fecha() {
        return ca_fecha;
    }

    public void setCa_fecha(String ca_fecha) {
        this.ca_fecha = ca_fecha;
    }

    public int getCa_usuario() {
        return ca_usuario;
    }

    public void setCa_usuario(int ca_usuario) {
        this.ca_usuario = ca_usuario;
    }

    public String getCa_maquina() {
        return ca_maquina;
    }

    public void setCa_maquina(String ca_maquina) {
        this.ca_maquina = ca_maquina;
    }

    public int getCa_borrado() {
        return ca_borrado;
    }

    public void setCa_borrado(int ca_borrado) {
        this.ca_borrado = ca_borrado;
    }

    public int getCa_estado() {
        return ca_estado;
    }

    public void setCa_estado(int ca_estado) {
        this.ca_estado = ca_estado;
    }

    public String getCa_motivo_borrado() {
        return ca_motivo_borrado;
    }

    public void setCa_motivo_borrado(String ca_motivo_borrado) {
        this.ca_motivo_borrado = ca_motivo_borrado;
    }
}
