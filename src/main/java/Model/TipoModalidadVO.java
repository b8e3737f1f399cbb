package Model;

/**
 * Adds a description and a date string to CodigoVO, built with 0 and 0, through plain getters and
 * setters. toString, equals and hashCode are left as inherited.
 */
public class TipoModalidadVO extends CodigoVO {
    private String descripcion;
    private String tm_fecha;

    public TipoModalidadVO() {
        super(0,0);
    }

    public String getTm_fecha() {
        return tm_fecha;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setTm_fecha(String tm_fecha) {
        this.tm_fecha = tm_fecha;
    }
}
