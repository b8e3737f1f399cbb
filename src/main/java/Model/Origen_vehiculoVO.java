/*
 * Holds three values, an int code, a String description and an int status, behind getters and
 * setters with no checks. There is no equals or hashCode, so instances compare by identity.
 */
package Model;

public class Origen_vehiculoVO {
	
/*orv_codigo orv_descripcion orv_estado*/
	
	private int orv_codigo;
	private String orv_descripcion;
	private int orv_estado;
	
	public int getOrv_codigo() {
		return orv_codigo;
	}
	public void setOrv_codigo(int orv_codigo) {
		this.orv_codigo = orv_codigo;
	}
	public String getOrv_descripcion() {
		return orv_descripcion;
	}
	public void setOrv_descripcion(String orv_descripcion) {
		this.orv_descripcion = orv_descripcion;
	}
	public int getOrv_estado() {
		return orv_estado;
	}
	public void setOrv_estado(int orv_estado) {
		this.orv_estado = orv_estado;
	}
	
	

}
