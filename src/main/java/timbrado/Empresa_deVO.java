/*
 * Holds one company record as plain values: each private field is read and written only through
 * its own getter and setter, with no checks, conversions or derived values. Numeric fields start
 * at 0 and text fields at null, so a caller cannot tell an unset number from a stored zero.
 */
package timbrado;

public class Empresa_deVO {
	
	private int emd_id;
	/**
	 * Kept as text while emd_dv beside it is an int, so any leading zeros or separators in this
	 * value are kept; code that joins the two must convert one side.
	 */
	private String emd_ruc;
	private int emd_dv;
	private int emd_tipo;
	private int emd_tiporegimen_id;
	private String emd_nombre;
	private int emd_numcasa;
	private String emd_nombrefantasia;
	private String emd_telefono;
	private String emd_email;
	/**
	 * The accessors below hand back and store the field values exactly as given, with no copying
	 * or validation.
	 */
	public int getEmd_id() {
		return emd_id;
	}
	public void setEmd_id(int emd_id) {
		this.emd_id = emd_id;
	}
	public String getEmd_ruc() {
		return emd_ruc;
	}
	public void setEmd_ruc(String emd_ruc) {
		this.emd_ruc = emd_ruc;
	}
	public int getEmd_dv() {
		return emd_dv;
	}
	public void setEmd_dv(int emd_dv) {
		this.emd_dv = emd_dv;
	}
	public int getEmd_tipo() {
		return emd_tipo;
	}
	public void setEmd_tipo(int emd_tipo) {
		this.emd_tipo = emd_tipo;
	}
	public int getEmd_tiporegimen_id() {
		return emd_tiporegimen_id;
	}
	public void setEmd_tiporegimen_id(int emd_tiporegimen_id) {
		this.emd_tiporegimen_id = emd_tiporegimen_id;
	}
	public String getEmd_nombre() {
		return emd_nombre;
	}
	public void setEmd_nombre(String emd_nombre) {
		this.emd_nombre = emd_nombre;
	}
	public int getEmd_numcasa() {
		return emd_numcasa;
	}
	public void setEmd_numcasa(int emd_numcasa) {
		this.emd_numcasa = emd_numcasa;
	}
	public String getEmd_nombrefantasia() {
		return emd_nombrefantasia;
	}
	public void setEmd_nombrefantasia(String emd_nombrefantasia) {
		this.emd_nombrefantasia = emd_nombrefantasia;
	}
	public String getEmd_telefono() {
		return emd_telefono;
	}
	public void setEmd_telefono(String emd_telefono) {
		this.emd_telefono = emd_telefono;
	}
	public String getEmd_email() {
		return emd_email;
	}
	public void setEmd_email(String emd_email) {
		this.emd_email = emd_email;
	}	
	
}
