/*
 * Carries ten values, seven strings and three ints, each passed through its getter and setter
 * unchanged. The constructor gives the CodigoVO constructor 0 and 0 and sets nothing else. The
 * strings therefore start at null and the ints at 0 until a caller fills them.
 */
package Model;

/**
 * One row of table gestion_cambios_fuente, as DAOGestionCambiosFuente reads and writes it; fields start at their Java defaults until set.
 */
public class GestionCambiosFuenteVO extends CodigoVO {

    /**
     * Date and time come in as separate, unparsed strings, so their format is whatever the caller
     * set.
     */
    private String gcf_fecha;
    private String gcf_hora;
    private int gcf_usuario;
    private String gcf_formulario;
    private String gcf_tipcambio;
    private String gcf_descripcion;
    private String gcf_observacion;
    /**
     * Kept as a String, so no unit or numeric format is enforced, and no arithmetic on it happens
     * here.
     */
    private String gcf_duracion;
    /**
     * Plain ints with no allowed range defined in this class; any value that is set is returned
     * unchanged.
     */
    private int gcf_estado;
    private int gcf_prioridad;

    public GestionCambiosFuenteVO() {
        super(0, 0);
    }

    public String getGcf_fecha() {
        return gcf_fecha;
    }

    public void setGcf_fecha(String gcf_fecha) {
        this.gcf_fecha = gcf_fecha;
    }

    public String getGcf_hora() {
        return gcf_hora;
    }

    public void setGcf_hora(String gcf_hora) {
        this.gcf_hora = gcf_hora;
    }

    public int getGcf_usuario() {
        return gcf_usuario;
    }

    public void setGcf_usuario(int gcf_usuario) {
        this.gcf_usuario = gcf_usuario;
    }

    public String getGcf_formulario() {
        return gcf_formulario;
    }

    public void setGcf_formulario(String gcf_formulario) {
        this.gcf_formulario = gcf_formulario;
    }

    public String getGcf_tipcambio() {
        return gcf_tipcambio;
    }

    public void setGcf_tipcambio(String gcf_tipcambio) {
        this.gcf_tipcambio = gcf_tipcambio;
    }

    public String getGcf_descripcion() {
        return gcf_descripcion;
    }

    public void setGcf_descripcion(String gcf_descripcion) {
        this.gcf_descripcion = gcf_descripcion;
    }

    public String getGcf_observacion() {
        return gcf_observacion;
    }

    public void setGcf_observacion(String gcf_observacion) {
        this.gcf_observacion = gcf_observacion;
    }

    public String getGcf_duracion() {
        return gcf_duracion;
    }

    public void setGcf_duracion(String gcf_duracion) {
        this.gcf_duracion = gcf_duracion;
    }

    public int getGcf_estado() {
        return gcf_estado;
    }

    public void setGcf_estado(int gcf_estado) {
        this.gcf_estado = gcf_estado;
    }

    public int getGcf_prioridad() {
        return gcf_prioridad;
    }

    public void setGcf_prioridad(int gcf_prioridad) {
        this.gcf_prioridad = gcf_prioridad;
    }

}
