/*
 * Groups eleven values for one record in a mutable bean with a getter and setter per field.
 * Nothing here computes one field from another. cmo_cambio, cmo_monto and the two cmo_coti fields
 * are stored independently, so any relation between them must be worked out and kept by callers.
 * Unset fields read 0, 0.0 or null.
 */
package Model;

public class Cambio_monedaVO {

	private int cmo_id;
	private String cmo_fecha;
	/**
	 * The two cmo_coti rates are doubles, so products and quotients built from them carry binary
	 * rounding and may differ from hand-worked figures in the last digits.
	 */
	private double cmo_coticompra;
	private double cmo_cotiventa;
	private int cmo_moneda;
	/**
	 * cmo_quierotengo is a bare int code; this class defines no allowed values for it.
	 */
	private int cmo_quierotengo;
	private double cmo_monto;
	private double cmo_cambio;
	private String cmo_obs;
	private int cmo_codigogasto;
	private int cmo_borrado;
	
	
	public int getCmo_id() {
		return cmo_id;
	}
	public void setCmo_id(int cmo_id) {
		this.cmo_id = cmo_id;
	}
	public String getCmo_fecha() {
		return cmo_fecha;
	}
	public void setCmo_fecha(String cmo_fecha) {
		this.cmo_fecha = cmo_fecha;
	}
	public double getCmo_coticompra() {
		return cmo_coticompra;
	}
	public void setCmo_coticompra(double cmo_coticompra) {
		this.cmo_coticompra = cmo_coticompra;
	}
	public double getCmo_cotiventa() {
		return cmo_cotiventa;
	}
	public void setCmo_cotiventa(double cmo_cotiventa) {
		this.cmo_cotiventa = cmo_cotiventa;
	}
	public int getCmo_moneda() {
		return cmo_moneda;
	}
	public void setCmo_moneda(int cmo_moneda) {
		this.cmo_moneda = cmo_moneda;
	}
	public int getCmo_quierotengo() {
		return cmo_quierotengo;
	}
	public void setCmo_quierotengo(int cmo_quierotengo) {
		this.cmo_quierotengo = cmo_quierotengo;
	}
	public double getCmo_monto() {
		return cmo_monto;
	}
	public void setCmo_monto(double cmo_monto) {
		this.cmo_monto = cmo_monto;
	}
	public double getCmo_cambio() {
		return cmo_cambio;
	}
	public void setCmo_cambio(double cmo_cambio) {
		this.cmo_cambio = cmo_cambio;
	}
	public String getCmo_obs() {
		return cmo_obs;
	}
	public void setCmo_obs(String cmo_obs) {
		this.cmo_obs = cmo_obs;
	}
	public int getCmo_codigogasto() {
		return cmo_codigogasto;
	}
	public void setCmo_codigogasto(int cmo_codigogasto) {
		this.cmo_codigogasto = cmo_codigogasto;
	}
	public int getCmo_borrado() {
		return cmo_borrado;
	}
	public void setCmo_borrado(int cmo_borrado) {
		this.cmo_borrado = cmo_borrado;
	}
	
	
}
