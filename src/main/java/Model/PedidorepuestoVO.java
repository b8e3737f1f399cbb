/*
 * Carries a spare-parts order header together with its lines: the scalar fields describe the order
 * and contenido holds the list of Pedidorepuesto_detalleVO rows. Every field is set and read
 * through plain accessors with no checks, so a freshly built object has 0 ids, null strings and a
 * null contenido until the caller fills them.
 */
package Model;

import java.util.List;

public class PedidorepuestoVO {
    
    
    private int prp_id;
                        
                        private int prp_proveedorid;
                        private int prp_productoid;
                        private String prp_observacion;
                        private int prp_usuario;
                        /**
                         * The date is kept as a String with no parsing, so its format is whatever
                         * the caller stores.
                         */
                        private String prp_fecha;
                        private String prp_maquina;
                        private int prp_borrado;
                        private String prp_nombre_proveedor;
                        private String prp_detalle_vehiculo;
                        private String prp_nro_pre;
                        private int prp_pendiente_carga;
                        /**
                         * prp_total is not derived from contenido; adding lines to the list leaves
                         * it unchanged, so it must be set separately if it is to agree with the
                         * lines' own totals.
                         */
                        private double prp_total;
                        private String prp_factura;
                        
                        /**
                         * Starts as null, not as an empty list, so code iterating getContenido()
                         * on a new instance must set or check it first.
                         */
                        private List<Pedidorepuesto_detalleVO> contenido;

    public int getPrp_id() {
        return prp_id;
    }

    public void setPrp_id(int prp_id) {
        this.prp_id = prp_id;
    }

    public int getPrp_proveedorid() {
        return prp_proveedorid;
    }

    public void setPrp_proveedorid(int prp_proveedorid) {
        this.prp_proveedorid = prp_proveedorid;
    }

    public int getPrp_productoid() {
        return prp_productoid;
    }

    public void setPrp_productoid(int prp_productoid) {
        this.prp_productoid = prp_productoid;
    }

    public String getPrp_observacion() {
        return prp_observacion;
    }

    public void setPrp_observacion(String prp_observacion) {
        this.prp_observacion = prp_observacion;
    }

    public int getPrp_usuario() {
        return prp_usuario;
    }

    public void setPrp_usuario(int prp_usuario) {
        this.prp_usuario = prp_usuario;
    }

    public String getPrp_fecha() {
        return prp_fecha;
    }

    public void setPrp_fecha(String prp_fecha) {
        this.prp_fecha = prp_fecha;
    }

    public String getPrp_maquina() {
        return prp_maquina;
    }

    public void setPrp_maquina(String prp_maquina) {
        this.prp_maquina = prp_maquina;
    }

    public int getPrp_borrado() {
        return prp_borrado;
    }

    public void setPrp_borrado(int prp_borrado) {
        this.prp_borrado = prp_borrado;
    }

    /**
     * Returns the very list reference given to setContenido, so adding or removing lines through
     * the returned list changes this object's contents as well.
     */
    public List<Pedidorepuesto_detalleVO> getContenido() {
        return contenido;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * show up here too.
     */
    public void setContenido(List<Pedidorepuesto_detalleVO> contenido) {
        this.contenido = contenido;
    }

    public String getPrp_nombre_proveedor() {
        return prp_nombre_proveedor;
    }

    public void setPrp_nombre_proveedor(String prp_nombre_proveedor) {
        this.prp_nombre_proveedor = prp_nombre_proveedor;
    }

    public String getPrp_detalle_vehiculo() {
        return prp_detalle_vehiculo;
    }

    public void setPrp_detalle_vehiculo(String prp_detalle_vehiculo) {
        this.prp_detalle_vehiculo = prp_detalle_vehiculo;
    }

    public String getPrp_nro_pre() {
        return prp_nro_pre;
    }

    public void setPrp_nro_pre(String prp_nro_pre) {
        this.prp_nro_pre = prp_nro_pre;
    }

    public int getPrp_pendiente_carga() {
        return prp_pendiente_carga;
    }

    public void setPrp_pendiente_carga(int prp_pendiente_carga) {
        this.prp_pendiente_carga = prp_pendiente_carga;
    }

    public double getPrp_total() {
        return prp_total;
    }

    public void setPrp_total(double prp_total) {
        this.prp_total = prp_total;
    }

    public String getPrp_factura() {
        return prp_factura;
    }

    public void setPrp_factura(String prp_factura) {
        this.prp_factura = prp_factura;
    }
    
}
