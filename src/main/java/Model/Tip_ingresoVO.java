/*
 * Plain mutable holder for an int code, a date kept as a String, a description and an int marker,
 * with one getter and one setter per field. No field is checked. Without an equals or hashCode
 * override, two instances are equal only when they are the same object.
 */
package Model;

public class Tip_ingresoVO
{
    private int ti_codigo;
    /**
     * The date is stored exactly as given; nothing here parses or checks its format.
     */
    private String ti_fecha;
    private String ti_descripcion;
    private int ti_borrado;


    public int getTi_codigo()
    {
        return ti_codigo;
    }

    public void setTi_codigo(int ti_codigo)
    {
        this.ti_codigo = ti_codigo;
    }
   
    public String getTi_fecha()
    {
        return ti_fecha;
    }

    public void setTi_fecha(String ti_fecha)
    {
        this.ti_fecha = ti_fecha;
    }

    public String getTi_descripcion()
    {
        return ti_descripcion;
    }

    public void setTi_descripcion(String ti_descripcion)
    {
        this.ti_descripcion = ti_descripcion;
    }

    public int getTi_borrado()
    {
        return ti_borrado;
    }

    public void setTi_borrado(int ti_borrado)
    {
        this.ti_borrado = ti_borrado;
    }

}
