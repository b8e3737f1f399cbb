/*
 * Holds one deposit row's eight values behind plain getters and setters, and every setter stores
 * its argument as given. moneda and banco are bare int codes, and fecha and fechacarga are
 * unparsed text.
 */
package Model;

/**
 * One row of table depositob, as DAODepbancario reads and writes it; fields start at their Java defaults until set.
 */
public class DepBancarioVO extends CodigoVO {

    private String numcomprovante;
    /**
     * Bare int codes that nothing here checks against any list, and an unset one reads as 0.
     */
    private int moneda;
    private int banco;
    private String numcuenta;
    private String fecha;
    private String encargado;
    /**
     * A double, so binary rounding applies: adding 0.1 and 0.2 gives 0.30000000000000004, which
     * matters if amounts are summed and compared.
     */
    private double monto;
    private String fechacarga;

    public DepBancarioVO() {
        // Starts both CodigoVO arguments at 0.
        super(0, 0);
    }

    public String getNumcomprovante() {
        return numcomprovante;
    }

    public void setNumcomprovante(String numcomprovante) {
        this.numcomprovante = numcomprovante;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public int getBanco() {
        return banco;
    }

    public void setBanco(int banco) {
        this.banco = banco;
    }

    public String getNumcuenta() {
        return numcuenta;
    }

    public void setNumcuenta(String numcuenta) {
        this.numcuenta = numcuenta;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getEncargado() {
        return encargado;
    }

    public void setEncargado(String encargado) {
        this.encargado = encargado;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public String getFechacarga() {
        return fechacarga;
    }

    public void setFechacarga(String fechacarga) {
        this.fechacarga = fechacarga;
    }

}
