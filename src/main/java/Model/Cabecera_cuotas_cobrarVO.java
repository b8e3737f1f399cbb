/*
 * Holds one header of instalment totals: id, an overall count, a total and count per currency, a
 * from/to range as text and a state. Every value is stored and returned unchanged, with no
 * computation between fields.
 */
package Model;

public class Cabecera_cuotas_cobrarVO {
    private int ccc_id;
    /**
     * The overall count is not computed from the two per-currency counts: setting 3 and 2 there
     * leaves ccc_cantidad_total at 0 until it is set to 5 itself.
     */
    private int ccc_cantidad_total;
    /**
     * Currency totals are doubles, so large sums can lose exactness in the lowest digits.
     */
    private double ccc_total_guarani;
    private int ccc_cantidad_guarani;
    private double ccc_total_dolar;

    public String getCcc_desde() {
        return ccc_desde;
    }

    public void setCcc_desde(String ccc_desde) {
        this.ccc_desde = ccc_desde;
    }

    public String getCcc_hasta() {
        return ccc_hasta;
    }

    public void setCcc_hasta(String ccc_hasta) {
        this.ccc_hasta = ccc_hasta;
    }

    /**
     * Range bounds are Strings; no check keeps ccc_desde before ccc_hasta.
     */
    private String ccc_desde;
    private String ccc_hasta;
    public int getCcc_id() {
        return ccc_id;
    }

    public void setCcc_id(int ccc_id) {
        this.ccc_id = ccc_id;
    }

    public int getCcc_cantidad_total() {
        return ccc_cantidad_total;
    }

    public void setCcc_cantidad_total(int ccc_cantidad_total) {
        this.ccc_cantidad_total = ccc_cantidad_total;
    }

    public double getCcc_total_guarani() {
        return ccc_total_guarani;
    }

    public void setCcc_total_guarani(double ccc_total_guarani) {
        this.ccc_total_guarani = ccc_total_guarani;
    }

    public int getCcc_cantidad_guarani() {
        return ccc_cantidad_guarani;
    }

    public void setCcc_cantidad_guarani(int ccc_cantidad_guarani) {
        this.ccc_cantidad_guarani = ccc_cantidad_guarani;
    }

    public double getCcc_total_dolar() {
        return ccc_total_dolar;
    }

    public void setCcc_total_dolar(double ccc_total_dolar) {
        this.ccc_total_dolar = ccc_total_dolar;
    }

    /**
     * The dollar-count accessors and field use the cc_ prefix rather than ccc_, so callers must
     * use exactly getCc_cantidad_dolar and setCc_cantidad_dolar.
     */
    public int getCc_cantidad_dolar() {
        return cc_cantidad_dolar;
    }

    public void setCc_cantidad_dolar(int cc_cantidad_dolar) {
        this.cc_cantidad_dolar = cc_cantidad_dolar;
    }

    public int getCcc_estado() {
        return ccc_estado;
    }

    public void setCcc_estado(int ccc_estado) {
        this.ccc_estado = ccc_estado;
    }

    private int cc_cantidad_dolar;
    /**
     * State as an int; any value is accepted and it reads 0 until set.
     */
    private int ccc_estado;
}
