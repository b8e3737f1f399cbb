/*
 * Holds one detail line of nine values through getters and setters with no checks. Besides
 * ncd_precio it carries three more price doubles: ncd_5precio, ncd_10precio and ncd_0precio. No
 * method computes or relates any of them, and no line total is derived from quantity and price.
 */
package Model;

public class Notacredito_detalleVO {
	
	      private int ncd_id;
	      /**
	       * ncd_codigo is an int separate from ncd_id. ncd_chasis and ncd_detalle stay null until
	       * set.
	       */
	      private int ncd_codigo;
	      private String ncd_chasis;
	      private String ncd_detalle;
	      private double ncd_cantidad;
	      /**
	       * Each setter writes only its own field. A caller that changes ncd_precio or
	       * ncd_cantidad must recompute the three split price fields itself, or they keep their
	       * old values.
	       */
	      private double ncd_precio;
	      private double ncd_5precio;	
	      private double ncd_10precio;
	      private double ncd_0precio;
	      
	public int getNcd_id() {
		return ncd_id;
	}
	public void setNcd_id(int ncd_id) {
		this.ncd_id = ncd_id;
	}
	public int getNcd_codigo() {
		return ncd_codigo;
	}
	public void setNcd_codigo(int ncd_codigo) {
		this.ncd_codigo = ncd_codigo;
	}
	public String getNcd_chasis() {
		return ncd_chasis;
	}
	public void setNcd_chasis(String ncd_chasis) {
		this.ncd_chasis = ncd_chasis;
	}
	public String getNcd_detalle() {
		return ncd_detalle;
	}
	public void setNcd_detalle(String ncd_detalle) {
		this.ncd_detalle = ncd_detalle;
	}
	public double getNcd_cantidad() {
		return ncd_cantidad;
	}
	public void setNcd_cantidad(double ncd_cantidad) {
		this.ncd_cantidad = ncd_cantidad;
	}
	public double getNcd_precio() {
		return ncd_precio;
	}
	public void setNcd_precio(double ncd_precio) {
		this.ncd_precio = ncd_precio;
	}
	public double getNcd_5precio() {
		return ncd_5precio;
	}
	public void setNcd_5precio(double ncd_5precio) {
		this.ncd_5precio = ncd_5precio;
	}
	public double getNcd_10precio() {
		return ncd_10precio;
	}
	public void setNcd_10precio(double ncd_10precio) {
		this.ncd_10precio = ncd_10precio;
	}
	public double getNcd_0precio() {
		return ncd_0precio;
	}
	public void setNcd_0precio(double ncd_0precio) {
		this.ncd_0precio = ncd_0precio;
	}
	  
	

	      
}
