/*
 * Holds sixty-six values describing one item, on top of CodigoVO, whose constructor receives 0 and
 * 0 from the no-argument constructor here. Thirty-four fields are doubles, sixteen ints, seven
 * Strings and nine are references to other VO objects; each has one getter and one setter that
 * store and return it unchanged. The class performs no arithmetic: prices, costs, stock figures
 * and percentages are never derived from one another, so whoever loads or edits an instance must
 * set every related value itself and keep them consistent. Until set, numbers read 0 or 0.0 and
 * Strings and references read null.
 */
package Model;

public class ProductosVO extends CodigoVO {
    /**
     * aplicacion, codorigen and composicion are free-text Strings; no length, content or null
     * check is made before storing.
     */
    private String aplicacion;
    /**
     * categoria holds a CategoriasVO by reference; the getter hands back the same instance, so
     * editing it through one ProductosVO affects every holder of that instance.
     */
    private CategoriasVO categoria;
    private String codorigen;
    private String composicion;
    private int conpro;
    /**
     * contado and contado3meses are separate doubles; neither is computed from venta1 or any cost
     * field, so a change to one price leaves the others as they were.
     */
    private double contado;
    private double contado3meses;
    /**
     * costototal has four companion fields with the suffixes d, e, p and r, matching the pattern
     * of the venta1 to venta3 groups; all five are independent doubles and the class never
     * converts one into another.
     */
    private double costototal;
    private double costototald;
    private double costototale;
    private double costototalp;
    private double costototalr;
    /**
     * costoultimo is kept beside costototal with no link between them; setting costototal to 120.0
     * leaves costoultimo at whatever it held, 0.0 in a fresh instance.
     */
    private double costoultimo;
    private double credito;
    private String detalle;
    /**
     * dstock is a DepstockVO object, held apart from the double stock and stockultimo fields; the
     * class keeps no rule tying stock to anything inside dstock.
     */
    private DepstockVO dstock;
    private double entrega;
    /**
     * iva is an int, so a fractional value cannot be stored here; nothing in the class applies it
     * to a price.
     */
    private int iva;
    private LaboratorioVO laboratorio;
    /**
     * marca holds a MarcasVO while pro_marca holds a Prod_marcaVO; they are separate fields of
     * different types, and setting one leaves the other null or unchanged.
     */
    private MarcasVO marca;
    /**
     * meses12 and meses18 are plain doubles with no formula tying them to contado or credito.
     */
    private double meses12;
    private double meses18;
    /**
     * minimo is a double with no comparison to stock; a stock of 1.0 under a minimo of 4.0 is
     * stored without complaint.
     */
    private double minimo;
    /**
     * moneda and senamoneda are separate ints, so the item and its sena fields can hold different
     * values; no lookup of either number is done here.
     */
    private int moneda;
    private String observacion;
    /**
     * perecedero is an int, not a boolean, and any int value is accepted, not only 0 and 1.
     */
    private int perecedero;
    /**
     * porprecio and valporce are doubles and valcopro an int; none of them is applied to a price
     * inside this class.
     */
    private double porprecio;
    /**
     * pro_area is an AreasVO reference, null until set.
     */
    private AreasVO pro_area;
    /**
     * The nine pro_ int fields from pro_bien to pro_vehiculo are each stored as given, with no
     * range check and no rule linking one to another.
     */
    private int pro_bien;
    private int pro_contstock;
    private int pro_disponible;
    private int pro_estado;
    private int pro_imppro;
    private int pro_libre;
    private Prod_marcaVO pro_marca;
    private int pro_terceros;
    private int pro_tipo;
    private int pro_vehiculo;
    /**
     * sena, senacliente, senamoneda and senamonta mix three types (int, String, int and double)
     * and are set one by one; setting sena does not clear or fill the other three.
     */
    private int sena;
    private String senacliente;
    private int senamoneda;
    private double senamonta;
    /**
     * stock and stockultimo are independent doubles; the class never copies stock into stockultimo
     * when stock changes.
     */
    private double stock;
    private double stockultimo;
    /**
     * tipcantidad, ubicacion and unidad are object references (TipocantVO, UbicacionVO, UnidadVO)
     * returned exactly as set.
     */
    private TipocantVO tipcantidad;
    private UbicacionVO ubicacion;
    private UnidadVO unidad;
    private int valcopro;
    private double valporce;
    /**
     * vencimiento is a String, so no date is checked; an unparseable value is accepted and
     * returned unchanged.
     */
    private String vencimiento;
    /**
     * venta1, venta2 and venta3 each have d, e, p and r variants, but venta4 has none, so the four
     * price tiers are not symmetric; all sixteen are independent doubles with no conversion
     * between them.
     */
    private double venta1;
    private double venta1d;
    private double venta1e;
    private double venta1p;
    private double venta1r;
    private double venta2;
    private double venta2d;
    private double venta2e;
    private double venta2p;
    private double venta2r;
    private double venta3;
    private double venta3d;
    private double venta3e;
    private double venta3p;
    private double venta3r;
    private double venta4;

