/*
 * Mutable bean of sixteen private fields, each exposed through one getter and one setter that
 * store and return the value as is. The fields form groups: a user, machine and date set with the
 * carga suffix, another with the elimina suffix, plus cvo_motivoanulacion. Nothing here fills one
 * group from another or requires that a set cvo_borrado come with the elimina fields. New
 * instances read 0, 0.0 and null until set.
 */
package Model;

public class ElnonixVO {

	private int cvo_id;
	private String cvo_fecha;
	private String cvo_chasis;
	private String cvo_detalle;
	/**
	 * cvo_estado holds an int code whose values are not constrained here.
	 */
	private int cvo_estado;
	private int cvo_moneda;
	/**
	 * cvo_monto and cvo_entrega are separate doubles, and no method subtracts them; a remaining
	 * balance, such as 500.0 minus 200.0 giving 300.0, has to be computed by the caller.
	 */
	private double cvo_monto;
	private double cvo_entrega;
	private int cvo_usuariocarga;
	/**
	 * The machine and date Strings default to null, so reading cvo_maquinacarga or
	 * cvo_maquinaelimina on an unfilled object returns null.
	 */
	private String cvo_maquinacarga;
	private String cvo_fechacarga;
	private int cvo_borrado;
	private int cvo_usuarioelimina;
	private String cvo_maquinaelimina;
	private String cvo_fechaelimina;
	private String cvo_motivoanulacion;
	
	
	public int getCvo_id() {
		return cvo_id;
	}
	public void setCvo_id(int cvo_id) {
		this.cvo_id = cvo_id;
	}
	public String getCvo_fecha() {
		return cvo_fecha;
	}
	public void setCvo_fecha(String cvo_fecha) {
		this.cvo_fecha = cvo_fecha;
	}
	public String getCvo_chasis() {
		return cvo_chasis;
	}
	public void setCvo_chasis(String cvo_chasis) {
		this.cvo_chasis = cvo_chasis;
	}
	public String getCvo_detalle() {
		return cvo_detalle;
	}
	public void setCvo_detalle(String cvo_detalle) {
		this.cvo_detalle = cvo_detalle;
	}
	public int getCvo_estado() {
		return cvo_estado;
	}
	public void setCvo_estado(int cvo_estado) {
		this.cvo_estado = cvo_estado;
	}
	public int getCvo_moneda() {
		return cvo_moneda;
	}
	public void setCvo_moneda(int cvo_moneda) {
		this.cvo_moneda = cvo_moneda;
	}
	public double getCvo_monto() {
		return cvo_monto;
	}
	public void setCvo_monto(double cvo_monto) {
		this.cvo_monto = cvo_monto;
	}
	public double getCvo_entrega() {
		return cvo_entrega;
	}
	public void setCvo_entrega(double cvo_entrega) {
		this.cvo_entrega = cvo_entrega;
	}
	public int getCvo_usuariocarga() {
		return cvo_usuariocarga;
	}
	public void setCvo_usuariocarga(int cvo_usuariocarga) {
		this.cvo_usuariocarga = cvo_usuariocarga;
	}
	public String getCvo_maquinacarga() {
		return cvo_maquinacarga;
	}
	public void setCvo_maquinacarga(String cvo_maquinacarga) {
		this.cvo_maquinacarga = cvo_maquinacarga;
	}
	public String getCvo_fechacarga() {
		return cvo_fechacarga;
	}
	public void setCvo_fechacarga(String cvo_fechacarga) {
		this.cvo_fechacarga = cvo_fechacarga;
	}
	public int getCvo_borrado() {
		return cvo_borrado;
	}
	public void setCvo_borrado(int cvo_borrado) {
		this.cvo_borrado = cvo_borrado;
	}
	public int getCvo_usuarioelimina() {
		return cvo_usuarioelimina;
	}
	public void setCvo_usuarioelimina(int cvo_usuarioelimina) {
		this.cvo_usuarioelimina = cvo_usuarioelimina;
	}
	public String getCvo_maquinaelimina() {
		return cvo_maquinaelimina;
	}
	public void setCvo_maquinaelimina(String cvo_maquinaelimina) {
		this.cvo_maquinaelimina = cvo_maquinaelimina;
	}
	public String getCvo_fechaelimina() {
		return cvo_fechaelimina;
	}
	public void setCvo_fechaelimina(String cvo_fechaelimina) {
		this.cvo_fechaelimina = cvo_fechaelimina;
	}
	public String getCvo_motivoanulacion() {
		return cvo_motivoanulacion;
	}
	public void setCvo_motivoanulacion(String cvo_motivoanulacion) {
		this.cvo_motivoanulacion = cvo_motivoanulacion;
	}
	
	
	
}
