/*
 * Mutable link row with an id and two int references, the same shape as
 * Pago_pedidoPinturadetalleVO but an unrelated type. Accessors pass values through, and unset
 * fields read 0.
 */
package Model;

public class Pago_pedidorepuestodetalleVO {
	
	private int ppd_id;
	private int ppd_pago;
	private int ppd_pedidodetalle;
	public int getPpd_id() {
		return ppd_id;
	}
	public void setPpd_id(int ppd_id) {
		this.ppd_id = ppd_id;
	}
	public int getPpd_pago() {
		return ppd_pago;
	}
	public void setPpd_pago(int ppd_pago) {
		this.ppd_pago = ppd_pago;
	}
	public int getPpd_pedidodetalle() {
		return ppd_pedidodetalle;
	}
	public void setPpd_pedidodetalle(int ppd_pedidodetalle) {
		this.ppd_pedidodetalle = ppd_pedidodetalle;
	}
	
	

}
