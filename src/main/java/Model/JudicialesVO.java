/*
 * Holds one record whose fields all carry the ju_ prefix. It has date and time strings; an int
 * operation type; ju_monto, ju_entregado and ju_pagado as doubles; user, installment, currency and
 * expense-code ints; and client, chassis and motivo strings. Only accessors exist, and nothing
 * computes a balance from the three amounts. The constructor builds the inherited code with two
 * zeros.
 */
package Model;

public class JudicialesVO extends CodigoVO{
    private String ju_fecha;
    private String ju_hora;
    private int ju_tipoperacion;
    /**
     * ju_monto, ju_entregado and ju_pagado are independent. None is checked against another, so a
     * ju_pagado above ju_monto is stored as is.
     */
    private double ju_monto;
    private int ju_usuario;
    private int ju_cuota;
    private String ju_cliente;
    private double ju_entregado;
    /**
     * ju_moneda is an unchecked int, so any number set is kept, and it defaults to 0.
     */
    private int ju_moneda;
    private String ju_chasis;
    /**
     * ju_codigogasto is a plain int with 0 as its default, so a record that was never given an
     * expense code cannot be told apart from one whose code is 0.
     */
    private int ju_codigogasto;
    private double ju_pagado;
    private String ju_motivo;

    public int getJu_codigogasto() {
        return ju_codigogasto;
    }

    public void setJu_codigogasto(int ju_codigogasto) {
        this.ju_codigogasto = ju_codigogasto;
    }

    public String getJu_chasis() {
        return ju_chasis;
    }

    public void setJu_chasis(String ju_chasis) {
        this.ju_chasis = ju_chasis;
    }

    public int getJu_moneda() {
        return ju_moneda;
    }

    public void setJu_moneda(int ju_moneda) {
        this.ju_moneda = ju_moneda;
    }

    public String getJu_motivo() {
        return ju_motivo;
    }

    public void setJu_motivo(String ju_motivo) {
        this.ju_motivo = ju_motivo;
    }

    /**
     * Passes two zeros to CodigoVO, which starts the inherited code.
     */
    public JudicialesVO() {
        super(0,0);
    }

    public double getJu_entregado() {
        return ju_entregado;
    }

    public double getJu_pagado() {
        return ju_pagado;
    }

    public String getJu_cliente() {
        return ju_cliente;
    }

    public int getJu_cuota() {
        return ju_cuota;
    }

    public String getJu_fecha() {
        return ju_fecha;
    }

    public String getJu_hora() {
        return ju_hora;
    }

    public double getJu_monto() {
        return ju_monto;
    }

    public int getJu_tipoperacion() {
        return ju_tipoperacion;
    }

    public int getJu_usuario() {
        return ju_usuario;
    }

    public void setJu_cuota(int ju_cuota) {
        this.ju_cuota = ju_cuota;
    }

    public void setJu_fecha(String ju_fecha) {
        this.ju_fecha = ju_fecha;
    }

    public void setJu_hora(String ju_hora) {
        this.ju_hora = ju_hora;
    }

    public void setJu_monto(double ju_monto) {
        this.ju_monto = ju_monto;
    }

    public void setJu_tipoperacion(int ju_tipoperacion) {
        this.ju_tipoperacion = ju_tipoperacion;
    }

    public void setJu_usuario(int ju_usuario) {
        this.ju_usuario = ju_usuario;
    }

    public void setJu_cliente(String ju_cliente) {
        this.ju_cliente = ju_cliente;
    }

    public void setJu_entregado(double ju_entregado) {
        this.ju_entregado = ju_entregado;
    }

    public void setJu_pagado(double ju_pagado) {
        this.ju_pagado = ju_pagado;
    }
}
