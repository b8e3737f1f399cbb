/*
 * Holds one det_recibo row's eight values behind plain getters and setters. dr_nropago,
 * dr_nrocuota and dr_numcredito are bare ints rather than objects, and nothing here looks them up.
 */
package Model;

/**
 * One row of table det_recibo, as DAODet_recibo reads and writes it; fields start at their Java defaults until set.
 */
public class Det_reciboVO {

    private int dr_nro;
    private int dr_nropago;
    private int dr_nrocuota;
    private double dr_monto;
    private String dr_fecha;
    /**
     * An int, not a boolean: the setter accepts any value, so this class alone does not guarantee
     * it holds 0 or 1.
     */
    private int dr_borrado;
    private int dr_numcredito;
    /**
     * Kept apart from dr_monto; neither is added to or subtracted from the other here.
     */
    private double dr_montointeres;

    public int getDr_nro() {
        return dr_nro;
    }

    public void setDr_nro(int dr_nro) {
        this.dr_nro = dr_nro;
    }

    public int getDr_nropago() {
        return dr_nropago;
    }

    public void setDr_nropago(int dr_nropago) {
        this.dr_nropago = dr_nropago;
    }

    public int getDr_nrocuota() {
        return dr_nrocuota;
    }

    public void setDr_nrocuota(int dr_nrocuota) {
        this.dr_nrocuota = dr_nrocuota;
    }

    public double getDr_monto() {
        return dr_monto;
    }

    public void setDr_monto(double dr_monto) {
        this.dr_monto = dr_monto;
    }

    public String getDr_fecha() {
        return dr_fecha;
    }

    /**
     * Takes unparsed text; any string or null is stored.
     */
    public void setDr_fecha(String dr_fecha) {
        this.dr_fecha = dr_fecha;
    }

    public int getDr_borrado() {
        return dr_borrado;
    }

    public void setDr_borrado(int dr_borrado) {
        this.dr_borrado = dr_borrado;
    }

    public int getDr_numcredito() {
        return dr_numcredito;
    }

    public void setDr_numcredito(int dr_numcredito) {
        this.dr_numcredito = dr_numcredito;
    }

    public double getDr_montointeres() {
        return dr_montointeres;
    }

    public void setDr_montointeres(double dr_montointeres) {
        this.dr_montointeres = dr_montointeres;
    }

}
