/*
 * Carries one record's values as private fields, each with a plain getter and setter. Nothing here
 * computes, validates or links fields, so every rule about them lives in the code that fills and
 * reads the object. Fields start at Java defaults (ints 0, doubles 0.0, Strings null), so reading
 * a field before its setter runs returns that default rather than failing. Dates and km readings
 * are kept as Strings, so their format is whatever the caller stored, and comparing them orders
 * text, not numbers: "900" sorts after "1200".
 */
package Model;

public class Ventarepuesto_cabVO {
        /**
         * Stays 0 until setVer_codigo is called, so a 0 read here cannot be told apart from an
         * unset key.
         */
        private int ver_codigo;
	private String ver_cedula;
	/**
	 * Plain text with no parsing, so any format, an empty string or null is accepted.
	 */
	private String ver_fecha;
	/**
	 * Kept apart from ver_monedadetalle; setting one never updates the other, so callers must keep
	 * the pair consistent.
	 */
	private int ver_moneda;
	private String ver_chasis;
	private String ver_chasisdetalle;
	/**
	 * A double, so fractional values such as 2.5 can be stored.
	 */
	private double ver_items;

	/**
	 * The three current and three next km fields are Strings with no numeric check, so any text is
	 * accepted.
	 */
	private String ver_kmactualmotor;
	private String ver_kmactualcaja;
	private String ver_kmactualdiferencial;

	private String ver_kmproximomotor;
	private String ver_kmproximocaja;
	private String ver_kmproximodiferencial;
	/**
	 * An int with no allowed range checked here; any value is stored.
	 */
	private int ver_estado;
	private int ver_empresa;
	/**
	 * Not derived from ver_items or any other field; it holds exactly the last value set.
	 */
	private double ver_total;
	private String ver_monedadetalle;
	/**
	 * The int ver_facturado and the String ver_factura are set independently, so one can be filled
	 * while the other stays 0 or null.
	 */
	private int ver_facturado;
	private String ver_factura;
	private String ver_motivoborrado;
	/**
	 * Separate from ver_comisionmonto; neither is calculated from the other.
	 */
	private double ver_comision;
	/**
	 * ver_borrado and the other *borrado fields are independent; setting the flag does not fill
	 * ver_usuarioborrado, ver_pcborrado or ver_motivoborrado.
	 */
	private int ver_borrado;
	private int ver_usuario;
	private String ver_pc;
	private int ver_usuarioborrado;
	private String ver_pcborrado;
    private String ver_empleado;
	private int ver_tipo;

	/**
	 * These commission fields are ints, except ver_comisionmonto, which is a double, so only that
	 * one can hold a fraction.
	 */
	private int ver_comisionventa;
	private int ver_comisionempleado;
	private int ver_comisionmoneda;
	private double ver_comisionmonto;
	private int ver_comisionliquidado;
	private int ver_comisionnroliquidacion;
	private int ver_reclamo;
	private int ver_grupo;
	private int ver_ticket;


	/**
	 * Text like ver_fecha, so no date format is enforced.
	 */
	private String ver_fechasctborrado;

     /**
      * A double, so binary floating-point rounding applies to sums built from it.
      */
     private double ver_compra;
 private String ver_observacion;

    public int getVer_tipo() {
        return ver_tipo;
    }
 public void setVer_tipo(int ver_tipo) {
        this.ver_tipo =ver_tipo;
    }

    public String getVer_empleado() {
        return ver_empleado;
    }
 public void setVer_empleado(String ver_empleado) {
        this.ver_empleado = ver_empleado;
    }

    public double getVer_compra() {
        return ver_compra;
    }

 public void setVer_compra(double ver_compra) {
        this.ver_compra = ver_compra;
    }

    public String getVer_observacion() {
        return ver_observacion;
    }

 public void setVer_observacion(String ver_observacion) {
        this.ver_observacion = ver_observacion;
    }
	
        public int getVer_codigo() {
		return this.ver_codigo;
	}	
        /**
         * Assigns without checks, so negative or duplicate keys are stored as given.
         */
        public void setVer_codigo(int value) {
		this.ver_codigo = value;
	}
	
	public String getVer_cedula() {
		return this.ver_cedula;
	}	
	/**
	 * Accepts null or empty text unchanged.
	 */
	public void setVer_cedula(String value) {
		this.ver_cedula = value;
	}
	
	public String getVer_fecha() {
		return this.ver_fecha;
	}	
        public void setVer_fecha(String value) {
		this.ver_fecha = value;
	}

	public int getVer_moneda() {
		return this.ver_moneda;
	}
	public void setVer_moneda(int value) {
		this.ver_moneda = value;
	}

	public String getVer_chasis() {
		return this.ver_chasis;
	}	
	public void setVer_chasis(String value) {
		this.ver_chasis = value;
	}
	
	public String getVer_chasisdetalle() {
		return this.ver_chasisdetalle;
	}	
	public void setVer_chasisdetalle(String value) {
		this.ver_chasisdetalle = value;
	}
	
	public double getVer_items() {
		return this.ver_items;
	}	
	public void setVer_items(double value) {
		this.ver_items = value;
	}	

