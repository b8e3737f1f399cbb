/*
 * Holds one detail line of a dispatch as thirty-six values, each behind a getter and a setter that
 * store and return it as given. dd_id_despacho is a bare int, not an object reference, so nothing
 * here loads or checks the matching Despacho_VO. The many cost fields are independent doubles: no
 * method computes dd_total, dd_precio_total, dd_valorimponible or dd_iva from the others, so the
 * caller computes and sets each one.
 */
package Model;

/**
 * Value object handed between its DAO and the screens; fields start at their Java defaults until set.
 */
public class Despacho_detalleVO {

    /**
     * Plain int, not an object reference; unset, it reads 0, the same as a stored 0. No check
     * compares it with any Despacho_VO's dp_id.
     */
    private int dd_id_despacho;
    private String dd_modelo;
    /**
     * Text, not a number, so leading zeros or non-digits are kept exactly as given, and no
     * arithmetic is done on it.
     */
    private String dd_anio;
    private String dd_color;
    /**
     * Stored as given, with no length or character check.
     */
    private String dd_chasis_nro;
    private double dd_precio_establecido_por_despacho;
    private double dd_partida_arancelaria;
    /**
     * A plain double with no range check; nothing here compares it with the same field on other
     * lines.
     */
    private double dd_porcentaje_de_fletes;
    private double dd_valorizacion;
    private double dd_flete_de_aduana;
    private double dd_seguro;
    private double dd_total_suma_pc_de_aduana;
    /**
     * Stored as given; no other field of this class is converted with it.
     */
    private double dd_cotizacion_de_aduana;
    private double dd_costo_de_despacho_gs;
    /**
     * Like the other cost fields, it starts at 0.0, so an unset cost cannot be told apart from a
     * real zero.
     */
    private double dd_gasto_de_aduana;
    private double dd_apertura;
    private double dd_honorario_de_despachante;
    private double dd_tasa_interv_aduanera;
    private double dd_iva_y_canon;
    private double dd_mades;
    /**
     * Not derived: setting the parts leaves it unchanged, so it reads 0.0 until set, even when
     * every cost field holds a value.
     */
    private double dd_precio_total;
    private double dd_cambio_de_aduana;
    private double dd_precio_establecido_por_despacho_us;
    private double dd_honorario_de_auxiliar;
    /**
     * Same rule as dd_precio_total: it is independent of the fields above and is changed only
     * through setDd_total.
     */
    private double dd_total;
    /**
     * An int separate from dd_id_despacho; neither is filled from the other.
     */
    private int dd_cod;
    private String dd_nombre;
    private String dd_proveedor;
    private double dd_alfredo;
    /**
     * Plain int with no uniqueness check; two lines may share the same value, as nothing here
     * compares them.
     */
    private int dd_orden;
    /**
     * Stored as given; nothing here sums it over lines or checks the result.
     */
    private double dd_porce_total;
    /**
     * Separate from dd_valorimponible_us; setting one leaves the other unchanged, so the two agree
     * only if the caller sets both to match.
     */
    private double dd_valorimponible;
    private double dd_derechoaduanero;
    private double dd_ire;
    /**
     * Independent of dd_iva_y_canon; both are plain doubles, and neither updates the other.
     */
    private double dd_iva;
    private double dd_valorimponible_us;

    public int getDd_id_despacho() {
        return dd_id_despacho;
    }

    public void setDd_id_despacho(int dd_id_despacho) {
        this.dd_id_despacho = dd_id_despacho;
    }

    public String getDd_modelo() {
        return dd_modelo;
    }

    public void setDd_modelo(String dd_modelo) {
        this.dd_modelo = dd_modelo;
    }

    public String getDd_anio() {
        return dd_anio;
    }

    public void setDd_anio(String dd_anio) {
        this.dd_anio = dd_anio;
    }

    public String getDd_color() {
        return dd_color;
    }

    public void setDd_color(String dd_color) {
        this.dd_color = dd_color;
    }

