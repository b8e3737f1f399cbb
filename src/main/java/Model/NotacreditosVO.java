/*
 * Holds one header record of twenty values through getters and setters, with no validation and no
 * derived values. The four totals are independent doubles. Seven values are Strings whose format
 * nothing enforces. The accessors for ncr_usuarioborrado, ncr_maquinaborrado and ncr_fechaborrado
 * come first, ahead of the rest. Setting ncr_borrado never touches those three fields, so callers
 * must fill each one in its own call. The class defines no equals, hashCode or toString, so
 * instances compare by identity.
 */
package Model;

public class NotacreditosVO {
	
	 private int ncr_codigo;
	 private String ncr_fecha;
	 private int ncr_moneda;
	 /**
	  * ncr_cedula, ncr_nrodocumento and ncr_timbrado are Strings rather than numbers. Leading
	  * zeros or separators stay exactly as the caller supplied them, and any comparison is
	  * textual.
	  */
	 private String ncr_cedula;
	 private String ncr_nrodocumento;
	 private String ncr_timbrado;
	 private int ncr_condicion;
	 private int ncr_empresa;
	 private String ncr_aplicaa;
	 /**
	  * ncr_total is not computed from ncr_5total, ncr_10total and ncr_exentatotal. For example,
	  * calling setNcr_10total(110) leaves ncr_total at whatever it held before, so a caller
	  * changing one part must recompute the total.
	  */
	 private double ncr_total;
	 private double ncr_5total;
	 private double ncr_10total;
	 private double ncr_exentatotal;
	 private int ncr_usuario;
	 private String ncr_maquina;
	 /**
	  * ncr_fecha, ncr_creacion and ncr_fechaborrado are all plain Strings. Ordering them as dates
	  * only works if every writer uses the same sortable text format.
	  */
	 private String ncr_creacion;
	 /**
	  * ncr_borrado is a plain int with no range check and defaults to 0.
	  */
	 private int ncr_borrado;
         private int ncr_usuarioborrado;
	 private String ncr_maquinaborrado;
         private String ncr_fechaborrado;

    public String getNcr_fechaborrado() {
        return ncr_fechaborrado;
    }

    public void setNcr_fechaborrado(String ncr_fechaborrado) {
        this.ncr_fechaborrado = ncr_fechaborrado;
    }
    public int getNcr_usuarioborrado() {
        return ncr_usuarioborrado;
    }

    public void setNcr_usuarioborrado(int ncr_usuarioborrado) {
        this.ncr_usuarioborrado = ncr_usuarioborrado;
    }
      public String getNcr_maquinaborrado() {
        return ncr_maquinaborrado;
    }

    public void setNcr_maquinaborrado(String ncr_maquinaborrado) {
        this.ncr_maquinaborrado = ncr_maquinaborrado;
    }
	public int getNcr_codigo() {
		return ncr_codigo;
	}
	public void setNcr_codigo(int ncr_codigo) {
		this.ncr_codigo = ncr_codigo;
	}
	public String getNcr_fecha() {
		return ncr_fecha;
	}
	public void setNcr_fecha(String ncr_fecha) {
		this.ncr_fecha = ncr_fecha;
	}
	public int getNcr_moneda() {
		return ncr_moneda;
	}
	public void setNcr_moneda(int ncr_moneda) {
		this.ncr_moneda = ncr_moneda;
	}
	public String getNcr_cedula() {
		return ncr_cedula;
	}
	public void setNcr_cedula(String ncr_cedula) {
		this.ncr_cedula = ncr_cedula;
	}
	public String getNcr_nrodocumento() {
		return ncr_nrodocumento;
	}
	public void setNcr_nrodocumento(String ncr_nrodocumento) {
		this.ncr_nrodocumento = ncr_nrodocumento;
	}
	public String getNcr_timbrado() {
		return ncr_timbrado;
	}
	public void setNcr_timbrado(String ncr_timbrado) {
		this.ncr_timbrado = ncr_timbrado;
	}
	public int getNcr_condicion() {
		return ncr_condicion;
	}
	public void setNcr_condicion(int ncr_condicion) {
		this.ncr_condicion = ncr_condicion;
	}
	public int getNcr_empresa() {
		return ncr_empresa;
	}
	public void setNcr_empresa(int ncr_empresa) {
		this.ncr_empresa = ncr_empresa;
	}
	public String getNcr_aplicaa() {
		return ncr_aplicaa;
	}
	public void setNcr_aplicaa(String ncr_aplicaa) {
		this.ncr_aplicaa = ncr_aplicaa;
	}
	public double getNcr_total() {
		return ncr_total;
	}
	public void setNcr_total(double ncr_total) {
		this.ncr_total = ncr_total;
	}
	public double getNcr_5total() {
		return ncr_5total;
	}
	public void setNcr_5total(double ncr_5total) {
		this.ncr_5total = ncr_5total;
	}
	public double getNcr_10total() {
		return ncr_10total;
	}
	public void setNcr_10total(double ncr_10total) {
		this.ncr_10total = ncr_10total;
	}
	public double getNcr_exentatotal() {
		return ncr_exentatotal;
	}
	public void setNcr_exentatotal(double ncr_exentatotal) {
		this.ncr_exentatotal = ncr_exentatotal;
	}
	public int getNcr_usuario() {
		return ncr_usuario;
	}
	public void setNcr_usuario(int ncr_usuario) {
		this.ncr_usuario = ncr_usuario;
	}
	public String getNcr_maquina() {
		return ncr_maquina;
	}
	public void setNcr_maquina(String ncr_maquina) {
		this.ncr_maquina = ncr_maquina;
	}
	public String getNcr_creacion() {
		return ncr_creacion;
	}
	public void setNcr_creacion(String ncr_creacion) {
		this.ncr_creacion = ncr_creacion;
	}
	public int getNcr_borrado() {
		return ncr_borrado;
	}
	public void setNcr_borrado(int ncr_borrado) {
		this.ncr_borrado = ncr_borrado;
	}
	 

}
