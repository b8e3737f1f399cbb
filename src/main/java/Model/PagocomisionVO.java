/*
 * Holds eleven values as a mutable bean: six ints, four Strings and one double, each read and
 * written only through its own getter and setter, with no checks or side effects. The explicit
 * empty constructor sets nothing, so ints start at 0, pagc_monto at 0.0 and the Strings at null,
 * and callers fill the object field by field before use.
 */
package Model;

public class PagocomisionVO {

    private int pagc_id;
    /**
     * pagc_chasis is a String, so its text is kept exactly as passed, with no trimming or case
     * change.
     */
    private String pagc_chasis;
    /**
     * Payment date and time are two independent Strings; no format is enforced and either may be
     * null.
     */
    private String pagc_fechapago;
    private String pagc_horapago;
    private int pagc_vendedor;
    /**
     * pagc_moneda and pagc_monto are separate fields; setting one never changes the other, so the
     * caller keeps the pair consistent.
     */
    private int pagc_moneda;
    private double pagc_monto;
    private String pagc_maquina;
    private int pagc_usuariopago;
    private int pagc_borrado;
    /**
     * pagc_nroliquidacion defaults to 0 when never set, which cannot be told apart from an
     * explicit 0.
     */
    private int pagc_nroliquidacion;

    public PagocomisionVO() {
        
    }

    public int getPagc_id() {
        return pagc_id;
    }

    public void setPagc_id(int pagc_id) {
        this.pagc_id = pagc_id;
    }

    public String getPagc_chasis() {
        return pagc_chasis;
    }

    public void setPagc_chasis(String pagc_chasis) {
        this.pagc_chasis = pagc_chasis;
    }

    public String getPagc_fechapago() {
        return pagc_fechapago;
    }

    public void setPagc_fechapago(String pagc_fechapago) {
        this.pagc_fechapago = pagc_fechapago;
    }

    public String getPagc_horapago() {
        return pagc_horapago;
    }

    public void setPagc_horapago(String pagc_horapago) {
        this.pagc_horapago = pagc_horapago;
    }

    public int getPagc_vendedor() {
        return pagc_vendedor;
    }

    public void setPagc_vendedor(int pagc_vendedor) {
        this.pagc_vendedor = pagc_vendedor;
    }

    public int getPagc_moneda() {
        return pagc_moneda;
    }

    public void setPagc_moneda(int pagc_moneda) {
        this.pagc_moneda = pagc_moneda;
    }

    public double getPagc_monto() {
        return pagc_monto;
    }

    public void setPagc_monto(double pagc_monto) {
        this.pagc_monto = pagc_monto;
    }

    public String getPagc_maquina() {
        return pagc_maquina;
    }

    public void setPagc_maquina(String pagc_maquina) {
        this.pagc_maquina = pagc_maquina;
    }

    public int getPagc_usuariopago() {
        return pagc_usuariopago;
    }

    public void setPagc_usuariopago(int pagc_usuariopago) {
        this.pagc_usuariopago = pagc_usuariopago;
    }

    public int getPagc_borrado() {
        return pagc_borrado;
    }

    public void setPagc_borrado(int pagc_borrado) {
        this.pagc_borrado = pagc_borrado;
    }

    public int getPagc_nroliquidacion() {
        return pagc_nroliquidacion;
    }

    public void setPagc_nroliquidacion(int pagc_nroliquidacion) {
        this.pagc_nroliquidacion = pagc_nroliquidacion;
    }
}
