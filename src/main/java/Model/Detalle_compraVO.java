/*
 * Holds one record of over forty independent values: ints, doubles and Strings, each reached
 * through its own getter and setter. Nothing here computes one field from another, so totals,
 * partial amounts and balances agree only if the calling code sets each of them. Dates are kept as
 * raw Strings with no parsing, so any text, or null, is accepted. The class declares no
 * constructor, so a new instance starts with every int at 0, every double at 0.0 and every String
 * at null.
 */
package Model;

public class Detalle_compraVO
{
    /**
     * Every int field here starts at 0 on a new object, so a reader cannot tell an explicit 0 from
     * a field that was never set.
     */
    private int dc_id;
    private int dc_compra;
    /**
     * Null until set; the setter keeps the String exactly as passed, so an empty string,
     * surrounding spaces and null all stay distinct.
     */
    private String dc_chasis;
    private int dc_marca;
    private int dc_modelo;
    private int dc_anio;
    private int dc_color;
    private int dc_tipo;
    private int dc_procedencia;
    private int dc_importador;
    /**
     * Every double field in this class is stored exactly as passed, with no rounding, sign check
     * or link to any other amount.
     */
    private double dc_precio_compra;
    private String dc_obs;
    private int dc_borrado;
    private int dc_estado;
    private int dc_chofer;
    private int dc_ubicacion;
    /**
     * dc_parcial, dc_entrega and dc_saldo change only through their own setters, so setting one
     * leaves the other two untouched.
     */
    private double dc_parcial;
    private double dc_entrega;
    private double dc_saldo;
    private String dc_nro_cancelacion;
    /**
     * Kept as free text, like every date field here; no format is checked, so comparing or sorting
     * these Strings follows character order, not calendar order.
     */
    private String dc_fecha_cancelacion;
    /**
     * dc_pagado and dc_cargadostock are plain ints with no range check, and nothing here ties
     * dc_pagado to dc_saldo reaching 0.
     */
    private int dc_pagado;
    private int dc_cargadostock;
    /**
     * Not derived from any other field: after setDc_precio_compra(1000) and setDc_entrega(400),
     * getDc_montototal and getDc_saldo both still return 0.0 on a new object until their own
     * setters are called.
     */
    private double dc_montototal;
    private int dc_carroceria;
    private String dc_fechacargar;
    /**
     * dc_fob, dc_flete and dc_otrosgastos are never summed into dc_montototal or dc_totalus inside
     * this class.
     */
    private double dc_fob;
    private double dc_flete;
    private double dc_otrosgastos;
    /**
     * Stored as given and applied to no other field here, so no scale is fixed: 10 and 0.10 are
     * both kept unchanged, and the code that reads it decides how to use it.
     */
    private double dc_porcentaje;
    /**
     * dc_totalus, dc_entregaus and dc_saldous form a second trio that, like dc_montototal,
     * dc_entrega and dc_saldo, stays unlinked: each changes only through its own setter.
     */
    private double dc_totalus;
    private double dc_entregaus;
    private double dc_saldous;
    /**
     * These eight doubles are separate values that nothing here adds up; a caller needing their
     * sum must compute it.
     */
    private double dc_costoflete;
    private double dc_desconsolidada;
    private double dc_garantia;
    private double dc_docpagajapon;
    private double dc_comihansa;
    private double dc_cominestor;
    private double dc_comicontenedor;
    private double dc_comijose;
    /**
     * Three more date Strings, null until set and never parsed, so they can be empty or out of
     * order relative to each other.
     */
    private String dc_fechaiquique;
    private String dc_fechasalidaapy;
    private String dc_fechallegadapy;
    
    
    /**
     * @return the dc_id
     */
    public int getDc_id() {
        return this.dc_id;
    }

    /**
     * @param dc_id the dc_id to set
     */
    public void setDc_id(int dc_id) {
        this.dc_id = dc_id;
    }

    /**
     * @return the dc_compra
     */
    public int getDc_compra() {
        return this.dc_compra;
    }

