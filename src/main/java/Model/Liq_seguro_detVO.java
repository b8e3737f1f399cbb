/*
 * Plain holder of nine values: one text field, one date kept as text, one double amount and six
 * int fields. Getters and setters pass each value through unchanged, so the object only keeps
 * whatever the caller last stored, and no field is computed from another.
 */
package Model;

/**
 * One row of table liq_seguro_det, as DAOLiq_seguro_det reads and writes it; fields start at their Java defaults until set.
 */
public class Liq_seguro_detVO {

    /**
     * Each of the six int fields defaults to 0; none can be null, so a 0 read back may mean either
     * an unset field or a stored zero.
     */
    private int lqsd_idliqseguro;
    private String lqsd_cliente;
    private int lqsd_numcredito;
    private int lqsd_nropago;
    private int lqsd_nrocuota;
    private int lqsd_nrorecibo;
    /**
     * Kept as text; the class does not parse it or check its format.
     */
    private String lqsd_fecha;
    /**
     * A double, so adding many such amounts can drift by floating-point rounding.
     */
    private double lqsd_monto;
    private int lqsd_tipo;

    public int getLqsd_idliqseguro() {
        return lqsd_idliqseguro;
    }

    public void setLqsd_idliqseguro(int lqsd_idliqseguro) {
        this.lqsd_idliqseguro = lqsd_idliqseguro;
    }

    public String getLqsd_cliente() {
        return lqsd_cliente;
    }

    public void setLqsd_cliente(String lqsd_cliente) {
        this.lqsd_cliente = lqsd_cliente;
    }

    public int getLqsd_numcredito() {
        return lqsd_numcredito;
    }

    public void setLqsd_numcredito(int lqsd_numcredito) {
        this.lqsd_numcredito = lqsd_numcredito;
    }

    public int getLqsd_nropago() {
        return lqsd_nropago;
    }

    public void setLqsd_nropago(int lqsd_nropago) {
        this.lqsd_nropago = lqsd_nropago;
    }

    public int getLqsd_nrocuota() {
        return lqsd_nrocuota;
    }

    public void setLqsd_nrocuota(int lqsd_nrocuota) {
        this.lqsd_nrocuota = lqsd_nrocuota;
    }

    public int getLqsd_nrorecibo() {
        return lqsd_nrorecibo;
    }

    public void setLqsd_nrorecibo(int lqsd_nrorecibo) {
        this.lqsd_nrorecibo = lqsd_nrorecibo;
    }

    public String getLqsd_fecha() {
        return lqsd_fecha;
    }

    public void setLqsd_fecha(String lqsd_fecha) {
        this.lqsd_fecha = lqsd_fecha;
    }

    public double getLqsd_monto() {
        return lqsd_monto;
    }

    public void setLqsd_monto(double lqsd_monto) {
        this.lqsd_monto = lqsd_monto;
    }

    public int getLqsd_tipo() {
        return lqsd_tipo;
    }

    public void setLqsd_tipo(int lqsd_tipo) {
        this.lqsd_tipo = lqsd_tipo;
    }

}
