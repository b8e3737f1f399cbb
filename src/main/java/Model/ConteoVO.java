/*
 * Holds one conteo record as mutable state: per-currency double amounts, audit fields and a linked
 * Ingreso_egresoVO, each stored and returned unchanged through its own accessor pair.
 */
package Model;

/**
 * One row of table conteo, as DAOConteo reads and writes it; fields start at their Java defaults until set.
 */
public class ConteoVO {

    /**
     * con_id is written only through setCon_id; nothing in the class assigns or generates it.
     */
    private int con_id;
    private String con_fecha;
    private int con_usuario;
    private String con_maquina;
    private int con_borrado;
    /**
     * Each amount has its own field and setter and none is computed from another, so con_montoreal
     * and con_monto_real_caja can hold different values and any comparison of them happens outside
     * this class.
     */
    private double con_montoguarani;
    private double con_montodolar;
    /**
     * Keeps the caller's Ingreso_egresoVO reference, not a copy, so later changes to that object
     * show through getIngresoEgreso; null is accepted.
     */
    private Ingreso_egresoVO ingresoEgreso;
    private double con_montoreal;
    private double con_monto_real_caja;
    /**
     * con_repuesto, like con_borrado, is a plain int whose setter accepts any value.
     */
    private int con_repuesto;

    public int getCon_id() {
        return con_id;
    }

    public void setCon_id(int con_id) {
        this.con_id = con_id;
    }

    public String getCon_fecha() {
        return con_fecha;
    }

    public void setCon_fecha(String con_fecha) {
        this.con_fecha = con_fecha;
    }

    public int getCon_usuario() {
        return con_usuario;
    }

    public void setCon_usuario(int con_usuario) {
        this.con_usuario = con_usuario;
    }

    public String getCon_maquina() {
        return con_maquina;
    }

    public void setCon_maquina(String con_maquina) {
        this.con_maquina = con_maquina;
    }

    public int getCon_borrado() {
        return con_borrado;
    }

    public void setCon_borrado(int con_borrado) {
        this.con_borrado = con_borrado;
    }

    public double getCon_montoguarani() {
        return con_montoguarani;
    }

    public void setCon_montoguarani(double con_montoguarani) {
        this.con_montoguarani = con_montoguarani;
    }

    public double getCon_montodolar() {
        return con_montodolar;
    }

    public void setCon_montodolar(double con_montodolar) {
        this.con_montodolar = con_montodolar;
    }

    public Ingreso_egresoVO getIngresoEgreso() {
        return ingresoEgreso;
    }

    public void setIngresoEgreso(Ingreso_egresoVO ingresoEgreso) {
        this.ingresoEgreso = ingresoEgreso;
    }

    public double getCon_montoreal() {
        return con_montoreal;
    }

    public void setCon_montoreal(double con_montoreal) {
        this.con_montoreal = con_montoreal;
    }

    public double getCon_monto_real_caja() {
        return con_monto_real_caja;
    }

    public void setCon_monto_real_caja(double con_monto_real_caja) {
        this.con_monto_real_caja = con_monto_real_caja;
    }

    public int getCon_repuesto() {
        return con_repuesto;
    }

    public void setCon_repuesto(int con_repuesto) {
        this.con_repuesto = con_repuesto;
    }

}
