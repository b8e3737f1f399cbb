/*
 * Holds nine values of one record on top of what CodigoVO carries; the no-argument constructor
 * passes 0 and 0 to the CodigoVO constructor, and every field declared here starts at Java's
 * default. Two fields hold whole ClienteVO and CotizacionVO objects rather than numbers, stored
 * and returned by reference. No total, discount or item sum is computed here; the setters store
 * each value exactly as given.
 */
package Model;

public class PresupuestoVO extends CodigoVO {
    /**
     * The getter returns the same ClienteVO instance the setter received, so changes made through
     * either reference are seen by both.
     */
    private ClienteVO pr_cliente;
    private CotizacionVO pr_cotizaciondia;
    private double pr_descuento;
    private String pr_fecha;
    private String pr_hora;
    private double pr_total;
    private double pr_totalitem;
    private int pr_usuario;
    private int pr_vendedor;

    public PresupuestoVO() {
        super(0, 0);
    }

    public ClienteVO getPr_cliente() {
        return pr_cliente;
    }

    public void setPr_cliente(ClienteVO pr_cliente) {
        this.pr_cliente = pr_cliente;
    }

    public CotizacionVO getPr_cotizaciondia() {
        return pr_cotizaciondia;
    }

    public void setPr_cotizaciondia(CotizacionVO pr_cotizaciondia) {
        this.pr_cotizaciondia = pr_cotizaciondia;
    }

    public double getPr_descuento() {
        return pr_descuento;
    }

    public void setPr_descuento(double pr_descuento) {
        this.pr_descuento = pr_descuento;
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

    public double getPr_total() {
        return pr_total;
    }

    public void setPr_total(double pr_total) {
        this.pr_total = pr_total;
    }

    public double getPr_totalitem() {
        return pr_totalitem;
    }

    public void setPr_totalitem(double pr_totalitem) {
        this.pr_totalitem = pr_totalitem;
    }

    public int getPr_usuario() {
        return pr_usuario;
    }

    public void setPr_usuario(int pr_usuario) {
        this.pr_usuario = pr_usuario;
    }

    public int getPr_vendedor() {
        return pr_vendedor;
    }

    public void setPr_vendedor(int pr_vendedor) {
        this.pr_vendedor = pr_vendedor;
    }

}