    public ProductosVO() {
        super(0, 0);
    }

    public String getAplicacion() {
        return aplicacion;
    }

    public void setAplicacion(String aplicacion) {
        this.aplicacion = aplicacion;
    }

    public CategoriasVO getCategoria() {
        return categoria;
    }

    public void setCategoria(CategoriasVO categoria) {
        this.categoria = categoria;
    }

    public String getCodorigen() {
        return codorigen;
    }

    public void setCodorigen(String codorigen) {
        this.codorigen = codorigen;
    }

    public String getComposicion() {
        return composicion;
    }

    public void setComposicion(String composicion) {
        this.composicion = composicion;
    }

    public int getConpro() {
        return conpro;
    }

    public void setConpro(int conpro) {
        this.conpro = conpro;
    }

    public double getContado() {
        return contado;
    }

    public void setContado(double contado) {
        this.contado = contado;
    }

    public double getContado3meses() {
        return contado3meses;
    }

    public void setContado3meses(double contado3meses) {
        this.contado3meses = contado3meses;
    }

    public double getCostototal() {
        return costototal;
    }

    public void setCostototal(double costototal) {
        this.costototal = costototal;
    }

    public double getCostototald() {
        return costototald;
    }

    public void setCostototald(double costototald) {
        this.costototald = costototald;
    }

    public double getCostototale() {
        return costototale;
    }

    public void setCostototale(double costototale) {
        this.costototale = costototale;
    }

    public double getCostototalp() {
        return costototalp;
    }

    public void setCostototalp(double costototalp) {
        this.costototalp = costototalp;
    }

    public double getCostototalr() {
        return costototalr;
    }

    public void setCostototalr(double costototalr) {
        this.costototalr = costototalr;
    }

    public double getCostoultimo() {
        return costoultimo;
    }

    public void setCostoultimo(double costoultimo) {
        this.costoultimo = costoultimo;
    }

    public double getCredito() {
        return credito;
    }

    public void setCredito(double credito) {
        this.credito = credito;
    }

    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public DepstockVO getDstock() {
        return dstock;
    }

    public void setDstock(DepstockVO dstock) {
        this.dstock = dstock;
    }

    public double getEntrega() {
        return entrega;
    }

    public void setEntrega(double entrega) {
        this.entrega = entrega;
    }

    public int getIva() {
        return iva;
    }

    public void setIva(int iva) {
        this.iva = iva;
    }

    public LaboratorioVO getLaboratorio() {
        return laboratorio;
    }

    public void setLaboratorio(LaboratorioVO laboratorio) {
        this.laboratorio = laboratorio;
    }

    public MarcasVO getMarca() {
        return marca;
    }

    public void setMarca(MarcasVO marca) {
        this.marca = marca;
    }

    public double getMeses12() {
        return meses12;
    }

    public void setMeses12(double meses12) {
        this.meses12 = meses12;
    }

    public double getMeses18() {
        return meses18;
    }

    public void setMeses18(double meses18) {
        this.meses18 = meses18;
    }

    public double getMinimo() {
        return minimo;
    }

