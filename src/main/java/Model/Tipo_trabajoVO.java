package Model;

/**
 * Extends CodigoVO, built with 0 and 0, with a name and a price. equals and hashCode depend only
 * on the inherited getCodigo() value, and toString shows the name.
 */
public class Tipo_trabajoVO extends CodigoVO {
    private String tip_nombre;
    private double tip_precio;

    public Tipo_trabajoVO() {
        super(0,0);
    }

    public String getTip_nombre() {
        return tip_nombre;
    }

    public void setTip_nombre(String tip_nombre) {
        this.tip_nombre = tip_nombre;
    }

    public double getTip_precio() {
        return tip_precio;
    }

    public void setTip_precio(double tip_precio) {
        this.tip_precio = tip_precio;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 11 * hash + this.getCodigo();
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
        final Tipo_trabajoVO other = (Tipo_trabajoVO) obj;
        if (this.getCodigo() != other.getCodigo()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return tip_nombre;
    }

    
}
