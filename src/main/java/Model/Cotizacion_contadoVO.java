/*
 * Holds one contado set of compra and venta rates for dolar, real, peso and euro, stamped with
 * date, time, user, machine and ctc_id, as mutable state behind plain accessors.
 */
package Model;

/**
 * One row of table cotizacion_contado, as DAOCotizacion_contado reads and writes it; fields start at their Java defaults until set.
 */
public class Cotizacion_contadoVO {

    /**
     * ctc_fecha and ctc_hora are kept as separate text values exactly as given, with no parsing.
     */
    private String ctc_fecha;
    private String ctc_hora;
    /**
     * ctc_usuario holds only an int; any value is accepted.
     */
    private int ctc_usuario;
    private String ctc_maquina;
    /**
     * The rate layout is the same as Cotizacion_bancofamiliarVO's, with ctc_ in place of ctf_, but
     * neither class extends or converts to the other, so code handling both has to read each
     * separately.
     */
    private double ctc_dolarcompra;
    private double ctc_dolarventa;
    private double ctc_realcompra;
    private double ctc_realventa;
    private double ctc_pesocompra;
    private double ctc_pesoventa;
    private double ctc_eurocompra;
    private double ctc_euroventa;
    /**
     * ctc_id is only ever changed by setCtc_id; this class never assigns it.
     */
    private int ctc_id;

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

    public double getCtc_dolarcompra() {
        return ctc_dolarcompra;
    }

    /**
     * Any double is stored as given, so a rate left at 0 reads the same as one explicitly set to
     * 0.
     */
    public void setCtc_dolarcompra(double ctc_dolarcompra) {
        this.ctc_dolarcompra = ctc_dolarcompra;
    }

    public double getCtc_dolarventa() {
        return ctc_dolarventa;
    }

    public void setCtc_dolarventa(double ctc_dolarventa) {
        this.ctc_dolarventa = ctc_dolarventa;
    }

    public double getCtc_realcompra() {
        return ctc_realcompra;
    }

    public void setCtc_realcompra(double ctc_realcompra) {
        this.ctc_realcompra = ctc_realcompra;
    }

    public double getCtc_realventa() {
        return ctc_realventa;
    }

    public void setCtc_realventa(double ctc_realventa) {
        this.ctc_realventa = ctc_realventa;
    }

    public double getCtc_pesocompra() {
        return ctc_pesocompra;
    }

    public void setCtc_pesocompra(double ctc_pesocompra) {
        this.ctc_pesocompra = ctc_pesocompra;
    }

    public double getCtc_pesoventa() {
        return ctc_pesoventa;
    }

    public void setCtc_pesoventa(double ctc_pesoventa) {
        this.ctc_pesoventa = ctc_pesoventa;
    }

    public double getCtc_eurocompra() {
        return ctc_eurocompra;
    }

    public void setCtc_eurocompra(double ctc_eurocompra) {
        this.ctc_eurocompra = ctc_eurocompra;
    }

    public double getCtc_euroventa() {
        return ctc_euroventa;
    }

    public void setCtc_euroventa(double ctc_euroventa) {
        this.ctc_euroventa = ctc_euroventa;
    }

    public int getCtc_id() {
        return ctc_id;
    }

    public void setCtc_id(int ctc_id) {
        this.ctc_id = ctc_id;
    }

}
