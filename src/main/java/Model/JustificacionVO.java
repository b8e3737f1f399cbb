/*
 * Stores one record tying an EmpleadoVO to an observation text, a record date, a separate
 * justified date, a time, a UsuarioVO, a machine name and an int type, all with plain getters and
 * setters. The two dates are separate strings, so nothing here checks that one comes before the
 * other. The constructor builds the inherited code with two zeros.
 */
package Model;

public class JustificacionVO extends CodigoVO{
    /**
     * The employee and the user are held as object references, so changes made to those objects
     * after they are set are visible through the getters.
     */
    private EmpleadoVO jus_empleado;
    private String jus_observacion;
    private String jus_fecha;
    private String jus_fechajustificada;
    private String jus_hora;
    private UsuarioVO jus_usuario;
    private String jus_nombrepc;
    /**
     * jus_tipo is an unchecked int that defaults to 0 until set.
     */
    private int jus_tipo;

    public JustificacionVO() {
        super(0,0);
    }

    public int getJus_tipo() {
        return jus_tipo;
    }

    public String getJus_fechajustificada() {
        return jus_fechajustificada;
    }

    public EmpleadoVO getJus_empleado() {
        return jus_empleado;
    }

    public String getJus_fecha() {
        return jus_fecha;
    }

    public String getJus_hora() {
        return jus_hora;
    }

    public String getJus_nombrepc() {
        return jus_nombrepc;
    }

    public String getJus_observacion() {
        return jus_observacion;
    }

    public UsuarioVO getJus_usuario() {
        return jus_usuario;
    }

    public void setJus_empleado(EmpleadoVO jus_empleado) {
        this.jus_empleado = jus_empleado;
    }

    public void setJus_fecha(String jus_fecha) {
        this.jus_fecha = jus_fecha;
    }

    public void setJus_hora(String jus_hora) {
        this.jus_hora = jus_hora;
    }

    public void setJus_nombrepc(String jus_nombrepc) {
        this.jus_nombrepc = jus_nombrepc;
    }

    public void setJus_observacion(String jus_observacion) {
        this.jus_observacion = jus_observacion;
    }

    public void setJus_usuario(UsuarioVO jus_usuario) {
        this.jus_usuario = jus_usuario;
    }

    public void setJus_fechajustificada(String jus_fechajustificada) {
        this.jus_fechajustificada = jus_fechajustificada;
    }

    public void setJus_tipo(int jus_tipo) {
        this.jus_tipo = jus_tipo;
    }
}
