/*
 * Holds one credit purchase record as plain mutable state. It stores date and time strings, an
 * invoice number, a supplier reference, and parallel sets of total, discount and initial-payment
 * amounts, each kept once as a final figure and once per currency. Each value is set and read
 * through its own accessor pair, and no method derives one field from another, so callers must
 * keep the per-currency figures in line with the final ones. Nothing is validated or converted,
 * and any field never set keeps the Java default of 0, 0.0 or null.
 */
package Model;

public class CompracredVO extends CodigoVO{

	private String fecha;
	/**
	 * fecha and fechac are separate strings, so setting one never updates the other; neither is
	 * parsed, so their format is whatever the caller stores.
	 */
	private String fechac;//Fecha del Cargo
	private String nrofactura;
	/**
	 * The setter assigns the reference it is given, so later changes to that ProveedoresVO object
	 * show through getProveedor.
	 */
	private ProveedoresVO proveedor;
	/**
	 * total is never recomputed from totald, totalr, totalp or totale; for example, setting totald
	 * to 100 leaves total at its last set value, or at 0.0 if it was never set.
	 */
	private double total;//Total Final
	private double totald;//Total en Dolar
	private double totalr;//Total en Real
	private double totalp;//Total en Peso
	private double totale;//Total en Euro
	private int activo;
	/**
	 * activo and cancelado are independent ints; setting one does not change the other, and
	 * neither setter limits the values.
	 */
	private int cancelado;
	private String vencimento;
	private String fechapago;
	private int caja;
	/**
	 * moneda is an int code while monedo, monere, monepe and moneeu are doubles, and the class
	 * neither ties them together nor checks that the code matches any of them.
	 */
	private int moneda;//moneda principal
	private double monedo;
	private double monere;
	private double monepe;
	private double moneeu;
	/**
	 * numcaja is a String while caja is an int; the two are stored independently, and nothing
	 * keeps them matching.
	 */
	private String numcaja;
	private int tipo;
	/**
	 * desc and the four per-currency discounts are each set on their own, so changing descd leaves
	 * desc as it was.
	 */
	private double desc;//Descuento final
	private double descd;//Descuento en Dolar
	private double descr;//Descuento en Real
	private double descp;//Descuento en Peso
	private double desce;//Descuento en Euro
	private double entr;//Entrega inicial
	private double entrd;//Entrega inicial en Dolar
	private double entrr;//Entrega inicial en Real
	private double entrp;//Entrega inicial en Peso
	private double entre;//Entrega inicial en Euro
	/**
	 * entrpar has no per-currency companion and is stored apart from entr and its four currency
	 * fields.
	 */
	private double entrpar;
	private String hora;
	private int usuario;
	private String movimietno;
	private int com_deposito;
	private int com_tipoperacion;

	/**
	 * Passes 0 and 0 to the CodigoVO constructor, so a new instance holds those values there and
	 * Java defaults in every field here until setters run.
	 */
	public CompracredVO() {
		super(0, 0);
	}

	public int getCom_tipoperacion() {
		return com_tipoperacion;
	}

	public int getCom_deposito() {
		return com_deposito;
	}

	public double getEntrpar() {
		return entrpar;
	}

	public String getFechac() {
		return fechac;
	}

	public double getDescd() {
		return descd;
	}

	public double getDesce() {
		return desce;
	}

	public double getDescp() {
		return descp;
	}

	public double getDescr() {
		return descr;
	}

	public double getEntrd() {
		return entrd;
	}

	public double getEntre() {
		return entre;
	}

	public double getEntrp() {
		return entrp;
	}

	public double getEntrr() {
		return entrr;
	}

	public int getActivo() {
		return activo;
	}

	public int getCaja() {
		return caja;
	}

	public int getCancelado() {
		return cancelado;
	}

	public double getDesc() {
		return desc;
	}

	public double getEntr() {
		return entr;
	}

	public String getFecha() {
		return fecha;
	}

	public String getFechapago() {
		return fechapago;
	}

	public String getHora() {
		return hora;
	}

	public int getMoneda() {
		return moneda;
	}

	public double getMonedo() {
		return monedo;
	}

	public double getMoneeu() {
		return moneeu;
	}

	public double getMonepe() {
		return monepe;
	}

	public double getMonere() {
		return monere;
	}

	public String getMovimietno() {
		return movimietno;
	}

	public String getNrofactura() {
		return nrofactura;
	}

	public String getNumcaja() {
		return numcaja;
	}

	/**
	 * Returns the stored reference, which is null until setProveedor is called.
	 */
	public ProveedoresVO getProveedor() {
		return proveedor;
	}

	public int getTipo() {
		return tipo;
	}

	public double getTotal() {
		return total;
	}

	public double getTotald() {
		return totald;
	}

	public double getTotale() {
		return totale;
	}

	public double getTotalp() {
		return totalp;
	}

	public double getTotalr() {
		return totalr;
	}

	public int getUsuario() {
		return usuario;
	}

	public String getVencimento() {
		return vencimento;
	}

	public void setFechac(String fechac) {
		this.fechac = fechac;
	}

	public void setDescd(double descd) {
		this.descd = descd;
	}

	public void setDesce(double desce) {
		this.desce = desce;
	}

	public void setDescp(double descp) {
		this.descp = descp;
	}

	public void setDescr(double descr) {
		this.descr = descr;
	}

	public void setEntrd(double entrd) {
		this.entrd = entrd;
	}

	public void setEntre(double entre) {
		this.entre = entre;
	}

	public void setEntrp(double entrp) {
		this.entrp = entrp;
	}

	public void setEntrr(double entrr) {
		this.entrr = entrr;
	}

	public void setActivo(int activo) {
		this.activo = activo;
	}

	public void setCaja(int caja) {
		this.caja = caja;
	}

	public void setCancelado(int cancelado) {
		this.cancelado = cancelado;
	}

	public void setDesc(double desc) {
		this.desc = desc;
	}

	public void setEntr(double entr) {
		this.entr = entr;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public void setFechapago(String fechapago) {
		this.fechapago = fechapago;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public void setMoneda(int moneda) {
		this.moneda = moneda;
	}

	public void setMonedo(double monedo) {
		this.monedo = monedo;
	}

	public void setMoneeu(double moneeu) {
		this.moneeu = moneeu;
	}

	public void setMonepe(double monepe) {
		this.monepe = monepe;
	}

	public void setMonere(double monere) {
		this.monere = monere;
	}

	public void setMovimietno(String movimietno) {
		this.movimietno = movimietno;
	}

	public void setNrofactura(String nrofactura) {
		this.nrofactura = nrofactura;
	}

	public void setNumcaja(String numcaja) {
		this.numcaja = numcaja;
	}

	public void setProveedor(ProveedoresVO proveedor) {
		this.proveedor = proveedor;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public void setTotald(double totald) {
		this.totald = totald;
	}

	public void setTotale(double totale) {
		this.totale = totale;
	}

	public void setTotalp(double totalp) {
		this.totalp = totalp;
	}

	public void setTotalr(double totalr) {
		this.totalr = totalr;
	}

	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}

	public void setVencimento(String vencimento) {
		this.vencimento = vencimento;
	}

	public void setEntrpar(double entrpar) {
		this.entrpar = entrpar;
	}

	public void setCom_deposito(int com_deposito) {
		this.com_deposito = com_deposito;
	}

	public void setCom_tipoperacion(int com_tipoperacion) {
		this.com_tipoperacion = com_tipoperacion;
	}
	
	
    
}
