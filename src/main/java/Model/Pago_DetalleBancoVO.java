/*
 * Stores the values of one detail entry, namely int numbers, a double amount and text, in private
 * fields read and written through plain accessors. It has no superclass state and performs no
 * checks.
 */
package Model;

public class Pago_DetalleBancoVO {
    private String descripcion;
    private int estado;
    /**
     * moneda is an int while moneda_cuenta is a String. The two are kept separately, and nothing
     * here keeps them consistent.
     */
    private int moneda;
    private String moneda_cuenta;
    private double monto;
    /**
     * nro_credito, nro_pago and nro_venta default to 0. This class does not distinguish that value
     * from an unset one.
     */
    private int nro_credito;
    private int nro_pago;
    private int nro_venta;

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public String getMoneda_cuenta() {
        return moneda_cuenta;
    }

    public void setMoneda_cuenta(String moneda_cuenta) {
        this.moneda_cuenta = moneda_cuenta;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public int getNro_credito() {
        return nro_credito;
    }

    public void setNro_credito(int nro_credito) {
        this.nro_credito = nro_credito;
    }

    public int getNro_pago() {
        return nro_pago;
    }

    public void setNro_pago(int nro_pago) {
        this.nro_pago = nro_pago;
    }

    public int getNro_venta() {
        return nro_venta;
    }

    public void setNro_venta(int nro_venta) {
        this.nro_venta = nro_venta;
    }

}
