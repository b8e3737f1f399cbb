/*
 * Holds one detail row of eight private fields, each exposed through a getter and a setter with no
 * checks. tad_codigotabla is an int like tab_codigo in TablamantenimientoVO, but nothing in either
 * class links or verifies the two values.
 */
package Model;

public class TablamantenimientodetalleVO {
	private int tad_id;
	private int tad_codigotabla;
	/**
	 * tad_codigobarra is a String, so a code such as 00123 keeps its leading zeros, which an int
	 * field would lose.
	 */
	private String tad_codigobarra;
	/**
	 * tad_cantidad is a double, so a value such as 1.5 is stored as is.
	 */
	private double tad_cantidad;
	private int tad_borrado;
	private int tad_usuariocarga;
	private String tad_maquinacarga;
	private String tad_fecha;

	public int getTad_id() {
		return tad_id;
	}

	public void setTad_id(int tad_id) {
		this.tad_id = tad_id;
	}

	public int getTad_codigotabla() {
		return tad_codigotabla;
	}

	public void setTad_codigotabla(int tad_codigotabla) {
		this.tad_codigotabla = tad_codigotabla;
	}

	public String getTad_codigobarra() {
		return tad_codigobarra;
	}

	public void setTad_codigobarra(String tad_codigobarra) {
		this.tad_codigobarra = tad_codigobarra;
	}

	public double getTad_cantidad() {
		return tad_cantidad;
	}

	public void setTad_cantidad(double tad_cantidad) {
		this.tad_cantidad = tad_cantidad;
	}

	public int getTad_borrado() {
		return tad_borrado;
	}

	public void setTad_borrado(int tad_borrado) {
		this.tad_borrado = tad_borrado;
	}

	public int getTad_usuariocarga() {
		return tad_usuariocarga;
	}

	public void setTad_usuariocarga(int tad_usuariocarga) {
		this.tad_usuariocarga = tad_usuariocarga;
	}

	public String getTad_maquinacarga() {
		return tad_maquinacarga;
	}

	public void setTad_maquinacarga(String tad_maquinacarga) {
		this.tad_maquinacarga = tad_maquinacarga;
	}

	public String getTad_fecha() {
		return tad_fecha;
	}

	public void setTad_fecha(String tad_fecha) {
		this.tad_fecha = tad_fecha;
	}

}
