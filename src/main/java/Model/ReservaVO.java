/*
 * Mutable value object extending CodigoVO that carries one record. It holds entry and exit day and
 * hour strings, a HabitacionVO and a ClienteVO reference, a user int, two double amounts, a state
 * int, a record date and hour, and two counts. Each accessor is a single field read or write.
 * Nothing derives one field from another, such as res_cantdias from the two day strings, so
 * callers must keep related values in agreement themselves.
 */
package Model;

public class ReservaVO extends CodigoVO {
   
    /**
     * Day and hour values are raw Strings. No format is parsed or checked here, so any text given
     * to a setter comes back unchanged from its getter.
     */
    private String res_diaingreso;
    private String res_diasalida;
    private String res_horaingreso;
    private String res_horasalida;    
    /**
     * Both object references stay null until their setters run, so code reading nested values from
     * them must handle null.
     */
    private HabitacionVO res_habitacion;
    private ClienteVO res_clienteencargado;
    private int res_usuario;
    /**
     * Both amounts are doubles, so arithmetic on them carries binary floating-point rounding.
     * Nothing here keeps res_entregado within res_total or stops negative values.
     */
    private double res_total;
    private double res_entregado;
    private int res_estado;
    private String res_fecha;
    private String res_hora;
    private int res_cantdias;
    private int res_cantpersonas;
    
    /**
     * Forwards 0 and 0 to the CodigoVO constructor. Every field declared here starts at its
     * default: null, 0 or 0.0.
     */
    public ReservaVO(){
    super(0,0);    
    }

    public int getRes_cantdias() {
        return res_cantdias;
    }

    public int getRes_cantpersonas() {
        return res_cantpersonas;
    }

    public String getRes_fecha() {
        return res_fecha;
    }

    public String getRes_hora() {
        return res_hora;
    }

    public int getRes_estado() {
        return res_estado;
    }

    public ClienteVO getRes_clienteencargado() {
        return res_clienteencargado;
    }   

    public String getRes_diaingreso() {
        return res_diaingreso;
    }

    public String getRes_diasalida() {
        return res_diasalida;
    }

    public double getRes_entregado() {
        return res_entregado;
    }

    public HabitacionVO getRes_habitacion() {
        return res_habitacion;
    }

    public String getRes_horaingreso() {
        return res_horaingreso;
    }

    public String getRes_horasalida() {
        return res_horasalida;
    }

    

    public double getRes_total() {
        return res_total;
    }

    public int getRes_usuario() {
        return res_usuario;
    }

   

    /**
     * Stores the given ClienteVO reference, not a copy, so edits made to that object later are
     * visible through the getter.
     */
    public void setRes_clienteencargado(ClienteVO res_clienteencargado) {
        this.res_clienteencargado = res_clienteencargado;
    }    

    public void setRes_diaingreso(String res_diaingreso) {
        this.res_diaingreso = res_diaingreso;
    }

    public void setRes_diasalida(String res_diasalida) {
        this.res_diasalida = res_diasalida;
    }

    public void setRes_entregado(double res_entregado) {
        this.res_entregado = res_entregado;
    }

    /**
     * Like the client setter, this keeps the caller's HabitacionVO reference as is, and null is
     * accepted.
     */
    public void setRes_habitacion(HabitacionVO res_habitacion) {
        this.res_habitacion = res_habitacion;
    }

    public void setRes_horaingreso(String res_horaingreso) {
        this.res_horaingreso = res_horaingreso;
    }

    public void setRes_horasalida(String res_horasalida) {
        this.res_horasalida = res_horasalida;
    }    

    public void setRes_total(double res_total) {
        this.res_total = res_total;
    }

    public void setRes_usuario(int res_usuario) {
        this.res_usuario = res_usuario;
    }

    public void setRes_estado(int res_estado) {
        this.res_estado = res_estado;
    }

    public void setRes_fecha(String res_fecha) {
        this.res_fecha = res_fecha;
    }

    public void setRes_hora(String res_hora) {
        this.res_hora = res_hora;
    }

    public void setRes_cantdias(int res_cantdias) {
        this.res_cantdias = res_cantdias;
    }
    
     public void setRes_cantpersonas(int res_cantpersonas) {
        this.res_cantpersonas = res_cantpersonas;
    }

   
    
    
    
}
