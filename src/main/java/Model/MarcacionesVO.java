/*
 * Holds one record of mc_* values on a CodigoVO parent built with super(0, 0). mc_empleado is kept
 * as an EmpleadoVO object, and two fields are javax.swing ImageIcon objects, so the class needs
 * the desktop module at runtime. Every getter and setter passes its value through unchanged: the
 * mc_*hora*, mc_ingmin, mc_salmin and mc_horaextra values stay as text, and the int fields stay as
 * raw numbers.
 */
package Model;

import javax.swing.ImageIcon;

public class MarcacionesVO extends CodigoVO {

    /**
     * The setter keeps the caller's EmpleadoVO reference, so later edits to that object show
     * through getMc_empleado; null is allowed.
     */
    private EmpleadoVO mc_empleado;
    private String mc_inghora1;
    private String mc_salhora1;
    /**
     * mc_liquidado, mc_nroliquidacion, mc_turfinalizado, mc_feriado and mc_justificacion are plain
     * ints. No meaning or range is fixed here, and any value is stored as given.
     */
    private int mc_liquidado;
    private int mc_nroliquidacion;
    private String mc_fecha;
    private int mc_turfinalizado;
    /**
     * Both icons are held by reference and never copied, so each record keeps its icons reachable
     * for as long as the record itself is reachable.
     */
    private ImageIcon mc_entfoto1;
    private ImageIcon mc_salfoto1;
    private int mc_feriado;
    /**
     * mc_horaextra, mc_ingmin and mc_salmin are Strings, and no arithmetic or parsing is done on
     * them here.
     */
    private String mc_horaextra;
    private String mc_ingmin;
    private String mc_salmin;
    private int mc_justificacion;

    public MarcacionesVO() {
        super(0, 0);
    }

    public int getMc_justificacion() {
        return mc_justificacion;
    }

    public String getMc_ingmin() {
        return mc_ingmin;
    }

    public String getMc_salmin() {
        return mc_salmin;
    }

    public int getMc_feriado() {
        return mc_feriado;
    }

    public String getMc_horaextra() {
        return mc_horaextra;
    }

    public int getMc_nroliquidacion() {
        return mc_nroliquidacion;
    }

    public int getMc_turfinalizado() {
        return mc_turfinalizado;
    }

    public EmpleadoVO getMc_empleado() {
        return mc_empleado;
    }

    public ImageIcon getMc_entfoto1() {
        return mc_entfoto1;
    }

    public String getMc_fecha() {
        return mc_fecha;
    }

    public String getMc_inghora1() {
        return mc_inghora1;
    }

    public int getMc_liquidado() {
        return mc_liquidado;
    }

    public ImageIcon getMc_salfoto1() {
        return mc_salfoto1;
    }

    public String getMc_salhora1() {
        return mc_salhora1;
    }

    public void setMc_empleado(EmpleadoVO mc_empleado) {
        this.mc_empleado = mc_empleado;
    }

    public void setMc_entfoto1(ImageIcon mc_entfoto1) {
        this.mc_entfoto1 = mc_entfoto1;
    }

    public void setMc_fecha(String mc_fecha) {
        this.mc_fecha = mc_fecha;
    }

    public void setMc_inghora1(String mc_inghora1) {
        this.mc_inghora1 = mc_inghora1;
    }

    public void setMc_liquidado(int mc_liquidado) {
        this.mc_liquidado = mc_liquidado;
    }

    public void setMc_salfoto1(ImageIcon mc_salfoto1) {
        this.mc_salfoto1 = mc_salfoto1;
    }

    public void setMc_salhora1(String mc_salhora1) {
        this.mc_salhora1 = mc_salhora1;
    }

    public void setMc_turfinalizado(int mc_turfinalizado) {
        this.mc_turfinalizado = mc_turfinalizado;
    }

    public void setMc_nroliquidacion(int mc_nroliquidacion) {
        this.mc_nroliquidacion = mc_nroliquidacion;
    }

    public void setMc_feriado(int mc_feriado) {
        this.mc_feriado = mc_feriado;
    }

    public void setMc_horaextra(String mc_horaextra) {
        this.mc_horaextra = mc_horaextra;
    }

    public void setMc_ingmin(String mc_ingmin) {
        this.mc_ingmin = mc_ingmin;
    }

    public void setMc_salmin(String mc_salmin) {
        this.mc_salmin = mc_salmin;
    }

    public void setMc_justificacion(int mc_justificacion) {
        this.mc_justificacion = mc_justificacion;
    }

}
