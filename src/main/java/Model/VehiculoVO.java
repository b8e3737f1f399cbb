/*
 * Holds one vehicle's data as a mutable bean. It keeps two serial strings, a long description
 * string and references to six other value objects. Each is read and replaced through a plain
 * getter/setter pair with no checks. It inherits from CodigoVO, whose constructor is given two
 * zeros when an instance is built.
 */
package Model;

public class VehiculoVO extends CodigoVO {
    private String detallelargo;
    /**
     * The six object fields hold whole related records rather than ids. A getter returns the same
     * instance that was set, so changes made through it show up in this vehicle.
     */
    private AnFabricacionVO ve_anfabricacion;
    private ClienteVO ve_cliente;
    private ColorVO ve_color;
    private ProductosVO ve_detprod;
    private MarcasVO ve_marca;
    private ModeloVO ve_modelo;
    private String ve_nrochasis;
    private String ve_nromotor;

    /**
     * Passes 0 and 0 to the CodigoVO constructor. Every field declared here starts null until its
     * setter runs.
     */
    public VehiculoVO() {
        super(0, 0);
    }

    public String getDetallelargo() {
        return detallelargo;
    }

    public void setDetallelargo(String detallelargo) {
        this.detallelargo = detallelargo;
    }

    public AnFabricacionVO getVe_anfabricacion() {
        return ve_anfabricacion;
    }

    public void setVe_anfabricacion(AnFabricacionVO ve_anfabricacion) {
        this.ve_anfabricacion = ve_anfabricacion;
    }

    public ClienteVO getVe_cliente() {
        return ve_cliente;
    }

    public void setVe_cliente(ClienteVO ve_cliente) {
        this.ve_cliente = ve_cliente;
    }

    public ColorVO getVe_color() {
        return ve_color;
    }

    public void setVe_color(ColorVO ve_color) {
        this.ve_color = ve_color;
    }

    public ProductosVO getVe_detprod() {
        return ve_detprod;
    }

    public void setVe_detprod(ProductosVO ve_detprod) {
        this.ve_detprod = ve_detprod;
    }

    public MarcasVO getVe_marca() {
        return ve_marca;
    }

    public void setVe_marca(MarcasVO ve_marca) {
        this.ve_marca = ve_marca;
    }

    public ModeloVO getVe_modelo() {
        return ve_modelo;
    }

    public void setVe_modelo(ModeloVO ve_modelo) {
        this.ve_modelo = ve_modelo;
    }

    public String getVe_nrochasis() {
        return ve_nrochasis;
    }

    public void setVe_nrochasis(String ve_nrochasis) {
        this.ve_nrochasis = ve_nrochasis;
    }

    public String getVe_nromotor() {
        return ve_nromotor;
    }

    public void setVe_nromotor(String ve_nromotor) {
        this.ve_nromotor = ve_nromotor;
    }

}
