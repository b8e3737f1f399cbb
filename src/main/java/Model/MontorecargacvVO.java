/*
 * Holds one record of seven values behind plain getters and setters. Nothing here validates,
 * copies or derives anything, so each field reads as zero or null until a caller sets it.
 */
package Model;

public class MontorecargacvVO {
	
	  private int mrc_id;
	  /**
	   * mrc_monto is a double, so sums of many amounts can collect binary rounding error.
	   * mrc_moneda beside it is a separate int that no method here checks against it.
	   */
	  private double mrc_monto;
	  private int mrc_moneda;
	  private int mrc_usuario;
	  private String mrc_creado;
	  private String mrc_pc;
	  private int mrc_borrado;
	public int getMrc_id() {
		return mrc_id;
	}
	public void setMrc_id(int mrc_id) {
		this.mrc_id = mrc_id;
	}
	public double getMrc_monto() {
		return mrc_monto;
	}
	public void setMrc_monto(double mrc_monto) {
		this.mrc_monto = mrc_monto;
	}
	public int getMrc_moneda() {
		return mrc_moneda;
	}
	public void setMrc_moneda(int mrc_moneda) {
		this.mrc_moneda = mrc_moneda;
	}
	public int getMrc_usuario() {
		return mrc_usuario;
	}
	public void setMrc_usuario(int mrc_usuario) {
		this.mrc_usuario = mrc_usuario;
	}
	public String getMrc_creado() {
		return mrc_creado;
	}
	public void setMrc_creado(String mrc_creado) {
		this.mrc_creado = mrc_creado;
	}
	public String getMrc_pc() {
		return mrc_pc;
	}
	public void setMrc_pc(String mrc_pc) {
		this.mrc_pc = mrc_pc;
	}
	public int getMrc_borrado() {
		return mrc_borrado;
	}
	public void setMrc_borrado(int mrc_borrado) {
		this.mrc_borrado = mrc_borrado;
	}
	  
	  
	  
}
