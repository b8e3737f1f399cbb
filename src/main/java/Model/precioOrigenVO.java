/*
 * Stores price data for a model and year as private fields with plain accessors and no checks.
 */
package Model;

public class precioOrigenVO {
	
	private int po_id;
	private String po_modelo;
	/**
	 * po_ano is a String, so leading zeros or non-numeric text are kept exactly as given.
	 */
	private String po_ano;
	private double po_monto;//precio
	private String po_prefijo;
	/**
	 * An int flag that defaults to 0; setPo_borrado stores any value.
	 */
	private int po_borrado;
	/**
	 * Unlike the other fields, it has no po_ prefix, and its accessors are getMotor and setMotor.
	 */
	private String motor;
	public String getMotor() {
		return this.motor;
	}	
	public void setMotor(String value) {
		this.motor = value;
	}
	public int getPo_id() {
		return this.po_id;
	}	
	public void setPo_id(int value) {
		this.po_id = value;
	}
	
	public String getPo_modelo() {
		return this.po_modelo;
	}	
	public void setPo_modelo(String value) {
		this.po_modelo = value;
	}

	public String getPo_ano() {
		return this.po_ano;
	}	
	public void setPo_ano(String value) {
		this.po_ano = value;
	}
	public double getPo_monto() {
		return this.po_monto;
	}	
	public void setPo_monto(double value) {
		this.po_monto = value;
	}
	public String getPo_prefijo() {
		return this.po_prefijo;
	}	
	public void setPo_prefijo(String value) {
		this.po_prefijo = value;
	}

	public int getPo_borrado() {
		return this.po_borrado;
	}	
	public void setPo_borrado(int value) {
		this.po_borrado = value;
	}
}
