/*
 * Holds one record of eight private fields, each read and written through a plain getter and
 * setter with no checks or conversions. The ints start at 0, tab_total at 0.0 and the Strings at
 * null.
 */
package Model;

public class TablamantenimientoVO {
	private int tab_codigo;
	private int tab_modelo;

	/**
	 * tab_total is the only double field, so it alone can hold fractional amounts.
	 */
	private double tab_total;

	private int tab_ano;
	private int tab_borrado;
	private int tab_usuariocarga;
	private String tab_maquinacarga;
	/**
	 * tab_fecha is a String stored without parsing, so any text format passes through unchanged.
	 */
	private String tab_fecha;

	public int getTab_codigo() {
		return tab_codigo;
	}

	public void setTab_codigo(int tab_codigo) {
		this.tab_codigo = tab_codigo;
	}

	public int getTab_modelo() {
		return tab_modelo;
	}

	/**
	 * No check ties tab_modelo to any other record; any int is stored.
	 */
	public void setTab_modelo(int tab_modelo) {
		this.tab_modelo = tab_modelo;
	}

	public double getTab_total() {
		return tab_total;
	}

	public void setTab_total(double tab_total) {
		this.tab_total = tab_total;
	}

	public int getTab_ano() {
		return tab_ano;
	}

	public void setTab_ano(int tab_ano) {
		this.tab_ano = tab_ano;
	}

	public int getTab_borrado() {
		return tab_borrado;
	}

	public void setTab_borrado(int tab_borrado) {
		this.tab_borrado = tab_borrado;
	}

	public int getTab_usuariocarga() {
		return tab_usuariocarga;
	}

	public void setTab_usuariocarga(int tab_usuariocarga) {
		this.tab_usuariocarga = tab_usuariocarga;
	}

	public String getTab_maquinacarga() {
		return tab_maquinacarga;
	}

	public void setTab_maquinacarga(String tab_maquinacarga) {
		this.tab_maquinacarga = tab_maquinacarga;
	}

	public String getTab_fecha() {
		return tab_fecha;
	}

	public void setTab_fecha(String tab_fecha) {
		this.tab_fecha = tab_fecha;
	}

}
