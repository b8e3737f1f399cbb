/*
 * Holds ten values of one row as private fields behind getter and setter pairs that store and
 * return them unchanged. prd_prestamobancarioid is only an int; the class keeps no reference to
 * any other object and does not check that the number matches anything. A new instance has every
 * int and double at zero and prd_fechavencimiento at null.
 */
package Model;

public class Prestamobancario_detalleVO {
    private int prd_borrado;
    private int prd_cancelado;
    private int prd_cuota;
    private double prd_cuotasininteres;
    private double prd_entregado;
    /**
     * Held as a String and never parsed here, so an invalid date is accepted and returned exactly
     * as stored.
     */
    private String prd_fechavencimiento;
    private int prd_id;
    private double prd_interes;
    /**
     * prd_monto, prd_interes and prd_cuotasininteres are independent doubles; setting one does not
     * update the others.
     */
    private double prd_monto;
    private int prd_prestamobancarioid;

    public int getPrd_borrado() {
        return prd_borrado;
    }

    public void setPrd_borrado(int prd_borrado) {
        this.prd_borrado = prd_borrado;
    }

    public int getPrd_cancelado() {
        return prd_cancelado;
    }

    public void setPrd_cancelado(int prd_cancelado) {
        this.prd_cancelado = prd_cancelado;
    }

    public int getPrd_cuota() {
        return prd_cuota;
    }

    public void setPrd_cuota(int prd_cuota) {
        this.prd_cuota = prd_cuota;
    }

    public double getPrd_cuotasininteres() {
        return prd_cuotasininteres;
    }

    public void setPrd_cuotasininteres(double prd_cuotasininteres) {
        this.prd_cuotasininteres = prd_cuotasininteres;
    }

    public double getPrd_entregado() {
        return prd_entregado;
    }

    public void setPrd_entregado(double prd_entregado) {
        this.prd_entregado = prd_entregado;
    }

    public String getPrd_fechavencimiento() {
        return prd_fechavencimiento;
    }

    public void setPrd_fechavencimiento(String prd_fechavencimiento) {
        this.prd_fechavencimiento = prd_fechavencimiento;
    }

    public int getPrd_id() {
        return prd_id;
    }

    public void setPrd_id(int prd_id) {
        this.prd_id = prd_id;
    }

    public double getPrd_interes() {
        return prd_interes;
    }

    public void setPrd_interes(double prd_interes) {
        this.prd_interes = prd_interes;
    }

    public double getPrd_monto() {
        return prd_monto;
    }

    public void setPrd_monto(double prd_monto) {
        this.prd_monto = prd_monto;
    }

    public int getPrd_prestamobancarioid() {
        return prd_prestamobancarioid;
    }

    public void setPrd_prestamobancarioid(int prd_prestamobancarioid) {
        this.prd_prestamobancarioid = prd_prestamobancarioid;
    }

}
