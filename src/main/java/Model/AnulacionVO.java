/*
 * Plain data carrier on CodigoVO for an operation code and number, with reason, user, date, time
 * and pc fields. Setters store values as given and nothing is checked.
 */
package Model;

public class AnulacionVO extends CodigoVO{
    /**
     * The operation and its number are separate ints; this class never validates the pair
     * together.
     */
    private int operacion;
    private int numoperacion;
    private String motivo;
    private int usuario;
    /**
     * Date and time stay unparsed strings in whatever format the caller supplies.
     */
    private String fecha;
    private String hora;
    private String pc;

    /**
     * The CodigoVO part starts from 0 and 0, and the other fields keep their defaults until set.
     */
    public AnulacionVO() {
        super(0, 0);
    }

    public String getPc() {
        return pc;
    }

    public String getFecha() {
        return fecha;
    }

    public String getHora() {
        return hora;
    }

    public int getUsuario() {
        return usuario;
    }

    public String getMotivo() {
        return motivo;
    }

    public int getNumoperacion() {
        return numoperacion;
    }

    public int getOperacion() {
        return operacion;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public void setNumoperacion(int numoperacion) {
        this.numoperacion = numoperacion;
    }

    public void setOperacion(int operacion) {
        this.operacion = operacion;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }
    
    
}
