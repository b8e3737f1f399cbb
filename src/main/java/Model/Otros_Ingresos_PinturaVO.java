/*
 * Holds one record of twelve values through getters and setters, with no validation or derived
 * state. Most values are ints, doubles or Strings that stay zero or null until a caller sets them.
 */
package Model;

public class Otros_Ingresos_PinturaVO {
	private int ip_codigo;
	private String ip_factura;
	private String ip_detalle;
	/**
	 * ip_fecha and ip_hora are separate Strings with no enforced format. Any ordering by moment
	 * must combine both and relies on callers writing them consistently.
	 */
	private String ip_fecha;
	private String ip_hora;
	/**
	 * ip_monto is a double, so repeated sums can pick up binary rounding. No method ties it to
	 * ip_moneda, which is stored as an unrelated int.
	 */
	private double ip_monto;
	private int ip_tipo;
	private int ip_borrado ;
	private int ip_moneda;
	private int ip_usuario;
	private String ip_pc;
	/**
	 * ip_caja, like ip_tipo, ip_usuario and ip_borrado, is an int defaulting to 0. A never-set
	 * value cannot be told apart from an explicit 0.
	 */
	private int ip_caja;
	
	
	
	
	public int getIp_codigo() {
		return ip_codigo;
	}
	public void setIp_codigo(int ip_codigo) {
		this.ip_codigo = ip_codigo;
	}
	public String getIp_factura() {
		return ip_factura;
	}
	public void setIp_factura(String ip_factura) {
		this.ip_factura = ip_factura;
	}
	public String getIp_detalle() {
		return ip_detalle;
	}
	public void setIp_detalle(String ip_detalle) {
		this.ip_detalle = ip_detalle;
	}
	public String getIp_fecha() {
		return ip_fecha;
	}
	public void setIp_fecha(String ip_fecha) {
		this.ip_fecha = ip_fecha;
	}
	public String getIp_hora() {
		return ip_hora;
	}
	public void setIp_hora(String ip_hora) {
		this.ip_hora = ip_hora;
	}
	public double getIp_monto() {
		return ip_monto;
	}
	public void setIp_monto(double ip_monto) {
		this.ip_monto = ip_monto;
	}
	public int getIp_tipo() {
		return ip_tipo;
	}
	public void setIp_tipo(int ip_tipo) {
		this.ip_tipo = ip_tipo;
	}
	public int getIp_borrado() {
		return ip_borrado;
	}
	public void setIp_borrado(int ip_borrado) {
		this.ip_borrado = ip_borrado;
	}
	public int getIp_moneda() {
		return ip_moneda;
	}
	public void setIp_moneda(int ip_moneda) {
		this.ip_moneda = ip_moneda;
	}
	public int getIp_usuario() {
		return ip_usuario;
	}
	public void setIp_usuario(int ip_usuario) {
		this.ip_usuario = ip_usuario;
	}
	public String getIp_pc() {
		return ip_pc;
	}
	public void setIp_pc(String ip_pc) {
		this.ip_pc = ip_pc;
	}
	public int getIp_caja() {
		return ip_caja;
	}
	public void setIp_caja(int ip_caja) {
		this.ip_caja = ip_caja;
	}
	

}
