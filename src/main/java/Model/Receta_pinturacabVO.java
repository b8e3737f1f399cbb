package Model;

/**
 * Recipe header. Quantities and costs are doubles, so sums of detail totals can carry binary
 * rounding error, and nothing here checks that rcab_total matches its detail rows.
 */
public class Receta_pinturacabVO {
    
    private int rcab_id;
    /**
     * Product reference kept as a String, unlike the int rcab_id.
     */
    private String rcab_idproducto;
    private String rcab_descripcion;
    private int rcab_borrado;
    private String rcab_maquina;
    private int rcab_usuario;
    /**
     * Double with no sign or range check; 0.0 until set.
     */
    private double rcab_cantidad;
    /**
     * Not derived from any other field; it holds only what the caller stores, so it can drift from
     * the detail rows if they change.
     */
    private double rcab_total;
    private String rcab_fecha;
    private String rcab_obs;
    /**
     * int counter or code with no validation; reads 0 when never set.
     */
    private int rcab_recipiente;
    /**
     * Cost kept apart from rcab_total; this class never adds one into the other.
     */
    private double rcab_recipientecosto;

    /**
     * @return the rcab_recipientecosto
     */
    public double getRcab_recipientecosto() {
        return rcab_recipientecosto;
    }

    /**
     * @param rcab_recipientecosto the rcab_recipientecosto to set
     */
    public void setRcab_recipientecosto(double rcab_recipientecosto) {
        this.rcab_recipientecosto = rcab_recipientecosto;
    }

    /**
     * @return the rcab_recipiente
     */
    public int getRcab_recipiente() {
        return rcab_recipiente;
    }

    /**
     * @param rcab_recipiente the rcab_recipiente to set
     */
    public void setRcab_recipiente(int rcab_recipiente) {
        this.rcab_recipiente = rcab_recipiente;
    }

    /**
     * @return the rcab_obs
     */
    public String getRcab_obs() {
        return rcab_obs;
    }

    /**
     * @param rcab_obs the rcab_obs to set
     */
    public void setRcab_obs(String rcab_obs) {
        this.rcab_obs = rcab_obs;
    }

    /**
     * @return the rcab_fecha
     */
    public String getRcab_fecha() {
        return rcab_fecha;
    }

    /**
     * @param rcab_fecha the rcab_fecha to set
     */
    public void setRcab_fecha(String rcab_fecha) {
        this.rcab_fecha = rcab_fecha;
    }

    /**
     * @return the rcab_total
     */
    public double getRcab_total() {
        return rcab_total;
    }

    /**
     * @param rcab_total the rcab_total to set
     */
    public void setRcab_total(double rcab_total) {
        this.rcab_total = rcab_total;
    }

    /**
     * @return the rcab_id
     */
    public int getRcab_id() {
        return rcab_id;
    }

    /**
     * @param rcab_id the rcab_id to set
     */
    public void setRcab_id(int rcab_id) {
        this.rcab_id = rcab_id;
    }

    /**
     * @return the rcab_idproducto
     */
    public String getRcab_idproducto() {
        return rcab_idproducto;
    }

    /**
     * @param rcab_idproducto the rcab_idproducto to set
     */
    public void setRcab_idproducto(String rcab_idproducto) {
        this.rcab_idproducto = rcab_idproducto;
    }

    /**
     * @return the rcab_descripcion
     */
    public String getRcab_descripcion() {
        return rcab_descripcion;
    }

    /**
     * @param rcab_descripcion the rcab_descripcion to set
     */
    public void setRcab_descripcion(String rcab_descripcion) {
        this.rcab_descripcion = rcab_descripcion;
    }

    /**
     * @return the rcab_borrado
     */
    public int getRcab_borrado() {
        return rcab_borrado;
    }

    /**
     * @param rcab_borrado the rcab_borrado to set
     */
    public void setRcab_borrado(int rcab_borrado) {
        this.rcab_borrado = rcab_borrado;
    }

    /**
     * @return the rcab_maquina
     */
    public String getRcab_maquina() {
        return rcab_maquina;
    }

    /**
     * @param rcab_maquina the rcab_maquina to set
     */
    public void setRcab_maquina(String rcab_maquina) {
        this.rcab_maquina = rcab_maquina;
    }

    /**
     * @return the rcab_usuario
     */
    public int getRcab_usuario() {
        return rcab_usuario;
    }

    /**
     * @param rcab_usuario the rcab_usuario to set
     */
    public void setRcab_usuario(int rcab_usuario) {
        this.rcab_usuario = rcab_usuario;
    }

    /**
     * @return the rcab_cantidad
     */
    public double getRcab_cantidad() {
        return rcab_cantidad;
    }

    /**
     * @param rcab_cantidad the rcab_cantidad to set
     */
    public void setRcab_cantidad(double rcab_cantidad) {
        this.rcab_cantidad = rcab_cantidad;
    }
    
    
    
}
