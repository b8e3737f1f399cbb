package Model;

/**
 * Plain holder for an int code, a description and an int marker, each with a getter and a setter.
 * Fields default to 0 and null, and there is no equals or hashCode override.
 */
public class Tipo_Ingreso_PinturaVO 
{
  private int tp_codigo;
  private String tp_descripcion;
  private int tp_borrado;  

    public int getTp_codigo() {
        return tp_codigo;
    }

    public void setTp_codigo(int tp_codigo) {
        this.tp_codigo = tp_codigo;
    }

    public String getTp_descripcion() {
        return tp_descripcion;
    }

    public void setTp_descripcion(String tp_descripcion) {
        this.tp_descripcion = tp_descripcion;
    }

    public int getTp_borrado() {
        return tp_borrado;
    }

    public void setTp_borrado(int tp_borrado) {
        this.tp_borrado = tp_borrado;
    }
      

}
