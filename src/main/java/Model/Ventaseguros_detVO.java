/*
 * Declares private fields only; with no methods, values stay at 0, 0.0 or null.
 */
package Model;

public class Ventaseguros_detVO {
private int vsd_id;
private int vsd_idventa;
private int vsd_nrocuota;
private String vsd_fecha;
private double vsd_monto;
private String vsd_tipo;
}
