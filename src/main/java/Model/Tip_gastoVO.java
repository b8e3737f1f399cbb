/*
 * Holds one record of six private fields, each read and written through a plain getter and setter
 * with no validation, starting at 0 or null.
 */
package Model;

public class Tip_gastoVO {
	private int tg_codigo;
	/**
	 * tg_fecha is a String stored without parsing, so any date text is accepted.
	 */
	private String tg_fecha;
	private String tg_descripcion;
	private int tg_borrado;
	private int tg_usuario;
	private String tg_maquina;
	
	public int getTg_codigo() {
		return tg_codigo;
	}
	public void setTg_codigo(int tg_codigo) {
		this.tg_codigo = tg_codigo;
	}
	public String getTg_fecha() {
		return tg_fecha;
	}
	public void setTg_fecha(String tg_fecha) {
		this.tg_fecha = tg_fecha;
	}
	public String getTg_descripcion() {
		return tg_descripcion;
	}
	public void setTg_descripcion(String tg_descripcion) {
		this.tg_descripcion = tg_descripcion;
	}
	public int getTg_borrado() {
		return tg_borrado;
	}
	/**
	 * Stores any int; setting tg_borrado changes only this field.
	 */
	public void setTg_borrado(int tg_borrado) {
		this.tg_borrado = tg_borrado;
	}
	public int getTg_usuario() {
		return tg_usuario;
	}
	public void setTg_usuario(int tg_usuario) {
		this.tg_usuario = tg_usuario;
	}
	public String getTg_maquina() {
		return tg_maquina;
	}
	public void setTg_maquina(String tg_maquina) {
		this.tg_maquina = tg_maquina;
	}
	
}
