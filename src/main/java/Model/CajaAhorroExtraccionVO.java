/*
 * Carries one record as a mutable JavaBean with eleven private fields. Each field is read and
 * written only through its own getter and setter pair. There is no constructor beyond the implicit
 * no-argument one and no other logic. Setters store whatever they are given, so range, format and
 * null checks fall to whoever fills the object.
 */
package Model;

public class CajaAhorroExtraccionVO {

	private int ex_id;
	/**
	 * A double, so decimal fractions are held in binary floating point: 0.1 plus 0.2 reads back as
	 * 0.30000000000000004, and totals built from this value may need rounding before display.
	 */
	private double ex_monto ;
	private int ex_moneda;  
	/**
	 * The date and time fields are plain Strings with no parsing, so any text, including null, is
	 * accepted in whatever format the caller supplies.
	 */
	private String ex_fecha;
	private String ex_hora;
	private String ex_observacion;
	private int ex_usuario;
	private String ex_pc;
	/**
	 * An int rather than a boolean, so any integer passes through unchanged; a freshly built
	 * object reads 0 here.
	 */
	private int ex_borrado;
	private int ex_cod_cuenta;
	private int ex_caja_ahorro;
	
	
	public int getEx_id() {
		return ex_id;
	}
	public void setEx_id(int ex_id) {
		this.ex_id = ex_id;
	}
	public double getEx_monto() {
		return ex_monto;
	}
	public void setEx_monto(double ex_monto) {
		this.ex_monto = ex_monto;
	}
	public int getEx_moneda() {
		return ex_moneda;
	}
	public void setEx_moneda(int ex_moneda) {
		this.ex_moneda = ex_moneda;
	}
	public String getEx_fecha() {
		return ex_fecha;
	}
	public void setEx_fecha(String ex_fecha) {
		this.ex_fecha = ex_fecha;
	}
	public String getEx_hora() {
		return ex_hora;
	}
	public void setEx_hora(String ex_hora) {
		this.ex_hora = ex_hora;
	}
	public String getEx_observacion() {
		return ex_observacion;
	}
	public void setEx_observacion(String ex_observacion) {
		this.ex_observacion = ex_observacion;
	}
	public int getEx_usuario() {
		return ex_usuario;
	}
	public void setEx_usuario(int ex_usuario) {
		this.ex_usuario = ex_usuario;
	}
	public String getEx_pc() {
		return ex_pc;
	}
	public void setEx_pc(String ex_pc) {
		this.ex_pc = ex_pc;
	}
	public int getEx_borrado() {
		return ex_borrado;
	}
	public void setEx_borrado(int ex_borrado) {
		this.ex_borrado = ex_borrado;
	}
	public int getEx_cod_cuenta() {
		return ex_cod_cuenta;
	}
	public void setEx_cod_cuenta(int ex_cod_cuenta) {
		this.ex_cod_cuenta = ex_cod_cuenta;
	}
	public int getEx_caja_ahorro() {
		return ex_caja_ahorro;
	}
	public void setEx_caja_ahorro(int ex_caja_ahorro) {
		this.ex_caja_ahorro = ex_caja_ahorro;
	}
	
	
}
