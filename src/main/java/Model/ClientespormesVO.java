/*
 * A mutable bean of fifteen private fields, each with a plain getter and setter that store and
 * return values unchanged. There is no declared constructor, so the default one leaves ints at 0,
 * doubles at 0.0 and strings null until set. Unlike ClienteVO, it has no CodigoVO parent, so it
 * carries its own cpm_id and cpm_borrado.
 */
package Model;

public class ClientespormesVO {
    private int cpm_id;
    private int cpm_nrocredito;
    /**
     * Kept as a plain string with no link to a ClienteVO object.
     */
    private String cpm_cliente;
    private int cpm_idcuota;
    private int cpm_nrocuota;
    /**
     * These two amounts are separate, and nothing here computes or checks one against the other or
     * against cpm_cantidad_cuota. Callers must keep them consistent.
     */
    private double cpm_saldo_unacuota;
    /**
     * Stored as text with no parsing, so its format is whatever the caller supplies.
     */
    private String cpm_vencimiento_unacuota;
    private double cpm_saldo_total;
    private int cpm_cantidad_cuota;
    private int cpm_idresponsable;
    private String cpm_responsable;
    /**
     * Year and month are separate ints with no range check, so a month of 0 or 13 is stored as
     * given.
     */
    private int cpm_ano;
    private int cpm_mes;
    /**
     * Both of these ints accept any value, and a fresh object reads 0 for each.
     */
    private int cpm_borrado;
    private int cpm_moneda;

    public int getCpm_id() {
        return cpm_id;
    }

    public void setCpm_id(int cpm_id) {
        this.cpm_id = cpm_id;
    }

    
    
    public int getCpm_nrocredito() {
        return cpm_nrocredito;
    }

    public void setCpm_nrocredito(int cpm_nrocredito) {
        this.cpm_nrocredito = cpm_nrocredito;
    }

    public String getCpm_cliente() {
        return cpm_cliente;
    }

    public void setCpm_cliente(String cpm_cliente) {
        this.cpm_cliente = cpm_cliente;
    }

    public int getCpm_idcuota() {
        return cpm_idcuota;
    }

    public void setCpm_idcuota(int cpm_idcuota) {
        this.cpm_idcuota = cpm_idcuota;
    }

    public int getCpm_nrocuota() {
        return cpm_nrocuota;
    }

    public void setCpm_nrocuota(int cpm_nrocuota) {
        this.cpm_nrocuota = cpm_nrocuota;
    }

    public double getCpm_saldo_unacuota() {
        return cpm_saldo_unacuota;
    }

    public void setCpm_saldo_unacuota(double cpm_saldo_unacuota) {
        this.cpm_saldo_unacuota = cpm_saldo_unacuota;
    }

    public String getCpm_vencimiento_unacuota() {
        return cpm_vencimiento_unacuota;
    }

    public void setCpm_vencimiento_unacuota(String cpm_vencimiento_unacuota) {
        this.cpm_vencimiento_unacuota = cpm_vencimiento_unacuota;
    }

    public double getCpm_saldo_total() {
        return cpm_saldo_total;
    }

    public void setCpm_saldo_total(double cpm_saldo_total) {
        this.cpm_saldo_total = cpm_saldo_total;
    }

    public int getCpm_cantidad_cuota() {
        return cpm_cantidad_cuota;
    }

    public void setCpm_cantidad_cuota(int cpm_cantidad_cuota) {
        this.cpm_cantidad_cuota = cpm_cantidad_cuota;
    }

    public int getCpm_idresponsable() {
        return cpm_idresponsable;
    }

    public void setCpm_idresponsable(int cpm_idresponsable) {
        this.cpm_idresponsable = cpm_idresponsable;
    }

    public String getCpm_responsable() {
        return cpm_responsable;
    }

    public void setCpm_responsable(String cpm_responsable) {
        this.cpm_responsable = cpm_responsable;
    }

    public int getCpm_ano() {
        return cpm_ano;
    }

    public void setCpm_ano(int cpm_ano) {
        this.cpm_ano = cpm_ano;
    }

    public int getCpm_mes() {
        return cpm_mes;
    }

    public void setCpm_mes(int cpm_mes) {
        this.cpm_mes = cpm_mes;
    }

    public int getCpm_borrado() {
        return cpm_borrado;
    }

    public void setCpm_borrado(int cpm_borrado) {
        this.cpm_borrado = cpm_borrado;
    }

    public int getCpm_moneda() {
        return cpm_moneda;
    }

    public void setCpm_moneda(int cpm_moneda) {
        this.cpm_moneda = cpm_moneda;
    }
    
    
}
