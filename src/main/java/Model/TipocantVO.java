package Model;

/**
 * Extends CodigoVO, built with 0 and 0, with a description, an int product and four int/double
 * field pairs: caja with cantcaja, paquete with cantpaquete, pack with cantpack, and unidad with
 * cantunidad. Nothing here links or converts one pair to another. Every value is stored exactly as
 * passed, so any consistency between the pairs must be kept by the callers.
 */
public class TipocantVO extends CodigoVO {

    private String descripcion;
    /**
     * Each int field here is paired with a double cant field of the same stem, declared right
     * after it. The getters and setters treat all of them independently.
     */
    private int caja;
    private double cantcaja;
    private int paquete;
    private double cantpaquete;
    private int pack;
    private double cantpack;
    private int unidad;
    private double cantunidad;
    /**
     * Declared as a double, unlike the other marker-like fields in these models, which are ints.
     */
    private double estado;
    /**
     * An int product reference, separate from the inherited code.
     */
    private int producto;

    public TipocantVO() {
        super(0, 0);
    }

    public int getCaja() {
        return caja;
    }

    public double getCantcaja() {
        return cantcaja;
    }

    public double getCantpack() {
        return cantpack;
    }

    public double getCantpaquete() {
        return cantpaquete;
    }

    public double getCantunidad() {
        return cantunidad;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public double getEstado() {
        return estado;
    }

    public int getPack() {
        return pack;
    }

    public int getPaquete() {
        return paquete;
    }

    public int getProducto() {
        return producto;
    }

    public int getUnidad() {
        return unidad;
    }

    public void setCaja(int caja) {
        this.caja = caja;
    }

    public void setCantcaja(double cantcaja) {
        this.cantcaja = cantcaja;
    }

    public void setCantpack(double cantpack) {
        this.cantpack = cantpack;
    }

    public void setCantpaquete(double cantpaquete) {
        this.cantpaquete = cantpaquete;
    }

    public void setCantunidad(double cantunidad) {
        this.cantunidad = cantunidad;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setEstado(double estado) {
        this.estado = estado;
    }

    public void setPack(int pack) {
        this.pack = pack;
    }

    public void setPaquete(int paquete) {
        this.paquete = paquete;
    }

    public void setProducto(int producto) {
        this.producto = producto;
    }

    public void setUnidad(int unidad) {
        this.unidad = unidad;
    }

   
   
}
