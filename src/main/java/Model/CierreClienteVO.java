/*
 * Holds one closing summary as a mutable value object extending CodigoVO. It keeps a guarani total
 * and a dollar total, each with its own account count, plus date, time, user and machine. Date and
 * time are separate Strings stored exactly as given.
 */
package Model;

public class CierreClienteVO extends CodigoVO{
    private double cc_monto_guarani;
    private double cc_monto_dolar;
    /**
     * Counts are ints kept apart from the double totals, and nothing checks that a nonzero total
     * has a nonzero count.
     */
    private int cc_cant_ctas_guarani;
    private int cc_cant_ctas_dolar;
    private String cc_fecha;
    private int cc_usuario;
    private String cc_maquina;
    private String cc_hora;

    public double getCc_monto_guarani() {
        return cc_monto_guarani;
    }

    public void setCc_monto_guarani(double cc_monto_guarani) {
        this.cc_monto_guarani = cc_monto_guarani;
    }

    public double getCc_monto_dolar() {
        return cc_monto_dolar;
    }

    public void setCc_monto_dolar(double cc_monto_dolar) {
        this.cc_monto_dolar = cc_monto_dolar;
    }

    public int getCc_cant_ctas_guarani() {
        return cc_cant_ctas_guarani;
    }

    public void setCc_cant_ctas_guarani(int cc_cant_ctas_guarani) {
        this.cc_cant_ctas_guarani = cc_cant_ctas_guarani;
    }

    public int getCc_cant_ctas_dolar() {
        return cc_cant_ctas_dolar;
    }

    public void setCc_cant_ctas_dolar(int cc_cant_ctas_dolar) {
        this.cc_cant_ctas_dolar = cc_cant_ctas_dolar;
    }

    public String getCc_fecha() {
        return cc_fecha;
    }
    /**
     * Passes two zeros to CodigoVO, even though it sits among the accessors. Every field declared
     * here starts at its default.
     */
    public CierreClienteVO(){
        super(0,0);
    }

    public void setCc_fecha(String cc_fecha) {
        this.cc_fecha = cc_fecha;
    }

    public int getCc_usuario() {
        return cc_usuario;
    }

    public void setCc_usuario(int cc_usuario) {
        this.cc_usuario = cc_usuario;
    }

    public String getCc_maquina() {
        return cc_maquina;
    }

    public void setCc_maquina(String cc_maquina) {
        this.cc_maquina = cc_maquina;
    }

    public String getCc_hora() {
        return cc_hora;
    }

    public void setCc_hora(String cc_hora) {
        this.cc_hora = cc_hora;
    }

   
}
