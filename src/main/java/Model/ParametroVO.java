/*
 * Holds one set of parameter values as a mutable bean with thirteen String fields and one double,
 * each with its own getter and setter. An instance starts from the no-argument constructor with
 * every String null and the double at 0.0, and it stays that way until setters fill it. No method
 * checks, trims or relates values, so each field reflects exactly what the last setter call
 * stored.
 */
package Model;

public class ParametroVO extends CodigoVO {
    private String ciudad;
    private double comisionOrdenTrabajo;
    private String direccion;
    private String memo1;
    private String memo2;
    private String memo3;
    private String memocodbarra;
    private String memopagare;
    private String messa;
    private String par_finfactura;
    private String par_iniciofactura;
    private String razon;
    private String ruc;
    private String telefono;

    /**
     * Passes two zeros to the CodigoVO constructor, so the inherited values start at 0.
     */
    public ParametroVO() {
        super(0, 0);
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public double getComisionOrdenTrabajo() {
        return comisionOrdenTrabajo;
    }

    /**
     * The field is a double, so fractional values such as 2.5 are kept as given; no range is
     * enforced, so negatives are accepted too.
     */
    public void setComisionOrdenTrabajo(double comisionOrdenTrabajo) {
        this.comisionOrdenTrabajo = comisionOrdenTrabajo;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getMemo1() {
        return memo1;
    }

    public void setMemo1(String memo1) {
        this.memo1 = memo1;
    }

    public String getMemo2() {
        return memo2;
    }

    public void setMemo2(String memo2) {
        this.memo2 = memo2;
    }

    public String getMemo3() {
        return memo3;
    }

    public void setMemo3(String memo3) {
        this.memo3 = memo3;
    }

    public String getMemocodbarra() {
        return memocodbarra;
    }

    public void setMemocodbarra(String memocodbarra) {
        this.memocodbarra = memocodbarra;
    }

    public String getMemopagare() {
        return memopagare;
    }

    public void setMemopagare(String memopagare) {
        this.memopagare = memopagare;
    }

    public String getMessa() {
        return messa;
    }

    public void setMessa(String messa) {
        this.messa = messa;
    }

    public String getPar_finfactura() {
        return par_finfactura;
    }

    /**
     * The start and end values are plain strings, and nothing here compares them or checks their
     * order; each is stored exactly as passed.
     */
    public void setPar_finfactura(String par_finfactura) {
        this.par_finfactura = par_finfactura;
    }

    public String getPar_iniciofactura() {
        return par_iniciofactura;
    }

    public void setPar_iniciofactura(String par_iniciofactura) {
        this.par_iniciofactura = par_iniciofactura;
    }

    public String getRazon() {
        return razon;
    }

    public void setRazon(String razon) {
        this.razon = razon;
    }

    public String getRuc() {
        return ruc;
    }

    /**
     * Stored as text, so leading zeros and separators survive unchanged rather than being lost to
     * a numeric conversion.
     */
    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

}
