/*
 * Holds fifteen values of one record for transfer between layers, each private field exposed by a
 * plain getter and setter with no check, rounding or cross-field rule. The amounts are doubles,
 * the counters and identifiers ints, and the date and text values Strings, all starting at Java's
 * defaults (0, 0.0 or null) in a new instance. Nothing links the fields to each other: prb_total
 * is not derived from prb_cantcuota and prb_cuotasininteres, so a caller that needs them
 * consistent must set each one itself.
 */
package Model;

public class PrestamobancarioVO {
    /**
     * interes is the only field without the prb_ prefix, so its accessors are getInteres and
     * setInteres rather than following the pattern of the others.
     */
    private double interes;
    private int prb_bancoid;
    private int prb_borrado;
    private int prb_cancelado;
    private int prb_cantcuota;
    private double prb_cuotasininteres;
    private String prb_detalle;
    /**
     * Stored as a double, so sums of these amounts follow binary floating point: adding 0.1 and
     * 0.2 gives 0.30000000000000004, not 0.3.
     */
    private double prb_entregado;
    private String prb_fechainicio;
    private String prb_fechaoperacion;
    private int prb_id;
    private String prb_maquina;
    private int prb_moneda;
    private double prb_total;
    private int prb_usuario;

    public double getInteres() {
        return interes;
    }

    public void setInteres(double interes) {
        this.interes = interes;
    }

    public int getPrb_bancoid() {
        return prb_bancoid;
    }

    public void setPrb_bancoid(int prb_bancoid) {
        this.prb_bancoid = prb_bancoid;
    }

    public int getPrb_borrado() {
        return prb_borrado;
    }

    public void setPrb_borrado(int prb_borrado) {
        this.prb_borrado = prb_borrado;
    }

    public int getPrb_cancelado() {
        return prb_cancelado;
    }

    public void setPrb_cancelado(int prb_cancelado) {
        this.prb_cancelado = prb_cancelado;
    }

    public int getPrb_cantcuota() {
        return prb_cantcuota;
    }

    public void setPrb_cantcuota(int prb_cantcuota) {
        this.prb_cantcuota = prb_cantcuota;
    }

    public double getPrb_cuotasininteres() {
        return prb_cuotasininteres;
    }

    public void setPrb_cuotasininteres(double prb_cuotasininteres) {
        this.prb_cuotasininteres = prb_cuotasininteres;
    }

    public String getPrb_detalle() {
        return prb_detalle;
    }

    public void setPrb_detalle(String prb_detalle) {
        this.prb_detalle = prb_detalle;
    }

    public double getPrb_entregado() {
        return prb_entregado;
    }

    public void setPrb_entregado(double prb_entregado) {
        this.prb_entregado = prb_entregado;
    }

    public String getPrb_fechainicio() {
        return prb_fechainicio;
    }

    public void setPrb_fechainicio(String prb_fechainicio) {
        this.prb_fechainicio = prb_fechainicio;
    }

    public String getPrb_fechaoperacion() {
        return prb_fechaoperacion;
    }

    public void setPrb_fechaoperacion(String prb_fechaoperacion) {
        this.prb_fechaoperacion = prb_fechaoperacion;
    }

    public int getPrb_id() {
        return prb_id;
    }

    public void setPrb_id(int prb_id) {
        this.prb_id = prb_id;
    }

    public String getPrb_maquina() {
        return prb_maquina;
    }

    public void setPrb_maquina(String prb_maquina) {
        this.prb_maquina = prb_maquina;
    }

    public int getPrb_moneda() {
        return prb_moneda;
    }

    public void setPrb_moneda(int prb_moneda) {
        this.prb_moneda = prb_moneda;
    }

    public double getPrb_total() {
        return prb_total;
    }

    public void setPrb_total(double prb_total) {
        this.prb_total = prb_total;
    }

    public int getPrb_usuario() {
        return prb_usuario;
    }

    public void setPrb_usuario(int prb_usuario) {
        this.prb_usuario = prb_usuario;
    }

}
