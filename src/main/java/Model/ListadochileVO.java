/*
 * Holds one vehicle record as a plain mutable bean. Every field is private and reached only
 * through its own getter and setter, and no method computes, checks or converts anything. A caller
 * fills it by calling setters in any order and reads back exactly what was stored; numbers that
 * were never set read 0 and Strings read null. Because equals and hashCode are not overridden, two
 * instances with the same id are still separate keys in a HashMap and separate entries in a
 * HashSet.
 */
package Model;

public class ListadochileVO {

    /**
     * A plain int with no generation logic here. A new object reports 0 until setId is called, so
     * 0 cannot be told apart from an id that was never set.
     */
    private int id;
    /**
     * Kept as text rather than a date type, with no format enforced. Sorting or comparing these
     * values compares strings, so "10/02" sorts before "9/02".
     */
    private String fecha;
    private String chasis;
    /**
     * Each of marca, modelo, ano, color, tipo, procedencia, importador and proveedor is held
     * twice, as an int *_id field and as a String field. The two are independent, so calling
     * setMarca_id(3) leaves marca unchanged, and nothing here keeps a pair consistent.
     */
    private int marca_id;
    private String marca;
    private int modelo_id;
    private String modelo;
    private int ano_id;
    /**
     * ano is a String while ano_id is an int, and no parsing links the text to a number.
     */
    private String ano;
    private int color_id;
    private String color;
    private int tipo_id;
    private String tipo;
    private int procedencia_id;
    private String procedencia;
    private int importador_id;
    private String importador;
    private String obs;
    private int proveedor_id;
    private String proveedor;
    private String comprobante;
    /**
     * A bare int code. No constants or checks in this class limit its value, so any int, including
     * a negative one, is accepted.
     */
    private int estado;
    private String chofer;
    /**
     * The compra_* amounts and the *us totals are doubles with no rounding, so sums can carry
     * binary fractions (0.1 + 0.2 gives 0.30000000000000004). Round or format them before showing
     * or comparing.
     */
    private double compra_fob;
    private double compra_flete;
    private double compra_otrosgastos;
    /**
     * No range check is applied, so both 15 and 0.15 are accepted; which scale is meant is up to
     * the code that fills and reads it.
     */
    private double porcentaje;
    /**
     * totalus, entregaus and saldous are set separately, and saldous is not derived from the other
     * two. After setTotalus(1000) and setEntregaus(400), saldous keeps whatever was last set (0 on
     * a new object) until setSaldous(600) is called.
     */
    private double totalus;
    private double entregaus;
    private double saldous;

    /**
     * contenedor and bl are free text with no validation; null is accepted and returned as is.
     */
    private String contenedor;
    private String bl;
    
    /**
     * cotizacion and the double fields after it default to 0.0. None of them is multiplied by
     * cotizacion or combined with another field here, so any conversion between amounts is done by
     * callers.
     */
    private double cotizacion;
    private double flete;
    private double desconsolidada;
    private double garantia;
    private double docpagajapon;
    private double omihansa;
    private double cominestor;
    private double comicontenedor;
    private double comijose;
    /**
     * fechaiquique, fechasalidaapy, fechallegadapy and fechapuerto are Strings that are never
     * parsed, so their order in time is never checked. For example, fechasalidaapy may hold a
     * later value than fechallegadapy without any error.
     */
    private String fechaiquique;
    private String fechasalidaapy;
    private String fechallegadapy;
  
    private double comipedro;
    /**
     * Like estado, a raw int with no allowed values defined in this class.
     */
    private int ubicacion;
    private String fechapuerto;

    /**
     * Every getter and setter below passes the value straight through; setting null on a String
     * field simply clears it.
     */
    public String getFechapuerto() {
        return fechapuerto;
    }

    public void setFechapuerto(String fechapuerto) {
        this.fechapuerto = fechapuerto;
    }

