/*
 * Plain holder for one contract record with eleven private fields, all prefixed ctc_; each getter
 * returns its field and each setter overwrites it without validation.
 */
package Model;

/**
 * One row of table compra_tercero_contrato, as DAOCompra_tercero_contrato reads and writes it; fields start at their Java defaults until set.
 */
public class Compra_tercero_contratoVO {

    private int ctc_id;
    /**
     * ctc_cedula and ctc_chasis are Strings kept exactly as set, so nothing here normalises case,
     * spacing or leading zeros.
     */
    private String ctc_cedula;
    private String ctc_chasis;
    /**
     * ctc_total and ctc_comision are separate doubles: nothing derives the commission from the
     * total or checks that it stays below it, so both must be set by the caller.
     */
    private double ctc_total;
    /**
     * ctc_fecha and ctc_hora are separate Strings, never parsed or combined here.
     */
    private String ctc_fecha;
    private String ctc_hora;
    /**
     * ctc_vendedor and ctc_usuario are int keys, not object references; unset they read as 0.
     */
    private int ctc_vendedor;
    private double ctc_comision;
    private String ctc_observacion;
    private int ctc_usuario;
    private String ctc_maquina;

    public int getCtc_id() {
        return ctc_id;
    }

    public void setCtc_id(int ctc_id) {
        this.ctc_id = ctc_id;
    }

    public String getCtc_cedula() {
        return ctc_cedula;
    }

    public void setCtc_cedula(String ctc_cedula) {
        this.ctc_cedula = ctc_cedula;
    }

    public String getCtc_chasis() {
        return ctc_chasis;
    }

    public void setCtc_chasis(String ctc_chasis) {
        this.ctc_chasis = ctc_chasis;
    }

    public double getCtc_total() {
        return ctc_total;
    }

    public void setCtc_total(double ctc_total) {
        this.ctc_total = ctc_total;
    }

    public String getCtc_fecha() {
        return ctc_fecha;
    }

    public void setCtc_fecha(String ctc_fecha) {
        this.ctc_fecha = ctc_fecha;
    }

    public String getCtc_hora() {
        return ctc_hora;
    }

    public void setCtc_hora(String ctc_hora) {
        this.ctc_hora = ctc_hora;
    }

    public int getCtc_vendedor() {
        return ctc_vendedor;
    }

    public void setCtc_vendedor(int ctc_vendedor) {
        this.ctc_vendedor = ctc_vendedor;
    }

    public double getCtc_comision() {
        return ctc_comision;
    }

    public void setCtc_comision(double ctc_comision) {
        this.ctc_comision = ctc_comision;
    }

    public String getCtc_observacion() {
        return ctc_observacion;
    }

    public void setCtc_observacion(String ctc_observacion) {
        this.ctc_observacion = ctc_observacion;
    }

    public int getCtc_usuario() {
        return ctc_usuario;
    }

    public void setCtc_usuario(int ctc_usuario) {
        this.ctc_usuario = ctc_usuario;
    }

    public String getCtc_maquina() {
        return ctc_maquina;
    }

    public void setCtc_maquina(String ctc_maquina) {
        this.ctc_maquina = ctc_maquina;
    }

}
