/*
 * Holds one record in five private fields with plain getters and setters. The implicit constructor
 * starts ints at 0, monto at 0.0 and Strings at null. No validation happens, and equals and
 * hashCode are not overridden.
 */
package Model;

public class Recibo_libreVO {
    private String detalle;
    private String maquina;
    /**
     * moneda is a bare int kept apart from monto. Nothing here converts or scales monto according
     * to it.
     */
    private int moneda;
    private double monto;
    private int usuario;

    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

}
