/*
 * Holds one timestamped set of compra and venta rates for dolar, real, peso and euro, with user,
 * machine and ctf_id, as mutable state passed through plain accessors.
 */
package Model;

/**
 * One row of table cotizacion_bancofamiliar, as DAOCotizacion_bancofamiliar reads and writes it; fields start at their Java defaults until set.
 */
public class Cotizacion_bancofamiliarVO {

    /**
     * ctf_fecha and ctf_hora are separate Strings; nothing here joins, parses or validates them.
     */
    private String ctf_fecha;
    private String ctf_hora;
    /**
     * ctf_usuario is an int, not a UsuarioVO as in ComprasVO, so only the number travels with the
     * rates.
     */
    private int ctf_usuario;
    private String ctf_maquina;
    /**
     * The eight rate fields match the ctc_ fields of Cotizacion_contadoVO and the rates of
     * CotizacionVO one for one, yet the classes share no type, so moving rates between them means
     * copying each field.
     */
    private double ctf_dolarcompra;
    private double ctf_dolarventa;
    private double ctf_realcompra;
    private double ctf_realventa;
    private double ctf_pesocompra;
    private double ctf_pesoventa;
    private double ctf_eurocompra;
    private double ctf_euroventa;
    /**
     * ctf_id changes only through setCtf_id; nothing in the class assigns or increments it.
     */
    private int ctf_id;

    public String getCtf_fecha() {
        return ctf_fecha;
    }

    public void setCtf_fecha(String ctf_fecha) {
        this.ctf_fecha = ctf_fecha;
    }

    public String getCtf_hora() {
        return ctf_hora;
    }

    public void setCtf_hora(String ctf_hora) {
        this.ctf_hora = ctf_hora;
    }

    public int getCtf_usuario() {
        return ctf_usuario;
    }

    public void setCtf_usuario(int ctf_usuario) {
        this.ctf_usuario = ctf_usuario;
    }

    public String getCtf_maquina() {
        return ctf_maquina;
    }

    public void setCtf_maquina(String ctf_maquina) {
        this.ctf_maquina = ctf_maquina;
    }

    public double getCtf_dolarcompra() {
        return ctf_dolarcompra;
    }

    /**
     * Stores the value unchanged: NaN, zero or negative rates are accepted and read back as set.
     */
    public void setCtf_dolarcompra(double ctf_dolarcompra) {
        this.ctf_dolarcompra = ctf_dolarcompra;
    }

    public double getCtf_dolarventa() {
        return ctf_dolarventa;
    }

    public void setCtf_dolarventa(double ctf_dolarventa) {
        this.ctf_dolarventa = ctf_dolarventa;
    }

    public double getCtf_realcompra() {
        return ctf_realcompra;
    }

    public void setCtf_realcompra(double ctf_realcompra) {
        this.ctf_realcompra = ctf_realcompra;
    }

    public double getCtf_realventa() {
        return ctf_realventa;
    }

    public void setCtf_realventa(double ctf_realventa) {
        this.ctf_realventa = ctf_realventa;
    }

    public double getCtf_pesocompra() {
        return ctf_pesocompra;
    }

    public void setCtf_pesocompra(double ctf_pesocompra) {
        this.ctf_pesocompra = ctf_pesocompra;
    }

    public double getCtf_pesoventa() {
        return ctf_pesoventa;
    }

    public void setCtf_pesoventa(double ctf_pesoventa) {
        this.ctf_pesoventa = ctf_pesoventa;
    }

    public double getCtf_eurocompra() {
        return ctf_eurocompra;
    }

    public void setCtf_eurocompra(double ctf_eurocompra) {
        this.ctf_eurocompra = ctf_eurocompra;
    }

    public double getCtf_euroventa() {
        return ctf_euroventa;
    }

    public void setCtf_euroventa(double ctf_euroventa) {
        this.ctf_euroventa = ctf_euroventa;
    }

    public int getCtf_id() {
        return ctf_id;
    }

    public void setCtf_id(int ctf_id) {
        this.ctf_id = ctf_id;
    }

}
