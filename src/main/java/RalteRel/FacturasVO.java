/*
 * Holds one stored record of an XML document string, its cdc string, several int links and flags,
 * creation and approval date strings, and the user and machine that produced it. The getters and
 * setters only read and assign and do no checks. Every int starts at 0 except fac_deposito, which
 * starts at 1, and every String starts null.
 */
package RalteRel;

public class FacturasVO {
    private int fac_id;
    /**
     * The whole XML document is kept as a single String; this class never parses or validates it.
     */
    private String fac_xml;
    private String fac_cdc;
    private int fac_venta;
    private int fac_recibo;
    private int fac_facturacionlibre;
    private int fac_mantenimiento;
    /**
     * A plain int with no checks, so any value can be stored, and a fresh instance reads 0.
     */
    private int fac_estado;
    /**
     * Both dates are free-form Strings; nothing here parses them or checks that approval comes
     * after creation.
     */
    private String fac_fechacreacion;
    private String fac_fechaaprobacion;
    private int fac_xmlid;
    /**
     * Has its own initializer, so a new instance reads 1 here while every other int reads 0,
     * unless the setter changes it.
     */
    private int fac_deposito = 1;
    private int fac_usuario;
    private String fac_maquina;

    public int getFac_usuario() {
        return fac_usuario;
    }

    public void setFac_usuario(int fac_usuario) {
        this.fac_usuario = fac_usuario;
    }

    public String getFac_maquina() {
        return fac_maquina;
    }

    public void setFac_maquina(String fac_maquina) {
        this.fac_maquina = fac_maquina;
    }

    public int getFac_deposito() {
        return fac_deposito;
    }

    public void setFac_deposito(int fac_deposito) {
        this.fac_deposito = fac_deposito;
    }

    public int getFac_xmlid() {
        return fac_xmlid;
    }

    public void setFac_xmlid(int fac_xmlid) {
        this.fac_xmlid = fac_xmlid;
    }

    public int getFac_id() {
        return fac_id;
    }

    public void setFac_id(int fac_id) {
        this.fac_id = fac_id;
    }

    public String getFac_xml() {
        return fac_xml;
    }

    public void setFac_xml(String fac_xml) {
        this.fac_xml = fac_xml;
    }

    public String getFac_cdc() {
        return fac_cdc;
    }

    public void setFac_cdc(String fac_cdc) {
        this.fac_cdc = fac_cdc;
    }

    public int getFac_venta() {
        return fac_venta;
    }

    public void setFac_venta(int fac_venta) {
        this.fac_venta = fac_venta;
    }

    public int getFac_recibo() {
        return fac_recibo;
    }

    public void setFac_recibo(int fac_recibo) {
        this.fac_recibo = fac_recibo;
    }

    public int getFac_facturacionlibre() {
        return fac_facturacionlibre;
    }

    public void setFac_facturacionlibre(int fac_facturacionlibre) {
        this.fac_facturacionlibre = fac_facturacionlibre;
    }

    public int getFac_mantenimiento() {
        return fac_mantenimiento;
    }

    public void setFac_mantenimiento(int fac_mantenimiento) {
        this.fac_mantenimiento = fac_mantenimiento;
    }

    public int getFac_estado() {
        return fac_estado;
    }

    public void setFac_estado(int fac_estado) {
        this.fac_estado = fac_estado;
    }

    public String getFac_fechacreacion() {
        return fac_fechacreacion;
    }

    public void setFac_fechacreacion(String fac_fechacreacion) {
        this.fac_fechacreacion = fac_fechacreacion;
    }

    public String getFac_fechaaprobacion() {
        return fac_fechaaprobacion;
    }

    public void setFac_fechaaprobacion(String fac_fechaaprobacion) {
        this.fac_fechaaprobacion = fac_fechaaprobacion;
    }
    
    
}
