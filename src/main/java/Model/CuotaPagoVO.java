package Model;

/**
 * One row of table cuotas_pagos, as DAOCuotaPago reads and writes it; fields start at their Java defaults until set.
 */
public class CuotaPagoVO {

    /**
     * cuota and pago hold whole objects, not ids; both stay null until set, so check them before
     * reading through them.
     */
    private CuotaVO cuota;
    private PagoVO pago;
    private double monto;

    public CuotaVO getCuota() {
        return cuota;
    }

    public void setCuota(CuotaVO cuota) {
        this.cuota = cuota;
    }

    public PagoVO getPago() {
        return pago;
    }

    public void setPago(PagoVO pago) {
        this.pago = pago;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

}
