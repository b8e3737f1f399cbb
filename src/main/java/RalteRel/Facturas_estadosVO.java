/*
 * Holds one status entry, an int id plus cdc, code, detail and date strings, in a mutable bean
 * that only reads and assigns. Strings start null and the id starts at 0.
 */
package RalteRel;

public class Facturas_estadosVO {
    private int fes_id;
    private String fes_cdc;
    private String fes_codigo;
    private String fes_detalle;
    /**
     * The date is a String in whatever format the caller gives; nothing here parses it.
     */
    private String fes_fecha;

    public int getFes_id() {
        return fes_id;
    }

    public void setFes_id(int fes_id) {
        this.fes_id = fes_id;
    }

    public String getFes_cdc() {
        return fes_cdc;
    }

    public void setFes_cdc(String fes_cdc) {
        this.fes_cdc = fes_cdc;
    }

    public String getFes_codigo() {
        return fes_codigo;
    }

    public void setFes_codigo(String fes_codigo) {
        this.fes_codigo = fes_codigo;
    }

    public String getFes_detalle() {
        return fes_detalle;
    }

    public void setFes_detalle(String fes_detalle) {
        this.fes_detalle = fes_detalle;
    }

    public String getFes_fecha() {
        return fes_fecha;
    }

    public void setFes_fecha(String fes_fecha) {
        this.fes_fecha = fes_fecha;
    }

    
}
