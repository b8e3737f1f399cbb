package Model;

/**
 * Plain receipt holder with no equality override; two receipts with the same rl_id are different
 * objects in collections.
 */
public class ReciboLibreGerenteVO {
    
    private int rl_id;
    private String rl_concepto;
    /**
     * Amount is an int, so fractions are dropped at the caller and values past Integer.MAX_VALUE
     * wrap around.
     */
    private int rl_monto;
    /**
     * Kept as a String with no format enforced.
     */
    private String rl_fecha;
    /**
     * Free text with no length or null check.
     */
    private String rl_nombrepc;
    private int rl_usuario;

    /**
     * @return the rl_id
     */
    public int getRl_id() {
        return rl_id;
    }

    /**
     * @param rl_id the rl_id to set
     */
    public void setRl_id(int rl_id) {
        this.rl_id = rl_id;
    }

    /**
     * @return the rl_concepto
     */
    public String getRl_concepto() {
        return rl_concepto;
    }

    /**
     * @param rl_concepto the rl_concepto to set
     */
    public void setRl_concepto(String rl_concepto) {
        this.rl_concepto = rl_concepto;
    }

    /**
     * @return the rl_monto
     */
    public int getRl_monto() {
        return rl_monto;
    }

    /**
     * @param rl_monto the rl_monto to set
     */
    public void setRl_monto(int rl_monto) {
        this.rl_monto = rl_monto;
    }

    /**
     * @return the rl_fecha
     */
    public String getRl_fecha() {
        return rl_fecha;
    }

    /**
     * @param rl_fecha the rl_fecha to set
     */
    public void setRl_fecha(String rl_fecha) {
        this.rl_fecha = rl_fecha;
    }

    /**
     * @return the rl_nombrepc
     */
    public String getRl_nombrepc() {
        return rl_nombrepc;
    }

    /**
     * @param rl_nombrepc the rl_nombrepc to set
     */
    public void setRl_nombrepc(String rl_nombrepc) {
        this.rl_nombrepc = rl_nombrepc;
    }

    /**
     * @return the rl_usuario
     */
    public int getRl_usuario() {
        return rl_usuario;
    }

    /**
     * @param rl_usuario the rl_usuario to set
     */
    public void setRl_usuario(int rl_usuario) {
        this.rl_usuario = rl_usuario;
    }
    
}
