package Model;

/**
 * One row of table formas_pagos, as DAOFormaPago reads and writes it; fields start at their Java defaults until set.
 */
public class FormaPagoVO extends CodigoVO {

    private String descripcion;
    private int orden;

    /**
     * Both values passed to CodigoVO are zero; descripcion stays null and orden 0 until their
     * setters run.
     */
    public FormaPagoVO() {
        super(0, 0);
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public int getOrden() {
        return orden;
    }

    public void setOrden(int orden) {
        this.orden = orden;
    }

}
