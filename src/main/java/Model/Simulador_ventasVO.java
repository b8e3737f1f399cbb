/*
 * Holds one sales simulation record as plain mutable state. Each private field has a public getter
 * that returns it and a public setter that overwrites it, with no validation, conversion or
 * arithmetic between fields. Amounts are doubles, most markers and identifiers are ints, and dates
 * and times are Strings kept exactly as given. No constructor is declared, so Java supplies a
 * no-argument one: ints start at 0, doubles at 0.0 and Strings at null until the setters run.
 */
package Model;

/**
 * No equals or hashCode is declared, so two instances with identical field values are unequal
 * under equals and hash by identity in collections.
 */
public class Simulador_ventasVO
{

    private int id;
    private String chasis;
    private int producto_id;
    private int meses;
    private int moneda;
    /**
     * total, entrega and saldo are independent fields, and nothing here computes saldo from the
     * other two. For example, setting total to 100000.0 and entrega to 30000.0 leaves saldo at 0.0
     * until setSaldo is called.
     */
    private double total;
    private double entrega;
    private double saldo;
    /**
     * cuota and refuerzo are ints, while montocuota and montorefuerzo beside them are doubles, so
     * only the latter two can hold fractional values.
     */
    private int cuota;
    private double montocuota;
    private int refuerzo;
    private double montorefuerzo;
    private int empleado_id;
    /**
     * fecha and hora are Strings, so no date or time format is enforced or parsed here; any
     * ordering or arithmetic on them is left to callers.
     */
    private String fecha;
    private String hora;
    private int tipopersona;
    private String ci;
    private String telefono;
    private int aleatorio;
    private int veces;
    private int vecesgerente;
    private int vecessergio;
    /**
     * estado, borrado and confirmado are ints rather than booleans, so any int is accepted and a
     * fresh instance reports 0 for each.
     */
    private int estado;
    private int borrado;
    private int confirmado;
    private double totalbono;
    private int fueradentro;
    private int condicion;
    private double efectivo;
    private double vehiculo;
    private double cambalache;
    private double aumentabonogerente;
    private int origen;
    private double totalavender;
    private double comision;
    private double aumentar;
    /**
     * color through buscahuella are doubles, each stored on its own; this class keeps no sum over
     * them.
     */
    private double color;
    private double llanta;
    private double interior;
    private double equipamiento;
    private double camara;
    private double buscahuella;
    private int mostrar;
    /**
     * Every prop_ field is a double, including prop_cantidadcuota and prop_cantidadref, whereas
     * cuota and refuerzo are ints. Copying a prop_ value into cuota therefore needs a cast that
     * drops the fraction: (int) 11.9 gives 11.
     */
    private double prop_entrega;
    private double prop_cantidadcuota;
    private double prop_montocuota;
    private double prop_cantidadref;
    private double prop_montoref;
    private double prop_total;
    private double prop_bono;
	private String hora_bono;
    private int precioespecial;
    private int aprobado;


	/**
	 * Builds one line per field, in declaration order, by string concatenation. Null Strings print
	 * as null, and doubles use Double.toString, so a total of 25000000.0 appears as total=2.5E7
	 * while 1500000.0 appears as total=1500000.0.
	 */
	@Override
	public String toString() {
		return "Simulador_ventasVO{" + "\nid=" + id + ",\nchasis=" + chasis + ",\nproducto_id=" + producto_id + ",\nmeses=" + meses + ",\nmoneda=" + moneda + ",\ntotal=" + total + ",\nentrega=" + entrega + ",\nsaldo=" + saldo + ",\ncuota=" + cuota + ",\nmontocuota=" + montocuota + ",\nrefuerzo=" + refuerzo + ",\nmontorefuerzo=" + montorefuerzo + ",\nempleado_id=" + empleado_id + ",\nfecha=" + fecha + ",\nhora=" + hora + ",\ntipopersona=" + tipopersona + ",\nci=" + ci + ",\ntelefono=" + telefono + ",\naleatorio=" + aleatorio + ",\nveces=" + veces + ",\nvecesgerente=" + vecesgerente + ",\nvecessergio=" + vecessergio + ",\nestado=" + estado + ",\nborrado=" + borrado + ",\nconfirmado=" + confirmado + ",\ntotalbono=" + totalbono + ",\nfueradentro=" + fueradentro + ",\ncondicion=" + condicion + ",\nefectivo=" + efectivo + ",\nvehiculo=" + vehiculo + ",\ncambalache=" + cambalache + ",\naumentabonogerente=" + aumentabonogerente + ",\norigen=" + origen + ",\ntotalavender=" + totalavender + ",\ncomision=" + comision + ",\naumentar=" + aumentar + ",\ncolor=" + color + ",\nllanta=" + llanta + ",\ninterior=" + interior + ",\nequipamiento=" + equipamiento + ",\ncamara=" + camara + ",\nbuscahuella=" + buscahuella + ",\nmostrar=" + mostrar + ",\nprop_entrega=" + prop_entrega + ",\nprop_cantidadcuota=" + prop_cantidadcuota + ",\nprop_montocuota=" + prop_montocuota + ",\nprop_cantidadref=" + prop_cantidadref + ",\nprop_montoref=" + prop_montoref + ",\nprop_total=" + prop_total + ",\nprop_bono=" + prop_bono + ",\nhora_bono=" + hora_bono + ",\nprecioespecial=" + precioespecial + ",\naprobado=" + aprobado + "\n}";
	}

