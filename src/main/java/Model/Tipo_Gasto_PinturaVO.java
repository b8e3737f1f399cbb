package Model;

/**
 * Plain holder for an int code, a description and an int marker. With no explicit constructor, the
 * fields start at 0, null and 0. There is no equals or hashCode, so instances compare by identity.
 */
public class Tipo_Gasto_PinturaVO
{
    private int t_codigo;
    private String t_descripcion;
    /**
     * An int flag; its meaning is set by whoever calls the setter, not by this class.
     */
    private int t_borrado;
    
    
    public int getT_codigo()
    {
        return t_codigo;
    }
    public void setT_codigo(int t_codigo)
    {
        this.t_codigo = t_codigo;
    }
    public String getT_descripcion()
    {
        return t_descripcion;
    }
    public void setT_descripcion(String t_descripcion)
    {
        this.t_descripcion = t_descripcion;
    }
    public int getT_borrado()
    {
        return t_borrado;
    }

    public void setT_borrado(int t_borrado)
    {
        this.t_borrado = t_borrado;
    }
    
        
}
