package Model;

/**
 * One row of table liquidacion_detalle_pago, as DAOLiquidacion_detalle_pago reads and writes it; fields start at their Java defaults until set.
 */
public class Liquidacion_detalle_pagoVO {

    /**
     * Pairs one liquidacion id with one pago id. Both ints read 0 until set, as does ldp_estado.
     */
    private int ldp_id_liquidacion;
    private int ldp_id_pago;
    private int ldp_estado;

    public int getLdp_id_liquidacion() {
        return ldp_id_liquidacion;
    }

    public void setLdp_id_liquidacion(int ldp_id_liquidacion) {
        this.ldp_id_liquidacion = ldp_id_liquidacion;
    }

    public int getLdp_id_pago() {
        return ldp_id_pago;
    }

    public void setLdp_id_pago(int ldp_id_pago) {
        this.ldp_id_pago = ldp_id_pago;
    }

    public int getLdp_estado() {
        return ldp_estado;
    }

    public void setLdp_estado(int ldp_estado) {
        this.ldp_estado = ldp_estado;
    }

}