    public int getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(int ubicacion) {
        this.ubicacion = ubicacion;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public int getMarca_id() {
        return marca_id;
    }

    public void setMarca_id(int marca_id) {
        this.marca_id = marca_id;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public int getModelo_id() {
        return modelo_id;
    }

    public void setModelo_id(int modelo_id) {
        this.modelo_id = modelo_id;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public int getAno_id() {
        return ano_id;
    }

    public void setAno_id(int ano_id) {
        this.ano_id = ano_id;
    }

    public String getAno() {
        return ano;
    }

    public void setAno(String ano) {
        this.ano = ano;
    }

    public int getColor_id() {
        return color_id;
    }

    public void setColor_id(int color_id) {
        this.color_id = color_id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getTipo_id() {
        return tipo_id;
    }

    public void setTipo_id(int tipo_id) {
        this.tipo_id = tipo_id;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public int getProcedencia_id() {
        return procedencia_id;
    }

    public void setProcedencia_id(int procedencia_id) {
        this.procedencia_id = procedencia_id;
    }

    public String getProcedencia() {
        return procedencia;
    }

    public void setProcedencia(String procedencia) {
        this.procedencia = procedencia;
    }

    public int getImportador_id() {
        return importador_id;
    }

    public void setImportador_id(int importador_id) {
        this.importador_id = importador_id;
    }

    public String getImportador() {
        return importador;
    }

    public void setImportador(String importador) {
        this.importador = importador;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public int getProveedor_id() {
        return proveedor_id;
    }

    public void setProveedor_id(int proveedor_id) {
        this.proveedor_id = proveedor_id;
    }

    public String getProveedor() {
        return proveedor;
    }

    public void setProveedor(String proveedor) {
        this.proveedor = proveedor;
    }

    public String getComprobante() {
        return comprobante;
    }

    public void setComprobante(String comprobante) {
        this.comprobante = comprobante;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public String getChofer() {
        return chofer;
    }

    public void setChofer(String chofer) {
        this.chofer = chofer;
    }

    public double getCompra_fob() {
        return compra_fob;
    }

    public void setCompra_fob(double compra_fob) {
        this.compra_fob = compra_fob;
    }

    public double getCompra_flete() {
        return compra_flete;
    }

    public void setCompra_flete(double compra_flete) {
        this.compra_flete = compra_flete;
    }

    public double getCompra_otrosgastos() {
        return compra_otrosgastos;
    }

    public void setCompra_otrosgastos(double compra_otrosgastos) {
        this.compra_otrosgastos = compra_otrosgastos;
    }

    public double getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(double porcentaje) {
        this.porcentaje = porcentaje;
    }

    public double getTotalus() {
        return totalus;
    }

    public void setTotalus(double totalus) {
        this.totalus = totalus;
    }

    public double getEntregaus() {
        return entregaus;
    }

    public void setEntregaus(double entregaus) {
        this.entregaus = entregaus;
    }

    public double getSaldous() {
        return saldous;
    }

    public void setSaldous(double saldous) {
        this.saldous = saldous;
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

    public double getCotizacion() {
        return cotizacion;
    }

    public void setCotizacion(double cotizacion) {
        this.cotizacion = cotizacion;
    }

    public double getFlete() {
        return flete;
    }

    public void setFlete(double flete) {
        this.flete = flete;
    }

    public double getDesconsolidada() {
        return desconsolidada;
    }

    public void setDesconsolidada(double desconsolidada) {
        this.desconsolidada = desconsolidada;
    }

    public double getGarantia() {
        return garantia;
    }

    public void setGarantia(double garantia) {
        this.garantia = garantia;
    }

    public double getDocpagajapon() {
        return docpagajapon;
    }

    public void setDocpagajapon(double docpagajapon) {
        this.docpagajapon = docpagajapon;
    }

    public double getOmihansa() {
        return omihansa;
    }

    public void setOmihansa(double omihansa) {
        this.omihansa = omihansa;
    }

    public double getCominestor() {
        return cominestor;
    }

    public void setCominestor(double cominestor) {
        this.cominestor = cominestor;
    }

    public double getComicontenedor() {
        return comicontenedor;
    }

    public void setComicontenedor(double comicontenedor) {
        this.comicontenedor = comicontenedor;
    }

    public double getComijose() {
        return comijose;
    }

    public void setComijose(double comijose) {
        this.comijose = comijose;
    }

    public String getFechaiquique() {
        return fechaiquique;
    }

    public void setFechaiquique(String fechaiquique) {
        this.fechaiquique = fechaiquique;
    }

    public String getFechasalidaapy() {
        return fechasalidaapy;
    }

    public void setFechasalidaapy(String fechasalidaapy) {
        this.fechasalidaapy = fechasalidaapy;
    }

    public String getFechallegadapy() {
        return fechallegadapy;
    }

    public void setFechallegadapy(String fechallegadapy) {
        this.fechallegadapy = fechallegadapy;
    }

    public double getComipedro() {
        return comipedro;
    }

    public void setComipedro(double comipedro) {
        this.comipedro = comipedro;
    }

}
