/*
 * Holds one order header together with its detail lines as a mutable bean. The lines sit in a List
 * of PedidoPintura_detalleVO, and the header fields are plain ints, Strings and one double. The
 * class declares no constructor, so an instance starts with the list null, numbers at 0 and text
 * null until setters run. Fields are independent: no method derives one from another or keeps the
 * header in step with the lines.
 */
package Model;

import java.util.List;

public class PedidoPinturaVO {
    /**
     * Null until setContenido runs, so readers must handle a missing list, not only an empty one.
     */
    private List<PedidoPintura_detalleVO> contenido;
    private int prp_borrado;
    private String prp_detalle_vehiculo;
    private String prp_factura;
    /**
     * The date is held as a String with no parsing, so its format is whatever the setter was
     * given.
     */
    private String prp_fecha;
    private int prp_id;
    private String prp_maquina;
    private String prp_nombre_proveedor;
    private String prp_nro_pre;
    private String prp_observacion;
    private int prp_pendiente_carga;
    private int prp_productoid;
    /**
     * The supplier number and supplier name are stored separately and never cross-checked, so each
     * must be set by the caller.
     */
    private int prp_proveedorid;
    /**
     * Set only through its setter and never computed from contenido, so adding or removing lines
     * leaves it unchanged; a fresh object keeps 0.0 here until setPrp_total is called.
     */
    private double prp_total;
    private int prp_usuario;

    public List<PedidoPintura_detalleVO> getContenido() {
        return contenido;
    }

    /**
     * Keeps the caller's list reference rather than a copy. Adding or removing lines through that
     * reference, or through the list returned by getContenido, changes what this object holds.
     */
    public void setContenido(List<PedidoPintura_detalleVO> contenido) {
        this.contenido = contenido;
    }

    public int getPrp_borrado() {
        return prp_borrado;
    }

    public void setPrp_borrado(int prp_borrado) {
        this.prp_borrado = prp_borrado;
    }

    public String getPrp_detalle_vehiculo() {
        return prp_detalle_vehiculo;
    }

    public void setPrp_detalle_vehiculo(String prp_detalle_vehiculo) {
        this.prp_detalle_vehiculo = prp_detalle_vehiculo;
    }

    public String getPrp_factura() {
        return prp_factura;
    }

    public void setPrp_factura(String prp_factura) {
        this.prp_factura = prp_factura;
    }

    public String getPrp_fecha() {
        return prp_fecha;
    }

    public void setPrp_fecha(String prp_fecha) {
        this.prp_fecha = prp_fecha;
    }

    public int getPrp_id() {
        return prp_id;
    }

    public void setPrp_id(int prp_id) {
        this.prp_id = prp_id;
    }

    public String getPrp_maquina() {
        return prp_maquina;
    }

    public void setPrp_maquina(String prp_maquina) {
        this.prp_maquina = prp_maquina;
    }

    public String getPrp_nombre_proveedor() {
        return prp_nombre_proveedor;
    }

    public void setPrp_nombre_proveedor(String prp_nombre_proveedor) {
        this.prp_nombre_proveedor = prp_nombre_proveedor;
    }

    public String getPrp_nro_pre() {
        return prp_nro_pre;
    }

    public void setPrp_nro_pre(String prp_nro_pre) {
        this.prp_nro_pre = prp_nro_pre;
    }

    public String getPrp_observacion() {
        return prp_observacion;
    }

    public void setPrp_observacion(String prp_observacion) {
        this.prp_observacion = prp_observacion;
    }

    public int getPrp_pendiente_carga() {
        return prp_pendiente_carga;
    }

    public void setPrp_pendiente_carga(int prp_pendiente_carga) {
        this.prp_pendiente_carga = prp_pendiente_carga;
    }

    public int getPrp_productoid() {
        return prp_productoid;
    }

    public void setPrp_productoid(int prp_productoid) {
        this.prp_productoid = prp_productoid;
    }

    public int getPrp_proveedorid() {
        return prp_proveedorid;
    }

    public void setPrp_proveedorid(int prp_proveedorid) {
        this.prp_proveedorid = prp_proveedorid;
    }

    public double getPrp_total() {
        return prp_total;
    }

    public void setPrp_total(double prp_total) {
        this.prp_total = prp_total;
    }

    public int getPrp_usuario() {
        return prp_usuario;
    }

    public void setPrp_usuario(int prp_usuario) {
        this.prp_usuario = prp_usuario;
    }

}
