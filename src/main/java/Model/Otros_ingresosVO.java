/*
 * Holds one record of twelve values through getters and setters with no checks. Unlike the similar
 * record with a separate time String, it keeps only oi_fecha. oi_creditoid is declared after the
 * accessors with an explicit initial 0. Field initializers run at construction whatever their
 * position, so its placement changes nothing.
 */
package Model;

public class Otros_ingresosVO {
	
	 private int oi_codigo;
	 private String oi_factura;
	 private String oi_detalle;
	 private String oi_fecha;
	 /**
	  * oi_monto is a double with no link to oi_moneda. Each changes only through its own setter.
	  */
	 private double oi_monto;
	 private int oi_tipo;
	 private int oi_borrado;
	 private int oi_moneda;
	 private int oi_usuario;
	 /**
	  * oi_operacion and oi_caja are plain ints with no range check. Left unset, both read as 0.
	  */
	 private int oi_operacion;
	 private int oi_caja;
	 
	 
	public int getOi_caja() {
		return oi_caja;
	}
	public void setOi_caja(int oi_caja) {
		this.oi_caja = oi_caja;
	}
	public int getOi_codigo() {
		return oi_codigo;
	}
	public void setOi_codigo(int oi_codigo) {
		this.oi_codigo = oi_codigo;
	}
	public String getOi_factura() {
		return oi_factura;
	}
	public void setOi_factura(String oi_factura) {
		this.oi_factura = oi_factura;
	}
	public String getOi_detalle() {
		return oi_detalle;
	}
	public void setOi_detalle(String oi_detalle) {
		this.oi_detalle = oi_detalle;
	}
	public String getOi_fecha() {
		return oi_fecha;
	}
	public void setOi_fecha(String oi_fecha) {
		this.oi_fecha = oi_fecha;
	}
	public double getOi_monto() {
		return oi_monto;
	}
	public void setOi_monto(double oi_monto) {
		this.oi_monto = oi_monto;
	}
	public int getOi_tipo() {
		return oi_tipo;
	}
	public void setOi_tipo(int oi_tipo) {
		this.oi_tipo = oi_tipo;
	}
	public int getOi_borrado() {
		return oi_borrado;
	}
	public void setOi_borrado(int oi_borrado) {
		this.oi_borrado = oi_borrado;
	}
	public int getOi_moneda() {
		return oi_moneda;
	}
	public void setOi_moneda(int oi_moneda) {
		this.oi_moneda = oi_moneda;
	}
	public int getOi_usuario() {
		return oi_usuario;
	}
	public void setOi_usuario(int oi_usuario) {
		this.oi_usuario = oi_usuario;
	}
	public int getOi_operacion() {
		return oi_operacion;
	}
	public void setOi_operacion(int oi_operacion) {
		this.oi_operacion = oi_operacion;
	}
	
	/**
	 * Initialising to 0 gives the same value as Java's default for an int field. Until
	 * setOi_creditoid is called, a record reads 0, and callers cannot tell that apart from an
	 * explicit 0.
	 */
	private int oi_creditoid=0;
	 public int getOi_creditoid() {
		return oi_creditoid;
	}
	public void setOi_creditoid(int oi_creditoid) {
		this.oi_creditoid = oi_creditoid;
	}
	

}
