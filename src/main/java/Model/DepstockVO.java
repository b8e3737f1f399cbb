package Model;

/**
 * Value object handed between its DAO and the screens; fields start at their Java defaults until set.
 */
public class DepstockVO extends CodigoVO {

    /**
     * deposito is an int code, while producto is a full ProductosVO reference. That reference
     * stays null until set and is stored exactly as passed, so later changes to that object show
     * through here.
     */
    private int deposito;
    private ProductosVO producto;
    private String lote;
    private String fecha;

    public DepstockVO() {
        super(0, 0);
    }

    public int getDeposito() {
        return deposito;
    }

    public void setDeposito(int deposito) {
        this.deposito = deposito;
    }

    public ProductosVO getProducto() {
        return producto;
    }

    public void setProducto(ProductosVO producto) {
        this.producto = producto;
    }

    public String getLote() {
        return lote;
    }

    public void setLote(String lote) {
        this.lote = lote;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

}