    public String getDd_chasis_nro() {
        return dd_chasis_nro;
    }

    public void setDd_chasis_nro(String dd_chasis_nro) {
        this.dd_chasis_nro = dd_chasis_nro;
    }

    public double getDd_precio_establecido_por_despacho() {
        // Returns the stored value; nothing is computed on read.
        return dd_precio_establecido_por_despacho;
    }

    public void setDd_precio_establecido_por_despacho(double dd_precio_establecido_por_despacho) {
        this.dd_precio_establecido_por_despacho = dd_precio_establecido_por_despacho;
    }

    public double getDd_partida_arancelaria() {
        return dd_partida_arancelaria;
    }

    public void setDd_partida_arancelaria(double dd_partida_arancelaria) {
        this.dd_partida_arancelaria = dd_partida_arancelaria;
    }

    public double getDd_porcentaje_de_fletes() {
        return dd_porcentaje_de_fletes;
    }

    public void setDd_porcentaje_de_fletes(double dd_porcentaje_de_fletes) {
        this.dd_porcentaje_de_fletes = dd_porcentaje_de_fletes;
    }

    public double getDd_valorizacion() {
        return dd_valorizacion;
    }

    public void setDd_valorizacion(double dd_valorizacion) {
        this.dd_valorizacion = dd_valorizacion;
    }

    public double getDd_flete_de_aduana() {
        return dd_flete_de_aduana;
    }

    public void setDd_flete_de_aduana(double dd_flete_de_aduana) {
        this.dd_flete_de_aduana = dd_flete_de_aduana;
    }

    public double getDd_seguro() {
        return dd_seguro;
    }

    public void setDd_seguro(double dd_seguro) {
        this.dd_seguro = dd_seguro;
    }

    public double getDd_total_suma_pc_de_aduana() {
        return dd_total_suma_pc_de_aduana;
    }

    public void setDd_total_suma_pc_de_aduana(double dd_total_suma_pc_de_aduana) {
        this.dd_total_suma_pc_de_aduana = dd_total_suma_pc_de_aduana;
    }

    public double getDd_cotizacion_de_aduana() {
        return dd_cotizacion_de_aduana;
    }

    public void setDd_cotizacion_de_aduana(double dd_cotizacion_de_aduana) {
        this.dd_cotizacion_de_aduana = dd_cotizacion_de_aduana;
    }

    public double getDd_costo_de_despacho_gs() {
        return dd_costo_de_despacho_gs;
    }

    public void setDd_costo_de_despacho_gs(double dd_costo_de_despacho_gs) {
        this.dd_costo_de_despacho_gs = dd_costo_de_despacho_gs;
    }

    public double getDd_gasto_de_aduana() {
        return dd_gasto_de_aduana;
    }

    public void setDd_gasto_de_aduana(double dd_gasto_de_aduana) {
        this.dd_gasto_de_aduana = dd_gasto_de_aduana;
    }

    public double getDd_apertura() {
        return dd_apertura;
    }

    public void setDd_apertura(double dd_apertura) {
        this.dd_apertura = dd_apertura;
    }

    public double getDd_honorario_de_despachante() {
        return dd_honorario_de_despachante;
    }

    public void setDd_honorario_de_despachante(double dd_honorario_de_despachante) {
        this.dd_honorario_de_despachante = dd_honorario_de_despachante;
    }

    public double getDd_tasa_interv_aduanera() {
        return dd_tasa_interv_aduanera;
    }

    public void setDd_tasa_interv_aduanera(double dd_tasa_interv_aduanera) {
        this.dd_tasa_interv_aduanera = dd_tasa_interv_aduanera;
    }

    public double getDd_iva_y_canon() {
        return dd_iva_y_canon;
    }

    public void setDd_iva_y_canon(double dd_iva_y_canon) {
        this.dd_iva_y_canon = dd_iva_y_canon;
    }

    public double getDd_mades() {
        return dd_mades;
    }

