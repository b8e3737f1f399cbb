/*
 * Holds a nationality's code and description through plain getters and setters; codigo is 0 and
 * descripcion null until set.
 */
package utilidades;

public class NacionalidadBean {
    private int codigo;
    private String descripcion;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

}
