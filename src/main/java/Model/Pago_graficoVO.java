/*
 * Mutable data holder for one row of figures: an int code, a name, amounts, an overdue count and
 * several text fields. Each is reached through a getter and setter that pass values through. No
 * constructor is declared, so unset ints and doubles read as 0 and Strings as null.
 */
package Model;

public class Pago_graficoVO {

	private int credito;
	private String cliente;
	private double una_cuota;
	private String vencimiento;
	/**
	 * Stored independently, since the class does not derive it from una_cuota and
	 * cant_cuota_atrasada. A caller that changes one of them has to set the others itself.
	 */
	private double atraso_total;
	private int cant_cuota_atrasada;
	private double pagado;
	private String responsable;
	
	/**
	 * ano and mes are Strings, not numbers, so comparing or sorting them compares text: "10" sorts
	 * before "9".
	 */
	private String ano;
	private String mes;
	private String moneda;
	
	
	public int getCredito() {
		return credito;
	}
	public void setCredito(int credito) {
		this.credito = credito;
	}
	public String getCliente() {
		return cliente;
	}
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}
	public double getUna_cuota() {
		return una_cuota;
	}
	public void setUna_cuota(double una_cuota) {
		this.una_cuota = una_cuota;
	}
	public String getVencimiento() {
		return vencimiento;
	}
	public void setVencimiento(String vencimiento) {
		this.vencimiento = vencimiento;
	}
	public double getAtraso_total() {
		return atraso_total;
	}
	public void setAtraso_total(double atraso_total) {
		this.atraso_total = atraso_total;
	}
	public int getCant_cuota_atrasada() {
		return cant_cuota_atrasada;
	}
	public void setCant_cuota_atrasada(int cant_cuota_atrasada) {
		this.cant_cuota_atrasada = cant_cuota_atrasada;
	}
	public double getPagado() {
		return pagado;
	}
	public void setPagado(double pagado) {
		this.pagado = pagado;
	}
	public String getResponsable() {
		return responsable;
	}
	public void setResponsable(String responsable) {
		this.responsable = responsable;
	}
	public String getAno() {
		return ano;
	}
	public void setAno(String ano) {
		this.ano = ano;
	}
	public String getMes() {
		return mes;
	}
	public void setMes(String mes) {
		this.mes = mes;
	}
	
	
	public String getMoneda() {
		return moneda;
	}
	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}
}