	public String getVer_kmactualmotor() {
		return this.ver_kmactualmotor;
	}	
	public void setVer_kmactualmotor(String value) {
		this.ver_kmactualmotor = value;
	}
	
	public String getVer_kmactualcaja() {
		return this.ver_kmactualcaja;
	}	
	public void setVer_kmactualcaja(String value) {
		this.ver_kmactualcaja = value;
	}
	

	
	public String getVer_kmactualdiferencial() {
		return this.ver_kmactualdiferencial;
	}	
	public void setVer_kmactualdiferencial(String value) {
		this.ver_kmactualdiferencial = value;
	}
	
	
	public String getVer_kmproximomotor() {
		return this.ver_kmproximomotor;
	}	
	public void setVer_kmproximomotor(String value) {
		this.ver_kmproximomotor = value;
	}

	public String getVer_kmproximocaja() {
		return this.ver_kmproximocaja;
	}	
	public void setVer_kmproximocaja(String value) {
		this.ver_kmproximocaja = value;
	}	


	public String getVer_kmproximodiferencial() {
		return this.ver_kmproximodiferencial;
	}	
	public void setVer_kmproximodiferencial(String value) {
		this.ver_kmproximodiferencial = value;
	}	




        public int getVer_estado() {
		return this.ver_estado;
	}
	public void setVer_estado(int value) {
		this.ver_estado = value;
	}
        

        
	public int getVer_empresa() {
		return this.ver_empresa;
	}	
	public void setVer_empresa(int value) {
		this.ver_empresa = value;
	}
        
        public double getVer_total() {
		return this.ver_total;
	}	
	public void setVer_total(double value) {
		this.ver_total = value;
	}

	public String getVer_monedadetalle() {
		return this.ver_monedadetalle;
	}	
	public void setVer_monedadetalle(String value) {
		this.ver_monedadetalle = value;
	}


	
	public int getVer_facturado() {
		return this.ver_facturado;
	}	
	public void setVer_facturado(int value) {
		this.ver_facturado = value;
	}

	public String getVer_factura() {
		return this.ver_factura;
	}	
	public void setVer_factura(String value) {
		this.ver_factura = value;
	}


public String getVer_motivoborrado() {
		return this.ver_motivoborrado;
	}	
	public void setVer_motivoborrado(String value) {
		this.ver_motivoborrado = value;
	}

	public double getVer_comision() {
		return this.ver_comision;
	}	
	public void setVer_comision(double value) {
		this.ver_comision = value;
	}
	
	public int getVer_borrado() {
		return this.ver_borrado;
	}	
	public void setVer_borrado(int value) {
		this.ver_borrado = value;
	}
	public int getVer_usuario() {
		return this.ver_usuario;
	}	
	public void setVer_usuario(int value) {
		this.ver_usuario = value;
	}

	public String getVer_pc() {
		return this.ver_pc;
	}	
	public void setVer_pc(String value) {
		this.ver_pc = value;
	}

	public int getVer_usuarioborrado() {
		return this.ver_usuarioborrado;
	}	
	public void setVer_usuarioborrado(int value) {
		this.ver_usuarioborrado = value;
	}


	public String getVer_pcborrado() {
		return this.ver_pcborrado;
	}	
	public void setVer_pcborrado(String value) {
		this.ver_pcborrado = value;
	}

	public String getVer_fechasctborrado() {
		return this.ver_fechasctborrado;
	}	
	public void setVer_fechasctborrado(String value) {
		this.ver_fechasctborrado = value;
	}

	public int getVer_comisionventa() {
		return this.ver_comisionventa;
	}	
	public void setVer_comisionventa(int value) {
		this.ver_comisionventa = value;
	}	

	public int getVer_comisionempleado() {
		return this.ver_comisionempleado;
	}	
	public void setVer_comisionempleado(int value) {
		this.ver_comisionempleado = value;
	}	

	public int getVer_comisionmoneda() {
		return this.ver_comisionmoneda;
	}	
	public void setVer_comisionmoneda(int value) {
		this.ver_comisionmoneda = value;
	}

	public double getVer_comisionmonto() {
		return this.ver_comisionmonto;
	}	
	public void setVer_comisionmonto(double value) {
		this.ver_comisionmonto = value;
	}

	public int getVer_comisionliquidado() {
		return this.ver_comisionliquidado;
	}	
	public void setVer_comisionliquidado(int value) {
		this.ver_comisionliquidado = value;
	}

	public int getVer_comisionnroliquidacion() {
		return this.ver_comisionnroliquidacion;
	}	
	public void setVer_comisionnroliquidacion(int value) {
		this.ver_comisionnroliquidacion = value;
	}

	public int getVer_reclamo() {
		return this.ver_reclamo;
	}	
	public void setVer_reclamo(int value) {
		this.ver_reclamo = value;
	}

	public int getVer_grupo() {
		return this.ver_grupo;
	}	
	public void setVer_grupo(int value) {
		this.ver_grupo = value;
	}

	public int getVer_ticket() {
		return this.ver_ticket;
	}	
	public void setVer_ticket(int value) {
		this.ver_ticket = value;
	}

}
