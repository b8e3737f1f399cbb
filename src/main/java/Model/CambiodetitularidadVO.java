/*
 * Bundles thirteen values into a mutable bean, each field with a plain getter and setter and no
 * logic tying fields together. The fields come in parallel pairs: cmt_civiejo with cmt_cinuevo,
 * cmt_ventavieja with cmt_ventanuevo, and cmt_creditoviejo with cmt_creditonuevo. The class never
 * checks that the two sides of a pair differ or that both are set.
 */
package Model;

public class CambiodetitularidadVO {

	private int cmt_id;
	private String cmt_fecha;
	/**
	 * A String rather than a number, so two values must be compared with equals, not ==, and
	 * leading zeros are preserved.
	 */
	private String cmt_civiejo;
	private int cmt_ventavieja;
	private int cmt_creditoviejo;
	private String cmt_chasis;
	/**
	 * A double paired with the separate int cmt_moneda; the class does not interpret the int, so
	 * code that formats or sums this value must read both together.
	 */
	private double cmt_montodeuda;
	private int cmt_moneda;
	private String cmt_cinuevo; 
	private int cmt_ventanuevo;
	private int cmt_creditonuevo;
	private int cmt_usuario;
	private String cmt_maquina;
	
	
	public int getCmt_id() {
		return cmt_id;
	}
	public void setCmt_id(int cmt_id) {
		this.cmt_id = cmt_id;
	}
	public String getCmt_fecha() {
		return cmt_fecha;
	}
	public void setCmt_fecha(String cmt_fecha) {
		this.cmt_fecha = cmt_fecha;
	}
	public String getCmt_civiejo() {
		return cmt_civiejo;
	}
	public void setCmt_civiejo(String cmt_civiejo) {
		this.cmt_civiejo = cmt_civiejo;
	}
	public int getCmt_ventavieja() {
		return cmt_ventavieja;
	}
	public void setCmt_ventavieja(int cmt_ventavieja) {
		this.cmt_ventavieja = cmt_ventavieja;
	}
	public int getCmt_creditoviejo() {
		return cmt_creditoviejo;
	}
	public void setCmt_creditoviejo(int cmt_creditoviejo) {
		this.cmt_creditoviejo = cmt_creditoviejo;
	}
	public String getCmt_chasis() {
		return cmt_chasis;
	}
	public void setCmt_chasis(String cmt_chasis) {
		this.cmt_chasis = cmt_chasis;
	}
	public double getCmt_montodeuda() {
		return cmt_montodeuda;
	}
	public void setCmt_montodeuda(double cmt_montodeuda) {
		this.cmt_montodeuda = cmt_montodeuda;
	}
	public int getCmt_moneda() {
		return cmt_moneda;
	}
	public void setCmt_moneda(int cmt_moneda) {
		this.cmt_moneda = cmt_moneda;
	}
	public String getCmt_cinuevo() {
		return cmt_cinuevo;
	}
	public void setCmt_cinuevo(String cmt_cinuevo) {
		this.cmt_cinuevo = cmt_cinuevo;
	}
	public int getCmt_ventanuevo() {
		return cmt_ventanuevo;
	}
	public void setCmt_ventanuevo(int cmt_ventanuevo) {
		this.cmt_ventanuevo = cmt_ventanuevo;
	}
	public int getCmt_creditonuevo() {
		return cmt_creditonuevo;
	}
	public void setCmt_creditonuevo(int cmt_creditonuevo) {
		this.cmt_creditonuevo = cmt_creditonuevo;
	}
	public int getCmt_usuario() {
		return cmt_usuario;
	}
	public void setCmt_usuario(int cmt_usuario) {
		this.cmt_usuario = cmt_usuario;
	}
	public String getCmt_maquina() {
		return cmt_maquina;
	}
	public void setCmt_maquina(String cmt_maquina) {
		this.cmt_maquina = cmt_maquina;
	}
	
	
}
