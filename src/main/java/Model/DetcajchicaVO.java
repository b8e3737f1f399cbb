/*
 * Extends CodigoVO with six fields of its own, each set and read through plain accessors. The only
 * constructor passes two zeros up to the superclass. Quantity, unit value and amount are stored
 * separately, and nothing here multiplies them.
 */
package Model;

public class DetcajchicaVO extends CodigoVO
{

    private int moneda;
    private double billete;
    private double cantidad;
    /**
     * Not derived from billete and cantidad: after setBillete(100) and setCantidad(3), getMonto
     * still returns 0.0 until setMonto(300) is called.
     */
    private double monto;
    private int usuario;
    /**
     * A raw String, null until set, with no format check.
     */
    private String fecha;

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    /**
     * The only constructor, so every instance starts from the superclass built with two zero
     * arguments; no setter in this class touches inherited state.
     */
    public DetcajchicaVO()
    {
        super(0,0);
    }

    public double getBillete()
    {
        return this.billete;
    }

    public double getCantidad() {
        return this.cantidad;
    }

    public int getMoneda() {
        return this.moneda;
    }

    public double getMonto() {
        return this.monto;
    }

    public int getUsuario() {
        return this.usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public void setBillete(double billete) {
        this.billete = billete;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }




}
