/*
 * Holds one line item: product code and description, unit of measure, quantity and prices, tax
 * type with its rate and amounts, and a group of vehicle fields. Every value is stored as set and
 * none is computed from another, so totals and tax amounts must be filled in consistently by the
 * caller. Numeric fields start at 0 and strings at null.
 */
package RalteRel;

public class Items {
    private String codigoproducto;
    private String descripcion;
    private int codigo_unidad_medida;
    private String unidad_medida;
    /**
     * Quantity is a double, so fractional amounts such as 2.5 can be held.
     */
    private double cantidad;
    private double precio_unitario;
    /**
     * A separate stored price; it is not computed from precio_unitario and any rate.
     */
    private double precio_unitario_cotizacion;
    /**
     * Not derived here: with cantidad 2 and precio_unitario 1500, this still reads 0 until
     * setPrecio_total(3000) or another value is called.
     */
    private double precio_total;
    private int id_tipoimpuesto;
    private String descripcion_tipoimpuesto;
    /**
     * Stored as a double while tasa_impuesto is an int; the class never relates the two or checks
     * their ranges.
     */
    private double proporcion_iva;
    private int tasa_impuesto;
    /**
     * Both amounts are stored as given; nothing here computes them from the price, rate or
     * proportion.
     */
    private double gravada_iva;
    private double liquidacion_iva;
    /**
     * The explicit 0 matches the default a double field would get anyway.
     */
    private double base_exenta = 0;
    /**
     * A plain int with no check; the vehicle fields below are stored whatever this holds.
     */
    private int vehiculo;
    private int codigo_tipoventavehiculo;
    private String descripcion_tipoventavehiculo;
    private String chasis;
    private String color;
    private int codigo_tipocombustible;
    private String descripcion_tipocombustible;
    /**
     * An int year that reads 0 until set.
     */
    private int ano;
    private String estado;

    public String getCodigoproducto() {
        return codigoproducto;
    }

    public void setCodigoproducto(String codigoproducto) {
        this.codigoproducto = codigoproducto;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public int getCodigo_unidad_medida() {
        return codigo_unidad_medida;
    }

    public void setCodigo_unidad_medida(int codigo_unidad_medida) {
        this.codigo_unidad_medida = codigo_unidad_medida;
    }

    public String getUnidad_medida() {
        return unidad_medida;
    }

    public void setUnidad_medida(String unidad_medida) {
        this.unidad_medida = unidad_medida;
    }

    public double getCantidad() {
        return cantidad;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public double getPrecio_unitario() {
        return precio_unitario;
    }

    public void setPrecio_unitario(double precio_unitario) {
        this.precio_unitario = precio_unitario;
    }

    public double getPrecio_unitario_cotizacion() {
        return precio_unitario_cotizacion;
    }

    public void setPrecio_unitario_cotizacion(double precio_unitario_cotizacion) {
        this.precio_unitario_cotizacion = precio_unitario_cotizacion;
    }

    public double getPrecio_total() {
        return precio_total;
    }

    public void setPrecio_total(double precio_total) {
        this.precio_total = precio_total;
    }

    public int getId_tipoimpuesto() {
        return id_tipoimpuesto;
    }

    public void setId_tipoimpuesto(int id_tipoimpuesto) {
        this.id_tipoimpuesto = id_tipoimpuesto;
    }

    public String getDescripcion_tipoimpuesto() {
        return descripcion_tipoimpuesto;
    }

    public void setDescripcion_tipoimpuesto(String descripcion_tipoimpuesto) {
        this.descripcion_tipoimpuesto = descripcion_tipoimpuesto;
    }

    public double getProporcion_iva() {
        return proporcion_iva;
    }

    public void setProporcion_iva(double proporcion_iva) {
        this.proporcion_iva = proporcion_iva;
    }

    public int getTasa_impuesto() {
        return tasa_impuesto;
    }

    public void setTasa_impuesto(int tasa_impuesto) {
        this.tasa_impuesto = tasa_impuesto;
    }

    public double getGravada_iva() {
        return gravada_iva;
    }

    public void setGravada_iva(double gravada_iva) {
        this.gravada_iva = gravada_iva;
    }

    public double getLiquidacion_iva() {
        return liquidacion_iva;
    }

    /**
     * Assigns only; gravada_iva and the totals are not recalculated.
     */
    public void setLiquidacion_iva(double liquidacion_iva) {
        this.liquidacion_iva = liquidacion_iva;
    }

    

   
    public int getVehiculo() {
        return vehiculo;
    }

    public void setVehiculo(int vehiculo) {
        this.vehiculo = vehiculo;
    }

    public int getCodigo_tipoventavehiculo() {
        return codigo_tipoventavehiculo;
    }

    public void setCodigo_tipoventavehiculo(int codigo_tipoventavehiculo) {
        this.codigo_tipoventavehiculo = codigo_tipoventavehiculo;
    }

    public String getDescripcion_tipoventavehiculo() {
        return descripcion_tipoventavehiculo;
    }

    public void setDescripcion_tipoventavehiculo(String descripcion_tipoventavehiculo) {
        this.descripcion_tipoventavehiculo = descripcion_tipoventavehiculo;
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getCodigo_tipocombustible() {
        return codigo_tipocombustible;
    }

    public void setCodigo_tipocombustible(int codigo_tipocombustible) {
        this.codigo_tipocombustible = codigo_tipocombustible;
    }

    public String getDescripcion_tipocombustible() {
        return descripcion_tipocombustible;
    }

    public void setDescripcion_tipocombustible(String descripcion_tipocombustible) {
        this.descripcion_tipocombustible = descripcion_tipocombustible;
    }

    public int getAno() {
        return ano;
    }

    public void setAno(int ano) {
        this.ano = ano;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    /**
     * Returns 0 unless the setter was called, because of the initializer above.
     */
    public double getBase_exenta() {
        return base_exenta;
    }

    public void setBase_exenta(double base_exenta) {
        this.base_exenta = base_exenta;
    }

   
    
}
