/*
 * Holds a container header record. It stores ids, bill and container strings, a supplier name and
 * id, dates kept as strings, a quantity, and a set of cost amounts next to co_costo, co_total,
 * co_cotizacion and co_saldo. It does not extend CodigoVO and declares no constructor, so the
 * implicit no-argument one leaves every field at 0, 0.0 or null. Each accessor stores or returns
 * its value unchanged, and no total or balance is ever computed from the parts.
 */
package Model;

public class Contenedor_cabeceraVO{
    
	
   private int co_id;
   private String co_bl;
   /**
    * co_proveedor is a String while co_idproveedor is an int; the two are set separately, and
    * nothing keeps them matching.
    */
   private String co_proveedor;	
   private String co_contenedor;
   private int co_cantidad;
   private String co_embarque;
   private double co_costo;
   private String co_opciones;
   /**
    * co_borrado is stored as any int; nothing here restricts it to particular values.
    */
   private int co_borrado;
   private String co_maquina;
   private int co_usuario;
   private String co_fechaguardada;
   private String co_fechadesembarque;
   /**
    * co_garantia and the doubles co_almacen, co_surrender, co_comodato, co_gatein,
    * co_desconsolidada, co_gastoslocales and co_multa are independent, and each has a ca_ field of
    * the same suffix in Contenedor_detalleVO; no code here sums detail values into them.
    */
   private double co_garantia;
   
   private String co_naviera;
   private double co_almacen;
   private double co_surrender;
   private double co_comodato;
   private double co_gatein;
   
   private double co_desconsolidada;
   private double co_gastoslocales;
   /**
    * co_pdf holds whatever string is set, and nothing here opens or checks it.
    */
   private String co_pdf;
   
   private double co_multa;
   
   /**
    * co_total is not derived from the cost fields; for example, with co_costo at 1000.0 and
    * co_multa at 50.0, co_total stays 0.0 until setCo_total is called.
    */
   private double co_total;
   
   private int co_idproveedor;
   /**
    * co_ultimopago, like co_fechaguardada and co_fechadesembarque, is a raw string with no date
    * parsing.
    */
   private String co_ultimopago;
   /**
    * co_cotizacion, co_saldo and co_total do not affect one another here: setting one applies no
    * rate conversion and updates no balance.
    */
   private double co_cotizacion;
   private double co_saldo;

   	   
    
	public double getCo_saldo() {
	return co_saldo;
}

public void setCo_saldo(double co_saldo) {
	this.co_saldo = co_saldo;
}

	public int getCo_idproveedor() {
	return co_idproveedor;
}

public void setCo_idproveedor(int co_idproveedor) {
	this.co_idproveedor = co_idproveedor;
}

public String getCo_ultimopago() {
	return co_ultimopago;
}

public void setCo_ultimopago(String co_ultimopago) {
	this.co_ultimopago = co_ultimopago;
}

public double getCo_cotizacion() {
	return co_cotizacion;
}

public void setCo_cotizacion(double co_cotizacion) {
	this.co_cotizacion = co_cotizacion;
}

	public double getCo_multa() {
		return co_multa;
	}

	public void setCo_multa(double co_multa) {
		this.co_multa = co_multa;
	}

	public double getCo_total() {
		return co_total;
	}

	public void setCo_total(double co_total) {
		this.co_total = co_total;
	}

	public int getCo_borrado() {
		return co_borrado;
	}

	public void setCo_borrado(int co_borrado) {
		this.co_borrado = co_borrado;
	}

	public String getCo_fechaguardada() {
		return co_fechaguardada;
	}

	public void setCo_fechaguardada(String co_fechaguardada) {
		this.co_fechaguardada = co_fechaguardada;
	}

	public double getCo_garantia() {
		return co_garantia;
	}

	public void setCo_garantia(double co_garantia) {
		this.co_garantia = co_garantia;
	}

	public double getCo_almacen() {
		return co_almacen;
	}

	public void setCo_almacen(double co_almacen) {
		this.co_almacen = co_almacen;
	}

	public double getCo_surrender() {
		return co_surrender;
	}

	public void setCo_surrender(double co_surrender) {
		this.co_surrender = co_surrender;
	}

	public double getCo_comodato() {
		return co_comodato;
	}

	public void setCo_comodato(double co_comodato) {
		this.co_comodato = co_comodato;
	}

	public double getCo_gatein() {
		return co_gatein;
	}

	public void setCo_gatein(double co_gatein) {
		this.co_gatein = co_gatein;
	}

	public double getCo_desconsolidada() {
		return co_desconsolidada;
	}

	public void setCo_desconsolidada(double co_desconsolidada) {
		this.co_desconsolidada = co_desconsolidada;
	}

	public double getCo_gastoslocales() {
		return co_gastoslocales;
	}

	public void setCo_gastoslocales(double co_gastoslocales) {
		this.co_gastoslocales = co_gastoslocales;
	}

	public String getCo_pdf() {
		return co_pdf;
	}

	public void setCo_pdf(String co_pdf) {
		this.co_pdf = co_pdf;
	}

	public int getCo_id() {
		return co_id;
	}

	public void setCo_id(int co_id) {
		this.co_id = co_id;
	}

	public String getCo_bl() {
		return co_bl;
	}

	public void setCo_bl(String co_bl) {
		this.co_bl = co_bl;
	}

	public String getCo_proveedor() {
		return co_proveedor;
	}

	public void setCo_proveedor(String co_proveedor) {
		this.co_proveedor = co_proveedor;
	}

	public String getCo_contenedor() {
		return co_contenedor;
	}

	public void setCo_contenedor(String co_contenedor) {
		this.co_contenedor = co_contenedor;
	}

	public int getCo_cantidad() {
		return co_cantidad;
	}

	public void setCo_cantidad(int co_cantidad) {
		this.co_cantidad = co_cantidad;
	}

	public String getCo_embarque() {
		return co_embarque;
	}

	public void setCo_embarque(String co_embarque) {
		this.co_embarque = co_embarque;
	}

	public double getCo_costo() {
		return co_costo;
	}

	public void setCo_costo(double co_costo) {
		this.co_costo = co_costo;
	}

	public String getCo_opciones() {
		return co_opciones;
	}

	public void setCo_opciones(String co_opciones) {
		this.co_opciones = co_opciones;
	}

	public String getCo_maquina() {
		return co_maquina;
	}

	public void setCo_maquina(String co_maquina) {
		this.co_maquina = co_maquina;
	}

	public int getCo_usuario() {
		return co_usuario;
	}

	public void setCo_usuario(int co_usuario) {
		this.co_usuario = co_usuario;
	}

	public String getCo_fechadesembarque() {
		return co_fechadesembarque;
	}

	public void setCo_fechadesembarque(String co_fechadesembarque) {
		this.co_fechadesembarque = co_fechadesembarque;
	}

	public String getCo_naviera() {
		return co_naviera;
	}

	public void setCo_naviera(String co_naviera) {
		this.co_naviera = co_naviera;
	}
}