	public int getAprobado() {
		return aprobado;
	}

	public void setAprobado(int aprobado) {
		this.aprobado = aprobado;
	}

	public int getId() {
		return id;
	}

	/**
	 * Overwrites id unconditionally; nothing here checks that it is positive or unique.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public String getChasis() {
		return chasis;
	}

	/**
	 * Keeps the reference passed in; a null or empty String is stored as is.
	 */
	public void setChasis(String chasis) {
		this.chasis = chasis;
	}

	public int getProducto_id() {
		return producto_id;
	}

	public void setProducto_id(int producto_id) {
		this.producto_id = producto_id;
	}

	public int getMeses() {
		return meses;
	}

	public void setMeses(int meses) {
		this.meses = meses;
	}

	public int getMoneda() {
		return moneda;
	}

	public void setMoneda(int moneda) {
		this.moneda = moneda;
	}

	public double getTotal() {
		return total;
	}

	/**
	 * Accepts any double, including negative values, NaN or infinities, and leaves saldo and the
	 * other fields untouched.
	 */
	public void setTotal(double total) {
		this.total = total;
	}

	public double getEntrega() {
		return entrega;
	}

	public void setEntrega(double entrega) {
		this.entrega = entrega;
	}

	public double getSaldo() {
		return saldo;
	}

	public void setSaldo(double saldo) {
		this.saldo = saldo;
	}

	public int getCuota() {
		return cuota;
	}

	/**
	 * Takes an int, so a caller holding a fractional value must convert it first; nothing here
	 * rounds.
	 */
	public void setCuota(int cuota) {
		this.cuota = cuota;
	}

	public double getMontocuota() {
		return montocuota;
	}

	public void setMontocuota(double montocuota) {
		this.montocuota = montocuota;
	}

	public int getRefuerzo() {
		return refuerzo;
	}

	public void setRefuerzo(int refuerzo) {
		this.refuerzo = refuerzo;
	}

	public double getMontorefuerzo() {
		return montorefuerzo;
	}

	public void setMontorefuerzo(double montorefuerzo) {
		this.montorefuerzo = montorefuerzo;
	}

	public int getEmpleado_id() {
		return empleado_id;
	}

	public void setEmpleado_id(int empleado_id) {
		this.empleado_id = empleado_id;
	}

	public String getFecha() {
		return fecha;
	}

