/*
 * Mutable bean that extends CodigoVO and adds ten private fields, each with one getter and one
 * setter and no other logic. Most getters are grouped before the setters, and the placement of the
 * caj_deposito pair has no runtime effect.
 */
package Model;

public class CajchicaVO extends CodigoVO {
	private String       fecha;   
	private String       hora;
	private double       total;
    /**
     * total and totacomulado are independent doubles; neither setter updates the other, so any
     * running sum must be kept by the caller.
     */
    private double totacomulado;
	private String       responsable;
	private String       observacion;
	private String       caja;	
    private int 		 usuario;
    /**
     * cerrado is an int, not a boolean, so callers compare it to a number; it starts at 0.
     */
    private int   cerrado;
    private int caj_deposito;
	

      /**
       * The only constructor passes two zeros to the CodigoVO constructor, so whatever the parent
       * stores starts from those arguments and is not set here.
       */
      public CajchicaVO(){
      super(0,0);  
      }
  		
          
        public int getCaj_deposito() {
    		return caj_deposito;
    	}

      public double getTotacomulado() {
		return totacomulado;
	}


	public int getUsuario() {
		return usuario;
	}


	public String getCaja() {
		return caja;
	}


	public String getFecha() {
		return fecha;
	}


	public String getHora() {
		return hora;
	}


	public String getObservacion() {
		return observacion;
	}


	public int getCerrado() {
	  return cerrado;
   }


	public String getResponsable() {
		return responsable;
	}


	public double getTotal() {
		return total;
	}


	public void setFecha(String fecha) {
	   this.fecha = fecha;
	}


	public void setHora(String hora) {
		this.hora = hora;
	}


	/**
	 * The parameter name differs from the field, so the bare assignment writes the field without
	 * needing this.
	 */
	public void setObservacion(String observasion) {
	   observacion=observasion;	
	}
	
	
	


	public void setCerrado(int cerrado) {
      this.cerrado = cerrado;
   }


	public void setCaja(String caja) {
		this.caja = caja;
	}


	public void setTotacomulado(double totacomulado) {
		this.totacomulado = totacomulado;
	}


	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}


	public void setResponsable(String responsable) {
		this.responsable = responsable;
	}


	public void setTotal(double total) {
		this.total = total;
	}
	
	public void setCaj_deposito(int caj_deposito) {
		this.caj_deposito = caj_deposito;
	}

	
	
}
