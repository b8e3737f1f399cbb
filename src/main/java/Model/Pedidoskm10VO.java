/*
 * Holds one order record as a mutable bean: product id and integer quantity, chassis and vehicle
 * text, order date, requested and received prices, a received flag, state, reason, cancelling
 * user, supplier, area and invoice. Each private field is exposed through a direct getter and
 * setter with no checks and no derived values, so unset numbers read as 0 or 0.0 and unset strings
 * as null.
 */
package Model;

public class Pedidoskm10VO {
    
    
    private int pd_id;
                         private int pd_id_producto;
                         /**
                          * The quantity is an int here, unlike the double quantities in the order
                          * line classes, so fractional amounts cannot be stored and a caller
                          * holding a double must convert it.
                          */
                         private int pd_cantidad;
                         private String pd_chasis;
                         private String pd_vehiculo;
                         private String pd_fecha_pedido;
                         /**
                          * pd_precio and pd_precio_recibido are kept apart and neither is derived
                          * from the other, so setting one never changes the other.
                          */
                         private double pd_precio;
                         private int pd_recibido;
                         private double pd_precio_recibido;
                         private int pd_usuario;
                         private String pd_maquina;
                         /**
                          * pd_borrado, pd_estado and pd_recibido are plain ints that accept any
                          * value; the class gives no meaning to particular numbers.
                          */
                         private int pd_borrado;
                         private int pd_estado;
                         private String pd_motivo;
                         private int pd_usu_anulacion;
                         private int pd_proveedor;

    public double getPd_precio_recibido() {
        return pd_precio_recibido;
    }

    public void setPd_precio_recibido(double pd_precio_recibido) {
        this.pd_precio_recibido = pd_precio_recibido;
    }

    public int getPd_recibido() {
        return pd_recibido;
    }

    public void setPd_recibido(int pd_recibido) {
        this.pd_recibido = pd_recibido;
    }

    /**
     * The getter for pd_vehiculo is spelled getPd_veiculo while its setter is setPd_vehiculo, so
     * callers reading the value must use this exact name.
     */
    public String getPd_veiculo() {
        return pd_vehiculo;
    }

    public void setPd_vehiculo(String pd_vehiculo) {
        this.pd_vehiculo = pd_vehiculo;
    }

    public double getPd_precio() {
        return pd_precio;
    }

    public void setPd_precio(double pd_precio) {
        this.pd_precio = pd_precio;
    }

    public int getPd_borrado() {
        return pd_borrado;
    }

    public void setPd_borrado(int pd_borrado) {
        this.pd_borrado = pd_borrado;
    }

    public int getPd_estado() {
        return pd_estado;
    }

    public void setPd_estado(int pd_estado) {
        this.pd_estado = pd_estado;
    }

    public String getPd_motivo() {
        return pd_motivo;
    }

    public void setPd_motivo(String pd_motivo) {
        this.pd_motivo = pd_motivo;
    }

    public int getPd_usu_anulacion() {
        return pd_usu_anulacion;
    }

    public void setPd_usu_anulacion(int pd_usu_anulacion) {
        this.pd_usu_anulacion = pd_usu_anulacion;
    }

    public int getPd_usuario() {
        return pd_usuario;
    }

    public void setPd_usuario(int pd_usuario) {
        this.pd_usuario = pd_usuario;
    }

    public String getPd_maquina() {
        return pd_maquina;
    }

    public void setPd_maquina(String pd_maquina) {
        this.pd_maquina = pd_maquina;
    }

    public String getPd_fecha_pedido() {
        return pd_fecha_pedido;
    }

    public void setPd_fecha_pedido(String pd_fecha_pedido) {
        this.pd_fecha_pedido = pd_fecha_pedido;
    }

    public int getPd_id() {
        return pd_id;
    }

    public void setPd_id(int pd_id) {
        this.pd_id = pd_id;
    }

    public int getPd_id_producto() {
        return pd_id_producto;
    }

    public void setPd_id_producto(int pd_id_producto) {
        this.pd_id_producto = pd_id_producto;
    }

    public int getPd_cantidad() {
        return pd_cantidad;
    }

    public void setPd_cantidad(int pd_cantidad) {
        this.pd_cantidad = pd_cantidad;
    }

    public String getPd_chasis() {
        return pd_chasis;
    }

    public void setPd_chasis(String pd_chasis) {
        this.pd_chasis = pd_chasis;
    }

    public int getPd_proveedor() {
        return pd_proveedor;
    }

    public void setPd_proveedor(int pd_proveedor) {
        this.pd_proveedor = pd_proveedor;
    }
    /**
     * These fields are declared after the accessor methods, but field order does not matter in
     * Java, so they start at 0 and null like the fields above.
     */
    private int pd_area;
    private String pd_factura;

    public int getPd_area() {
        return pd_area;
    }

    public void setPd_area(int pd_area) {
        this.pd_area = pd_area;
    }

    public String getPd_factura() {
        return pd_factura;
    }

    public void setPd_factura(String pd_factura) {
        this.pd_factura = pd_factura;
    }
}
