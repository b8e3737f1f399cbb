/*
 * Plain data carrier on top of CodigoVO. It mixes references to location and product objects with
 * int codes, strings and a double quantity. Setters store values as given, and nothing is
 * validated or derived.
 */
package Model;

public class AjustesVO extends CodigoVO{

    /**
     * Both objects are stored by reference, so changes to them after the setter call are visible
     * through the getters.
     */
    private UbicacionVO ubicacion;
    private ProductosVO producto;
    /**
     * The three depot fields are independent ints; nothing here ties them to each other or to the
     * location.
     */
    private int deposito1;
    private int deposito2;
    private int deposito3;
    private String lote;
    private int motivo;
    private String fecha;
    /**
     * A double, so fractional quantities are kept as given.
     */
    private double cantidad;
    private int usuario;
    private String observacion;

    /**
     * The CodigoVO part starts from 0 and 0; the other fields keep Java defaults until they are
     * set.
     */
    public AjustesVO() {
        super(0, 0);
    }
    

    public int getDeposito3() {
        return deposito3;
    }

    

    public int getDeposito1() {
        return deposito1;
    }

    public int getDeposito2() {
        return deposito2;
    }

    public String getLote() {
        return lote;
    }

    public int getUsuario() {
        return usuario;
    }

    public String getFecha() {
        return fecha;
    }

    public double getCantidad() {
        return cantidad;
    }

    public int getMotivo() {
        return motivo;
    }

    public ProductosVO getProducto() {
        return producto;
    }

    public UbicacionVO getUbicacion() {
        return ubicacion;
    }

    public void setDeposito1(int deposito1) {
        this.deposito1 = deposito1;
    }

    public void setDeposito2(int deposito2) {
        this.deposito2 = deposito2;
    }

    public void setLote(String lote) {
        this.lote = lote;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setDeposito3(int deposito3) {
        this.deposito3 = deposito3;
    }

    

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public void setMotivo(int motivo) {
        this.motivo = motivo;
    }

    public void setProducto(ProductosVO producto) {
        this.producto = producto;
    }

    public void setUbicacion(UbicacionVO ubicacion) {
        this.ubicacion = ubicacion;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }
    
    
    
}
