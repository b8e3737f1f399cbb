/*
 * Carries eleven values as plain private fields, each written only through its setter and read
 * through its getter, with nothing checked or derived. With no declared constructor or superclass,
 * a new instance starts with the ints at 0, the double at 0.0 and the strings at null.
 */
package Model;

/**
 * One row of table gasto_pintura, as DAOGasto_Pintura reads and writes it; fields start at their Java defaults until set.
 */
public class Gasto_PinturaVO {

    private String gp_fecha;
    private String gp_hora;
    /**
     * Any double is kept as given, including negative values and NaN.
     */
    private double gp_monto;
    /**
     * Unlike its neighbours, this field has the g_ prefix, and its accessors are getG_motivo and
     * setG_motivo, so callers must use those names.
     */
    private String g_motivo;
    private int gp_moneda;
    private int gp_borrado;
    private int gp_usuario;
    private String gp_pc;
    private int gp_caja;
    private int gp_tipgasto;
    /**
     * Held as a String, so any text a caller passes is accepted and returned unchanged.
     */
    private String gp_numerofactura;

    public String getGp_fecha() {
        return gp_fecha;
    }

    public void setGp_fecha(String gp_fecha) {
        this.gp_fecha = gp_fecha;
    }

    public String getGp_hora() {
        return gp_hora;
    }

    public void setGp_hora(String gp_hora) {
        this.gp_hora = gp_hora;
    }

    public double getGp_monto() {
        return gp_monto;
    }

    public void setGp_monto(double gp_monto) {
        this.gp_monto = gp_monto;
    }

    public String getG_motivo() {
        return g_motivo;
    }

    public void setG_motivo(String g_motivo) {
        this.g_motivo = g_motivo;
    }

    public int getGp_moneda() {
        return gp_moneda;
    }

    public void setGp_moneda(int gp_moneda) {
        this.gp_moneda = gp_moneda;
    }

    public int getGp_borrado() {
        return gp_borrado;
    }

    public void setGp_borrado(int gp_borrado) {
        this.gp_borrado = gp_borrado;
    }

    public int getGp_usuario() {
        return gp_usuario;
    }

    public void setGp_usuario(int gp_usuario) {
        this.gp_usuario = gp_usuario;
    }

    public String getGp_pc() {
        return gp_pc;
    }

    public void setGp_pc(String gp_pc) {
        this.gp_pc = gp_pc;
    }

    public int getGp_caja() {
        return gp_caja;
    }

    public void setGp_caja(int gp_caja) {
        this.gp_caja = gp_caja;
    }

    public int getGp_tipgasto() {
        return gp_tipgasto;
    }

    public void setGp_tipgasto(int gp_tipgasto) {
        this.gp_tipgasto = gp_tipgasto;
    }

    public String getGp_numerofactura() {
        return gp_numerofactura;
    }

    public void setGp_numerofactura(String gp_numerofactura) {
        this.gp_numerofactura = gp_numerofactura;
    }

}
