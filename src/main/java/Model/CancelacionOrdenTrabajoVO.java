/*
 * Plain holder for one work-order cancellation, tying a user and two work orders to a date, time,
 * machine and reason; seven private fields sit behind unchecked getters and setters.
 */
package Model;

/**
 * One row of table cancelacion_orden_trabajo, as DAOCancelacionOrdenTrabajo reads and writes it; fields start at their Java defaults until set.
 */
public class CancelacionOrdenTrabajoVO {

    private String fecha;
    private String hora;
    /**
     * usuario and the two order fields hold object references: each setter stores the reference
     * given, not a copy, so later changes to that object show through the getter, and null is
     * accepted.
     */
    private UsuarioVO usuario;
    /**
     * ordenTrabajoAnterior and ordenTrabajoNuevo are separate fields; nothing here requires them
     * to differ or both to be set.
     */
    private OrdenTrabajoVO ordenTrabajoAnterior;
    private OrdenTrabajoVO ordenTrabajoNuevo;
    private String maquina;
    private String motivo;

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public UsuarioVO getUsuario() {
        return usuario;
    }

    public void setUsuario(UsuarioVO usuario) {
        this.usuario = usuario;
    }

    public OrdenTrabajoVO getOrdenTrabajoAnterior() {
        return ordenTrabajoAnterior;
    }

    public void setOrdenTrabajoAnterior(OrdenTrabajoVO ordenTrabajoAnterior) {
        this.ordenTrabajoAnterior = ordenTrabajoAnterior;
    }

    public OrdenTrabajoVO getOrdenTrabajoNuevo() {
        return ordenTrabajoNuevo;
    }

    public void setOrdenTrabajoNuevo(OrdenTrabajoVO ordenTrabajoNuevo) {
        this.ordenTrabajoNuevo = ordenTrabajoNuevo;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

}
