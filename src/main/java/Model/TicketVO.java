/*
 * Holds one ticket record as private fields with plain getters and setters that store and return
 * values unchanged. Dates are Strings with no parsing, and status, priority and tic_anulado are
 * ints, so any int is accepted and a new instance reports 0. No method updates more than one
 * field, so related fields change only when each is set on its own.
 */
package Model;

public class TicketVO {
	private int tic_id;
	/**
	 * tic_fecha, tic_fechaestado and tic_fechasct are all Strings; no format is enforced and no
	 * ordering between them is checked.
	 */
	private String tic_fecha;
	private String tic_cedula;
	private String tic_chasis;
	private int tic_areaid;
	private String tic_asunto;
	private String tic_mensaje;
	/**
	 * Setting tic_estado does not update tic_usuarioestado or tic_fechaestado; each is written
	 * only by its own setter.
	 */
	private int tic_estado;
	private String tic_maquina;
    private int tic_usuario;
    private int tic_usuarioestado;
    private String tic_fechaestado;
    private String tic_fechasct;
    /**
     * tic_prioridad has no range check; negative or very large ints are stored as given.
     */
    private int tic_prioridad;
	private String tic_comentatrios;
	private int tic_anulado;

	public int getTic_anulado() {
		return tic_anulado;
	}

	public void setTic_anulado(int tic_anulado) {
		this.tic_anulado = tic_anulado;
	}

	public String getTic_comentatrios() {
		return tic_comentatrios;
	}

	public void setTic_comentatrios(String tic_comentatrios) {
		this.tic_comentatrios = tic_comentatrios;
	}

	public int getTic_prioridad() {
		return tic_prioridad;
	}

	public void setTic_prioridad(int tic_prioridad) {
		this.tic_prioridad = tic_prioridad;
	}

	public int getTic_id() {
		return tic_id;
	}

	public void setTic_id(int tic_id) {
		this.tic_id = tic_id;
	}

	public String getTic_fecha() {
		return tic_fecha;
	}

	public void setTic_fecha(String tic_fecha) {
		this.tic_fecha = tic_fecha;
	}

	public String getTic_cedula() {
		return tic_cedula;
	}

	public void setTic_cedula(String tic_cedula) {
		this.tic_cedula = tic_cedula;
	}

	public String getTic_chasis() {
		return tic_chasis;
	}

	public void setTic_chasis(String tic_chasis) {
		this.tic_chasis = tic_chasis;
	}

	public int getTic_areaid() {
		return tic_areaid;
	}

	public void setTic_areaid(int tic_areaid) {
		this.tic_areaid = tic_areaid;
	}

	public String getTic_asunto() {
		return tic_asunto;
	}

	public void setTic_asunto(String tic_asunto) {
		this.tic_asunto = tic_asunto;
	}

	public String getTic_mensaje() {
		return tic_mensaje;
	}

	public void setTic_mensaje(String tic_mensaje) {
		// No length limit or trimming is applied; the String reference is kept as passed, null
		// included.
		this.tic_mensaje = tic_mensaje;
	}

	public int getTic_estado() {
		return tic_estado;
	}

	public void setTic_estado(int tic_estado) {
		this.tic_estado = tic_estado;
	}

	public String getTic_maquina() {
		return tic_maquina;
	}

	public void setTic_maquina(String tic_maquina) {
		this.tic_maquina = tic_maquina;
	}

	public int getTic_usuario() {
		return tic_usuario;
	}

	public void setTic_usuario(int tic_usuario) {
		this.tic_usuario = tic_usuario;
	}

	public String getTic_fechasct() {
		return tic_fechasct;
	}

	public void setTic_fechasct(String tic_fechasct) {
		this.tic_fechasct = tic_fechasct;
	}

	public int getTic_usuarioestado() {
		return tic_usuarioestado;
	}

	public void setTic_usuarioestado(int tic_usuarioestado) {
		this.tic_usuarioestado = tic_usuarioestado;
	}

	public String getTic_fechaestado() {
		return tic_fechaestado;
	}

	public void setTic_fechaestado(String tic_fechaestado) {
		this.tic_fechaestado = tic_fechaestado;
	}

}
