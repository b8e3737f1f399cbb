/*
 * Mutable data holder for one record: an id, a date string, a double total, an int count, a
 * machine, a user and an int flag. All sit behind getters and setters that keep values exactly as
 * given.
 */
package Model;

public class PagochapaVO {
	
	private int pcha_id;
	private String pcha_fecha;
	/**
	 * Not computed from pcha_cantidadchapa or any other field. It holds whatever the caller sets,
	 * or 0.0 by default.
	 */
	private double pcha_total;
	private int pcha_cantidadchapa;
	private String pcha_maquina;
	private int pcha_usuario;
	private int pcha_borrado;
	public int getPcha_id() {
		return pcha_id;
	}
	public void setPcha_id(int pcha_id) {
		this.pcha_id = pcha_id;
	}
	public String getPcha_fecha() {
		return pcha_fecha;
	}
	public void setPcha_fecha(String pcha_fecha) {
		this.pcha_fecha = pcha_fecha;
	}
	public double getPcha_total() {
		return pcha_total;
	}
	public void setPcha_total(double pcha_total) {
		this.pcha_total = pcha_total;
	}
	
	public int getPcha_cantidadchapa() {
		return pcha_cantidadchapa;
	}
	public void setPcha_cantidadchapa(int pcha_cantidadchapa) {
		this.pcha_cantidadchapa = pcha_cantidadchapa;
	}
	public String getPcha_maquina() {
		return pcha_maquina;
	}
	public void setPcha_maquina(String pcha_maquina) {
		this.pcha_maquina = pcha_maquina;
	}
	public int getPcha_usuario() {
		return pcha_usuario;
	}
	public void setPcha_usuario(int pcha_usuario) {
		this.pcha_usuario = pcha_usuario;
	}
	public int getPcha_borrado() {
		return pcha_borrado;
	}
	public void setPcha_borrado(int pcha_borrado) {
		this.pcha_borrado = pcha_borrado;
	}

}
