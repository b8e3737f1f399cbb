/*
 * Holds one numbering-range record as private fields with getters and setters, built either empty
 * or through a twelve-argument constructor. No method computes or checks anything: the start,
 * current and end numbers are stored independently, and timicadenanumero is never derived from
 * timi_sucursal or timi_numero. Callers that need those values to agree must set each one
 * themselves.
 */
package Model;

public class TimbradoInteresVO {
	
	private int timi_id;
	private String timi_timbrado;
	private String timi_sucursal;
	private int timi_numero;
	/**
	 * timi_numeroini is not a constructor parameter, so it stays 0 unless setTimi_numeroini is
	 * called.
	 */
	private int timi_numeroini;	
	private String timi_sucursalfin;
	private int timi_numerofin;
	/**
	 * timi_desde and timi_hasta are Strings stored without parsing, so an empty or reversed range
	 * is not detected here.
	 */
	private String timi_desde;
	private String timi_hasta;
	private String timi_pc;		
	private int timi_usuario;
	private int timi_activo;
	private int timi_pc_local;
	/**
	 * timicadenanumero is not set by either constructor and stays null until setTimicadenanumero
	 * is called; changing timi_sucursal or timi_numero does not refresh it.
	 */
	private String timicadenanumero;
	
	
	/**
	 * Leaves every field at its default: 0 for ints and null for Strings.
	 */
	public TimbradoInteresVO() {
		
	}
	
	/**
	 * Assigns its twelve arguments to the fields of the same name, in parameter order. Several
	 * neighbouring parameters share a type (timi_desde, timi_hasta and timi_pc are Strings;
	 * timi_usuario, timi_activo and timi_pc_local are ints), so swapped arguments still compile
	 * and are stored silently.
	 */
	public TimbradoInteresVO(int timi_id, String timi_timbrado, String timi_sucursal, int timi_numero,
			 String timi_sucursalfin, int timi_numerofin, String timi_desde,
			String timi_hasta, String timi_pc, int timi_usuario, int timi_activo, int timi_pc_local) {

		this.timi_id = timi_id;
		this.timi_timbrado = timi_timbrado;
		this.timi_sucursal = timi_sucursal;
		this.timi_numero = timi_numero;
		this.timi_sucursalfin = timi_sucursalfin;
		this.timi_numerofin = timi_numerofin;
		this.timi_desde = timi_desde;
		this.timi_hasta = timi_hasta;
		this.timi_pc = timi_pc;
		this.timi_usuario = timi_usuario;
		this.timi_activo = timi_activo;
		this.timi_pc_local = timi_pc_local;

	}
	
	

	

	public String getTimicadenanumero() {
		return timicadenanumero;
	}

	public void setTimicadenanumero(String timicadenanumero) {
		this.timicadenanumero = timicadenanumero;
	}

	public int getTimi_id() {
		return timi_id;
	}

	public void setTimi_id(int timi_id) {
		this.timi_id = timi_id;
	}

	public String getTimi_timbrado() {
		return timi_timbrado;
	}

	public void setTimi_timbrado(String timi_timbrado) {
		this.timi_timbrado = timi_timbrado;
	}

	public String getTimi_sucursal() {
		return timi_sucursal;
	}

	public void setTimi_sucursal(String timi_sucursal) {
		this.timi_sucursal = timi_sucursal;
	}

	public int getTimi_numeroini() {
		return timi_numeroini;
	}

	public void setTimi_numeroini(int timi_numeroini) {
		this.timi_numeroini = timi_numeroini;
	}

	public int getTimi_numero() {
		return timi_numero;
	}

	/**
	 * Sets the number alone; nothing checks that it lies between timi_numeroini and
	 * timi_numerofin.
	 */
	public void setTimi_numero(int timi_numero) {
		this.timi_numero = timi_numero;
	}

	public String getTimi_sucursalfin() {
		return timi_sucursalfin;
	}

	public void setTimi_sucursalfin(String timi_sucursalfin) {
		this.timi_sucursalfin = timi_sucursalfin;
	}

	public int getTimi_numerofin() {
		return timi_numerofin;
	}

	public void setTimi_numerofin(int timi_numerofin) {
		this.timi_numerofin = timi_numerofin;
	}

	public String getTimi_desde() {
		return timi_desde;
	}

	public void setTimi_desde(String timi_desde) {
		this.timi_desde = timi_desde;
	}

	public String getTimi_hasta() {
		return timi_hasta;
	}

	public void setTimi_hasta(String timi_hasta) {
		this.timi_hasta = timi_hasta;
	}

	public String getTimi_pc() {
		return timi_pc;
	}

	public void setTimi_pc(String timi_pc) {
		this.timi_pc = timi_pc;
	}

	public int getTimi_usuario() {
		return timi_usuario;
	}

	public void setTimi_usuario(int timi_usuario) {
		this.timi_usuario = timi_usuario;
	}

	public int getTimi_activo() {
		return timi_activo;
	}

	public void setTimi_activo(int timi_activo) {
		this.timi_activo = timi_activo;
	}

	public int getTimi_pc_local() {
		return timi_pc_local;
	}

	public void setTimi_pc_local(int timi_pc_local) {
		this.timi_pc_local = timi_pc_local;
	}
	
	
}
