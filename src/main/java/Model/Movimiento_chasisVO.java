/*
 * Holds one row of eight values through getters and setters with no checks. The only numeric
 * fields are the ints mch_id and mch_usuario. Every other field is a free-form String whose
 * content and format callers must agree on among themselves.
 */
package Model;

public class Movimiento_chasisVO {
	
	  private int mch_id;
	  private String mch_chasis;
	  private String mch_movimiento;
	  private String mch_motivo;
	  /**
	   * mch_fecha and mch_hora are stored apart as Strings. Any sorting or comparison must combine
	   * them and depends on a text format that this class never checks.
	   */
	  private String mch_fecha;
	  private String mch_hora;
	  /**
	   * An unset int reads as 0, so a record whose mch_usuario was never assigned looks the same
	   * as one assigned 0.
	   */
	  private int mch_usuario;
	  private String mch_maquina;
	public int getMch_id() {
		return mch_id;
	}
	public void setMch_id(int mch_id) {
		this.mch_id = mch_id;
	}
	public String getMch_chasis() {
		return mch_chasis;
	}
	public void setMch_chasis(String mch_chasis) {
		this.mch_chasis = mch_chasis;
	}
	public String getMch_movimiento() {
		return mch_movimiento;
	}
	public void setMch_movimiento(String mch_movimiento) {
		this.mch_movimiento = mch_movimiento;
	}
	public String getMch_motivo() {
		return mch_motivo;
	}
	public void setMch_motivo(String mch_motivo) {
		this.mch_motivo = mch_motivo;
	}
	public String getMch_fecha() {
		return mch_fecha;
	}
	public void setMch_fecha(String mch_fecha) {
		this.mch_fecha = mch_fecha;
	}
	public String getMch_hora() {
		return mch_hora;
	}
	public void setMch_hora(String mch_hora) {
		this.mch_hora = mch_hora;
	}
	public int getMch_usuario() {
		return mch_usuario;
	}
	public void setMch_usuario(int mch_usuario) {
		this.mch_usuario = mch_usuario;
	}
	public String getMch_maquina() {
		return mch_maquina;
	}
	public void setMch_maquina(String mch_maquina) {
		this.mch_maquina = mch_maquina;
	}
	  
		 

	  
}