    /**
     * @param dc_compra the dc_compra to set
     */
    public void setDc_compra(int dc_compra) {
        this.dc_compra = dc_compra;
    }

    /**
     * @return the dc_chasis
     */
    public String getDc_chasis() {
        return this.dc_chasis;
    }

    /**
     * @param dc_chasis the dc_chasis to set
     */
    public void setDc_chasis(String dc_chasis) {
        this.dc_chasis = dc_chasis;
    }

    /**
     * @return the dc_marca
     */
    public int getDc_marca() {
        return this.dc_marca;
    }

    /**
     * @param dc_marca the dc_marca to set
     */
    public void setDc_marca(int dc_marca) {
        this.dc_marca = dc_marca;
    }

    /**
     * @return the dc_modelo
     */
    public int getDc_modelo() {
        return this.dc_modelo;
    }

    /**
     * @param dc_modelo the dc_modelo to set
     */
    public void setDc_modelo(int dc_modelo) {
        this.dc_modelo = dc_modelo;
    }

    /**
     * @return the dc_anio
     */
    public int getDc_anio() {
        return this.dc_anio;
    }

    /**
     * @param dc_anio the dc_anio to set
     */
    public void setDc_anio(int dc_anio) {
        this.dc_anio = dc_anio;
    }

    /**
     * @return the dc_color
     */
    public int getDc_color() {
        return this.dc_color;
    }

    /**
     * @param dc_color the dc_color to set
     */
    public void setDc_color(int dc_color) {
        this.dc_color = dc_color;
    }

    /**
     * @return the dc_tipo
     */
    public int getDc_tipo() {
        return this.dc_tipo;
    }

    /**
     * @param dc_tipo the dc_tipo to set
     */
    public void setDc_tipo(int dc_tipo) {
        this.dc_tipo = dc_tipo;
    }

    /**
     * @return the dc_procedencia
     */
    public int getDc_procedencia() {
        return this.dc_procedencia;
    }

    /**
     * @param dc_procedencia the dc_procedencia to set
     */
    public void setDc_procedencia(int dc_procedencia) {
        this.dc_procedencia = dc_procedencia;
    }

    /**
     * @return the dc_importador
     */
    public int getDc_importador() {
        return this.dc_importador;
    }

    /**
     * @param dc_importador the dc_importador to set
     */
    public void setDc_importador(int dc_importador) {
        this.dc_importador = dc_importador;
    }

    /**
     * @return the dc_precio_compra
     */
    public double getDc_precio_compra() {
        return this.dc_precio_compra;
    }

    /**
     * @param dc_precio_compra the dc_precio_compra to set
     */
    public void setDc_precio_compra(double dc_precio_compra) {
        this.dc_precio_compra = dc_precio_compra;
    }

    /**
     * @return the dc_obs
     */
    public String getDc_obs() {
        return this.dc_obs;
    }

    /**
     * @param dc_obs the dc_obs to set
     */
    public void setDc_obs(String dc_obs) {
        this.dc_obs = dc_obs;
    }

    /**
     * @return the dc_borrado
     */
    public int getDc_borrado() {
        return this.dc_borrado;
    }

    /**
     * @param dc_borrado the dc_borrado to set
     */
    public void setDc_borrado(int dc_borrado) {
        this.dc_borrado = dc_borrado;
    }

    /**
     * @return the dc_estado
     */
    public int getDc_estado() {
        return this.dc_estado;
    }

    /**
     * @param dc_estado the dc_estado to set
     */
    public void setDc_estado(int dc_estado) {
        this.dc_estado = dc_estado;
    }

    /**
     * @return the dc_chofer
     */
    public int getDc_chofer() {
        return this.dc_chofer;
    }

    /**
     * @param dc_chofer the dc_chofer to set
     */
    public void setDc_chofer(int dc_chofer) {
        this.dc_chofer = dc_chofer;
    }

