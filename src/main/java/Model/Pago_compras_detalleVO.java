/*
 * Mutable data holder for one detail row: its own id, two int references to other records, a text
 * identifier and five double amounts. Each field sits behind a getter and setter that pass values
 * through unchanged. The class relies on the implicit no-argument constructor, so fields start at
 * 0, 0.0 or null.
 */
package Model;

public class Pago_compras_detalleVO {
	
	private int pcd_id;
	/**
	 * A plain int link to another record rather than an object reference. Nothing here checks that
	 * the record exists, and an unset value reads as 0.
	 */
	private int idcompradetalle;
	private int id_pago_compras;
	private String pcd_chasis;
	private double pcd_flete;
	private double pcd_garantia;
	private double pcd_desconsolidada;
	private double pcd_evelyn;
	private double pcd_gastos_locales;
	public int getPcd_id() {
		return pcd_id;
	}
	public void setPcd_id(int pcd_id) {
		this.pcd_id = pcd_id;
	}
	public int getIdcompradetalle() {
		return idcompradetalle;
	}
	public void setIdcompradetalle(int idcompradetalle) {
		this.idcompradetalle = idcompradetalle;
	}
	public int getId_pago_compras() {
		return id_pago_compras;
	}
	public void setId_pago_compras(int id_pago_compras) {
		this.id_pago_compras = id_pago_compras;
	}
	public String getPcd_chasis() {
		return pcd_chasis;
	}
	public void setPcd_chasis(String pcd_chasis) {
		this.pcd_chasis = pcd_chasis;
	}
	public double getPcd_flete() {
		return pcd_flete;
	}
	public void setPcd_flete(double pcd_flete) {
		this.pcd_flete = pcd_flete;
	}
	public double getPcd_garantia() {
		return pcd_garantia;
	}
	public void setPcd_garantia(double pcd_garantia) {
		this.pcd_garantia = pcd_garantia;
	}
	public double getPcd_desconsolidada() {
		return pcd_desconsolidada;
	}
	public void setPcd_desconsolidada(double pcd_desconsolidada) {
		this.pcd_desconsolidada = pcd_desconsolidada;
	}
	public double getPcd_evelyn() {
		return pcd_evelyn;
	}
	public void setPcd_evelyn(double pcd_evelyn) {
		this.pcd_evelyn = pcd_evelyn;
	}
	public double getPcd_gastos_locales() {
		return pcd_gastos_locales;
	}
	public void setPcd_gastos_locales(double pcd_gastos_locales) {
		this.pcd_gastos_locales = pcd_gastos_locales;
	}

}
