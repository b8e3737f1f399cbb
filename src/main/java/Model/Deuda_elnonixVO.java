/*
 * Holds one record of ten values in a mutable object, with a getter and setter per field and no
 * constructor, so numbers start at 0 or 0.0 and Strings at null. The amount and the collected
 * amount are separate doubles, and nothing here compares them or updates dcv_estado when they
 * meet.
 */
package Model;

public class Deuda_elnonixVO 
{
    private int dcv_codigo;
    /**
     * Kept as a raw String, never parsed, so any text or null is accepted.
     */
    private String dcv_fecha;
    private int dcv_funcionario;
    private double dcv_monto;
    /**
     * Set on its own and never checked against dcv_monto, so it can exceed dcv_monto or be
     * negative; for example, a monto of 500 and a cobrado of 600 are both stored.
     */
    private double dcv_cobrado;
    /**
     * dcv_estado and dcv_borrado are plain ints with no range check and no link to each other.
     */
    private int dcv_estado;
    private int dcv_borrado;
    private int dcv_usuario;
    /**
     * dcv_maquina and dcv_motivo are Strings stored exactly as passed, null until set.
     */
    private String dcv_maquina;
    private String dcv_motivo;

    public String getDcv_motivo() {
        return dcv_motivo;
    }

    public void setDcv_motivo(String dcv_motivo) {
        this.dcv_motivo = dcv_motivo;
    }
    
    public int getDcv_codigo() {
        return dcv_codigo;
    }

    public void setDcv_codigo(int dcv_codigo) {
        this.dcv_codigo = dcv_codigo;
    }

    public String getDcv_fecha() {
        return dcv_fecha;
    }

    public void setDcv_fecha(String dcv_fecha) {
        this.dcv_fecha = dcv_fecha;
    }

    public int getDcv_funcionario() {
        return dcv_funcionario;
    }

    public void setDcv_funcionario(int dcv_funcionario) {
        this.dcv_funcionario = dcv_funcionario;
    }

    public double getDcv_monto() {
        return dcv_monto;
    }

    public void setDcv_monto(double dcv_monto) {
        this.dcv_monto = dcv_monto;
    }

    public double getDcv_cobrado() {
        return dcv_cobrado;
    }

    public void setDcv_cobrado(double dcv_cobrado) {
        this.dcv_cobrado = dcv_cobrado;
    }

    public int getDcv_estado() {
        return dcv_estado;
    }

    public void setDcv_estado(int dcv_estado) {
        this.dcv_estado = dcv_estado;
    }

    public int getDcv_borrado() {
        return dcv_borrado;
    }

    public void setDcv_borrado(int dcv_borrado) {
        this.dcv_borrado = dcv_borrado;
    }

    public int getDcv_usuario() {
        return dcv_usuario;
    }

    public void setDcv_usuario(int dcv_usuario) {
        this.dcv_usuario = dcv_usuario;
    }

    public String getDcv_maquina() {
        return dcv_maquina;
    }

    public void setDcv_maquina(String dcv_maquina) {
        this.dcv_maquina = dcv_maquina;
    }
}
