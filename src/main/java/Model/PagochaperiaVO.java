/*
 * Mutable data holder for one record: ids, an amount, a date, a user, a machine, a flag, a text
 * identifier, an int code, a header reference, a type string and a further int code. Each is
 * reached through pass-through accessors that validate nothing. It shares most fields with
 * PagocambiovolanteVO but neither a supertype nor every accessor name.
 */
package Model;

public class PagochaperiaVO {

	private int pgc_id;
	private int pgc_codigo;
	private double pgc_monto;
	private String pgc_fecha;
	private int pgc_usuario;
	private String pgc_maquina;
	private int pgc_borrado;
	private String pgc_chasis;
	/**
	 * The only field without the pgc_ prefix, so its accessors are getCodigoGasto and
	 * setCodigoGasto rather than a pgc_-style name.
	 */
	private int codigoGasto;
	/**
	 * A plain int reference that stays 0 until set. The class keeps no object link and does not
	 * check that the value matches any other record.
	 */
	private int pgc_cabecera;
	private String pgc_tipos;
	private int pgc_codigoliquidacion;

	
	public int getPgc_codigoliquidacion() {
		return pgc_codigoliquidacion;
	}

	public void setPgc_codigoliquidacion(int pgc_codigoliquidacion) {
		this.pgc_codigoliquidacion = pgc_codigoliquidacion;
	}

	public String getPgc_tipos() {
		return pgc_tipos;
	}

	public void setPgc_tipos(String pgc_tipos) {
		this.pgc_tipos = pgc_tipos;
	}

	public int getPgc_cabecera() {
		return pgc_cabecera;
	}

	public void setPgc_cabecera(int pgc_cabecera) {
		this.pgc_cabecera = pgc_cabecera;
	}

	public String getPgc_chasis() {
		return pgc_chasis;
	}

	public void setPgc_chasis(String pgc_chasis) {
		this.pgc_chasis = pgc_chasis;
	}

	/**
	 * An explicit no-argument constructor with an empty body. It does the same as the implicit one
	 * would, leaving ints at 0, the double at 0.0 and Strings at null.
	 */
	public PagochaperiaVO() {
	}

	public int getPgc_id() {
		return pgc_id;
	}

	public void setPgc_id(int pgc_id) {
		this.pgc_id = pgc_id;
	}

	public int getPgc_codigo() {
		return pgc_codigo;
	}

	public void setPgc_codigo(int pgc_codigo) {
		this.pgc_codigo = pgc_codigo;
	}

	public double getPgc_monto() {
		return pgc_monto;
	}

	public void setPgc_monto(double pgc_monto) {
		this.pgc_monto = pgc_monto;
	}

	public String getPgc_fecha() {
		return pgc_fecha;
	}

	public void setPgc_fecha(String pgc_fecha) {
		this.pgc_fecha = pgc_fecha;
	}

	public int getPgc_usuario() {
		return pgc_usuario;
	}

	public void setPgc_usuario(int pgc_usuario) {
		this.pgc_usuario = pgc_usuario;
	}

	public String getPgc_maquina() {
		return pgc_maquina;
	}

	public void setPgc_maquina(String pgc_maquina) {
		this.pgc_maquina = pgc_maquina;
	}

	public int getPgc_borrado() {
		return pgc_borrado;
	}

	public void setPgc_borrado(int pgc_borrado) {
		this.pgc_borrado = pgc_borrado;
	}

	public int getCodigoGasto() {
		return codigoGasto;
	}

	public void setCodigoGasto(int codigoGasto) {
		this.codigoGasto = codigoGasto;
	}

}
