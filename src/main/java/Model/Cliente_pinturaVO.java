/*
 * Plain holder for one client record with ten private fields, all prefixed cli_; each getter
 * returns its field untouched and each setter overwrites it without validation, so the DAO
 * receives exactly what callers set.
 */
package Model;

/**
 * One row of table cliente_pintura, as DAOCliente_pintura reads and writes it; fields start at their Java defaults until set.
 */
public class Cliente_pinturaVO {

    /**
     * cli_cedula is a String while cli_dv is a separate int; nothing here computes or checks
     * cli_dv against the cedula, so a mismatched pair is stored as given.
     */
    private String cli_cedula;
    private int cli_dv;
    private String cli_nombre;
    private String cli_telefono;
    private String cli_direccion;
    private String cli_observacion;
    private int cli_usuario;
    private String cli_maquina;
    /**
     * cli_id and cli_borrado default to 0 until set, so a new object reads as id 0 with borrado 0
     * unless the caller assigns them.
     */
    private int cli_id;
    private int cli_borrado;

    public String getCli_cedula() {
        return cli_cedula;
    }

    public void setCli_cedula(String cli_cedula) {
        this.cli_cedula = cli_cedula;
    }

    public int getCli_dv() {
        return cli_dv;
    }

    public void setCli_dv(int cli_dv) {
        this.cli_dv = cli_dv;
    }

    public String getCli_nombre() {
        return cli_nombre;
    }

    public void setCli_nombre(String cli_nombre) {
        this.cli_nombre = cli_nombre;
    }

    public String getCli_telefono() {
        return cli_telefono;
    }

    public void setCli_telefono(String cli_telefono) {
        this.cli_telefono = cli_telefono;
    }

    public String getCli_direccion() {
        return cli_direccion;
    }

    public void setCli_direccion(String cli_direccion) {
        this.cli_direccion = cli_direccion;
    }

    public String getCli_observacion() {
        return cli_observacion;
    }

    public void setCli_observacion(String cli_observacion) {
        this.cli_observacion = cli_observacion;
    }

    public int getCli_usuario() {
        return cli_usuario;
    }

    public void setCli_usuario(int cli_usuario) {
        this.cli_usuario = cli_usuario;
    }

    public String getCli_maquina() {
        return cli_maquina;
    }

    public void setCli_maquina(String cli_maquina) {
        this.cli_maquina = cli_maquina;
    }

    public int getCli_id() {
        return cli_id;
    }

    public void setCli_id(int cli_id) {
        this.cli_id = cli_id;
    }

    public int getCli_borrado() {
        return cli_borrado;
    }

    public void setCli_borrado(int cli_borrado) {
        this.cli_borrado = cli_borrado;
    }

}
