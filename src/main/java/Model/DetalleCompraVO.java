/*
 * Mutable bean for one purchase detail line, extending CodigoVO with dozens of fields that callers
 * fill through setters and read back through getters; no method computes, validates or links one
 * field to another. Many attributes are held twice, once as a related object (marca, modelo, anio,
 * color, tipo, procedencia, importador, ubicacion) and once as an int (dc_marca, dc_modelo and so
 * on). Setting one form never updates the other, so code that reads one form must have filled that
 * same form. Money values are doubles and dates are Strings stored as given.
 */
package Model;

public class DetalleCompraVO extends CodigoVO {
        
    /**
     * compra holds a whole ComprasVO while dc_id_compra holds an int of its own; the two are set
     * separately and nothing here keeps them in step.
     */
    private ComprasVO compra;
    private String chasis;
    private MarcasVO marca;
    private ModeloVO modelo;
    private AnFabricacionVO anio;
    private ColorVO color;
    private TipoVehiculoVO tipo;
    private ProcedenciaVO procedencia;
    private ImportadorVO importador;
    /**
     * Amounts are plain doubles with no currency, rounding or sign check applied here; any total
     * stored in this class is whatever a caller set, not derived from the other amounts.
     */
    private double precioCompra;
    private String obs;
    private double entrega;
    /**
     * estado and pagado accept any int; no allowed range is enforced, and both read 0 until set.
     */
    private int estado;
    private int pagado;
    private double parcial;
    private int dc_carroceria;
    private double dc_fob;
    private double dc_flete;
    private double dc_otrosgatos;
    private double dc_porcentaje;
    private Ubicacion_compraVO ubicacion;
    /**
     * The only field created at construction, so getEmpleado returns a non-null EmpleadoVO until
     * setEmpleado is given null; every other object reference starts as null.
     */
    private EmpleadoVO empleado = new EmpleadoVO();
    private int dc_id;
    private int dc_marca;
    private int dc_modelo;
    private int dc_anio;
    private int dc_color;
    private int dc_tipo;
    private int dc_procedencia;
    private int dc_importador;
    /**
     * dc_totalus, dc_entregaus and dc_saldous are stored independently: after setDc_totalus(1000)
     * and setDc_entregaus(400), getDc_saldous still returns 0.0 until setDc_saldous is called.
     */
    private double dc_totalus;
    private double dc_entregaus;
    private double dc_saldous;
    private double dc_costoflete;
    private double dc_desconsolidada;
    private double dc_garantia;
    private double dc_docpagajapon;
    /**
     * The dc_comi amounts are kept as separate doubles and never summed here; a total that
     * includes them must be computed and stored by the caller.
     */
    private double dc_comihansa;
    private double dc_cominestor;
    private double dc_comicontenedor;
    private double dc_comijose;
    /**
     * Dates are kept as Strings exactly as set, with no parsing or format check, so comparing or
     * sorting them depends on the format callers agree on.
     */
    private String dc_fechaiquique;
    private String dc_fechasalidaapy;
    private String dc_fechallegadapy;
    /**
     * dc_totalgeneral and dc_total_general are two distinct fields with distinct accessors;
     * writing one leaves the other unchanged.
     */
    private double dc_totalgeneral;
    private int dc_asig;
    private int dc_chile;
    /**
     * contenedor and bl are free-text Strings with no length or format check, null until set.
     */
    private String contenedor;
    private String bl;
    private String dc_fechaentrega;
    private int dc_tipoentrega;
    private int dc_id_compra;
    private int dc_ubicacion;
    /**
     * dc_moneda and dc_cotizacion sit side by side, but no method here applies dc_cotizacion to
     * any amount; any conversion happens outside this class.
     */
    private int dc_moneda;
    private double dc_cotizacion;
    private double dc_gastolocales;
    /**
     * Like dc_chile and dc_asig, an int that reads 0 when never set, so 0 cannot be told apart
     * from unset.
     */
    private int dc_koreano;
    private double dc_total_general;
    private double dc_comipedro;
    private int dc_chofer;
    private String dc_obs;

