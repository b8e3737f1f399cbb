package Model;

/**
 * Adds a description to CodigoVO. Identity rests only on the inherited getCodigo() value, so the
 * description plays no part in equals or hashCode.
 */
public class TipoVehiculoVO extends CodigoVO {

    private String tip_descripcion;

    public TipoVehiculoVO() {
        super(0, 0);
    }

    public String getTip_descripcion() {
        return tip_descripcion;
    }

    public void setTip_descripcion(String tip_descripcion) {
        this.tip_descripcion = tip_descripcion;
    }

    @Override
    public String toString() {
        return tip_descripcion;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 97 * hash + this.getCodigo();
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TipoVehiculoVO other = (TipoVehiculoVO) obj;
        if (this.getCodigo() != other.getCodigo()) {
            return false;
        }
        return true;
    }
}
