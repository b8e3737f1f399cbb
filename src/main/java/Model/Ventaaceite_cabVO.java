/*
 * Carries a header record as fifteen private fields, each with a getter and setter and no logic
 * between them. Several values come as a pair of separate fields: vea_chasis with
 * vea_chasisdetalle, and vea_moneda with vea_monedadetalle. Nothing keeps the fields of a pair in
 * step, so a caller that changes one must also set the other. Unset Strings read as null, unset
 * ints as 0 and vea_total as 0.0.
 */
package Model;

public class Ventaaceite_cabVO {
    private String vea_cedula;
    /**
     * Setting vea_chasis leaves vea_chasisdetalle unchanged, and the reverse also holds. Each is a
     * free String, with no check that one matches the other.
     */
    private String vea_chasis;
    private String vea_chasisdetalle;
    private int vea_codigo;
    private int vea_empresa;
    private String vea_fecha;
    /**
     * All six vea_km fields are Strings, not numbers. Nothing checks that they parse as numbers or
     * that a vea_kmproximo value is greater than its vea_kmactual counterpart. Comparing them as
     * Strings orders them as text, so "900" sorts after "1000". Parse them before any numeric
     * comparison.
     */
    private String vea_kmactualcaja;
    private String vea_kmactualdiferencial;
    private String vea_kmactualmotor;
    private String vea_kmproximocaja;
    private String vea_kmproximodiferencial;
    private String vea_kmproximomotor;
    /**
     * vea_moneda is an int that defaults to 0, and vea_monedadetalle is a separate String. Neither
     * setter updates the other field.
     */
    private int vea_moneda;
    private String vea_monedadetalle;
    /**
     * vea_total is stored exactly as set and is not summed from any detail objects.
     */
    private double vea_total;

    public String getVea_cedula() {
        return vea_cedula;
    }

    public void setVea_cedula(String vea_cedula) {
        this.vea_cedula = vea_cedula;
    }

    public String getVea_chasis() {
        return vea_chasis;
    }

    public void setVea_chasis(String vea_chasis) {
        this.vea_chasis = vea_chasis;
    }

    public String getVea_chasisdetalle() {
        return vea_chasisdetalle;
    }

    public void setVea_chasisdetalle(String vea_chasisdetalle) {
        this.vea_chasisdetalle = vea_chasisdetalle;
    }

    public int getVea_codigo() {
        return vea_codigo;
    }

    public void setVea_codigo(int vea_codigo) {
        this.vea_codigo = vea_codigo;
    }

    public int getVea_empresa() {
        return vea_empresa;
    }

    public void setVea_empresa(int vea_empresa) {
        this.vea_empresa = vea_empresa;
    }

    public String getVea_fecha() {
        return vea_fecha;
    }

    public void setVea_fecha(String vea_fecha) {
        this.vea_fecha = vea_fecha;
    }

    public String getVea_kmactualcaja() {
        return vea_kmactualcaja;
    }

    public void setVea_kmactualcaja(String vea_kmactualcaja) {
        this.vea_kmactualcaja = vea_kmactualcaja;
    }

    public String getVea_kmactualdiferencial() {
        return vea_kmactualdiferencial;
    }

    public void setVea_kmactualdiferencial(String vea_kmactualdiferencial) {
        this.vea_kmactualdiferencial = vea_kmactualdiferencial;
    }

    public String getVea_kmactualmotor() {
        return vea_kmactualmotor;
    }

    public void setVea_kmactualmotor(String vea_kmactualmotor) {
        this.vea_kmactualmotor = vea_kmactualmotor;
    }

    public String getVea_kmproximocaja() {
        return vea_kmproximocaja;
    }

    public void setVea_kmproximocaja(String vea_kmproximocaja) {
        this.vea_kmproximocaja = vea_kmproximocaja;
    }

    public String getVea_kmproximodiferencial() {
        return vea_kmproximodiferencial;
    }

    public void setVea_kmproximodiferencial(String vea_kmproximodiferencial) {
        this.vea_kmproximodiferencial = vea_kmproximodiferencial;
    }

    public String getVea_kmproximomotor() {
        return vea_kmproximomotor;
    }

    public void setVea_kmproximomotor(String vea_kmproximomotor) {
        this.vea_kmproximomotor = vea_kmproximomotor;
    }

    public int getVea_moneda() {
        return vea_moneda;
    }

    public void setVea_moneda(int vea_moneda) {
        this.vea_moneda = vea_moneda;
    }

    public String getVea_monedadetalle() {
        return vea_monedadetalle;
    }

    public void setVea_monedadetalle(String vea_monedadetalle) {
        this.vea_monedadetalle = vea_monedadetalle;
    }

    public double getVea_total() {
        return vea_total;
    }

    public void setVea_total(double vea_total) {
        this.vea_total = vea_total;
    }

}
