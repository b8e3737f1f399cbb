/*
 * Carries eleven values, six doubles, three Strings and two ints, behind plain getter and setter
 * pairs that store arguments unchanged.
 */
package Model;

/**
 * One row of table flujo_caja_cierre_cab, as DAOFlujo_caja_cierre_cab reads and writes it; fields start at their Java defaults until set.
 */
public class Flujo_caja_cierre_cabVO {

    /**
     * Date and time are separate Strings, fc_fecha and fc_hora, that the class neither parses nor
     * checks.
     */
    private String fc_fecha;
    /**
     * The totals come in gs and us pairs that are set independently; nothing here converts one
     * into the other with fc_cotizacion, so the caller keeps them consistent.
     */
    private double fc_totalgs;
    private double fc_totalus;
    private double fc_total_chapags;
    private double fc_total_chapaus;
    /**
     * fc_cotizacion is a plain double with no range check, so 0 or a negative value is stored as
     * readily as any other.
     */
    private double fc_cotizacion;
    private double fc_cambiadous;
    private int fc_usuario;
    private String fc_pc;
    private String fc_hora;
    /**
     * fc_sucursal and fc_usuario are int numbers that read 0 until set.
     */
    private int fc_sucursal;

    public String getFc_fecha() {
        return fc_fecha;
    }

    public void setFc_fecha(String fc_fecha) {
        this.fc_fecha = fc_fecha;
    }

    public double getFc_totalgs() {
        return fc_totalgs;
    }

    public void setFc_totalgs(double fc_totalgs) {
        this.fc_totalgs = fc_totalgs;
    }

    public double getFc_totalus() {
        return fc_totalus;
    }

    public void setFc_totalus(double fc_totalus) {
        this.fc_totalus = fc_totalus;
    }

    public double getFc_total_chapags() {
        return fc_total_chapags;
    }

    public void setFc_total_chapags(double fc_total_chapags) {
        this.fc_total_chapags = fc_total_chapags;
    }

    public double getFc_total_chapaus() {
        return fc_total_chapaus;
    }

    public void setFc_total_chapaus(double fc_total_chapaus) {
        this.fc_total_chapaus = fc_total_chapaus;
    }

    public double getFc_cotizacion() {
        return fc_cotizacion;
    }

    public void setFc_cotizacion(double fc_cotizacion) {
        this.fc_cotizacion = fc_cotizacion;
    }

    public double getFc_cambiadous() {
        return fc_cambiadous;
    }

    public void setFc_cambiadous(double fc_cambiadous) {
        this.fc_cambiadous = fc_cambiadous;
    }

    public int getFc_usuario() {
        return fc_usuario;
    }

    public void setFc_usuario(int fc_usuario) {
        this.fc_usuario = fc_usuario;
    }

    public String getFc_pc() {
        return fc_pc;
    }

    public void setFc_pc(String fc_pc) {
        this.fc_pc = fc_pc;
    }

    public String getFc_hora() {
        return fc_hora;
    }

    public void setFc_hora(String fc_hora) {
        this.fc_hora = fc_hora;
    }

    public int getFc_sucursal() {
        return fc_sucursal;
    }

    public void setFc_sucursal(int fc_sucursal) {
        this.fc_sucursal = fc_sucursal;
    }

}
