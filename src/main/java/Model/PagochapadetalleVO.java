/*
 * Mutable data holder for one detail line with an int code, two date strings, three text fields
 * and two double amounts. Each sits behind a getter and setter that pass values through with no
 * validation, and unset fields read 0, 0.0 or null.
 */
package Model;

public class PagochapadetalleVO {

	private int pcde_codigo;
	private String pcde_fecha;
	private String pcde_chasis;
	private String pcde_cliente;
	private String pcde_tipo;
	/**
	 * pcde_monto and pcde_saldo are independent fields, so setting one never updates the other.
	 */
	private double pcde_monto;
	/**
	 * Separate from pcde_fecha. Both are plain Strings, so neither their order nor their format is
	 * ever checked.
	 */
	private String pcde_fechapago;
	private double pcde_saldo;

	public int getPcde_codigo() {
		return pcde_codigo;
	}

	public void setPcde_codigo(int pcde_codigo) {
		this.pcde_codigo = pcde_codigo;
	}

	public String getPcde_fecha() {
		return pcde_fecha;
	}

	public void setPcde_fecha(String pcde_fecha) {
		this.pcde_fecha = pcde_fecha;
	}

	public String getPcde_chasis() {
		return pcde_chasis;
	}

	public void setPcde_chasis(String pcde_chasis) {
		this.pcde_chasis = pcde_chasis;
	}

	public String getPcde_cliente() {
		return pcde_cliente;
	}

	public void setPcde_cliente(String pcde_cliente) {
		this.pcde_cliente = pcde_cliente;
	}

	public String getPcde_tipo() {
		return pcde_tipo;
	}

	public void setPcde_tipo(String pcde_tipo) {
		this.pcde_tipo = pcde_tipo;
	}

	public double getPcde_monto() {
		return pcde_monto;
	}

	public void setPcde_monto(double pcde_monto) {
		this.pcde_monto = pcde_monto;
	}

	public String getPcde_fechapago() {
		return pcde_fechapago;
	}

	public void setPcde_fechapago(String pcde_fechapago) {
		this.pcde_fechapago = pcde_fechapago;
	}

	public double getPcde_saldo() {
		return pcde_saldo;
	}

	public void setPcde_saldo(double pcde_saldo) {
		this.pcde_saldo = pcde_saldo;
	}

}
