/*
 * Holds compra and venta rates for dolar, real, peso and euro as doubles on top of the CodigoVO
 * base, each written and read through its own accessor.
 */
package Model;

/**
 * One row of table moneda, as DAOCotizacion reads and writes it; fields start at their Java defaults until set.
 */
public class CotizacionVO extends CodigoVO {

    /**
     * Each compra and venta value is stored on its own, so nothing here checks that venta is at
     * least compra or that any rate is positive.
     */
    private double dolarcompra;
    private double dolarventa;
    private double realcompra;
    private double realventa;
    private double pesocompra;
    private double pesoventa;
    private double eurocompra;
    private double euroventa;

    /**
     * The only constructor passes two zeros to CodigoVO, so every instance starts its inherited
     * part from those values.
     */
    public CotizacionVO() {
        super(0, 0);
    }

    public double getDolarcompra() {
        return dolarcompra;
    }

    /**
     * Stores the double unchanged; zero, negative and NaN values pass through.
     */
    public void setDolarcompra(double dolarcompra) {
        this.dolarcompra = dolarcompra;
    }

    public double getDolarventa() {
        return dolarventa;
    }

    public void setDolarventa(double dolarventa) {
        this.dolarventa = dolarventa;
    }

    public double getRealcompra() {
        return realcompra;
    }

    public void setRealcompra(double realcompra) {
        this.realcompra = realcompra;
    }

    public double getRealventa() {
        return realventa;
    }

    public void setRealventa(double realventa) {
        this.realventa = realventa;
    }

    public double getPesocompra() {
        return pesocompra;
    }

    public void setPesocompra(double pesocompra) {
        this.pesocompra = pesocompra;
    }

    public double getPesoventa() {
        return pesoventa;
    }

    public void setPesoventa(double pesoventa) {
        this.pesoventa = pesoventa;
    }

    public double getEurocompra() {
        return eurocompra;
    }

    public void setEurocompra(double eurocompra) {
        this.eurocompra = eurocompra;
    }

    public double getEuroventa() {
        return euroventa;
    }

    public void setEuroventa(double euroventa) {
        this.euroventa = euroventa;
    }

}
