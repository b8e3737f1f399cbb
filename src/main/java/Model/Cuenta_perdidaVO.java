/*
 * Holds one cuenta_perdida entry as mutable state: a monto with its moneda code, the credito_id
 * and cedula it belongs to, recording details, and borrado with a motivo, each behind its own
 * getter and setter.
 */
package Model;

/**
 * One row of table cuenta_perdida, as DAOCuenta_perdida reads and writes it; fields start at their Java defaults until set.
 */
public class Cuenta_perdidaVO {

    /**
     * id is set only via setId; nothing here assigns it.
     */
    private int id;
    /**
     * credito_id and cedula are stored independently, so nothing here checks that they agree.
     */
    private int credito_id;
    private String cedula;
    /**
     * monto carries no currency itself, so on its own it does not say which moneda it is in; that
     * comes only from the separate moneda int.
     */
    private double monto;
    private int moneda;
    private String fecha;
    private String hora;
    private int usuario;
    private String maquina;
    /**
     * borrado and motivo are set separately: a nonzero borrado needs no motivo here, and either
     * can be set alone.
     */
    private int borrado;
    private String motivo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCredito_id() {
        return credito_id;
    }

    public void setCredito_id(int credito_id) {
        this.credito_id = credito_id;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

}