    /**
     * dc_obs is separate from obs; each has its own getter and setter and neither falls back to
     * the other.
     */
    public String getDc_obs() {
        return dc_obs;
    }

    public void setDc_obs(String dc_obs) {
        this.dc_obs = dc_obs;
    }

    public int getDc_chofer() {
        return dc_chofer;
    }

    public void setDc_chofer(int dc_chofer) {
        this.dc_chofer = dc_chofer;
    }

    public double getDc_total_general() {
        return dc_total_general;
    }

    public void setDc_total_general(double dc_total_general) {
        this.dc_total_general = dc_total_general;
    }

    public int getDc_koreano() {
        return dc_koreano;
    }

    public void setDc_koreano(int dc_koreano) {
        this.dc_koreano = dc_koreano;
    }

    public int getDc_moneda() {
        return dc_moneda;
    }

    public void setDc_moneda(int dc_moneda) {
        this.dc_moneda = dc_moneda;
    }

    public double getDc_cotizacion() {
        return dc_cotizacion;
    }

    public void setDc_cotizacion(double dc_cotizacion) {
        this.dc_cotizacion = dc_cotizacion;
    }
    
    public int getDc_tipoentrega() {
        return dc_tipoentrega;
    }

    public void setDc_tipoentrega(int dc_tipoentrega) {
        this.dc_tipoentrega = dc_tipoentrega;
    }
    
    public String getDc_fechaentrega() {
        return dc_fechaentrega;
    }
    public void setDc_fechaentrega(String dc_fechaentrega) {
        this.dc_fechaentrega = dc_fechaentrega;
    }
    
    public int getDc_asig() {
        return dc_asig;
    }

    public void setDc_asig(int dc_asig) {
        this.dc_asig = dc_asig;
    }

    public int getDc_chile() {
        return dc_chile;
    }

    public void setDc_chile(int dc_chile) {
        this.dc_chile = dc_chile;
    }
    
    public String getContenedor() {
        return contenedor;
    }

    public void setContenedor(String contenedor) {
        this.contenedor = contenedor;
    }

    public String getBl() {
        return bl;
    }

    public void setBl(String bl) {
        this.bl = bl;
    }
    
    public double getDc_costoflete() {
        return dc_costoflete;
    }

    public void setDc_costoflete(double dc_costoflete) {
        this.dc_costoflete = dc_costoflete;
    }

    public double getDc_desconsolidada() {
        return dc_desconsolidada;
    }

    public void setDc_desconsolidada(double dc_desconsolidada) {
        this.dc_desconsolidada = dc_desconsolidada;
    }

    public double getDc_garantia() {
        return dc_garantia;
    }

    public void setDc_garantia(double dc_garantia) {
        this.dc_garantia = dc_garantia;
    }

    public double getDc_docpagajapon() {
        return dc_docpagajapon;
    }

    public void setDc_docpagajapon(double dc_docpagajapon) {
        this.dc_docpagajapon = dc_docpagajapon;
    }

    public double getDc_comihansa() {
        return dc_comihansa;
    }

    public void setDc_comihansa(double dc_comihansa) {
        this.dc_comihansa = dc_comihansa;
    }

    public double getDc_cominestor() {
        return dc_cominestor;
    }

    public void setDc_cominestor(double dc_cominestor) {
        this.dc_cominestor = dc_cominestor;
    }

    public double getDc_comicontenedor() {
        return dc_comicontenedor;
    }

    public void setDc_comicontenedor(double dc_comicontenedor) {
        this.dc_comicontenedor = dc_comicontenedor;
    }

    public double getDc_comijose() {
        return dc_comijose;
    }

    public void setDc_comijose(double dc_comijose) {
        this.dc_comijose = dc_comijose;
    }

    public String getDc_fechaiquique() {
        return dc_fechaiquique;
    }

