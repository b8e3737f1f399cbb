/*
 * Holds one row of balance data as a mutable bean: the same six code, text, state and call fields
 * as the other balance rows plus a double amount. Each field is stored and returned unchanged by
 * its accessors, with no validation and no computed values.
 */
package Model;

public class Balance_nuetroVO {
    private int bgu_codigo;
    private String bgu_detalle;
    private String bgu_tipo;
    private int bgu_estado;
    /**
     * Int call value and the function name below are independent; setting one never changes the
     * other.
     */
    private int bgu_llamada;
    private String bgu_nombrefuncion;

    public double getBgu_monto() {
        return bgu_monto;
    }

    public void setBgu_monto(double bgu_monto) {
        this.bgu_monto = bgu_monto;
    }

    /**
     * Amount as a double, 0.0 until set; binary floating point stores a value such as 0.1
     * approximately, so sums built from many rows can drift in the last digits.
     */
    private  double bgu_monto;
    public int getBgu_codigo() {
        return bgu_codigo;
    }

    public void setBgu_codigo(int bgu_codigo) {
        this.bgu_codigo = bgu_codigo;
    }

    public String getBgu_detalle() {
        return bgu_detalle;
    }

    public void setBgu_detalle(String bgu_detalle) {
        this.bgu_detalle = bgu_detalle;
    }

    public String getBgu_tipo() {
        return bgu_tipo;
    }

    public void setBgu_tipo(String bgu_tipo) {
        this.bgu_tipo = bgu_tipo;
    }

    public int getBgu_estado() {
        return bgu_estado;
    }

    public void setBgu_estado(int bgu_estado) {
        this.bgu_estado = bgu_estado;
    }

    public int getBgu_llamada() {
        return bgu_llamada;
    }

    public void setBgu_llamada(int bgu_llamada) {
        this.bgu_llamada = bgu_llamada;
    }

    public String getBgu_nombrefuncion() {
        return bgu_nombrefuncion;
    }

    public void setBgu_nombrefuncion(String bgu_nombrefuncion) {
        this.bgu_nombrefuncion = bgu_nombrefuncion;
    }
}
