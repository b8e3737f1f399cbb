/*
 * A mutable bean of eleven private fields, each exposed through a getter and setter that only
 * store or return the value. It has no parent class and no constructor beyond the default, so ints
 * start at 0, the amount at 0.0 and strings at null.
 */
package Model;

public class CobroContratoVO {
    private int cob_id;
    /**
     * Held as a bare int rather than a reference to another object, so nothing here checks that it
     * matches an existing record.
     */
    private int cob_presupuestoventaid;
    private double cob_monto;
    private String cob_detalle;
    private int cob_usuario;
    private String cob_maquina;
    /**
     * These two date strings are independent. No parsing is done, and nothing checks that one
     * comes before the other.
     */
    private String cob_fecha;
    private String cob_fechacobrado;
    /**
     * Both status ints accept any value, and a fresh object reads 0 for each.
     */
    private int cob_estadocobro;
    private int cob_borrado;
    /**
     * Another bare int reference to another record; it is 0 until set.
     */
    private int cob_otrosingresosid;

    public int getCob_id() {
        return cob_id;
    }

    public void setCob_id(int cob_id) {
        this.cob_id = cob_id;
    }

    public int getCob_presupuestoventaid() {
        return cob_presupuestoventaid;
    }

    public void setCob_presupuestoventaid(int cob_presupuestoventaid) {
        this.cob_presupuestoventaid = cob_presupuestoventaid;
    }

    public double getCob_monto() {
        return cob_monto;
    }

    public void setCob_monto(double cob_monto) {
        this.cob_monto = cob_monto;
    }

    public String getCob_detalle() {
        return cob_detalle;
    }

    public void setCob_detalle(String cob_detalle) {
        this.cob_detalle = cob_detalle;
    }

    public int getCob_usuario() {
        return cob_usuario;
    }

    public void setCob_usuario(int cob_usuario) {
        this.cob_usuario = cob_usuario;
    }

    public String getCob_maquina() {
        return cob_maquina;
    }

    public void setCob_maquina(String cob_maquina) {
        this.cob_maquina = cob_maquina;
    }

    public String getCob_fecha() {
        return cob_fecha;
    }

    public void setCob_fecha(String cob_fecha) {
        this.cob_fecha = cob_fecha;
    }

    public String getCob_fechacobrado() {
        return cob_fechacobrado;
    }

    public void setCob_fechacobrado(String cob_fechacobrado) {
        this.cob_fechacobrado = cob_fechacobrado;
    }

    public int getCob_estadocobro() {
        return cob_estadocobro;
    }

    public void setCob_estadocobro(int cob_estadocobro) {
        this.cob_estadocobro = cob_estadocobro;
    }

    public int getCob_borrado() {
        return cob_borrado;
    }

    public void setCob_borrado(int cob_borrado) {
        this.cob_borrado = cob_borrado;
    }

    public int getCob_otrosingresosid() {
        return cob_otrosingresosid;
    }

    public void setCob_otrosingresosid(int cob_otrosingresosid) {
        this.cob_otrosingresosid = cob_otrosingresosid;
    }
    
    
}
