/*
 * Holds one dispatch row's twenty-four values, each behind a getter and a setter that store and
 * return it unchanged; the class has no constructor of its own and no derived totals. Amounts are
 * doubles, counts and codes are ints, and names, numbers and dates are text. Nothing ties
 * dp_flete_total, dp_cotizacion or the cost fields to one another, so any total over them is
 * computed outside this class and then set or read by the caller.
 */
package Model;

/**
 * One row of table despacho, as DaoDespacho reads and writes it; fields start at their Java defaults until set.
 */
public class Despacho_VO {

    private String dp_despacho;
    private String dp_nrodespacho;
    private String dp_chofer;
    /**
     * Kept as text, so no date parsing or format check happens on set or get.
     */
    private String dp_fechallegada;
    /**
     * An int, so a fractional count cannot be stored, and no check stops zero or negative values.
     */
    private int dp_cantidad;
    private double dp_flete_total;
    /**
     * Stored as given; no method here multiplies or divides any other field by it.
     */
    private double dp_cotizacion;
    private double dp_gasto_aduana;
    private double dp_apertura;
    private double dp_honorario_desp;
    private double dp_tasa;
    private double dp_ivaCanon;
    private double dp_mades;
    private double dp_honorario_aux;
    private String dp_maquina;
    /**
     * A bare int, held without any lookup of what it refers to; unset, it reads 0.
     */
    private int dp_usuario;
    private double dp_alfredo;
    /**
     * Plain int with no generator here: it stays 0 until setDp_id is called, so by id a new object
     * looks the same as a row whose id is 0.
     */
    private int dp_id;
    /**
     * Held as an int with no range or allowed-value check.
     */
    private int dp_estado;
    private double dp_ire;
    private double dp_ivadespachante;
    private double dp_annp;
    private double dp_solicdap;
    private double dp_jornal;

    public String getDp_despacho() {
        return dp_despacho;
    }

    public void setDp_despacho(String dp_despacho) {
        this.dp_despacho = dp_despacho;
    }

    public String getDp_nrodespacho() {
        return dp_nrodespacho;
    }

    public void setDp_nrodespacho(String dp_nrodespacho) {
        this.dp_nrodespacho = dp_nrodespacho;
    }

    public String getDp_chofer() {
        return dp_chofer;
    }

    public void setDp_chofer(String dp_chofer) {
        this.dp_chofer = dp_chofer;
    }

    public String getDp_fechallegada() {
        return dp_fechallegada;
    }

    public void setDp_fechallegada(String dp_fechallegada) {
        this.dp_fechallegada = dp_fechallegada;
    }

    public int getDp_cantidad() {
        return dp_cantidad;
    }

    public void setDp_cantidad(int dp_cantidad) {
        this.dp_cantidad = dp_cantidad;
    }

    public double getDp_flete_total() {
        // Returns the stored double as is; no rounding is applied on read.
        return dp_flete_total;
    }

    public void setDp_flete_total(double dp_flete_total) {
        this.dp_flete_total = dp_flete_total;
    }

    public double getDp_cotizacion() {
        return dp_cotizacion;
    }

    public void setDp_cotizacion(double dp_cotizacion) {
        this.dp_cotizacion = dp_cotizacion;
    }

    /**
     * Like every double field, it starts at 0.0, so a read cannot tell an unset value from a
     * stored zero.
     */
    public double getDp_gasto_aduana() {
        return dp_gasto_aduana;
    }

    public void setDp_gasto_aduana(double dp_gasto_aduana) {
        this.dp_gasto_aduana = dp_gasto_aduana;
    }

    public double getDp_apertura() {
        return dp_apertura;
    }

    public void setDp_apertura(double dp_apertura) {
        this.dp_apertura = dp_apertura;
    }

    public double getDp_honorario_desp() {
        return dp_honorario_desp;
    }

    public void setDp_honorario_desp(double dp_honorario_desp) {
        this.dp_honorario_desp = dp_honorario_desp;
    }

    public double getDp_tasa() {
        return dp_tasa;
    }

    public void setDp_tasa(double dp_tasa) {
        this.dp_tasa = dp_tasa;
    }

    public double getDp_ivaCanon() {
        return dp_ivaCanon;
    }

    public void setDp_ivaCanon(double dp_ivaCanon) {
        this.dp_ivaCanon = dp_ivaCanon;
    }

    public double getDp_mades() {
        return dp_mades;
    }

    public void setDp_mades(double dp_mades) {
        this.dp_mades = dp_mades;
    }

    public double getDp_honorario_aux() {
        return dp_honorario_aux;
    }

    public void setDp_honorario_aux(double dp_honorario_aux) {
        this.dp_honorario_aux = dp_honorario_aux;
    }

    public String getDp_maquina() {
        return dp_maquina;
    }

    /**
     * Stores the text unchanged; null is accepted and returned as null.
     */
    public void setDp_maquina(String dp_maquina) {
        this.dp_maquina = dp_maquina;
    }

    public int getDp_usuario() {
        return dp_usuario;
    }

    /**
     * Accepts any int, negatives included.
     */
    public void setDp_usuario(int dp_usuario) {
        this.dp_usuario = dp_usuario;
    }

    public double getDp_alfredo() {
        return dp_alfredo;
    }

    public void setDp_alfredo(double dp_alfredo) {
        this.dp_alfredo = dp_alfredo;
    }

    public int getDp_id() {
        return dp_id;
    }

    public void setDp_id(int dp_id) {
        this.dp_id = dp_id;
    }

    public int getDp_estado() {
        return dp_estado;
    }

    public void setDp_estado(int dp_estado) {
        this.dp_estado = dp_estado;
    }

    public double getDp_ire() {
        return dp_ire;
    }

    public void setDp_ire(double dp_ire) {
        // Stored independently of dp_ivadespachante; changing one never updates the other.
        this.dp_ire = dp_ire;
    }

    public double getDp_ivadespachante() {
        return dp_ivadespachante;
    }

    public void setDp_ivadespachante(double dp_ivadespachante) {
        this.dp_ivadespachante = dp_ivadespachante;
    }

    public double getDp_annp() {
        return dp_annp;
    }

    public void setDp_annp(double dp_annp) {
        this.dp_annp = dp_annp;
    }

    public double getDp_solicdap() {
        return dp_solicdap;
    }

    public void setDp_solicdap(double dp_solicdap) {
        this.dp_solicdap = dp_solicdap;
    }

    public double getDp_jornal() {
        return dp_jornal;
    }

    /**
     * The last of the cost amounts; like the rest it defaults to 0.0, so an unset cost adds
     * nothing if summed.
     */
    public void setDp_jornal(double dp_jornal) {
        this.dp_jornal = dp_jornal;
    }

}
