package Model;

/**
 * Same shape as TipoGastoVO: a description and a date string, with the date field also named
 * tg_fecha, on top of CodigoVO built with 0 and 0. Nothing is validated.
 */
public class TipoIngresoVO extends CodigoVO {
    private String descripcion;
    private String tg_fecha;

    public TipoIngresoVO() {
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
