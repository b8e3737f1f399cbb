package Model;

/**
 * Same fields as Proveedor_respuestoVO but without the equals, hashCode and toString overrides, so
 * instances compare by reference and print with the default Object text, not prr_nombre.
 */
public class Proveedor_respuestokm10VO {
    
    private int prr_id;
    private String prr_ruc;
    private String prr_nombre;
    private String prr_observacion;
    /**
     * Unchecked int; defaults to 0 when never set.
     */
    private int prr_borrado;
    private String prr_maquina;
    private int prr_usuario;
    /**
     * Free-form String; no date parsing or format check happens here.
     */
    private String prr_fecha;

    /**
     * @return the prr_id
     */
    public int getPrr_id() {
        return prr_id;
    }

    /**
     * @param prr_id the prr_id to set
     */
    public void setPrr_id(int prr_id) {
        this.prr_id = prr_id;
    }

    /**
     * @return the prr_ruc
     */
    public String getPrr_ruc() {
        return prr_ruc;
    }

    /**
     * @param prr_ruc the prr_ruc to set
     */
    public void setPrr_ruc(String prr_ruc) {
        this.prr_ruc = prr_ruc;
    }

    /**
     * @return the prr_nombre
     */
    public String getPrr_nombre() {
        return prr_nombre;
    }

    /**
     * @param prr_nombre the prr_nombre to set
     */
    public void setPrr_nombre(String prr_nombre) {
        this.prr_nombre = prr_nombre;
    }

    /**
     * @return the prr_observacion
     */
    public String getPrr_observacion() {
        return prr_observacion;
    }

    /**
     * @param prr_observacion the prr_observacion to set
     */
    public void setPrr_observacion(String prr_observacion) {
        this.prr_observacion = prr_observacion;
    }

    /**
     * @return the prr_borrado
     */
    public int getPrr_borrado() {
        return prr_borrado;
    }

    /**
     * @param prr_borrado the prr_borrado to set
     */
    public void setPrr_borrado(int prr_borrado) {
        this.prr_borrado = prr_borrado;
    }

    /**
     * @return the prr_maquina
     */
    public String getPrr_maquina() {
        return prr_maquina;
    }

    /**
     * @param prr_maquina the prr_maquina to set
     */
    public void setPrr_maquina(String prr_maquina) {
        this.prr_maquina = prr_maquina;
    }

    /**
     * @return the prr_usuario
     */
    public int getPrr_usuario() {
        return prr_usuario;
    }

    /**
     * @param prr_usuario the prr_usuario to set
     */
    public void setPrr_usuario(int prr_usuario) {
        this.prr_usuario = prr_usuario;
    }

    /**
     * @return the prr_fecha
     */
    public String getPrr_fecha() {
        return prr_fecha;
    }

    /**
     * @param prr_fecha the prr_fecha to set
     */
    public void setPrr_fecha(String prr_fecha) {
        this.prr_fecha = prr_fecha;
    }
}
