package Model;

/**
 * Adds a description and a date string to CodigoVO, built with 0 and 0. The setters store the
 * values unchecked, and toString, equals and hashCode are not overridden here.
 */
public class TipoGastoVO extends CodigoVO {
    private String descripcion;
    private String tg_fecha;

    public TipoGastoVO() {
        super(0,0);
    }

    public String getTg_fecha() {
        return tg_fecha;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setTg_fecha(String tg_fecha) {
        this.tg_fecha = tg_fecha;
    }

}
