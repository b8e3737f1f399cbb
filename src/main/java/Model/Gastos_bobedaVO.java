/*
 * Carries eleven values through getter and setter pairs that copy nothing and check nothing. Two
 * groups of fields have the same shape: gtb_usuario, gtb_maquina and gtb_fecha, and
 * gtb_usuarioborrado, gtb_maquinaborrado and gtb_fechaborrado. Each group is an int and two
 * strings that callers set independently. With no declared constructor, the ints start at 0, the
 * double at 0.0 and the strings at null.
 */
package Model;

/**
 * One row of table gastos_bobeda, as DAOGastos_bobeda reads and writes it; fields start at their Java defaults until set.
 */
public class Gastos_bobedaVO {

    private int gtb_codigo;
    /**
     * The amount is held as a double; gtb_moneda beside it is a separate int that this class never
     * reads.
     */
    private double gtb_monto;
    private int gtb_moneda;
    private String gtb_motivo;
    private int gtb_usuario;
    private String gtb_maquina;
    private String gtb_fecha;
    /**
     * An int with no range check, so any value a caller sets, not just 0 or 1, is kept and
     * returned.
     */
    private int gtb_borrado;
    /**
     * These three fields are separate from gtb_borrado, and setting that field leaves them
     * untouched, so a caller must set each one itself.
     */
    private int gtb_usuarioborrado;
    private String gtb_maquinaborrado;
    private String gtb_fechaborrado;

    public int getGtb_codigo() {
        return gtb_codigo;
    }

    public void setGtb_codigo(int gtb_codigo) {
        this.gtb_codigo = gtb_codigo;
    }

    public double getGtb_monto() {
        return gtb_monto;
    }

    public void setGtb_monto(double gtb_monto) {
        this.gtb_monto = gtb_monto;
    }

    public int getGtb_moneda() {
        return gtb_moneda;
    }

    public void setGtb_moneda(int gtb_moneda) {
        this.gtb_moneda = gtb_moneda;
    }

    public String getGtb_motivo() {
        return gtb_motivo;
    }

    public void setGtb_motivo(String gtb_motivo) {
        this.gtb_motivo = gtb_motivo;
    }

    public int getGtb_usuario() {
        return gtb_usuario;
    }

    public void setGtb_usuario(int gtb_usuario) {
        this.gtb_usuario = gtb_usuario;
    }

    public String getGtb_maquina() {
        return gtb_maquina;
    }

    public void setGtb_maquina(String gtb_maquina) {
        this.gtb_maquina = gtb_maquina;
    }

    public String getGtb_fecha() {
        return gtb_fecha;
    }

    public void setGtb_fecha(String gtb_fecha) {
        this.gtb_fecha = gtb_fecha;
    }

    public int getGtb_borrado() {
        return gtb_borrado;
    }

    public void setGtb_borrado(int gtb_borrado) {
        this.gtb_borrado = gtb_borrado;
    }

    public int getGtb_usuarioborrado() {
        return gtb_usuarioborrado;
    }

    public void setGtb_usuarioborrado(int gtb_usuarioborrado) {
        this.gtb_usuarioborrado = gtb_usuarioborrado;
    }

    public String getGtb_maquinaborrado() {
        return gtb_maquinaborrado;
    }

    public void setGtb_maquinaborrado(String gtb_maquinaborrado) {
        this.gtb_maquinaborrado = gtb_maquinaborrado;
    }

    public String getGtb_fechaborrado() {
        return gtb_fechaborrado;
    }

    public void setGtb_fechaborrado(String gtb_fechaborrado) {
        this.gtb_fechaborrado = gtb_fechaborrado;
    }

}