    public void setDd_mades(double dd_mades) {
        this.dd_mades = dd_mades;
    }

    public double getDd_precio_total() {
        // Reads back exactly the last value set, or 0.0 if none was set.
        return dd_precio_total;
    }

    public void setDd_precio_total(double dd_precio_total) {
        this.dd_precio_total = dd_precio_total;
    }

    public double getDd_cambio_de_aduana() {
        return dd_cambio_de_aduana;
    }

    public void setDd_cambio_de_aduana(double dd_cambio_de_aduana) {
        this.dd_cambio_de_aduana = dd_cambio_de_aduana;
    }

    public double getDd_precio_establecido_por_despacho_us() {
        return dd_precio_establecido_por_despacho_us;
    }

    public void setDd_precio_establecido_por_despacho_us(double dd_precio_establecido_por_despacho_us) {
        this.dd_precio_establecido_por_despacho_us = dd_precio_establecido_por_despacho_us;
    }

    public double getDd_honorario_de_auxiliar() {
        return dd_honorario_de_auxiliar;
    }

    public void setDd_honorario_de_auxiliar(double dd_honorario_de_auxiliar) {
        this.dd_honorario_de_auxiliar = dd_honorario_de_auxiliar;
    }

    public double getDd_total() {
        // A double, so sums over many lines carry binary rounding: 0.1 + 0.2 gives
        // 0.30000000000000004, so comparing totals with == can give false for amounts that look
        // equal.
        return dd_total;
    }

    public void setDd_total(double dd_total) {
        this.dd_total = dd_total;
    }

    public int getDd_cod() {
        return dd_cod;
    }

    /**
     * Accepts any int, negatives included.
     */
    public void setDd_cod(int dd_cod) {
        this.dd_cod = dd_cod;
    }

    public String getDd_nombre() {
        return dd_nombre;
    }

    public void setDd_nombre(String dd_nombre) {
        // Stores the String as given, null included.
        this.dd_nombre = dd_nombre;
    }

    public String getDd_proveedor() {
        return dd_proveedor;
    }

    public void setDd_proveedor(String dd_proveedor) {
        // Text only; nothing here ties it to any other record.
        this.dd_proveedor = dd_proveedor;
    }

    public double getDd_alfredo() {
        return dd_alfredo;
    }

    public void setDd_alfredo(double dd_alfredo) {
        this.dd_alfredo = dd_alfredo;
    }

    public int getDd_orden() {
        return dd_orden;
    }

    public void setDd_orden(int dd_orden) {
        // No check against the values on other lines.
        this.dd_orden = dd_orden;
    }

    public double getDd_porce_total() {
        return dd_porce_total;
    }

    public void setDd_porce_total(double dd_porce_total) {
        this.dd_porce_total = dd_porce_total;
    }

    public double getDd_valorimponible() {
        return dd_valorimponible;
    }

    public void setDd_valorimponible(double dd_valorimponible) {
        this.dd_valorimponible = dd_valorimponible;
    }

    public double getDd_derechoaduanero() {
        return dd_derechoaduanero;
    }

    public void setDd_derechoaduanero(double dd_derechoaduanero) {
        this.dd_derechoaduanero = dd_derechoaduanero;
    }

    public double getDd_ire() {
        return dd_ire;
    }

    public void setDd_ire(double dd_ire) {
        // Stored as given; no rate is applied to any other field to obtain it.
        this.dd_ire = dd_ire;
    }

    public double getDd_iva() {
        return dd_iva;
    }

    public void setDd_iva(double dd_iva) {
        this.dd_iva = dd_iva;
    }

    public double getDd_valorimponible_us() {
        return dd_valorimponible_us;
    }

    public void setDd_valorimponible_us(double dd_valorimponible_us) {
        // Like every setter here, this one only assigns, so the order in which fields are set does
        // not matter.
        this.dd_valorimponible_us = dd_valorimponible_us;
    }

}
