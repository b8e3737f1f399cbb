/*
 * Holds one record as a mutable bean of seventeen private fields, each exposed by a plain getter
 * and setter that copy the value in or out with no checks. The accessors for cah_banco,
 * cah_deposito, cah_codigocuenta, cah_usuario and cah_vendedor sit ahead of the rest, but
 * declaration order has no effect on behaviour. A new instance holds Java defaults: 0 for the int
 * fields, 0.0 for cah_monto and null for every String.
 */
package Model;

public class Caja_ahorroVO {

	private int cah_codigo;
	/**
	 * Kept as a String, so leading zeros and non-digit characters survive where an int would drop
	 * or reject them; "0123" stays four characters.
	 */
	private String cah_cedula;
	private int cah_moneda;
	private int cah_ingresocaja; 
	private String cah_observacion;
	/**
	 * A double, so values such as 0.1 are only approximated in binary, and comparing two results
	 * with == after arithmetic can fail.
	 */
	private double cah_monto;
	private String cah_fecha; 
	private String cah_hora;
	/**
	 * cah_estado and cah_borrado are int codes; no set of allowed values is enforced here, so any
	 * int is stored as given.
	 */
	private int cah_estado;
	private int cah_borrado;
	private String cah_fechaultimo;
	private String cah_maquina;
	private int cah_vendedor;
	private int cah_usuario;
	private int cah_codigocuenta;
	private int cah_banco;
	/**
	 * cah_deposito is a String while cah_banco is an int, and neither setter relates the two, so
	 * keeping them consistent is up to callers.
	 */
	private String cah_deposito;
	
		
	public int getCah_banco() {
		return cah_banco;
	}
	public void setCah_banco(int cah_banco) {
		this.cah_banco = cah_banco;
	}
	public String getCah_deposito() {
		return cah_deposito;
	}
	public void setCah_deposito(String cah_deposito) {
		this.cah_deposito = cah_deposito;
	}
	public int getCah_codigocuenta() {
		return cah_codigocuenta;
	}
	public void setCah_codigocuenta(int cah_codigocuenta) {
		this.cah_codigocuenta = cah_codigocuenta;
	}
	public int getCah_usuario() {
		return cah_usuario;
	}
	public void setCah_usuario(int cah_usuario) {
		this.cah_usuario = cah_usuario;
	}
	public int getCah_vendedor() {
		return cah_vendedor;
	}
	public void setCah_vendedor(int cah_vendedor) {
		this.cah_vendedor = cah_vendedor;
	}
	public int getCah_codigo() {
		return cah_codigo;
	}
	public void setCah_codigo(int cah_codigo) {
		this.cah_codigo = cah_codigo;
	}
	public String getCah_cedula() {
		return cah_cedula;
	}
	public void setCah_cedula(String cah_cedula) {
		this.cah_cedula = cah_cedula;
	}
	public int getCah_moneda() {
		return cah_moneda;
	}
	public void setCah_moneda(int cah_moneda) {
		this.cah_moneda = cah_moneda;
	}
	public int getCah_ingresocaja() {
		return cah_ingresocaja;
	}
	public void setCah_ingresocaja(int cah_ingresocaja) {
		this.cah_ingresocaja = cah_ingresocaja;
	}
	public String getCah_observacion() {
		return cah_observacion;
	}
	public void setCah_observacion(String cah_observacion) {
		this.cah_observacion = cah_observacion;
	}
	public double getCah_monto() {
		return cah_monto;
	}
	public void setCah_monto(double cah_monto) {
		this.cah_monto = cah_monto;
	}
	public String getCah_fecha() {
		return cah_fecha;
	}
	public void setCah_fecha(String cah_fecha) {
		this.cah_fecha = cah_fecha;
	}
	public String getCah_hora() {
		return cah_hora;
	}
	public void setCah_hora(String cah_hora) {
		this.cah_hora = cah_hora;
	}
	public int getCah_estado() {
		return cah_estado;
	}
	public void setCah_estado(int cah_estado) {
		this.cah_estado = cah_estado;
	}
	public int getCah_borrado() {
		return cah_borrado;
	}
	public void setCah_borrado(int cah_borrado) {
		this.cah_borrado = cah_borrado;
	}
	public String getCah_fechaultimo() {
		return cah_fechaultimo;
	}
	public void setCah_fechaultimo(String cah_fechaultimo) {
		this.cah_fechaultimo = cah_fechaultimo;
	}
	public String getCah_maquina() {
		return cah_maquina;
	}
	public void setCah_maquina(String cah_maquina) {
		this.cah_maquina = cah_maquina;
	}
	
	
	
	
	
}
