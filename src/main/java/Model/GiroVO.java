/*
 * Carries thirteen values (six doubles, five strings and two ints) through getter and setter pairs
 * that neither check nor compute anything. With no declared constructor and no superclass, the
 * doubles start at 0.0, the ints at 0 and the strings at null.
 */
package Model;

/**
 * Value object handed between its DAO and the screens; fields start at their Java defaults until set.
 */
public class GiroVO {

    private String g_fecha;
    /**
     * Doubles hold binary approximations, so a decimal amount such as 0.1 is kept as the nearest
     * representable value rather than exactly.
     */
    private double g_monto_cambiado;
    private double g_cotizacion_familiar;
    /**
     * Stored as set rather than computed from the other doubles, so changing any other field
     * leaves this value as it was.
     */
    private double g_total_usd;
    private double g_diferencia_puntos;
    /**
     * Like g_total_usd and g_diferencia_puntos, this is a free-standing double; no method keeps
     * these three in step, so each must be set on its own.
     */
    private double g_total_perdido;
    private double g_tablero_mercado;
    private String g_destino;
    private String g_observacion;
    private int g_usuario;
    private String g_maquina;
    /**
     * An int that this class only stores; 0 is both its default and a value a caller may set.
     */
    private int g_proveedor;
    /**
     * A plain String; this class neither opens nor checks whatever it names, and it reads null
     * until set.
     */
    private String g_pdf;

    public String getG_fecha() {
        return g_fecha;
    }

    public void setG_fecha(String g_fecha) {
        this.g_fecha = g_fecha;
    }

    public double getG_monto_cambiado() {
        return g_monto_cambiado;
    }

    public void setG_monto_cambiado(double g_monto_cambiado) {
        this.g_monto_cambiado = g_monto_cambiado;
    }

    public double getG_cotizacion_familiar() {
        return g_cotizacion_familiar;
    }

    public void setG_cotizacion_familiar(double g_cotizacion_familiar) {
        this.g_cotizacion_familiar = g_cotizacion_familiar;
    }

    public double getG_total_usd() {
        return g_total_usd;
    }

    public void setG_total_usd(double g_total_usd) {
        this.g_total_usd = g_total_usd;
    }

    public double getG_diferencia_puntos() {
        return g_diferencia_puntos;
    }

    public void setG_diferencia_puntos(double g_diferencia_puntos) {
        this.g_diferencia_puntos = g_diferencia_puntos;
    }

    public double getG_total_perdido() {
        return g_total_perdido;
    }

    public void setG_total_perdido(double g_total_perdido) {
        this.g_total_perdido = g_total_perdido;
    }

    public double getG_tablero_mercado() {
        return g_tablero_mercado;
    }

    public void setG_tablero_mercado(double g_tablero_mercado) {
        this.g_tablero_mercado = g_tablero_mercado;
    }

    public String getG_destino() {
        return g_destino;
    }

    public void setG_destino(String g_destino) {
        this.g_destino = g_destino;
    }

    public String getG_observacion() {
        return g_observacion;
    }

    public void setG_observacion(String g_observacion) {
        this.g_observacion = g_observacion;
    }

    public int getG_usuario() {
        return g_usuario;
    }

    public void setG_usuario(int g_usuario) {
        this.g_usuario = g_usuario;
    }

    public String getG_maquina() {
        return g_maquina;
    }

    public void setG_maquina(String g_maquina) {
        this.g_maquina = g_maquina;
    }

    public int getG_proveedor() {
        return g_proveedor;
    }

    public void setG_proveedor(int g_proveedor) {
        this.g_proveedor = g_proveedor;
    }

    public String getG_pdf() {
        return g_pdf;
    }

    public void setG_pdf(String g_pdf) {
        this.g_pdf = g_pdf;
    }

}
