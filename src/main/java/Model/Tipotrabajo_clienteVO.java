package Model;

/**
 * Plain holder for an int id, a description, an int marker, an int user, a machine string and a
 * date string. Each field has a getter and a setter with no checks. Without equals or hashCode,
 * two instances with the same id are still different objects to a collection.
 */
public class Tipotrabajo_clienteVO
{
    private int ttc_id;
    private String ttc_descripcion;
    /**
     * An int flag with no default beyond 0 and no range check.
     */
    private int ttc_borrado;
    private int ttc_usuario;
    private String ttc_maquina;
    /**
     * The date is kept as a String, so its format is whatever the caller supplies.
     */
    private String ttc_fecha;

    public int getTtc_id() {
        return ttc_id;
    }

    public void setTtc_id(int ttc_id) {
        this.ttc_id = ttc_id;
    }

    public String getTtc_descripcion() {
        return ttc_descripcion;
    }

    public void setTtc_descripcion(String ttc_descripcion) {
        this.ttc_descripcion = ttc_descripcion;
    }

    public int getTtc_borrado() {
        return ttc_borrado;
    }

    public void setTtc_borrado(int ttc_borrado) {
        this.ttc_borrado = ttc_borrado;
    }

    public int getTtc_usuario() {
        return ttc_usuario;
    }

    public void setTtc_usuario(int ttc_usuario) {
        this.ttc_usuario = ttc_usuario;
    }

    public String getTtc_maquina() {
        return ttc_maquina;
    }

    public void setTtc_maquina(String ttc_maquina) {
        this.ttc_maquina = ttc_maquina;
    }

    public String getTtc_fecha() {
        return ttc_fecha;
    }

    public void setTtc_fecha(String ttc_fecha) {
        this.ttc_fecha = ttc_fecha;
    }
    
    
}
