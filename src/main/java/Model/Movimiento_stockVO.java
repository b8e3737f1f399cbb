/*
 * Holds one row of eight values through getters and setters with no validation. The quantity
 * fields are independent doubles: no method here converts between ms_cantidad and
 * ms_cantidad_unidad or applies ms_unidad.
 */
package Model;

public class Movimiento_stockVO {
	
	  private int ms_id;
	  private String ms_codproducto;
	  private double ms_cantidad;
	  private int ms_ubicacion;
	  private int ms_borrado;
	  /**
	   * ms_unidad and ms_cantidad_unidad change only through their own setters. A caller that
	   * updates ms_cantidad must keep these two consistent by hand.
	   */
	  private int ms_unidad;
	  private double ms_cantidad_unidad;
	  /**
	   * ms_idpro is an int kept separately from the String ms_codproducto. The class never checks
	   * that the two agree.
	   */
	  private int ms_idpro;
	public int getMs_idpro() {
		return ms_idpro;
	}
	public void setMs_idpro(int ms_idpro) {
		this.ms_idpro = ms_idpro;
	}
	public int getMs_unidad() {
		return ms_unidad;
	}
	public void setMs_unidad(int ms_unidad) {
		this.ms_unidad = ms_unidad;
	}
	public double getMs_cantidad_unidad() {
		return ms_cantidad_unidad;
	}
	public void setMs_cantidad_unidad(double ms_cantidad_unidad) {
		this.ms_cantidad_unidad = ms_cantidad_unidad;
	}
	public int getMs_id() {
		return ms_id;
	}
	public void setMs_id(int ms_id) {
		this.ms_id = ms_id;
	}
	public String getMs_codproducto() {
		return ms_codproducto;
	}
	public void setMs_codproducto(String ms_codproducto) {
		this.ms_codproducto = ms_codproducto;
	}
	public double getMs_cantidad() {
		return ms_cantidad;
	}
	public void setMs_cantidad(double ms_cantidad) {
		this.ms_cantidad = ms_cantidad;
	}
	public int getMs_ubicacion() {
		return ms_ubicacion;
	}
	public void setMs_ubicacion(int ms_ubicacion) {
		this.ms_ubicacion = ms_ubicacion;
	}
	public int getMs_borrado() {
		return ms_borrado;
	}
	public void setMs_borrado(int ms_borrado) {
		this.ms_borrado = ms_borrado;
	}
	  
 

	  
}
