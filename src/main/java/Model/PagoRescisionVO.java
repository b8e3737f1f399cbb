/*
 * Carries a flat set of pr_ values between callers. Each private field has a getter that returns
 * it and a setter that assigns it directly, with no checks, conversions or derived values.
 * Whatever a caller stores is returned unchanged, so the code that fills the object decides what
 * counts as valid.
 */
package Model;

public class PagoRescisionVO {
    private String pr_cliente;
    private int pr_credito;
    /**
     * pr_fecha and pr_hora are plain Strings, so no date or time format is parsed or enforced
     * here. Any text, an empty string or null passed to their setters comes back unchanged.
     */
    private String pr_fecha;
    private String pr_hora;
    private int pr_moneda;
    private double pr_monto;
    private String pr_pc;
    private int pr_usuario;

    public String getPr_cliente() {
        return pr_cliente;
    }

    public void setPr_cliente(String pr_cliente) {
        this.pr_cliente = pr_cliente;
    }

    public int getPr_credito() {
        return pr_credito;
    }

    public void setPr_credito(int pr_credito) {
        this.pr_credito = pr_credito;
    }

    public String getPr_fecha() {
        return pr_fecha;
    }

    public void setPr_fecha(String pr_fecha) {
        this.pr_fecha = pr_fecha;
    }

    public String getPr_hora() {
        return pr_hora;
    }

    public void setPr_hora(String pr_hora) {
        this.pr_hora = pr_hora;
    }

    public int getPr_moneda() {
        return pr_moneda;
    }

    public void setPr_moneda(int pr_moneda) {
        this.pr_moneda = pr_moneda;
    }

    public double getPr_monto() {
        return pr_monto;
    }

    public void setPr_monto(double pr_monto) {
        this.pr_monto = pr_monto;
    }

    public String getPr_pc() {
        return pr_pc;
    }

    public void setPr_pc(String pr_pc) {
        this.pr_pc = pr_pc;
    }

    public int getPr_usuario() {
        return pr_usuario;
    }

    public void setPr_usuario(int pr_usuario) {
        this.pr_usuario = pr_usuario;
    }

}
