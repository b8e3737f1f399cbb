/*
 * Mutable data holder for one record. It keeps a supplier reference, text identifiers, a set of
 * double amounts, a date string, user and machine fields, a quantity and a status flag. Every
 * field is private and reached only through a getter and setter pair that stores and returns the
 * value unchanged, with no validation, conversion or computation. No constructor is declared, so
 * the implicit no-argument one leaves the int fields at 0, the doubles at 0.0, and the Integer and
 * Strings at null.
 */
package Model;

public class Pago_comprasVO {
	
	private int pc_Id;
	/**
	 * Declared as Integer, unlike the other numeric fields, so it can hold null. getPc_Proveedor
	 * then returns that null, and assigning the result to an int unboxes it and throws
	 * NullPointerException.
	 */
	private Integer pc_Proveedor;
	private String pc_Bl;
	private String pc_Contenedor;
	private double pc_Costoflete;
	private double pc_Desconsolidada;
	private double pc_Garantia;
	private double pc_Docpagajapon;
	private double pc_Comihansa;
	private double pc_Cominestor;
	private double pc_Comicontenedor;
	private double pc_Comijose;
	/**
	 * Stored on its own like every other amount here. The class never sums the other double fields
	 * into it, so it holds exactly what the caller last set, or 0.0 if it was never set.
	 */
	private double pc_Montototalcomi;
	/**
	 * Kept as a String with no parsing or format check, so any text, including null, is accepted.
	 */
	private String pc_Fechapago;
	private int pc_Usuario;
	private String pc_Maquina;
	private int pc_cantidad;
	private int pc_estado;
	
	public int getPc_estado() {
		return pc_estado;
	}
	
	public void setPc_estado(int pc_estado) {
		this.pc_estado = pc_estado;
	}
	
	public int getPc_cantidad() {
		return pc_cantidad;
	}
	public void setPc_cantidad(int pc_cantidad) {
		this.pc_cantidad = pc_cantidad;
	}
	public int getPc_Id() {
		return pc_Id;
	}
	public void setPc_Id(int pc_Id) {
		this.pc_Id = pc_Id;
	}
	public Integer getPc_Proveedor() {
		return pc_Proveedor;
	}
	public void setPc_Proveedor(Integer pc_Proveedor) {
		this.pc_Proveedor = pc_Proveedor;
	}
	public String getPc_Bl() {
		return pc_Bl;
	}
	public void setPc_Bl(String pc_Bl) {
		this.pc_Bl = pc_Bl;
	}
	public String getPc_Contenedor() {
		return pc_Contenedor;
	}
	public void setPc_Contenedor(String pc_Contenedor) {
		this.pc_Contenedor = pc_Contenedor;
	}
	public double getPc_Costoflete() {
		return pc_Costoflete;
	}
	public void setPc_Costoflete(double pc_Costoflete) {
		this.pc_Costoflete = pc_Costoflete;
	}
	public double getPc_Desconsolidada() {
		return pc_Desconsolidada;
	}
	public void setPc_Desconsolidada(double pc_Desconsolidada) {
		this.pc_Desconsolidada = pc_Desconsolidada;
	}
	public double getPc_Garantia() {
		return pc_Garantia;
	}
	public void setPc_Garantia(double pc_Garantia) {
		this.pc_Garantia = pc_Garantia;
	}
	public double getPc_Docpagajapon() {
		return pc_Docpagajapon;
	}
	public void setPc_Docpagajapon(double pc_Docpagajapon) {
		this.pc_Docpagajapon = pc_Docpagajapon;
	}
	public double getPc_Comihansa() {
		return pc_Comihansa;
	}
	public void setPc_Comihansa(double pc_Comihansa) {
		this.pc_Comihansa = pc_Comihansa;
	}
	public double getPc_Cominestor() {
		return pc_Cominestor;
	}
	public void setPc_Cominestor(double pc_Cominestor) {
		this.pc_Cominestor = pc_Cominestor;
	}
	public double getPc_Comicontenedor() {
		return pc_Comicontenedor;
	}
	public void setPc_Comicontenedor(double pc_Comicontenedor) {
		this.pc_Comicontenedor = pc_Comicontenedor;
	}
	public double getPc_Comijose() {
		return pc_Comijose;
	}
	public void setPc_Comijose(double pc_Comijose) {
		this.pc_Comijose = pc_Comijose;
	}
	public double getPc_Montototalcomi() {
		return pc_Montototalcomi;
	}
	public void setPc_Montototalcomi(double pc_Montototalcomi) {
		this.pc_Montototalcomi = pc_Montototalcomi;
	}
	public String getPc_Fechapago() {
		return pc_Fechapago;
	}
	public void setPc_Fechapago(String pc_Fechapago) {
		this.pc_Fechapago = pc_Fechapago;
	}
	public int getPc_Usuario() {
		return pc_Usuario;
	}
	public void setPc_Usuario(int pc_Usuario) {
		this.pc_Usuario = pc_Usuario;
	}
	public String getPc_Maquina() {
		return pc_Maquina;
	}
	public void setPc_Maquina(String pc_Maquina) {
		this.pc_Maquina = pc_Maquina;
	}
	
}
