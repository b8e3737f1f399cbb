/*
 * Holds one set of figures on top of what CodigoVO supplies: a linked EmpleadoVO, three dates kept
 * as text, one int field and eight double amounts. No field is computed from another, so any
 * figure that depends on the rest must be worked out and set by the caller, since each setter
 * stores its value on its own.
 */
package Model;

/**
 * Value object handed between its DAO and the screens; fields start at their Java defaults until set.
 */
public class LiquidacionVO extends CodigoVO {

    /**
     * Holds a reference to an EmpleadoVO, null until set; the getter hands back that same object,
     * so changes made through it are seen by this one too.
     */
    private EmpleadoVO liq_empledao;
    private String liq_fecha;
    /**
     * This field and the next are plain strings; the class makes no comparison between them or
     * with liq_fecha.
     */
    private String liq_fechadesde;
    private String liq_fechahasta;
    private double liq_saldo;
    /**
     * The one int among the figures; it defaults to 0, which may also be a stored value.
     */
    private int moneda;
    /**
     * This and the following amount fields are doubles defaulting to 0.0, each set and read
     * independently of the others.
     */
    private double liq_totcomision;
    private double liq_monthextra;
    private double liq_sueldo;
    private double liq_totventas;
    private double liq_totdescxatraso;
    private double liq_adelanto;
    private double liq_tototrosdescuentos;

    /**
     * The only constructor, so every instance passes 0 and 0 to the CodigoVO constructor.
     */
    public LiquidacionVO() {
        super(0, 0);
    }

    public EmpleadoVO getLiq_empledao() {
        return liq_empledao;
    }

    public void setLiq_empledao(EmpleadoVO liq_empledao) {
        this.liq_empledao = liq_empledao;
    }

    public String getLiq_fecha() {
        return liq_fecha;
    }

    public void setLiq_fecha(String liq_fecha) {
        this.liq_fecha = liq_fecha;
    }

    public String getLiq_fechadesde() {
        return liq_fechadesde;
    }

    public void setLiq_fechadesde(String liq_fechadesde) {
        this.liq_fechadesde = liq_fechadesde;
    }

    public String getLiq_fechahasta() {
        return liq_fechahasta;
    }

    public void setLiq_fechahasta(String liq_fechahasta) {
        this.liq_fechahasta = liq_fechahasta;
    }

    public double getLiq_saldo() {
        return liq_saldo;
    }

    public void setLiq_saldo(double liq_saldo) {
        this.liq_saldo = liq_saldo;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public double getLiq_totcomision() {
        return liq_totcomision;
    }

    public void setLiq_totcomision(double liq_totcomision) {
        this.liq_totcomision = liq_totcomision;
    }

    public double getLiq_monthextra() {
        return liq_monthextra;
    }

    public void setLiq_monthextra(double liq_monthextra) {
        this.liq_monthextra = liq_monthextra;
    }

    public double getLiq_sueldo() {
        return liq_sueldo;
    }

    public void setLiq_sueldo(double liq_sueldo) {
        this.liq_sueldo = liq_sueldo;
    }

    public double getLiq_totventas() {
        return liq_totventas;
    }

    public void setLiq_totventas(double liq_totventas) {
        this.liq_totventas = liq_totventas;
    }

    public double getLiq_totdescxatraso() {
        return liq_totdescxatraso;
    }

    public void setLiq_totdescxatraso(double liq_totdescxatraso) {
        this.liq_totdescxatraso = liq_totdescxatraso;
    }

    public double getLiq_adelanto() {
        return liq_adelanto;
    }

    public void setLiq_adelanto(double liq_adelanto) {
        this.liq_adelanto = liq_adelanto;
    }

    public double getLiq_tototrosdescuentos() {
        return liq_tototrosdescuentos;
    }

    public void setLiq_tototrosdescuentos(double liq_tototrosdescuentos) {
        this.liq_tototrosdescuentos = liq_tototrosdescuentos;
    }

}
