/*
 * Holds one instalment's values in private fields, each read and written through its own getter
 * and setter. No setter checks or derives anything, so monto, entrega and saldo agree only if the
 * caller keeps them in step.
 */
package Model;

/**
 * One row of table cuota, as DAOCuota reads and writes it; fields start at their Java defaults until set.
 */
public class CuotaVO extends CodigoVO {

    private int numeroCuota;
    private String descripcion;
    private double monto;
    /**
     * Raw text that nothing here parses, so any format, or null, is stored and returned as given.
     */
    private String vencimieto;
    private MovimientoTipoVO movimientoTipo;
    private double entrega;
    private double saldo;

    public CuotaVO() {
        super(0, 0);
    }

    public int getNumeroCuota() {
        return numeroCuota;
    }

    public void setNumeroCuota(int numeroCuota) {
        this.numeroCuota = numeroCuota;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public String getVencimieto() {
        return vencimieto;
    }

    public void setVencimieto(String vencimieto) {
        this.vencimieto = vencimieto;
    }

    public MovimientoTipoVO getMovimientoTipo() {
        return movimientoTipo;
    }

    /**
     * Keeps the reference passed in, not a copy, so later edits to that MovimientoTipoVO show
     * through the getter.
     */
    public void setMovimientoTipo(MovimientoTipoVO movimientoTipo) {
        this.movimientoTipo = movimientoTipo;
    }

    public double getEntrega() {
        return entrega;
    }

    public void setEntrega(double entrega) {
        this.entrega = entrega;
    }

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

}
