/*
 * Holds a payment entry tied to p_idcontenedor as mutable state, with each p_ field copied in and
 * out unchanged by its own getter and setter.
 */
package Model;

/**
 * One row of table contenedor_pago, as DAOContenedor_pago reads and writes it; fields start at their Java defaults until set.
 */
public class Contenedor_pagoVO {

    /**
     * p_idcontenedor is a bare int, so the class holds only the number and never resolves it to an
     * object.
     */
    private int p_idcontenedor;
    /**
     * p_saldo and p_pagado are independent doubles: neither setter touches the other, so any
     * balance rule between them is kept by the caller, not here.
     */
    private double p_saldo;
    private double p_pagado;
    /**
     * p_fechapago is a String stored as given, with no parsing or format check.
     */
    private String p_fechapago;
    private int p_usuario;
    private String p_maquina;
    /**
     * p_borrado and p_estado accept any int; this class maps neither to fixed codes.
     */
    private int p_borrado;
    private String p_motivo;
    private int p_estado;

    public int getP_idcontenedor() {
        return p_idcontenedor;
    }

    public void setP_idcontenedor(int p_idcontenedor) {
        this.p_idcontenedor = p_idcontenedor;
    }

    public double getP_saldo() {
        return p_saldo;
    }

    public void setP_saldo(double p_saldo) {
        this.p_saldo = p_saldo;
    }

    public double getP_pagado() {
        return p_pagado;
    }

    public void setP_pagado(double p_pagado) {
        this.p_pagado = p_pagado;
    }

    public String getP_fechapago() {
        return p_fechapago;
    }

    public void setP_fechapago(String p_fechapago) {
        this.p_fechapago = p_fechapago;
    }

    public int getP_usuario() {
        return p_usuario;
    }

    public void setP_usuario(int p_usuario) {
        this.p_usuario = p_usuario;
    }

    public String getP_maquina() {
        return p_maquina;
    }

    public void setP_maquina(String p_maquina) {
        this.p_maquina = p_maquina;
    }

    public int getP_borrado() {
        return p_borrado;
    }

    public void setP_borrado(int p_borrado) {
        this.p_borrado = p_borrado;
    }

    public String getP_motivo() {
        return p_motivo;
    }

    public void setP_motivo(String p_motivo) {
        this.p_motivo = p_motivo;
    }

    public int getP_estado() {
        return p_estado;
    }

    public void setP_estado(int p_estado) {
        this.p_estado = p_estado;
    }

}