	/**
	 * Stores the text as given; an empty or unparseable date is not rejected.
	 */
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public String getHora() {
		return hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public int getTipopersona() {
		return tipopersona;
	}

	public void setTipopersona(int tipopersona) {
		this.tipopersona = tipopersona;
	}

	public String getCi() {
		return ci;
	}

	public void setCi(String ci) {
		this.ci = ci;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public int getAleatorio() {
		return aleatorio;
	}

	public void setAleatorio(int aleatorio) {
		this.aleatorio = aleatorio;
	}

	public int getVeces() {
		return veces;
	}

	/**
	 * Replaces the stored value rather than adding to it.
	 */
	public void setVeces(int veces) {
		this.veces = veces;
	}

	public int getVecesgerente() {
		return vecesgerente;
	}

	public void setVecesgerente(int vecesgerente) {
		this.vecesgerente = vecesgerente;
	}

	public int getVecessergio() {
		return vecessergio;
	}

	public void setVecessergio(int vecessergio) {
		this.vecessergio = vecessergio;
	}

	public int getEstado() {
		return estado;
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}

	public int getBorrado() {
		return borrado;
	}

	/**
	 * Stores the int only; setting it does not remove or hide the instance anywhere in this class.
	 */
	public void setBorrado(int borrado) {
		this.borrado = borrado;
	}

	public int getConfirmado() {
		return confirmado;
	}

	public void setConfirmado(int confirmado) {
		this.confirmado = confirmado;
	}

	public double getTotalbono() {
		return totalbono;
	}

	/**
	 * Independent of prop_bono and aumentabonogerente; setting one leaves the others unchanged.
	 */
	public void setTotalbono(double totalbono) {
		this.totalbono = totalbono;
	}

	public int getFueradentro() {
		return fueradentro;
	}

	public void setFueradentro(int fueradentro) {
		this.fueradentro = fueradentro;
	}

	public int getCondicion() {
		return condicion;
	}

	public void setCondicion(int condicion) {
		this.condicion = condicion;
	}

	public double getEfectivo() {
		return efectivo;
	}

	public void setEfectivo(double efectivo) {
		this.efectivo = efectivo;
	}

	public double getVehiculo() {
		return vehiculo;
	}

	public void setVehiculo(double vehiculo) {
		this.vehiculo = vehiculo;
	}

	public double getCambalache() {
		return cambalache;
	}

	public void setCambalache(double cambalache) {
		this.cambalache = cambalache;
	}

	public double getAumentabonogerente() {
		return aumentabonogerente;
	}

	public void setAumentabonogerente(double aumentabonogerente) {
		this.aumentabonogerente = aumentabonogerente;
	}

	public int getOrigen() {
		return origen;
	}

	public void setOrigen(int origen) {
		this.origen = origen;
	}

	public double getTotalavender() {
		return totalavender;
	}

	/**
	 * Stored as given; this class does not derive it from total, comision or aumentar.
	 */
	public void setTotalavender(double totalavender) {
		this.totalavender = totalavender;
	}

	public double getComision() {
		return comision;
	}

	public void setComision(double comision) {
		this.comision = comision;
	}

	public double getAumentar() {
		return aumentar;
	}

	public void setAumentar(double aumentar) {
		this.aumentar = aumentar;
	}

	public double getColor() {
		return color;
	}

	public void setColor(double color) {
		this.color = color;
	}

	public double getLlanta() {
		return llanta;
	}

	public void setLlanta(double llanta) {
		this.llanta = llanta;
	}

	public double getInterior() {
		return interior;
	}

	public void setInterior(double interior) {
		this.interior = interior;
	}

	public double getEquipamiento() {
		return equipamiento;
	}

	public void setEquipamiento(double equipamiento) {
		this.equipamiento = equipamiento;
	}

	public double getCamara() {
		return camara;
	}

	public void setCamara(double camara) {
		this.camara = camara;
	}

	public double getBuscahuella() {
		return buscahuella;
	}

	public void setBuscahuella(double buscahuella) {
		this.buscahuella = buscahuella;
	}

	public int getMostrar() {
		return mostrar;
	}

	public void setMostrar(int mostrar) {
		this.mostrar = mostrar;
	}

	public double getProp_entrega() {
		return prop_entrega;
	}

	public void setProp_entrega(double prop_entrega) {
		this.prop_entrega = prop_entrega;
	}

	public double getProp_cantidadcuota() {
		return prop_cantidadcuota;
	}

	/**
	 * Takes a double, unlike setCuota, so a value such as 12.5 keeps its fraction.
	 */
	public void setProp_cantidadcuota(double prop_cantidadcuota) {
		this.prop_cantidadcuota = prop_cantidadcuota;
	}

	public double getProp_montocuota() {
		return prop_montocuota;
	}

	public void setProp_montocuota(double prop_montocuota) {
		this.prop_montocuota = prop_montocuota;
	}

	public double getProp_cantidadref() {
		return prop_cantidadref;
	}

	public void setProp_cantidadref(double prop_cantidadref) {
		this.prop_cantidadref = prop_cantidadref;
	}

	public double getProp_montoref() {
		return prop_montoref;
	}

	public void setProp_montoref(double prop_montoref) {
		this.prop_montoref = prop_montoref;
	}

	public double getProp_total() {
		return prop_total;
	}

	public void setProp_total(double prop_total) {
		this.prop_total = prop_total;
	}

	public double getProp_bono() {
		return prop_bono;
	}

	public void setProp_bono(double prop_bono) {
		this.prop_bono = prop_bono;
	}

	public String getHora_bono() {
		return hora_bono;
	}

	public void setHora_bono(String hora_bono) {
		this.hora_bono = hora_bono;
	}

	public int getPrecioespecial() {
		return precioespecial;
	}

	/**
	 * precioespecial is an int, not a boolean, so any int may be stored; a new instance holds 0.
	 */
	public void setPrecioespecial(int precioespecial) {
		this.precioespecial = precioespecial;
	}
}
