/*
 * Carries ten values, including an fd_id_cierre number and paired gs and us amounts and account
 * numbers, behind plain getter and setter pairs with no checks.
 */
package Model;

/**
 * One row of table flujo_caja_cierre_det, as DAOFlujo_caja_cierre_det reads and writes it; fields start at their Java defaults until set.
 */
public class Flujo_caja_cierre_detVO {

    /**
     * fd_id_cierre is a bare int, so nothing in this class checks it against any other record; it
     * reads 0 until set.
     */
    private int fd_id_cierre;
    private String fd_nombre;
    /**
     * The amount fields are spelled differently, fd_montogs with no underscore and fd_monto_us
     * with one, and so are their accessors getFd_montogs and getFd_monto_us.
     */
    private double fd_montogs;
    private double fd_monto_us;
    /**
     * Account numbers are Strings, so leading zeros and dashes are kept, while fd_cuenta below is
     * a separate int that the class does not tie to either of them.
     */
    private String fd_nro_cuentags;
    private String fd_nro_cuentaus;
    private String fd_fecha;
    private int fd_usuario;
    private int fd_cuenta;
    private int fd_tipo;

    public int getFd_id_cierre() {
        return fd_id_cierre;
    }

    public void setFd_id_cierre(int fd_id_cierre) {
        this.fd_id_cierre = fd_id_cierre;
    }

    public String getFd_nombre() {
        return fd_nombre;
    }

    public void setFd_nombre(String fd_nombre) {
        this.fd_nombre = fd_nombre;
    }

    public double getFd_montogs() {
        return fd_montogs;
    }

    public void setFd_montogs(double fd_montogs) {
        this.fd_montogs = fd_montogs;
    }

    public double getFd_monto_us() {
        return fd_monto_us;
    }

    public void setFd_monto_us(double fd_monto_us) {
        this.fd_monto_us = fd_monto_us;
    }

    public String getFd_nro_cuentags() {
        return fd_nro_cuentags;
    }

    public void setFd_nro_cuentags(String fd_nro_cuentags) {
        this.fd_nro_cuentags = fd_nro_cuentags;
    }

    public String getFd_nro_cuentaus() {
        return fd_nro_cuentaus;
    }

    public void setFd_nro_cuentaus(String fd_nro_cuentaus) {
        this.fd_nro_cuentaus = fd_nro_cuentaus;
    }

    public String getFd_fecha() {
        return fd_fecha;
    }

    public void setFd_fecha(String fd_fecha) {
        this.fd_fecha = fd_fecha;
    }

    public int getFd_usuario() {
        return fd_usuario;
    }

    public void setFd_usuario(int fd_usuario) {
        this.fd_usuario = fd_usuario;
    }

    public int getFd_cuenta() {
        return fd_cuenta;
    }

    public void setFd_cuenta(int fd_cuenta) {
        this.fd_cuenta = fd_cuenta;
    }

    public int getFd_tipo() {
        return fd_tipo;
    }

    public void setFd_tipo(int fd_tipo) {
        this.fd_tipo = fd_tipo;
    }

}