    public void setMinimo(double minimo) {
        this.minimo = minimo;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public int getPerecedero() {
        return perecedero;
    }

    public void setPerecedero(int perecedero) {
        this.perecedero = perecedero;
    }

    public double getPorprecio() {
        return porprecio;
    }

    public void setPorprecio(double porprecio) {
        this.porprecio = porprecio;
    }

    public AreasVO getPro_area() {
        return pro_area;
    }

    public void setPro_area(AreasVO pro_area) {
        this.pro_area = pro_area;
    }

    public int getPro_bien() {
        return pro_bien;
    }

    public void setPro_bien(int pro_bien) {
        this.pro_bien = pro_bien;
    }

    public int getPro_contstock() {
        return pro_contstock;
    }

    public void setPro_contstock(int pro_contstock) {
        this.pro_contstock = pro_contstock;
    }

    public int getPro_disponible() {
        return pro_disponible;
    }

    public void setPro_disponible(int pro_disponible) {
        this.pro_disponible = pro_disponible;
    }

    public int getPro_estado() {
        return pro_estado;
    }

    public void setPro_estado(int pro_estado) {
        this.pro_estado = pro_estado;
    }

    public int getPro_imppro() {
        return pro_imppro;
    }

    public void setPro_imppro(int pro_imppro) {
        this.pro_imppro = pro_imppro;
    }

    public int getPro_libre() {
        return pro_libre;
    }

    public void setPro_libre(int pro_libre) {
        this.pro_libre = pro_libre;
    }

    public Prod_marcaVO getPro_marca() {
        return pro_marca;
    }

    /**
     * Stores the Prod_marcaVO reference itself; later edits to that object, including its
     * descripcion, are visible through getPro_marca.
     */
    public void setPro_marca(Prod_marcaVO pro_marca) {
        this.pro_marca = pro_marca;
    }

    public int getPro_terceros() {
        return pro_terceros;
    }

    public void setPro_terceros(int pro_terceros) {
        this.pro_terceros = pro_terceros;
    }

    public int getPro_tipo() {
        return pro_tipo;
    }

    public void setPro_tipo(int pro_tipo) {
        this.pro_tipo = pro_tipo;
    }

    public int getPro_vehiculo() {
        return pro_vehiculo;
    }

    public void setPro_vehiculo(int pro_vehiculo) {
        this.pro_vehiculo = pro_vehiculo;
    }

    public int getSena() {
        return sena;
    }

    public void setSena(int sena) {
        this.sena = sena;
    }

    public String getSenacliente() {
        return senacliente;
    }

    public void setSenacliente(String senacliente) {
        this.senacliente = senacliente;
    }

    public int getSenamoneda() {
        return senamoneda;
    }

    public void setSenamoneda(int senamoneda) {
        this.senamoneda = senamoneda;
    }

    public double getSenamonta() {
        return senamonta;
    }

    public void setSenamonta(double senamonta) {
        this.senamonta = senamonta;
    }

    public double getStock() {
        return stock;
    }

    /**
     * Accepts negative values and NaN, since a double is stored with no check; getStock returns
     * the same value.
     */
    public void setStock(double stock) {
        this.stock = stock;
    }

    public double getStockultimo() {
        return stockultimo;
    }

    public void setStockultimo(double stockultimo) {
        this.stockultimo = stockultimo;
    }

    public TipocantVO getTipcantidad() {
        return tipcantidad;
    }

    public void setTipcantidad(TipocantVO tipcantidad) {
        this.tipcantidad = tipcantidad;
    }

    public UbicacionVO getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(UbicacionVO ubicacion) {
        this.ubicacion = ubicacion;
    }

    public UnidadVO getUnidad() {
        return unidad;
    }

    public void setUnidad(UnidadVO unidad) {
        this.unidad = unidad;
    }

    public int getValcopro() {
        return valcopro;
    }

    public void setValcopro(int valcopro) {
        this.valcopro = valcopro;
    }

    public double getValporce() {
        return valporce;
    }

    public void setValporce(double valporce) {
        this.valporce = valporce;
    }

    public String getVencimiento() {
        return vencimiento;
    }

    public void setVencimiento(String vencimiento) {
        this.vencimiento = vencimiento;
    }

    public double getVenta1() {
        return venta1;
    }

    /**
     * Sets only venta1; venta1d, venta1e, venta1p and venta1r keep their earlier values.
     */
    public void setVenta1(double venta1) {
        this.venta1 = venta1;
    }

    public double getVenta1d() {
        return venta1d;
    }

    public void setVenta1d(double venta1d) {
        this.venta1d = venta1d;
    }

    public double getVenta1e() {
        return venta1e;
    }

    public void setVenta1e(double venta1e) {
        this.venta1e = venta1e;
    }

    public double getVenta1p() {
        return venta1p;
    }

    public void setVenta1p(double venta1p) {
        this.venta1p = venta1p;
    }

    public double getVenta1r() {
        return venta1r;
    }

    public void setVenta1r(double venta1r) {
        this.venta1r = venta1r;
    }

    public double getVenta2() {
        return venta2;
    }

    public void setVenta2(double venta2) {
        this.venta2 = venta2;
    }

    public double getVenta2d() {
        return venta2d;
    }

    public void setVenta2d(double venta2d) {
        this.venta2d = venta2d;
    }

    public double getVenta2e() {
        return venta2e;
    }

    public void setVenta2e(double venta2e) {
        this.venta2e = venta2e;
    }

    public double getVenta2p() {
        return venta2p;
    }

    public void setVenta2p(double venta2p) {
        this.venta2p = venta2p;
    }

    public double getVenta2r() {
        return venta2r;
    }

    public void setVenta2r(double venta2r) {
        this.venta2r = venta2r;
    }

    public double getVenta3() {
        return venta3;
    }

    public void setVenta3(double venta3) {
        this.venta3 = venta3;
    }

    public double getVenta3d() {
        return venta3d;
    }

    public void setVenta3d(double venta3d) {
        this.venta3d = venta3d;
    }

    public double getVenta3e() {
        return venta3e;
    }

    public void setVenta3e(double venta3e) {
        this.venta3e = venta3e;
    }

    public double getVenta3p() {
        return venta3p;
    }

    public void setVenta3p(double venta3p) {
        this.venta3p = venta3p;
    }

    public double getVenta3r() {
        return venta3r;
    }

    public void setVenta3r(double venta3r) {
        this.venta3r = venta3r;
    }

    public double getVenta4() {
        return venta4;
    }

    public void setVenta4(double venta4) {
        this.venta4 = venta4;
    }

}
