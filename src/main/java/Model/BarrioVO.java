/*
 * Mutable bean of an id, a name, a related int id and an int flag, each stored and returned
 * unchanged by its accessors.
 */
package Model;

public class BarrioVO {
	private int bar_id;
	private String bar_nombre;
	private int bar_ciuid;
	
	/**
	 * Int flag; any int is accepted and it reads 0 by default.
	 */
	private int bar_borrado;
	public int getBar_id() {
		return bar_id;
	}
	public void setBar_id(int bar_id) {
		this.bar_id = bar_id;
	}
	public String getBar_nombre() {
		return bar_nombre;
	}
	public void setBar_nombre(String bar_nombre) {
		this.bar_nombre = bar_nombre;
	}
	public int getBar_ciuid() {
		return bar_ciuid;
	}
	public void setBar_ciuid(int bar_ciuid) {
		this.bar_ciuid = bar_ciuid;
	}
	public int getBar_borrado() {
		return bar_borrado;
	}
	public void setBar_borrado(int bar_borrado) {
		this.bar_borrado = bar_borrado;
	}
	
}