    /**
     * @return the dc_ubicacion
     */
    public int getDc_ubicacion() {
        return this.dc_ubicacion;
    }

    /**
     * @param dc_ubicacion the dc_ubicacion to set
     */
    public void setDc_ubicacion(int dc_ubicacion) {
        this.dc_ubicacion = dc_ubicacion;
    }

    /**
     * @return the dc_parcial
     */
    public double getDc_parcial() {
        return this.dc_parcial;
    }

    /**
     * @param dc_parcial the dc_parcial to set
     */
    public void setDc_parcial(double dc_parcial) {
        this.dc_parcial = dc_parcial;
    }

    public double getDc_entrega() {
        return this.dc_entrega;
    }

    public void setDc_entrega(double dc_entrega) {
        this.dc_entrega = dc_entrega;
    }

    public double getDc_saldo() {
        return this.dc_saldo;
    }

    /**
     * The only way dc_saldo changes; calling setDc_entrega or setDc_montototal never updates it.
     */
    public void setDc_saldo(double dc_saldo) {
        this.dc_saldo = dc_saldo;
    }

    public String getDc_nro_cancelacion() {
        return this.dc_nro_cancelacion;
    }

    public void setDc_nro_cancelacion(String dc_nro_cancelacion) {
        this.dc_nro_cancelacion = dc_nro_cancelacion;
    }

    public String getDc_fecha_cancelacion() {
        return this.dc_fecha_cancelacion;
    }

    public void setDc_fecha_cancelacion(String dc_fecha_cancelacion) {
        this.dc_fecha_cancelacion = dc_fecha_cancelacion;
    }

    public int getDc_pagado() {
        return this.dc_pagado;
    }

    public void setDc_pagado(int dc_pagado) {
        this.dc_pagado = dc_pagado;
    }

    public int getDc_cargadostock() {
        return this.dc_cargadostock;
    }

    public void setDc_cargadostock(int dc_cargadostock) {
        this.dc_cargadostock = dc_cargadostock;
    }

    public double getDc_montototal() {
        return this.dc_montototal;
    }

    public void setDc_montototal(double dc_montototal) {
        this.dc_montototal = dc_montototal;
    }

    public int getDc_carroceria() {
        return this.dc_carroceria;
    }

    public void setDc_carroceria(int dc_carroceria) {
        this.dc_carroceria = dc_carroceria;
    }
    
    public String getDc_fechacargar() {
        return this.dc_fechacargar;
    }

    public void setDc_fechacargar(String dc_fechacargar) {
        this.dc_fechacargar = dc_fechacargar;
    }

    public double getDc_fob() {
        return this.dc_fob;
    }

    public void setDc_fob(double dc_fob) {
        this.dc_fob = dc_fob;
    }

    public double getDc_flete() {
        return this.dc_flete;
    }

    public void setDc_flete(double dc_flete) {
        this.dc_flete = dc_flete;
    }

    public double getDc_otrosgastos() {
        return this.dc_otrosgastos;
    }

    public void setDc_otrosgastos(double dc_otrosgastos) {
        this.dc_otrosgastos = dc_otrosgastos;
    }
    
    public double getDc_porcentaje() {
        return this.dc_porcentaje;
    }

    public void setDc_porcentaje(double dc_porcentaje) {
        this.dc_porcentaje = dc_porcentaje;
    }

    public double getDc_totalus() {
        return this.dc_totalus;
    }

    public void setDc_totalus(double dc_totalus) {
        this.dc_totalus = dc_totalus;
    }

    public double getDc_entregaus() {
        return this.dc_entregaus;
    }

    public void setDc_entregaus(double dc_entregaus) {
        this.dc_entregaus = dc_entregaus;
    }

    public double getDc_saldous() {
        return this.dc_saldous;
    }

    public void setDc_saldous(double dc_saldous) {
        // The only way dc_saldous changes; setDc_entregaus and setDc_totalus leave it as it was.
        this.dc_saldous = dc_saldous;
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
}
