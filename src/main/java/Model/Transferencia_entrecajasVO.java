/*
 * Holds one record's values as a mutable bean: fifteen private fields, each with a getter that
 * returns it and a setter that replaces it, with no validation, conversion or derived state.
 * Callers fill it through the setters and read it back through the getters. Until a setter runs,
 * the int fields read 0, tec_monto reads 0.0 and the String fields read null.
 */
package Model;

/**
 * No equals or hashCode is declared, so two instances with the same tec_codigo are still distinct
 * in sets, maps and comparisons.
 */
public class Transferencia_entrecajasVO {
    private int tec_codigo;
    private double tec_monto;
    private int tec_moneda;
    private String tec_observacion;
    private int tec_usuario;
    private int tec_ausuario;
    /**
     * Date and time are kept as two separate Strings with no parsing or format check, so their
     * format is whatever the caller sets.
     */
    private String tec_fecha;
    private String tec_hora;
    private String tec_maquina;
    /**
     * tec_borrado and the four fields after it are set independently; setting tec_borrado does not
     * fill tec_usuarioborrado, tec_maquinaborrado, tec_fechaborrado or tec_motivoborrado.
     */
    private int tec_borrado;
    private int tec_usuarioborrado;
    private String tec_maquinaborrado;
    private String tec_fechaborrado;
    private String tec_motivoborrado;
    private int tec_chapa;

    public int getTec_codigo() {
        return tec_codigo;
    }

    public void setTec_codigo(int tec_codigo) {
        this.tec_codigo = tec_codigo;
    }

    public double getTec_monto() {
        return tec_monto;
    }

    public void setTec_monto(double tec_monto) {
        this.tec_monto = tec_monto;
    }

    public int getTec_moneda() {
        return tec_moneda;
    }

    public void setTec_moneda(int tec_moneda) {
        this.tec_moneda = tec_moneda;
    }

    public String getTec_observacion() {
        return tec_observacion;
    }

    public void setTec_observacion(String tec_observacion) {
        this.tec_observacion = tec_observacion;
    }

    public int getTec_usuario() {
        return tec_usuario;
    }

    public void setTec_usuario(int tec_usuario) {
        this.tec_usuario = tec_usuario;
    }

    public int getTec_ausuario() {
        return tec_ausuario;
    }

    public void setTec_ausuario(int tec_ausuario) {
        this.tec_ausuario = tec_ausuario;
    }

    public String getTec_fecha() {
        return tec_fecha;
    }

    public void setTec_fecha(String tec_fecha) {
        this.tec_fecha = tec_fecha;
    }

    public String getTec_hora() {
        return tec_hora;
    }

    public void setTec_hora(String tec_hora) {
        this.tec_hora = tec_hora;
    }

    public String getTec_maquina() {
        return tec_maquina;
    }

    public void setTec_maquina(String tec_maquina) {
        this.tec_maquina = tec_maquina;
    }

    public int getTec_borrado() {
        return tec_borrado;
    }

    public void setTec_borrado(int tec_borrado) {
        this.tec_borrado = tec_borrado;
    }

    public int getTec_usuarioborrado() {
        return tec_usuarioborrado;
    }

    public void setTec_usuarioborrado(int tec_usuarioborrado) {
        this.tec_usuarioborrado = tec_usuarioborrado;
    }

    public String getTec_maquinaborrado() {
        return tec_maquinaborrado;
    }

    public void setTec_maquinaborrado(String tec_maquinaborrado) {
        this.tec_maquinaborrado = tec_maquinaborrado;
    }

    public String getTec_fechaborrado() {
        return tec_fechaborrado;
    }

    public void setTec_fechaborrado(String tec_fechaborrado) {
        this.tec_fechaborrado = tec_fechaborrado;
    }

    public String getTec_motivoborrado() {
        return tec_motivoborrado;
    }

    public void setTec_motivoborrado(String tec_motivoborrado) {
        this.tec_motivoborrado = tec_motivoborrado;
    }

    public int getTec_chapa() {
        return tec_chapa;
    }

    public void setTec_chapa(int tec_chapa) {
        this.tec_chapa = tec_chapa;
    }
}
