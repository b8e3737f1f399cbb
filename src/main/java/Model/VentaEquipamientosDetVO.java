/*
 * Holds one line of an equipment sale: quantity, price, amount, cost, free text, and references to
 * a product, a vehicle and the owning header. Each value is set and read back unchanged.
 */
package Model;

public class VentaEquipamientosDetVO {
    private double cantidad;
    private String chasis;
    private double compra;
    private String detallePro;
    private ProductosEquipamientosVO equipamiento;
    /**
     * moneda is a String here while the header's moneda is an int, so copying between them needs
     * an explicit conversion.
     */
    private String moneda;
    /**
     * monto is not computed from cantidad times precio; it holds whatever was set. For example,
     * cantidad 2 with precio 150.0 still leaves monto at 0.0 until setMonto is called.
     */
    private double monto;
    private String observacion;
    private double precio;
    private VehiculoVO vehiculo;
    /**
     * Back-reference to the header. Setting it does not add this line to that header's listaItems.
     */
    private VentaEquipamientosCabVO venta;

    public double getCantidad() {
        return cantidad;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public double getCompra() {
        return compra;
    }

    public void setCompra(double compra) {
        this.compra = compra;
    }

    public String getDetallePro() {
        return detallePro;
    }

    public void setDetallePro(String detallePro) {
        this.detallePro = detallePro;
    }

    public ProductosEquipamientosVO getEquipamiento() {
        return equipamiento;
    }

    public void setEquipamiento(ProductosEquipamientosVO equipamiento) {
        this.equipamiento = equipamiento;
    }

    public String getMoneda() {
        return moneda;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public double getPrecio() {
        return precio;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }

    public VehiculoVO getVehiculo() {
        return vehiculo;
    }

    public void setVehiculo(VehiculoVO vehiculo) {
        this.vehiculo = vehiculo;
    }

    public VentaEquipamientosCabVO getVenta() {
        return venta;
    }

    public void setVenta(VentaEquipamientosCabVO venta) {
        this.venta = venta;
    }

}
