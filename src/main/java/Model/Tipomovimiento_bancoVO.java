package Model;

/**
 * Holds an int id, a description, an int marker, an int user, a machine string and a date string.
 * Only tmb_id takes part in equals and hashCode, so records that differ in every other field still
 * compare equal. toString returns the description.
 */
public class Tipomovimiento_bancoVO
{
    private int tmb_id;
    private String tmb_descripcion;
    private int tmb_borrado;
    private int tmb_usuario;
    private String tmb_maquina;
    private String tmb_fecha;

    public int getTmb_id() {
        return tmb_id;
    }

    public void setTmb_id(int tmb_id) {
        this.tmb_id = tmb_id;
    }

    public String getTmb_descripcion() {
        return tmb_descripcion;
    }

    public void setTmb_descripcion(String tmb_descripcion) {
        this.tmb_descripcion = tmb_descripcion;
    }

    public int getTmb_borrado() {
        return tmb_borrado;
    }

    public void setTmb_borrado(int tmb_borrado) {
        this.tmb_borrado = tmb_borrado;
    }

    public int getTmb_usuario() {
        return tmb_usuario;
    }

    public void setTmb_usuario(int tmb_usuario) {
        this.tmb_usuario = tmb_usuario;
    }

    public String getTmb_maquina() {
        return tmb_maquina;
    }

    public void setTmb_maquina(String tmb_maquina) {
        this.tmb_maquina = tmb_maquina;
    }

    public String getTmb_fecha() {
        return tmb_fecha;
    }

    public void setTmb_fecha(String tmb_fecha) {
        this.tmb_fecha = tmb_fecha;
    }

    @Override
    public String toString() {
        return  tmb_descripcion ;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 23 * hash + this.tmb_id;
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
        final Tipomovimiento_bancoVO other = (Tipomovimiento_bancoVO) obj;
        if (this.tmb_id != other.tmb_id) {
            return false;
        }
        return true;
    }
     
}
