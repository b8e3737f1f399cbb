package Model;

/**
 * Extends CodigoVO, built with 0 and 0, with a product code held as a String, an int unit code, a
 * double quantity and an int internal code. Each has a plain getter and setter.
 */
public class TipoCantidadVO extends CodigoVO{
     
    private String codproducto;
    private int codunidad;
    /**
     * A double, so fractional quantities are kept as given. It starts at 0.0 when never set.
     */
    private double cantidad;
    private int codinterno;
    public TipoCantidadVO() {
        super(0,0);
    }

    public double getCantidad() {
        return cantidad;
    }

    public int getCodinterno() {
        return codinterno;
    }

    public String getCodproducto() {
        return codproducto;
    }

    public int getCodunidad() {
        return codunidad;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public void setCodinterno(int codinterno) {
        this.codinterno = codinterno;
    }

    public void setCodproducto(String codproducto) {
        this.codproducto = codproducto;
    }

    public void setCodunidad(int codunidad) {
        this.codunidad = codunidad;
    }
}
