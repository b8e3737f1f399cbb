package Model;

/**
 * Adds a description to CodigoVO, whose constructor gets 0 and 0. toString returns only that
 * description, so it yields null until setTa_descripcion is called.
 */
public class TipoAdelantoVO extends CodigoVO {
    private String ta_descripcion;

    public TipoAdelantoVO() {
        super(0, 0);
    }

    public String getTa_descripcion() {
        return ta_descripcion;
    }

    public void setTa_descripcion(String ta_descripcion) {
        this.ta_descripcion = ta_descripcion;
    }

    @Override
    public String toString() {
        return ta_descripcion;
    }

}
