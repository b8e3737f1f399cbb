/*
 * Holds nine values in a mutable bean, one getter and setter per field, with no constructor or
 * checks. cvd_monto, cvd_montopagado and the int cvd_pagado are stored separately. Setting
 * cvd_montopagado equal to cvd_monto does not change cvd_pagado, so callers must keep them in
 * step.
 */
package Model;

public class Elnonix_detalleVO {

	private int cvd_id;
	private int cvd_codigocambio;
	private int cvd_idpersonal;
	/**
	 * Both amounts are doubles, so comparing a paid total against cvd_monto with == can fail after
	 * arithmetic; compare with a tolerance or after rounding.
	 */
	private double cvd_monto;
	private double cvd_montopagado;
	private int cvd_moneda;
	private int cvd_pagado;
	private int cvd_borrado;
	/**
	 * The date is kept as an unparsed String, null until set.
	 */
	private String cvd_fecha;
	
	
   public int getCvd_id() {
		return cvd_id;
	}
	public void setCvd_id(int cvd_id) {
		this.cvd_id = cvd_id;
	}
	public int getCvd_codigocambio() {
		return cvd_codigocambio;
	}
	public void setCvd_codigocambio(int cvd_codigocambio) {
		this.cvd_codigocambio = cvd_codigocambio;
	}
	public int getCvd_idpersonal() {
		return cvd_idpersonal;
	}
	public void setCvd_idpersonal(int cvd_idpersonal) {
		this.cvd_idpersonal = cvd_idpersonal;
	}
	public double getCvd_monto() {
		return cvd_monto;
	}
	public void setCvd_monto(double cvd_monto) {
		this.cvd_monto = cvd_monto;
	}
	public double getCvd_montopagado() {
		return cvd_montopagado;
	}
	public void setCvd_montopagado(double cvd_montopagado) {
		this.cvd_montopagado = cvd_montopagado;
	}
	public int getCvd_moneda() {
		return cvd_moneda;
	}
	public void setCvd_moneda(int cvd_moneda) {
		this.cvd_moneda = cvd_moneda;
	}
	public int getCvd_pagado() {
		return cvd_pagado;
	}
	public void setCvd_pagado(int cvd_pagado) {
		this.cvd_pagado = cvd_pagado;
	}
	public int getCvd_borrado() {
		return cvd_borrado;
	}
	public void setCvd_borrado(int cvd_borrado) {
		this.cvd_borrado = cvd_borrado;
	}
	public String getCvd_fecha() {
		return cvd_fecha;
	}
	public void setCvd_fecha(String cvd_fecha) {
		this.cvd_fecha = cvd_fecha;
	}
	
	
	
}
