/*
 * Stores one pending insurance record keyed by a credit number, with an amount, a currency code, a
 * date, a machine name, a state, a deleted flag and a user id. Each field is private behind a
 * plain getter and setter pair with no validation, so unset numbers read as 0 and unset strings as
 * null.
 */
package Model;

public class Pendiente_SeguroVO {
private int ps_id;
private int ps_nro_credito;
/**
 * Amount and currency are separate fields; nothing converts ps_monto or checks it against
 * ps_moneda, which is only an int code.
 */
private double ps_monto;
private int ps_moneda;
/**
 * The date is a free String with no parsing or format check.
 */
private String ps_fecha;
private String ps_maquina;
private int ps_estado;
private int ps_borrado;
private int ps_usuario;

    public int getPs_id() {
        return ps_id;
    }

    public void setPs_id(int ps_id) {
        this.ps_id = ps_id;
    }

    public int getPs_nro_credito() {
        return ps_nro_credito;
    }

    public void setPs_nro_credito(int ps_nro_credito) {
        this.ps_nro_credito = ps_nro_credito;
    }

    public double getPs_monto() {
        return ps_monto;
    }

    public void setPs_monto(double ps_monto) {
        this.ps_monto = ps_monto;
    }

    public int getPs_moneda() {
        return ps_moneda;
    }

    public void setPs_moneda(int ps_moneda) {
        this.ps_moneda = ps_moneda;
    }

    public String getPs_fecha() {
        return ps_fecha;
    }

    public void setPs_fecha(String ps_fecha) {
        this.ps_fecha = ps_fecha;
    }

    public String getPs_maquina() {
        return ps_maquina;
    }

    public void setPs_maquina(String ps_maquina) {
        this.ps_maquina = ps_maquina;
    }

    public int getPs_estado() {
        return ps_estado;
    }

    public void setPs_estado(int ps_estado) {
        this.ps_estado = ps_estado;
    }

    public int getPs_borrado() {
        return ps_borrado;
    }

    public void setPs_borrado(int ps_borrado) {
        this.ps_borrado = ps_borrado;
    }

    public int getPs_usuario() {
        return ps_usuario;
    }

    public void setPs_usuario(int ps_usuario) {
        this.ps_usuario = ps_usuario;
    }
}
