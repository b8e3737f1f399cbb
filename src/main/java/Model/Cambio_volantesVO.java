/*
 * Mutable bean of eighteen private fields, each with its own getter and setter that pass values
 * through unchanged. Fields app and actualizado are declared between methods rather than with the
 * others, yet they are ordinary instance fields that start at 0 like the other ints. Int fields
 * such as cancelado, borrado, actualizado and estadotrabajo accept any integer, since no range is
 * imposed.
 */
package Model;

public class Cambio_volantesVO {

	/**
	 * id and nombreid are separate ints with no link in this class, so setting one never changes
	 * the other; nombre is likewise a String kept apart from nombreid.
	 */
	private int id;
	private String nombre; 
	/**
	 * pago and adelanto are independent doubles, and no balance is derived from them here.
	 */
	private double pago;
	/**
	 * fecha, fechacarga and fechamodificado are raw text, so sorting or comparing them depends on
	 * the format callers use.
	 */
	private String fecha;
	private String chasis;
	private String modelo;
	private String color;
	private int cancelado;
	private double adelanto;
	private int borrado;
	private String fechacarga;
	private int usuariocarga;
	private String fechamodificado;
	private int usuarioelimina;
	private int nombreid;
   private int estadotrabajo;
	
   
   
   
   public int getEstadotrabajo() {
	return estadotrabajo;
}

public void setEstadotrabajo(int estadotrabajo) {
	this.estadotrabajo = estadotrabajo;
}

/**
 * Declared mid-class but initialised like any other instance field, before a constructor body
 * would run.
 */
private int app;
	   
	   
   
	public int getApp() {
	return app;
}

public void setApp(int app) {
	this.app = app;
}

	private int actualizado;

	
	   
   
   
   
   public int getActualizado() {
		return actualizado;
	}

	public void setActualizado(int actualizado) {
		this.actualizado = actualizado;
	}

public int getNombreid() {
	return nombreid;
}

public void setNombreid(int nombreid) {
	this.nombreid = nombreid;
}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public double getPago() {
		return pago;
	}
	public void setPago(double pago) {
		this.pago = pago;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public String getChasis() {
		return chasis;
	}
	public void setChasis(String chasis) {
		this.chasis = chasis;
	}
	public String getModelo() {
		return modelo;
	}
	public void setModelo(String modelo) {
		this.modelo = modelo;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public int getCancelado() {
		return cancelado;
	}
	public void setCancelado(int cancelado) {
		this.cancelado = cancelado;
	}
	public double getAdelanto() {
		return adelanto;
	}
	public void setAdelanto(double adelanto) {
		this.adelanto = adelanto;
	}
	public int getBorrado() {
		return borrado;
	}
	public void setBorrado(int borrado) {
		this.borrado = borrado;
	}
	public String getFechacarga() {
		return fechacarga;
	}
	public void setFechacarga(String fechacarga) {
		this.fechacarga = fechacarga;
	}
	public int getUsuariocarga() {
		return usuariocarga;
	}
	public void setUsuariocarga(int usuariocarga) {
		this.usuariocarga = usuariocarga;
	}
	public String getFechamodificado() {
		return fechamodificado;
	}
	public void setFechamodificado(String fechamodificado) {
		this.fechamodificado = fechamodificado;
	}
	public int getUsuarioelimina() {
		return usuarioelimina;
	}
	public void setUsuarioelimina(int usuarioelimina) {
		this.usuarioelimina = usuarioelimina;
	}
	
	
	
	
}
