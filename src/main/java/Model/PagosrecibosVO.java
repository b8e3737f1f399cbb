/*
 * Carries credito, nrocuota and nropago as ints, plus a String fecha and a double monto. The
 * setters store values unchecked and the getters return them as set.
 */
package Model;

public class PagosrecibosVO {
    private int credito;
    private String fecha;
    /**
     * monto defaults to 0.0. Zero and negative values are accepted unchanged.
     */
    private double monto;
    private int nrocuota;
    private int nropago;

    public int getCredito() {
        return credito;
    }

    public void setCredito(int credito) {
        this.credito = credito;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public int getNrocuota() {
        return nrocuota;
    }

    public void setNrocuota(int nrocuota) {
        this.nrocuota = nrocuota;
    }

    public int getNropago() {
        return nropago;
    }

    public void setNropago(int nropago) {
        this.nropago = nropago;
    }

}