    public void setDc_fechaiquique(String dc_fechaiquique) {
        this.dc_fechaiquique = dc_fechaiquique;
    }

    public String getDc_fechasalidaapy() {
        return dc_fechasalidaapy;
    }

    public void setDc_fechasalidaapy(String dc_fechasalidaapy) {
        this.dc_fechasalidaapy = dc_fechasalidaapy;
    }

    public String getDc_fechallegadapy() {
        return dc_fechallegadapy;
    }

    public void setDc_fechallegadapy(String dc_fechallegadapy) {
        this.dc_fechallegadapy = dc_fechallegadapy;
    }
    
    
    
    /**
     * Returns the stored EmpleadoVO reference itself, so changes made through the returned object
     * are visible through this detail.
     */
    public EmpleadoVO getEmpleado() {
        return empleado;
    }

    /**
     * Replaces the default EmpleadoVO; null is accepted and makes later getEmpleado calls return
     * null.
     */
    public void setEmpleado(EmpleadoVO empleado) {
        this.empleado = empleado;
    }

    
    public Ubicacion_compraVO getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(Ubicacion_compraVO ubicacion) {
        this.ubicacion = ubicacion;
    }
    
    
    /**
     * Hands two zeros to the CodigoVO constructor; all fields other than empleado keep Java
     * defaults (0, 0.0 or null) until their setters run.
     */
    public DetalleCompraVO() {
        super(0,0);
    }

    public ComprasVO getCompra() {
        return compra;
    }

    public void setCompra(ComprasVO compra) {
        this.compra = compra;
    }

  

    /**
     * chasis is also what toString returns, so setting it changes how the object is displayed.
     */
    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public MarcasVO getMarca() {
        return marca;
    }

    public void setMarca(MarcasVO marca) {
        this.marca = marca;
    }

    public ModeloVO getModelo() {
        return modelo;
    }

    public void setModelo(ModeloVO modelo) {
        this.modelo = modelo;
    }

    public AnFabricacionVO getAnio() {
        return anio;
    }

    public void setAnio(AnFabricacionVO anio) {
        this.anio = anio;
    }

    public ColorVO getColor() {
        return color;
    }

    public void setColor(ColorVO color) {
        this.color = color;
    }

    public TipoVehiculoVO getTipo() {
        return tipo;
    }

    public void setTipo(TipoVehiculoVO tipo) {
        this.tipo = tipo;
    }

    public ProcedenciaVO getProcedencia() {
        return procedencia;
    }

    public void setProcedencia(ProcedenciaVO procedencia) {
        this.procedencia = procedencia;
    }

    public ImportadorVO getImportador() {
        return importador;
    }

    public void setImportador(ImportadorVO importador) {
        this.importador = importador;
    }

    public double getPrecioCompra() {
        return precioCompra;
    }

