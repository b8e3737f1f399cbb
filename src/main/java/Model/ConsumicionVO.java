/*
 * Holds one consumption line: a product code string, date and time strings, a unit price, a
 * quantity, a total, linked HabitacionVO and RecepcionhotelVO references, and a user id. Each
 * field is set and returned unchanged. The constructor passes 0 and 0 to CodigoVO and leaves
 * everything else at Java defaults, so an unset price, quantity or total reads as 0.0 and unset
 * references read as null.
 */
package Model;

public class ConsumicionVO extends CodigoVO {
	
	private String cons_codprod;
	private String cons_fecha;
	private String cons_hora;
	private double cons_precio;
	private double cons_cantidad;
	/**
	 * cons_total is not computed from cons_precio and cons_cantidad; with a price of 10.0 and a
	 * quantity of 3.0 it stays 0.0 unless setCons_total is called.
	 */
	private double cons_total;
	private HabitacionVO cons_habitacion;
	private RecepcionhotelVO cons_recepcion;
	private int cons_usuario;
	
	
	public ConsumicionVO() {
		super(0, 0);
	}


    public double getCons_precio() {
		return cons_precio;
	}


	public double getCons_cantidad() {
		return cons_cantidad;
	}


	public String getCons_codprod() {
		return cons_codprod;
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


	public void setCons_cantidad(double cons_cantidad) {
		this.cons_cantidad = cons_cantidad;
	}


	public void setCons_codprod(String cons_codprod) {
		this.cons_codprod = cons_codprod;
	}


	public void setCons_fecha(String cons_fecha) {
		this.cons_fecha = cons_fecha;
	}


	public void setCons_habitacion(HabitacionVO cons_habitacion) {
		this.cons_habitacion = cons_habitacion;
	}


	public void setCons_hora(String cons_hora) {
		this.cons_hora = cons_hora;
	}


	/**
	 * Stores the reference passed in, so the line shares that RecepcionhotelVO object with any
	 * other holder of it.
	 */
	public void setCons_recepcion(RecepcionhotelVO cons_recepcion) {
		this.cons_recepcion = cons_recepcion;
	}


	public void setCons_total(double cons_total) {
		this.cons_total = cons_total;
	}


	public void setCons_usuario(int cons_usuario) {
		this.cons_usuario = cons_usuario;
	}


	public void setCons_precio(double cons_precio) {
		this.cons_precio = cons_precio;
	}


	
}
