/*
 * Holds one Resultadobalance_detalle row as mutable fields: activo and pasivo as doubles, codigo,
 * detalle and observacion text, a numeric moneda, its own id and the resultado_balance_id it
 * belongs to. Setters store values unchanged, with no validation and no checks across fields.
 */
package Model;

public class Resultadobalance_detalleVO {
    /**
     * activo and pasivo are independent. Nothing here nets one against the other or checks that
     * only one is set.
     */
    private double activo;
    private String codigo;
    private String detalle;
    private int id;
    /**
     * moneda is an int, not a TipoMonedaVO object, so callers match it against currency records
     * themselves.
     */
    private int moneda;
    private String observacion;
    private double pasivo;
    private int resultado_balance_id;

    public double getActivo() {
        return activo;
    }

    public void setActivo(double activo) {
        this.activo = activo;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public double getPasivo() {
        return pasivo;
    }

    public void setPasivo(double pasivo) {
        this.pasivo = pasivo;
    }

    public int getResultado_balance_id() {
        return resultado_balance_id;
    }

    public void setResultado_balance_id(int resultado_balance_id) {
        this.resultado_balance_id = resultado_balance_id;
    }

}
