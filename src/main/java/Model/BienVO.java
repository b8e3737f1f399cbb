/*
 * Bean for one item record: description, item code, entry date, currency number, two double
 * valuations, write-off data, an int location value and load/edit audit fields, each stored and
 * returned as-is through its accessors. It extends CodigoVO, and its only constructor hands two
 * zeros to that parent. Dates are kept as Strings, so no format or order between them is checked
 * here.
 */
package Model;

public class BienVO extends CodigoVO {
 
	  private String descripcion;
	  private String codigobien;

	public String getCodigobien() {
		return codigobien;
	}

	public void setCodigobien(String codigobien) {
		this.codigobien = codigobien;
	}

	public String getDescripcion() {
		return descripcion;
	}

		public void setDescripcion(String descripcion) {
			this.descripcion = descripcion;
		}

		public String getFechaingreso() {
			return fechaingreso;
		}

		public void setFechaingreso(String fechaingreso) {
			this.fechaingreso = fechaingreso;
		}

		public int getMoneda() {
			return moneda;
		}

		public void setMoneda(int moneda) {
			this.moneda = moneda;
		}

		/**
		 * Both valuations are doubles and are independent: the appraised value is never derived
		 * from the initial one.
		 */
		public double getValorinicial() {
			return valorinicial;
		}

		/**
		 * The parameter name differs from the field, but the value is stored unchanged.
		 */
		public void setValorinicial(double dvaloriniicial) {
			this.valorinicial = dvaloriniicial;
		}

		public double getValortasado() {
			return valortasado;
		}

		public void setValortasado(double dvalortasado) {
			this.valortasado = dvalortasado;
		}

		public String getObservacion() {
			return observacion;
		}

		public void setObservacion(String observacion) {
			this.observacion = observacion;
		}

		/**
		 * Any int is accepted, and nothing ties it to fechabaja or motivo; setting one leaves the
		 * others as they were.
		 */
		public int getBaja() {
			return baja;
		}

		public void setBaja(int baja) {
			this.baja = baja;
		}

		public String getFechabaja() {
			return fechabaja;
		}

		public void setFechabaja(String fechabaja) {
			this.fechabaja = fechabaja;
		}

		public String getMotivo() {
			return motivo;
		}

		public void setMotivo(String motivo) {
			this.motivo = motivo;
		}

		public int getDeposito() {
			return deposito;
		}

		public void setDeposito(int deposito) {
			this.deposito = deposito;
		}

		/**
		 * Load and edit audit fields are separate pairs; setting the edit user does not touch the
		 * load user, and no timestamp is filled in automatically.
		 */
		public int getUsuariocarga() {
			return usuariocarga;
		}

		public void setUsuariocarga(int usuariocarga) {
			this.usuariocarga = usuariocarga;
		}

		public int getUsuariomodi() {
			return usuariomodi;
		}

		public void setUsuariomodi(int usuariomodi) {
			this.usuariomodi = usuariomodi;
		}

		public String getFechamodi() {
			return fechamodi;
		}

		public void setFechamodi(String fechamodi) {
			this.fechamodi = fechamodi;
		}

		public String getPccarga() {
			return pccarga;
		}

		public void setPccarga(String pccarga) {
			this.pccarga = pccarga;
		}

		public String getPcmodi() {
			return pcmodi;
		}

		public void setPcmodi(String pcmodi) {
			this.pcmodi = pcmodi;
		}

		/**
		 * Dates and machine names arrive as text; whatever string a caller sets, null included, is
		 * returned unchanged.
		 */
		private String fechaingreso;
		  private int moneda;
		  private double  valorinicial;
		  private double  valortasado;
		  private String observacion;
		  private int baja;
		  private String fechabaja;
		  private String motivo;
		  private int deposito;
		  private int usuariocarga;
		  private int usuariomodi;
		  private String fechamodi;
		  private String pccarga;
		  private String pcmodi;
		
		private int borrado;

	/**
	 * Passes 0 and 0 to the CodigoVO constructor; what those two values set is defined there.
	 */
	public BienVO() {
		super(0, 0);
	}

}