    public void setPrecioCompra(double precioCompra) {
        this.precioCompra = precioCompra;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    /**
     * entrega and dc_entregaus are separate doubles; setting one does not change the other.
     */
    public double getEntrega() {
        return entrega;
    }

    public void setEntrega(double entrega) {
        this.entrega = entrega;
    }

    public int getPagado() {
        return pagado;
    }

    /**
     * parcial is stored as given and is not checked against entrega or precioCompra.
     */
    public double getParcial() {
        return parcial;
    }

    public void setParcial(double parcial) {
        this.parcial = parcial;
    }

    
    public void setPagado(int pagado) {
        this.pagado = pagado;
    }

    public int getDc_carroceria() {
        return dc_carroceria;
    }

    public void setDc_carroceria(int dc_carroceria) {
        this.dc_carroceria = dc_carroceria;
    }

    public double getDc_fob() {
        return dc_fob;
    }

    public void setDc_fob(double dc_fob) {
        this.dc_fob = dc_fob;
    }

    public double getDc_flete() {
        return dc_flete;
    }

    public void setDc_flete(double dc_flete) {
        this.dc_flete = dc_flete;
    }

    

    /**
     * Returns chasis unchanged, so an instance shown in a list or log reads as its chasis; before
     * setChasis it returns null, which string concatenation renders as "null".
     */
    @Override
    public String toString() {
        
        return chasis;
    }

    /**
     * dc_id is an int of this class, separate from whatever CodigoVO stores; the two are not kept
     * in step here.
     */
    public int getDc_id() {
        return dc_id;
    }

    public void setDc_id(int dc_id) {
        this.dc_id = dc_id;
    }

    /**
     * int counterpart of marca: setDc_marca(3) leaves getMarca() unchanged, still null if never
     * set.
     */
    public int getDc_marca() {
        return dc_marca;
    }

    public void setDc_marca(int dc_marca) {
        this.dc_marca = dc_marca;
    }

    

    public int getDc_modelo() {
        return dc_modelo;
    }

    public void setDc_modelo(int dc_modelo) {
        this.dc_modelo = dc_modelo;
    }

    public int getDc_anio() {
        return dc_anio;
    }

    public void setDc_anio(int dc_anio) {
        this.dc_anio = dc_anio;
    }

    public int getDc_color() {
        return dc_color;
    }

    public void setDc_color(int dc_color) {
        this.dc_color = dc_color;
    }

    public int getDc_tipo() {
        return dc_tipo;
    }

    public void setDc_tipo(int dc_tipo) {
        this.dc_tipo = dc_tipo;
    }

    public int getDc_procedencia() {
        return dc_procedencia;
    }

    public void setDc_procedencia(int dc_procedencia) {
        this.dc_procedencia = dc_procedencia;
    }

    public int getDc_importador() {
        return dc_importador;
    }

    public void setDc_importador(int dc_importador) {
        this.dc_importador = dc_importador;
    }

    public double getDc_otrosgatos() {
        return dc_otrosgatos;
    }

    public void setDc_otrosgatos(double dc_otrosgatos) {
        this.dc_otrosgatos = dc_otrosgatos;
    }

    public double getDc_porcentaje() {
        return dc_porcentaje;
    }

    /**
     * dc_porcentaje is stored as given; nothing here applies it to any amount or fixes whether 10
     * or 0.10 is meant.
     */
    public void setDc_porcentaje(double dc_porcentaje) {
        this.dc_porcentaje = dc_porcentaje;
    }

    public double getDc_totalus() {
        return dc_totalus;
    }

    public void setDc_totalus(double dc_totalus) {
        this.dc_totalus = dc_totalus;
    }

    public double getDc_entregaus() {
        return dc_entregaus;
    }

    public void setDc_entregaus(double dc_entregaus) {
        this.dc_entregaus = dc_entregaus;
    }

    public double getDc_saldous() {
        return dc_saldous;
    }

    public void setDc_saldous(double dc_saldous) {
        this.dc_saldous = dc_saldous;
    }

    public double getDc_totalgeneral() {
        return dc_totalgeneral;
    }

    public void setDc_totalgeneral(double dc_totalgeneral) {
        this.dc_totalgeneral = dc_totalgeneral;
    }

    public int getDc_id_compra() {
        return dc_id_compra;
    }

    public void setDc_id_compra(int dc_id_compra) {
        this.dc_id_compra = dc_id_compra;
    }

    /**
     * int counterpart of ubicacion; setting either leaves the other as it was.
     */
    public int getDc_ubicacion() {
        return dc_ubicacion;
    }

    public void setDc_ubicacion(int dc_ubicacion) {
        this.dc_ubicacion = dc_ubicacion;
    }

    public double getDc_gastolocales() {
        return dc_gastolocales;
    }

    public void setDc_gastolocales(double dc_gastolocales) {
        this.dc_gastolocales = dc_gastolocales;
    }

    public double getDc_comipedro() {
        return dc_comipedro;
    }

    public void setDc_comipedro(double dc_comipedro) {
        this.dc_comipedro = dc_comipedro;
    }
    
}
