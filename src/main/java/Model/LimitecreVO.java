/*
 * Records a lim_montolimite amount for a ClienteVO, together with date and time strings, an
 * observation and an int user, through plain accessors. The constructor builds the inherited code
 * with two zeros.
 */
package Model;

public class LimitecreVO extends CodigoVO {
    /**
     * These fields have package-private access rather than private, so other classes in the Model
     * package can read and write them directly without going through the setters.
     */
    String lim_fecha;
    String lim_hora;
    /**
     * No check keeps the amount non-negative, so any double, including a negative one, is stored.
     */
    double lim_montolimite;
    String lim_observacion;
    /**
     * Held as a reference, so later changes to that ClienteVO show through getLim_cliente.
     */
    ClienteVO lim_cliente;
    int lim_usuario;
    
    public LimitecreVO(){
        super(0,0);
    }

    public int getLim_usuario() {
        return lim_usuario;
    }

    public String getLim_hora() {
        return lim_hora;
    }

    public ClienteVO getLim_cliente() {
        return lim_cliente;
    }

    public String getLim_fecha() {
        return lim_fecha;
    }

    public double getLim_montolimite() {
        return lim_montolimite;
    }

    public String getLim_observacion() {
        return lim_observacion;
    }

    public void setLim_cliente(ClienteVO lim_cliente) {
        this.lim_cliente = lim_cliente;
    }

    public void setLim_fecha(String lim_fecha) {
        this.lim_fecha = lim_fecha;
    }

    public void setLim_montolimite(double lim_montolimite) {
        this.lim_montolimite = lim_montolimite;
    }

    public void setLim_observacion(String lim_observacion) {
        this.lim_observacion = lim_observacion;
    }

    public void setLim_hora(String lim_hora) {
        this.lim_hora = lim_hora;
    }

    public void setLim_usuario(int lim_usuario) {
        this.lim_usuario = lim_usuario;
    }

    
}
