/*
 * Holds an int id, a text detail and an int borrado flag with plain accessors; unset fields read
 * as 0 or null.
 */
package Model;

public class solmelixVO {
	private int rs_id;
	private String rs_detalle;
	private int rs_borrado;
	public int getRs_id() {
		return this.rs_id;
	}	
	public void setRs_id(int value) {
		this.rs_id = value;
	}

	public String getRs_detalle() {
		return this.rs_detalle;
	}	
	public void setRs_detalle(String value) {
		this.rs_detalle = value;
	}

	public int getRs_borrado() {
		return this.rs_borrado;
	}	
	public void setRs_borrado(int value) {
		this.rs_borrado = value;
	}

}
