/*
 * Mutable value object that extends CodigoVO with a message, a date string, a user int, a PC name
 * and a repeat int. Every accessor stores or returns its field unchanged, with no checks or
 * conversions.
 */
package Model;

public class RecordatorioVO extends CodigoVO {
    
    private String re_mensaje;
    private String re_fecha;
    private int re_usuario;
    private String re_pc;
    private int re_repetir;

    /**
     * Passes 0 and 0 to the CodigoVO constructor. The fields declared here keep Java defaults
     * until their setters run: null for the Strings and 0 for the ints.
     */
    public RecordatorioVO() {
        super(0, 0);
    }

    public String getRe_mensaje() {
        return re_mensaje;
    }

    public void setRe_mensaje(String re_mensaje) {
        this.re_mensaje = re_mensaje;
    }

    public String getRe_fecha() {
        return re_fecha;
    }

    public void setRe_fecha(String re_fecha) {
        this.re_fecha = re_fecha;
    }

    public int getRe_usuario() {
        return re_usuario;
    }

    public void setRe_usuario(int re_usuario) {
        this.re_usuario = re_usuario;
    }

    public String getRe_pc() {
        return re_pc;
    }

    public void setRe_pc(String re_pc) {
        this.re_pc = re_pc;
    }

    public int getRe_repetir() {
        return re_repetir;
    }

    public void setRe_repetir(int re_repetir) {
        this.re_repetir = re_repetir;
    }
    
    
}
