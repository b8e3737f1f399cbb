/*
 * Holds one line of five values in a mutable object. The total is a stored field, not a product of
 * quantity and unit price, so callers set all three.
 */
package Model;

public class DetticketsVO
{

    private String codigo;
    private double cant;
    private String detalle;
    private double punitario;
    /**
     * Changes only through setTotal: changing cant or punitario afterwards leaves it as it was,
     * and on a new object it reads 0.0.
     */
    private double total;

    public double getCant()
    {
        return this.cant;
    }

    public String getCodigo()
    {
        return this.codigo;
    }

    public String getDetalle()
    {
        return this.detalle;
    }

    public double getPunitario()
    {
        return this.punitario;
    }

    public double getTotal()
    {
        return this.total;
    }

    public void setCant(double cant)
    {
        this.cant = cant;
    }

    public void setDetalle(String detalle)
    {
        this.detalle = detalle;
    }

    public void setPunitario(double punitario)
    {
        this.punitario = punitario;
    }

    public void setTotal(double total)
    {
        this.total = total;
    }

    public void setCodigo(String codigo)
    {
        this.codigo = codigo;
    }

}
