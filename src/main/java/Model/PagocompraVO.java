/*
 * Carries a single record of many values as a mutable bean built on CodigoVO, which its only
 * constructor calls with 0 and 0. Its fields form a leading block of numbers, date, time, caja,
 * proveedor, usuario and tipmovi; then amount fields with suffixes; then five groups, each an int
 * followed by five doubles sharing a prefix and ending in guarani, dolar, peso, real and euro.
 * Every accessor reads or writes one field: none computes, validates or keeps another field in
 * step. Getters are all listed first and setters after, in an order that differs from the fields.
 */
package Model;

/**
 * Extends CodigoVO, so each instance also carries whatever CodigoVO holds, set here only through
 * the constructor's two zeros.
 */
public class PagocompraVO extends CodigoVO {
	/**
	 * nrocompra, tipcompra, nrorecibo and usuario are ints that default to 0, so an unset value
	 * cannot be told apart from a stored 0.
	 */
	private int nrocompra;
	private int tipcompra;
        /**
         * caja sits among the ints but is a String, and starts as null.
         */
        private String caja;
	/**
	 * fecha and hora are Strings kept as given, with no parsing or format check.
	 */
	private String fecha;
	private String hora;
        private int nrorecibo;
        private int tiptcredito;
	/**
	 * numtcredito and numtdebito are Strings, so the text stored is kept as is, leading zeros
	 * included, while tiptcredito and tiptdebito beside them are plain ints.
	 */
	private String numtcredito;
	private int tiptdebito;
	private String numtdebito;
	/**
	 * proveedor is null until setProveedor runs; code reading it before then gets null.
	 */
	private ProveedoresVO proveedor;
	private int usuario;
	private String tipmovi;
	/**
	 * totalgs and the four totals after it (totald, totalr, totalp, totale) are independent
	 * doubles; none is derived from another.
	 */
	private double totalgs;
	private double totald;
	private double totalr;
	private double totalp;
	private double totale;
	/**
	 * montoreci and the four montoreci fields share the suffixes d, r, p and e with the totals
	 * above; montofalt and vuelto sit beside them but nothing here computes either from the
	 * others.
	 */
	private double montoreci;
	private double montorecid;
	private double montorecir;
	private double montorecip;
	private double montorecie;
	private double montofalt;
	private double vuelto;
        /**
         * The five totvue fields end in the same five suffixes used by the groups below and, like
         * them, default to 0.0.
         */
        private double totvueguarani;
        private double totvuedolar;
        private double totvuereal;
        private double totvuepeso;
        private double totvueeuro;
	/**
	 * moneda is an int with no link in code to the four doubles after it. Their order here is
	 * dolar, real, peso, euro, while the groups below list peso before real, so match these fields
	 * by name, not by position.
	 */
	private int moneda;
	private double dolar;
	private double real;
	private double peso;
	private double euro;
	/**
	 * efectivo starts the first of five groups (efectivo, cheque, tcredito, tdebito, nota), each
	 * an int followed by five doubles named with the prefixes tote, totc, tottc, tottd and totn.
	 * Within each group the suffix order is guarani, dolar, peso, real, euro, and setting the int
	 * never changes its doubles.
	 */
	private int efectivo;
	private double toteguarani;
	private double totedolar;
	private double totepeso;
	private double totereal;
	private double toteeuro;
	private int cheque;
	private double totcguarani;
	private double totcdolar;
	private double totcpeso;
	private double totcreal;
	private double totceuro;
	/**
	 * tcredito and tdebito are separate from tiptcredito and tiptdebito above; setting one int
	 * never updates the other.
	 */
	private int tcredito;
	private double tottcguarani;
	private double tottcdolar;
	private double tottcpeso;
	private double tottcreal;
	private double tottceuro;
	private int tdebito;
	private double tottdguarani;
	private double tottddolar;
	private double tottdpeso;
	private double tottdreal;
	private double tottdeuro;
	private int nota;
	private double totnguarani;
	private double totndolar;
	private double totnpeso;
	private double totnreal;
	private double totneuro;
	/**
	 * exoneracion is a lone double outside the groups, default 0.0.
	 */
	private double exoneracion;
	/**
	 * pag_deposito is the only field with a pag_ prefix; its getter comes first among the getters
	 * and its setter last among the setters.
	 */
	private int pag_deposito;

	/**
	 * The only constructor, so every instance passes 0 and 0 to CodigoVO and starts with ints at
	 * 0, doubles at 0.0, and the Strings and proveedor at null.
	 */
	public PagocompraVO(){
		super(0, 0);
	}

    /**
     * Getters follow, one per field, each returning the field unchanged with no defaulting of
     * nulls.
     */
    public int getPag_deposito() {
        return pag_deposito;
    }

    public int getNrorecibo() {
        return nrorecibo;
    }

    public String getCaja() {
        return caja;
    }

