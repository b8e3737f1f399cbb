package Model;

/**
 * Mutable holder with no equals, hashCode or toString override, so two instances with the same
 * pre_id are distinct in collections and print with the default Object text.
 */
public class ProveedorElectrodomesticoVO {
    
    private int pre_id;
    private String pre_ruc;
    private String pre_nombre;
    private String pre_observacion;
    /**
     * An int flag with no range check; any value is accepted, and an unset instance reads 0.
     */
    private int pre_borrado;
    private String pre_maquina;
    private int pre_usuario;
    /**
     * Stored as a String with no parsing, so format and time zone are whatever the caller
     * supplies.
     */
    private String pre_fecha;

    /**
     * @return the pre_id
     */
    public int getPre_id() {
        return pre_id;
    }

    /**
     * @param pre_id the pre_id to set
     */
    public void setPre_id(int pre_id) {
        this.pre_id = pre_id;
    }

    /**
     * @return the pre_ruc
     */
    public String getPre_ruc() {
        return pre_ruc;
    }

    /**
     * @param pre_ruc the pre_ruc to set
     */
    public void setPre_ruc(String pre_ruc) {
        this.pre_ruc = pre_ruc;
    }

    /**
     * @return the pre_nombre
     */
    public String getPre_nombre() {
        return pre_nombre;
    }

    /**
     * @param pre_nombre the pre_nombre to set
     */
    public void setPre_nombre(String pre_nombre) {
        this.pre_nombre = pre_nombre;
    }

    /**
     * @return the pre_observacion
     */
    public String getPre_observacion() {
        return pre_observacion;
    }

    /**
     * @param pre_observacion the pre_observacion to set
     */
    public void setPre_observacion(String pre_observacion) {
        this.pre_observacion = pre_observacion;
    }

    /**
     * @return the pre_borrado
     */
    public int getPre_borrado() {
        return pre_borrado;
    }

    /**
     * @param pre_borrado the pre_borrado to set
     */
    public void setPre_borrado(int pre_borrado) {
        this.pre_borrado = pre_borrado;
    }

    /**
     * @return the pre_maquina
     */
    public String getPre_maquina() {
        return pre_maquina;
    }

    /**
     * @param pre_maquina the pre_maquina to set
     */
    public void setPre_maquina(String pre_maquina) {
        this.pre_maquina = pre_maquina;
    }

    /**
     * @return the pre_usuario
     */
    public int getPre_usuario() {
        return pre_usuario;
    }

    /**
     * @param pre_usuario the pre_usuario to set
     */
    public void setPre_usuario(int pre_usuario) {
        this.pre_usuario = pre_usuario;
    }

    /**
     * @return the pre_fecha
     */
    public String getPre_fecha() {
        return pre_fecha;
    }

    /**
     * @param pre_fecha the pre_fecha to set
     */
    public void setPre_fecha(String pre_fecha) {
        this.pre_fecha = pre_fecha;
    }
    
}
