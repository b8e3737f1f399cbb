/*
 * Extends CodigoVO, built with super(0,0), with eleven fields of its own. They include a UsuarioVO
 * reference and paired current and previous numbers. Getters return fields as stored, and setters
 * overwrite them without checks.
 */
package Model;

public class AuditoriaVO extends CodigoVO{
    /**
     * a_codelemento is a String while a_codoperacion is an int, and this class does not relate the
     * two.
     */
    private String a_codelemento;
    private String a_accion;
    /**
     * Holds a UsuarioVO object rather than an id. setA_usuario stores the reference it receives
     * without copying it, so later changes made to that object elsewhere show through
     * getA_usuario. The field stays null until set.
     */
    private UsuarioVO a_usuario;
    private String a_fecha;
    private String a_hora;
    private int a_codoperacion;
    private String a_maquina;
    /**
     * a_monto with a_montoanterior, and a_cantactual with a_cantanterior, are stored pairs. No
     * difference is derived, so with a_monto at 120.0 and a_montoanterior at 100.0, the caller
     * must compute the 20.0 change.
     */
    private double a_monto;
    private double a_montoanterior;
    private double a_cantactual;
    private double a_cantanterior;

    public AuditoriaVO() {
        super(0,0);
    }

    public double getA_cantactual() {
        return a_cantactual;
    }

    public double getA_cantanterior() {
        return a_cantanterior;
    }

    public double getA_montoanterior() {
        return a_montoanterior;
    }



    public String getA_accion() {
        return a_accion;
    }

    public double getA_monto() {
        return a_monto;
    }

    public String getA_codelemento() {
        return a_codelemento;
    }

    public int getA_codoperacion() {
        return a_codoperacion;
    }

    public String getA_fecha() {
        return a_fecha;
    }

    public String getA_hora() {
        return a_hora;
    }

    public String getA_maquina() {
        return a_maquina;
    }

    public UsuarioVO getA_usuario() {
        return a_usuario;
    }

    public void setA_accion(String a_accion) {
        this.a_accion = a_accion;
    }

    public void setA_codelemento(String a_codelemento) {
        this.a_codelemento = a_codelemento;
    }

    public void setA_codoperacion(int a_codoperacion) {
        this.a_codoperacion = a_codoperacion;
    }

    public void setA_fecha(String a_fecha) {
        this.a_fecha = a_fecha;
    }

    public void setA_hora(String a_hora) {
        this.a_hora = a_hora;
    }

    public void setA_maquina(String a_maquina) {
        this.a_maquina = a_maquina;
    }

    public void setA_usuario(UsuarioVO a_usuario) {
        this.a_usuario = a_usuario;
    }

    public void setA_monto(double a_monto) {
        this.a_monto = a_monto;
    }

    public void setA_cantactual(double a_cantactual) {
        this.a_cantactual = a_cantactual;
    }

    public void setA_cantanterior(double a_cantanterior) {
        this.a_cantanterior = a_cantanterior;
    }

    public void setA_montoanterior(double a_montoanterior) {
        this.a_montoanterior = a_montoanterior;
    }

    
}
