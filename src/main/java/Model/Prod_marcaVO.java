/*
 * Extends CodigoVO with two Strings, descripcion and m_fecha, starting the parent with 0 and 0;
 * m_fecha is stored as raw text and never parsed.
 */
package Model;

public class Prod_marcaVO extends CodigoVO {
    private String descripcion;
    private String m_fecha;

    public Prod_marcaVO() {
        super(0, 0);
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getM_fecha() {
        return m_fecha;
    }

    public void setM_fecha(String m_fecha) {
        this.m_fecha = m_fecha;
    }

}
