/*
 * Holds one purchase detail line. It stores the product, quantity and quantity type, a cost, four
 * sale prices, tax amounts, batch and expiry strings, stock figures, per-currency amounts, a
 * location and a discount. Every getter and setter stores or returns its value unchanged, with no
 * calculation between fields, so tax, price and currency amounts must be worked out by the caller.
 * Unset numbers read as 0 or 0.0, and unset strings or objects as null.
 */
package Model;

public class CompradetVO extends CodigoVO {
	
	private ProductosVO producto;
	private double cantidad;
	private TipocantVO tipcantidad;
	private double  costog;
	private double precioventa1;
	private double precioventa2;
	private double precioventa3;
	private double precioventa4;
	private String vencimiento;
	private int nacionalidad;
	/**
	 * id is a field of its own here; the constructor passes 0 and 0 to CodigoVO but leaves id at 0
	 * until setId is called.
	 */
	private int id;
	private int activo1;
	private double stack;
	private double stant;
	/**
	 * iva, iva5, iva10 and exen are stored independently, and none is computed from another or
	 * from costog and cantidad.
	 */
	private double iva;
	private double iva5;
	private double iva10;
	private double exen;
	private String lote;
	private String fecha;
	/**
	 * moneda1 is a double, unlike the int moneda in CompracredVO, and it is stored exactly as
	 * given.
	 */
	private double moneda1;
	private double monedolar;
	private double monereal;
	private double monepeso;
	private double moneeuro;
	private int numcaja;
	private UbicacionVO ubicacion;
	private double descuento;
	
	/**
	 * Passes 0 and 0 to the CodigoVO constructor; every field declared here keeps its Java default
	 * until set.
	 */
	public CompradetVO() {
		super(0, 0);
	}

	public double getPrecioventa4() {
		return precioventa4;
	}

	public double getExen() {
		return exen;
	}

	public double getDescuento() {
		return descuento;
	}

	public void setDescuento(double descuento) {
		this.descuento = descuento;
	}

	public int getActivo1() {
		return activo1;
	}

	public double getCantidad() {
		return cantidad;
	}

	public double getCostog() {
		return costog;
	}

	public String getFecha() {
		return fecha;
	}

	public int getId() {
		return id;
	}

	public double getIva() {
		return iva;
	}

	public double getIva10() {
		return iva10;
	}

	public double getIva5() {
		return iva5;
	}

	public String getLote() {
		return lote;
	}

	public double getMoneda1() {
		return moneda1;
	}

	public double getMonedolar() {
		return monedolar;
	}

	public double getMoneeuro() {
		return moneeuro;
	}

	public double getMonepeso() {
		return monepeso;
	}

	public double getMonereal() {
		return monereal;
	}

	public int getNacionalidad() {
		return nacionalidad;
	}

	public int getNumcaja() {
		return numcaja;
	}

	public double getPrecioventa1() {
		return precioventa1;
	}

	public double getPrecioventa2() {
		return precioventa2;
	}

	public double getPrecioventa3() {
		return precioventa3;
	}

	public ProductosVO getProducto() {
		return producto;
	}

	public double getStack() {
		return stack;
	}

	public double getStant() {
		return stant;
	}

	public TipocantVO getTipcantidad() {
		return tipcantidad;
	}

	public UbicacionVO getUbicacion() {
		return ubicacion;
	}

	public String getVencimiento() {
		return vencimiento;
	}

	public void setActivo1(int activo1) {
		this.activo1 = activo1;
	}

	public void setCantidad(double cantidad) {
		this.cantidad = cantidad;
	}

	/**
	 * The parameter is named costo, but it is stored in costog, which getCostog returns.
	 */
	public void setCostog(double costo) {
		this.costog = costo;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setExen(double exen) {
		this.exen = exen;
	}

	public void setIva(double iva) {
		this.iva = iva;
	}

	public void setIva10(double iva10) {
		this.iva10 = iva10;
	}

	public void setIva5(double iva5) {
		this.iva5 = iva5;
	}

	public void setLote(String lote) {
		this.lote = lote;
	}

	public void setMoneda1(double moneda1) {
		this.moneda1 = moneda1;
	}

	public void setMonedolar(double monedolar) {
		this.monedolar = monedolar;
	}

	public void setMoneeuro(double moneeuro) {
		this.moneeuro = moneeuro;
	}

	public void setMonepeso(double monepeso) {
		this.monepeso = monepeso;
	}

	public void setMonereal(double monereal) {
		this.monereal = monereal;
	}

	public void setNacionalidad(int nacionalidad) {
		this.nacionalidad = nacionalidad;
	}

	public void setNumcaja(int numcaja) {
		this.numcaja = numcaja;
	}

	public void setPrecioventa1(double precioventa1) {
		this.precioventa1 = precioventa1;
	}

	public void setPrecioventa2(double precioventa2) {
		this.precioventa2 = precioventa2;
	}

	public void setPrecioventa3(double precioventa3) {
		this.precioventa3 = precioventa3;
	}

	public void setProducto(ProductosVO producto) {
		this.producto = producto;
	}

	public void setStack(double stack) {
		this.stack = stack;
	}

	public void setStant(double stant) {
		this.stant = stant;
	}

	public void setTipcantidad(TipocantVO tipcantidad) {
		this.tipcantidad = tipcantidad;
	}

	public void setUbicacion(UbicacionVO ubicacion) {
		this.ubicacion = ubicacion;
	}

	/**
	 * vencimiento is kept as the raw string with no date parsing, so an empty or malformed value
	 * is accepted as is.
	 */
	public void setVencimiento(String vencimiento) {
		this.vencimiento = vencimiento;
	}

	/**
	 * Stores one of four independent sale prices alongside setPrecioventa1 to setPrecioventa3;
	 * none of them is derived from costog.
	 */
	public void setPrecioventa4(double precioventa4) {
		this.precioventa4 = precioventa4;
	}
	
	
	

}
