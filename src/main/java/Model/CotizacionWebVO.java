/*
 * Holds one dated set of compra and venta rates for six currencies plus the user and machine
 * stored with them, as mutable state with one getter and setter per field; unlike CotizacionVO it
 * extends no base class.
 */
package Model;

/**
 * One row of table cotizacion, as DAOCotizacionWeb reads and writes it; fields start at their Java defaults until set.
 */
public class CotizacionWebVO {

    /**
     * ca_fecha is a String kept as given; nothing here parses it, so comparing rows by date
     * depends on the text format the caller used.
     */
    private String ca_fecha;
    /**
     * Rates come in compra and venta pairs of doubles; each setter stores its value without
     * checking sign or the order within the pair.
     */
    private double ca_dolar_compra;
    private double ca_dolar_venta;
    private double ca_real_compra;
    private double ca_real_venta;
    private double ca_pesoarg_compra;
    private double ca_pesoarg_venta;
    /**
     * The yen and libra pairs exist only in this class, not in CotizacionVO, Cotizacion_contadoVO
     * or Cotizacion_bancofamiliarVO, so copying rates into those types has no field for them.
     */
    private double ca_yen_compra;
    private double ca_yen_venta;
    private double ca_euro_compra;
    private double ca_euro_venta;
    private double ca_libra_compra;
    private double ca_libra_venta;
    /**
     * ca_maquina takes any String, null included, and ca_usuario any int, both stored exactly as
     * given.
     */
    private String ca_maquina;
    private int ca_usuario;

    public String getCa_fecha() {
        return ca_fecha;
    }

    public void setCa_fecha(String ca_fecha) {
        this.ca_fecha = ca_fecha;
    }

    public double getCa_dolar_compra() {
        return ca_dolar_compra;
    }

    /**
     * Stores the double unchanged, so a rate of 0 set here reads back as 0, indistinguishable from
     * one never set.
     */
    public void setCa_dolar_compra(double ca_dolar_compra) {
        this.ca_dolar_compra = ca_dolar_compra;
    }

    public double getCa_dolar_venta() {
        return ca_dolar_venta;
    }

    public void setCa_dolar_venta(double ca_dolar_venta) {
        this.ca_dolar_venta = ca_dolar_venta;
    }

    public double getCa_real_compra() {
        return ca_real_compra;
    }

    public void setCa_real_compra(double ca_real_compra) {
        this.ca_real_compra = ca_real_compra;
    }

    public double getCa_real_venta() {
        return ca_real_venta;
    }

    public void setCa_real_venta(double ca_real_venta) {
        this.ca_real_venta = ca_real_venta;
    }

    public double getCa_pesoarg_compra() {
        return ca_pesoarg_compra;
    }

    public void setCa_pesoarg_compra(double ca_pesoarg_compra) {
        this.ca_pesoarg_compra = ca_pesoarg_compra;
    }

    public double getCa_pesoarg_venta() {
        return ca_pesoarg_venta;
    }

    public void setCa_pesoarg_venta(double ca_pesoarg_venta) {
        this.ca_pesoarg_venta = ca_pesoarg_venta;
    }

    public double getCa_yen_compra() {
        return ca_yen_compra;
    }

    public void setCa_yen_compra(double ca_yen_compra) {
        this.ca_yen_compra = ca_yen_compra;
    }

    public double getCa_yen_venta() {
        return ca_yen_venta;
    }

    public void setCa_yen_venta(double ca_yen_venta) {
        this.ca_yen_venta = ca_yen_venta;
    }

    public double getCa_euro_compra() {
        return ca_euro_compra;
    }

    public void setCa_euro_compra(double ca_euro_compra) {
        this.ca_euro_compra = ca_euro_compra;
    }

    public double getCa_euro_venta() {
        return ca_euro_venta;
    }

    public void setCa_euro_venta(double ca_euro_venta) {
        this.ca_euro_venta = ca_euro_venta;
    }

    public double getCa_libra_compra() {
        return ca_libra_compra;
    }

    public void setCa_libra_compra(double ca_libra_compra) {
        this.ca_libra_compra = ca_libra_compra;
    }

    public double getCa_libra_venta() {
        return ca_libra_venta;
    }

    public void setCa_libra_venta(double ca_libra_venta) {
        this.ca_libra_venta = ca_libra_venta;
    }

    public String getCa_maquina() {
        return ca_maquina;
    }

    public void setCa_maquina(String ca_maquina) {
        this.ca_maquina = ca_maquina;
    }

    public int getCa_usuario() {
        return ca_usuario;
    }

    public void setCa_usuario(int ca_usuario) {
        this.ca_usuario = ca_usuario;
    }

}
