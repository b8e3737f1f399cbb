/*
 * Holds sixteen values of one item on top of CodigoVO, which the constructor starts with 0 and 0.
 * Quantities and prices are doubles, aro and reserva ints, the text and date values Strings, and
 * three fields hold whole DepositoVO and UsuarioVO objects. Every setter stores its argument as
 * given and every getter returns the stored value, so nothing keeps stock above stockMinimo or
 * venta1 and venta2 above compra.
 */
package Model;

public class ProductosEquipamientosVO extends CodigoVO {
    private int aro;
    private String codigoBarra;
    private double compra;
    /**
     * Reference field: getDeposito returns the very DepositoVO passed to setDeposito, and it stays
     * null until set.
     */
    private DepositoVO deposito;
    private String descripcion;
    /**
     * fechaIngreso and fechaModificado are independent Strings; setting one never touches the
     * other, and neither is filled in automatically.
     */
    private String fechaIngreso;
    private String fechaModificado;
    private String maquina;
    private String maquinaModificado;
    private int reserva;
    private double stock;
    /**
     * A stock of 2.0 with a stockMinimo of 5.0 is accepted; no comparison between the two is made
     * anywhere in this class.
     */
    private double stockMinimo;
    /**
     * usuario and usuarioModificado may point to the same UsuarioVO instance or different ones;
     * the class makes no copy in either setter.
     */
    private UsuarioVO usuario;
    private UsuarioVO usuarioModificado;
    private double venta1;
    private double venta2;

    public ProductosEquipamientosVO() {
        super(0, 0);
    }

    public int getAro() {
        return aro;
    }

    public void setAro(int aro) {
        this.aro = aro;
    }

    public String getCodigoBarra() {
        return codigoBarra;
    }

    public void setCodigoBarra(String codigoBarra) {
        this.codigoBarra = codigoBarra;
    }

    public double getCompra() {
        return compra;
    }

    public void setCompra(double compra) {
        this.compra = compra;
    }

    public DepositoVO getDeposito() {
        return deposito;
    }

    public void setDeposito(DepositoVO deposito) {
        this.deposito = deposito;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getFechaIngreso() {
        return fechaIngreso;
    }

    public void setFechaIngreso(String fechaIngreso) {
        this.fechaIngreso = fechaIngreso;
    }

    public String getFechaModificado() {
        return fechaModificado;
    }

    public void setFechaModificado(String fechaModificado) {
        this.fechaModificado = fechaModificado;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    public String getMaquinaModificado() {
        return maquinaModificado;
    }

    public void setMaquinaModificado(String maquinaModificado) {
        this.maquinaModificado = maquinaModificado;
    }

    public int getReserva() {
        return reserva;
    }

    public void setReserva(int reserva) {
        this.reserva = reserva;
    }

    public double getStock() {
        return stock;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }

    public double getStockMinimo() {
        return stockMinimo;
    }

    public void setStockMinimo(double stockMinimo) {
        this.stockMinimo = stockMinimo;
    }

    public UsuarioVO getUsuario() {
        return usuario;
    }

    public void setUsuario(UsuarioVO usuario) {
        this.usuario = usuario;
    }

    public UsuarioVO getUsuarioModificado() {
        return usuarioModificado;
    }

    public void setUsuarioModificado(UsuarioVO usuarioModificado) {
        this.usuarioModificado = usuarioModificado;
    }

    public double getVenta1() {
        return venta1;
    }

    public void setVenta1(double venta1) {
        this.venta1 = venta1;
    }

    public double getVenta2() {
        return venta2;
    }

    public void setVenta2(double venta2) {
        this.venta2 = venta2;
    }

}
