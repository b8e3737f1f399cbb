/*
 * Holds a consumption header with a status, date and time strings, a total, linked HabitacionVO
 * and RecepcionhotelVO references, and a user id, each behind a plain getter and setter. The
 * constructor passes 0 and 0 to CodigoVO, and the other fields start at Java defaults. cons_total
 * is stored as given and is not summed from any line records.
 */
package Model;

public class ConsumicionCabVO extends CodigoVO {
	

	private int cons_estado;
	private String cons_fecha;
	private String cons_hora;
	private double cons_total;
	private HabitacionVO cons_habitacion;
	private RecepcionhotelVO cons_recepcion;
	private int cons_usuario;
	
	
	public ConsumicionCabVO() {
		super(0, 0);
	}
	
	
	public int getCons_estado() {
		return cons_estado;
	}


	public String getCons_fecha() {
		return cons_fecha;
	}


	public HabitacionVO getCons_habitacion() {
		return cons_habitacion;
	}


	public String getCons_hora() {
		return cons_hora;
	}


	public RecepcionhotelVO getCons_recepcion() {
		return cons_recepcion;
	}


	public double getCons_total() {
		return cons_total;
	}


	public int getCons_usuario() {
		return cons_usuario;
	}


	public void setCons_fecha(String cons_fecha) {
		this.cons_fecha = cons_fecha;
	}


	/**
	 * Stores the given reference as is; null is accepted and is then returned by
	 * getCons_habitacion.
	 */
	public void setCons_habitacion(HabitacionVO cons_habitacion) {
		this.cons_habitacion = cons_habitacion;
	}


	public void setCons_hora(String cons_hora) {
		this.cons_hora = cons_hora;
	}


	public void setCons_recepcion(RecepcionhotelVO cons_recepcion) {
		this.cons_recepcion = cons_recepcion;
	}


	public void setCons_total(double cons_total) {
		this.cons_total = cons_total;
	}


	public void setCons_usuario(int cons_usuario) {
		this.cons_usuario = cons_usuario;
	}


	public void setCons_estado(int cons_estado) {
		this.cons_estado = cons_estado;
	}


}
