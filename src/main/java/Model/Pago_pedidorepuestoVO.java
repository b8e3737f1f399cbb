/*
 * Mutable data holder with the same fields and accessors as Pago_pedidoPinturaVO: an int id, two
 * doubles, a user, a date string, a machine string and an int flag. The two types are unrelated,
 * so one cannot be passed where the other is expected. Setters accept any value without checks.
 */
package Model;

public class Pago_pedidorepuestoVO {
	
	
	private int ppr_id;
	private double ppr_monto;
	private double ppr_cantidad;
	private int ppr_usuario;
	private String ppr_fecha;
	private String ppr_maquina;
	private int ppr_borrado;
	
	public int getPpr_id() {
		return ppr_id;
	}
	public void setPpr_id(int ppr_id) {
		this.ppr_id = ppr_id;
	}
	public double getPpr_monto() {
		return ppr_monto;
	}
	public void setPpr_monto(double ppr_monto) {
		this.ppr_monto = ppr_monto;
	}
	public double getPpr_cantidad() {
		return ppr_cantidad;
	}
	public void setPpr_cantidad(double ppr_cantidad) {
		this.ppr_cantidad = ppr_cantidad;
	}
	public int getPpr_usuario() {
		return ppr_usuario;
	}
	public void setPpr_usuario(int ppr_usuario) {
		this.ppr_usuario = ppr_usuario;
	}
	public String getPpr_fecha() {
		return ppr_fecha;
	}
	public void setPpr_fecha(String ppr_fecha) {
		this.ppr_fecha = ppr_fecha;
	}
	public String getPpr_maquina() {
		return ppr_maquina;
	}
	public void setPpr_maquina(String ppr_maquina) {
		this.ppr_maquina = ppr_maquina;
	}
	public int getPpr_borrado() {
		return ppr_borrado;
	}
	public void setPpr_borrado(int ppr_borrado) {
		this.ppr_borrado = ppr_borrado;
	}
	
	

}
