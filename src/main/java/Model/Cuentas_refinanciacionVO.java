/*
 * Holds seven values of one row, each with a plain getter and setter. The money code appears
 * twice, as the int venc_moneda and the String moneda, and nothing here keeps the two in
 * agreement.
 */
package Model;

public class Cuentas_refinanciacionVO {
    /**
     * dini_fecha is an unparsed String, kept exactly as set.
     */
    private String dini_fecha;
    private String nombre;
    private String cedula;
    /**
     * A double, so it carries binary rounding; no arithmetic is done on it here.
     */
    private double dini_totoperacion;
    private int venc_moneda;
    private String moneda;
    private int nro;

    public String getDini_fecha() {
        return dini_fecha;
    }

    public void setDini_fecha(String dini_fecha) {
        this.dini_fecha = dini_fecha;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public double getDini_totoperacion() {
        return dini_totoperacion;
    }

    public void setDini_totoperacion(double dini_totoperacion) {
        this.dini_totoperacion = dini_totoperacion;
    }

    public int getVenc_moneda() {
        return venc_moneda;
    }

    public void setVenc_moneda(int venc_moneda) {
        this.venc_moneda = venc_moneda;
    }

    public String getMoneda() {
        return moneda;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public int getNro() {
        return nro;
    }

    public void setNro(int nro) {
        this.nro = nro;
    }
    
    
    
}
