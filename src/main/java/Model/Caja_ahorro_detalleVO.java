/*
 * Plain mutable holder for nine values, each with a matching getter and setter that store and
 * return the field unchanged. There is no constructor, validation or derived value, so callers
 * decide what counts as a valid record.
 */
package Model;

public class Caja_ahorro_detalleVO {

	private int cad_id;
	private int cad_codigo;
	private int cad_moneda;
	/**
	 * A double, so summing many cent values can build up binary rounding error; round before
	 * display or equality comparison.
	 */
	private double cad_monto;
	private int cad_ingresocaja;
	private int cad_usuario;
	private String cad_maquina;
	/**
	 * A single unparsed String with no separate time field in this class; the text is kept exactly
	 * as the setter receives it.
	 */
	private String cad_fecha;
	private int cad_borrado;
	
	
	
	public int getCad_id() {
		return cad_id;
	}
	public void setCad_id(int cad_id) {
		this.cad_id = cad_id;
	}
	public int getCad_codigo() {
		return cad_codigo;
	}
	public void setCad_codigo(int cad_codigo) {
		this.cad_codigo = cad_codigo;
	}
	public int getCad_moneda() {
		return cad_moneda;
	}
	public void setCad_moneda(int cad_moneda) {
		this.cad_moneda = cad_moneda;
	}
	public double getCad_monto() {
		return cad_monto;
	}
	public void setCad_monto(double cad_monto) {
		this.cad_monto = cad_monto;
	}
	public int getCad_ingresocaja() {
		return cad_ingresocaja;
	}
	public void setCad_ingresocaja(int cad_ingresocaja) {
		this.cad_ingresocaja = cad_ingresocaja;
	}
	public int getCad_usuario() {
		return cad_usuario;
	}
	public void setCad_usuario(int cad_usuario) {
		this.cad_usuario = cad_usuario;
	}
	
	public String getCad_maquina() {
		return cad_maquina;
	}
	public void setCad_maquina(String cad_maquina) {
		this.cad_maquina = cad_maquina;
	}
	public String getCad_fecha() {
		return cad_fecha;
	}
	public void setCad_fecha(String cad_fecha) {
		this.cad_fecha = cad_fecha;
	}
	public int getCad_borrado() {
		return cad_borrado;
	}
	public void setCad_borrado(int cad_borrado) {
		this.cad_borrado = cad_borrado;
	}
	
	
	
	
}