    public double getTotvuedolar() {
        return totvuedolar;
    }

    public double getTotvueeuro() {
        return totvueeuro;
    }

    public double getTotvueguarani() {
        return totvueguarani;
    }

    public double getTotvuepeso() {
        return totvuepeso;
    }

    public double getTotvuereal() {
        return totvuereal;
    }

    public String getNumtcredito() {
		return this.numtcredito;
	}

	public String getNumtdebito() {
		return this.numtdebito;
	}

	public int getTiptcredito() {
		return this.tiptcredito;
	}

	public int getTiptdebito() {
		return this.tiptdebito;
	}

	public double getExoneracion() {
		return exoneracion;
	}

	/**
	 * Returns the stored reference itself, so changes made through the returned ProveedoresVO are
	 * seen by this object too.
	 */
	public ProveedoresVO getProveedor() {
		return proveedor;
	}

	public double getMontorecid() {
		return montorecid;
	}

	public double getMontorecie() {
		return montorecie;
	}

	public double getMontorecip() {
		return montorecip;
	}

	public double getMontorecir() {
		return montorecir;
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

	public int getCheque() {
		return cheque;
	}

	public double getDolar() {
		return dolar;
	}

	public int getEfectivo() {
		return efectivo;
	}

	public double getEuro() {
		return euro;
	}

	public String getFecha() {
		return fecha;
	}

	public String getHora() {
		return hora;
	}

	public int getMoneda() {
		return moneda;
	}

	public double getMontofalt() {
		return montofalt;
	}

	public double getMontoreci() {
		return montoreci;
	}

	public int getNota() {
		return nota;
	}

	public int getNrocompra() {
		return nrocompra;
	}

	public double getPeso() {
		return peso;
	}

	public double getReal() {
		return real;
	}

	public int getTcredito() {
		return tcredito;
	}

	public int getTdebito() {
		return tdebito;
	}

	public int getTipcompra() {
		return tipcompra;
	}

	public String getTipmovi() {
		return tipmovi;
	}

	public double getTotalgs() {
		return totalgs;
	}

	public double getTotcdolar() {
		return totcdolar;
	}

	public double getTotceuro() {
		return totceuro;
	}

	public double getTotcguarani() {
		return totcguarani;
	}

	public double getTotcpeso() {
		return totcpeso;
	}

	public double getTotcreal() {
		return totcreal;
	}

	public double getTotedolar() {
		return totedolar;
	}

	public double getToteeuro() {
		return toteeuro;
	}

	public double getToteguarani() {
		return toteguarani;
	}

	public double getTotepeso() {
		return totepeso;
	}

	public double getTotereal() {
		return totereal;
	}

	public double getTotndolar() {
		return totndolar;
	}

	public double getTotneuro() {
		return totneuro;
	}

	public double getTotnguarani() {
		return totnguarani;
	}

	public double getTotnpeso() {
		return totnpeso;
	}

	public double getTotnreal() {
		return totnreal;
	}

	public double getTottcdolar() {
		return tottcdolar;
	}

	public double getTottceuro() {
		return tottceuro;
	}

	public double getTottcguarani() {
		return tottcguarani;
	}

	public double getTottcpeso() {
		return tottcpeso;
	}

	public double getTottcreal() {
		return tottcreal;
	}

	public double getTottddolar() {
		return tottddolar;
	}

	public double getTottdeuro() {
		return tottdeuro;
	}

	public double getTottdguarani() {
		return tottdguarani;
	}

	public double getTottdpeso() {
		return tottdpeso;
	}

	public double getTottdreal() {
		return tottdreal;
	}

	public int getUsuario() {
		return usuario;
	}

	public double getVuelto() {
		return vuelto;
	}


	/**
	 * Setters follow; each stores its argument as given, with no range, null or NaN check, and no
	 * other field changes.
	 */
	public void setNumtcredito(String numtcredito) {
		this.numtcredito = numtcredito;
	}

	public void setNumtdebito(String numtdebito) {
		this.numtdebito = numtdebito;
	}

	public void setTiptcredito(int tiptcredito) {
		this.tiptcredito = tiptcredito;
	}

	public void setTiptdebito(int tiptdebito) {
		this.tiptdebito = tiptdebito;
	}

	/**
	 * Stores the reference, not a copy, so later edits to the passed ProveedoresVO show up through
	 * getProveedor.
	 */
	public void setProveedor(ProveedoresVO proveedor) {
		this.proveedor = proveedor;
	}

	public void setMontorecid(double montorecid) {
		this.montorecid = montorecid;
	}

	public void setExoneracion(double exoneracion) {
		this.exoneracion = exoneracion;
	}

	public void setMontorecie(double montorecie) {
		this.montorecie = montorecie;
	}

	public void setMontorecip(double montorecip) {
		this.montorecip = montorecip;
	}

	public void setMontorecir(double montorecir) {
		this.montorecir = montorecir;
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

	public void setCheque(int cheque) {
		this.cheque = cheque;
	}

	public void setDolar(double dolar) {
		this.dolar = dolar;
	}

	public void setEfectivo(int efectivo) {
		this.efectivo = efectivo;
	}

	public void setEuro(double euro) {
		this.euro = euro;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public void setMoneda(int moneda) {
		this.moneda = moneda;
	}

	public void setMontofalt(double montofalt) {
		this.montofalt = montofalt;
	}

	public void setMontoreci(double montoreci) {
		this.montoreci = montoreci;
	}

	public void setNota(int nota) {
		this.nota = nota;
	}

	public void setNrocompra(int nrocompra) {
		this.nrocompra = nrocompra;
	}

	public void setPeso(double peso) {
		this.peso = peso;
	}

	public void setReal(double real) {
		this.real = real;
	}

	public void setTcredito(int tcredito) {
		this.tcredito = tcredito;
	}

	public void setTdebito(int tdebito) {
		this.tdebito = tdebito;
	}

	public void setTipcompra(int tipcompra) {
		this.tipcompra = tipcompra;
	}

	public void setTipmovi(String tipmovi) {
		this.tipmovi = tipmovi;
	}

	/**
	 * setTotalgs does not add up the suffixed totals; the caller must pass the figure it wants
	 * stored, and later changes to those totals leave totalgs as it was.
	 */
	public void setTotalgs(double totalgs) {
		this.totalgs = totalgs;
	}

	public void setTotcdolar(double totcdolar) {
		this.totcdolar = totcdolar;
	}

	public void setTotceuro(double totceuro) {
		this.totceuro = totceuro;
	}

	public void setTotcguarani(double totcguarani) {
		this.totcguarani = totcguarani;
	}

	public void setTotcpeso(double totcpeso) {
		this.totcpeso = totcpeso;
	}

	public void setTotcreal(double totcreal) {
		this.totcreal = totcreal;
	}

	public void setTotedolar(double totedolar) {
		this.totedolar = totedolar;
	}

	public void setToteeuro(double toteeuro) {
		this.toteeuro = toteeuro;
	}

	public void setToteguarani(double toteguarani) {
		this.toteguarani = toteguarani;
	}

	public void setTotepeso(double totepeso) {
		this.totepeso = totepeso;
	}

	public void setTotereal(double totereal) {
		this.totereal = totereal;
	}

	public void setTotndolar(double totndolar) {
		this.totndolar = totndolar;
	}

	public void setTotneuro(double totneuro) {
		this.totneuro = totneuro;
	}

	public void setTotnguarani(double totnguarani) {
		this.totnguarani = totnguarani;
	}

	public void setTotnpeso(double totnpeso) {
		this.totnpeso = totnpeso;
	}

	public void setTotnreal(double totnreal) {
		this.totnreal = totnreal;
	}

	public void setTottcdolar(double tottcdolar) {
		this.tottcdolar = tottcdolar;
	}

	public void setTottceuro(double tottceuro) {
		this.tottceuro = tottceuro;
	}

	public void setTottcguarani(double tottcguarani) {
		this.tottcguarani = tottcguarani;
	}

	public void setTottcpeso(double tottcpeso) {
		this.tottcpeso = tottcpeso;
	}

	public void setTottcreal(double tottcreal) {
		this.tottcreal = tottcreal;
	}

	public void setTottddolar(double tottddolar) {
		this.tottddolar = tottddolar;
	}

	public void setTottdeuro(double tottdeuro) {
		this.tottdeuro = tottdeuro;
	}

	public void setTottdguarani(double tottdguarani) {
		this.tottdguarani = tottdguarani;
	}

	public void setTottdpeso(double tottdpeso) {
		this.tottdpeso = tottdpeso;
	}

	public void setTottdreal(double tottdreal) {
		this.tottdreal = tottdreal;
	}

	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}

	/**
	 * vuelto and the five totvue fields are set separately; storing one leaves the others as they
	 * were.
	 */
	public void setVuelto(double vuelto) {
		this.vuelto = vuelto;
	}

    public void setCaja(String caja) {
        this.caja = caja;
    }

    public void setTotvuedolar(double totvuedolar) {
        this.totvuedolar = totvuedolar;
    }

    public void setTotvueeuro(double totvueeuro) {
        this.totvueeuro = totvueeuro;
    }

    public void setTotvueguarani(double totvueguarani) {
        this.totvueguarani = totvueguarani;
    }

    public void setTotvuepeso(double totvuepeso) {
        this.totvuepeso = totvuepeso;
    }

    public void setTotvuereal(double totvuereal) {
        this.totvuereal = totvuereal;
    }

    public void setNrorecibo(int nrorecibo) {
        this.nrorecibo = nrorecibo;
    }
    
     public void setPag_deposito(int pag_deposito) {
        this.pag_deposito = pag_deposito;
    }
}
