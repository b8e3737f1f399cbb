/*
 * Plain holder for one entry tied to a contract, with nine private fields prefixed cte_, each read
 * and written through an unchecked getter and setter.
 */
package Model;

/**
 * Value object handed between its DAO and the screens; fields start at their Java defaults until set.
 */
public class Compra_tercero_contrato_entregaVO {

    /**
     * cte_compra_tercero_contrato holds an int rather than an object reference; it reads 0 until
     * set and nothing here checks that a matching contract exists.
     */
    private int cte_compra_tercero_contrato;
    /**
     * cte_tipooperacion is free text, not an int code, so any string is accepted.
     */
    private String cte_tipooperacion;
    private String cte_detalle;
    /**
     * cte_montocargado and cte_monto are two independent doubles next to the int cte_moneda;
     * nothing here converts one into the other or applies any rate, so setting cte_montocargado to
     * 100 leaves cte_monto at 0.0 until it is set too.
     */
    private double cte_montocargado;
    private int cte_moneda;
    private double cte_monto;
    private int cte_usuario;
    private String cte_maquina;
    private int cte_borrado;

    public int getCte_compra_tercero_contrato() {
        return cte_compra_tercero_contrato;
    }

    public void setCte_compra_tercero_contrato(int cte_compra_tercero_contrato) {
        this.cte_compra_tercero_contrato = cte_compra_tercero_contrato;
    }

    public String getCte_tipooperacion() {
        return cte_tipooperacion;
    }

    public void setCte_tipooperacion(String cte_tipooperacion) {
        this.cte_tipooperacion = cte_tipooperacion;
    }

    public String getCte_detalle() {
        return cte_detalle;
    }

    public void setCte_detalle(String cte_detalle) {
        this.cte_detalle = cte_detalle;
    }

    public double getCte_montocargado() {
        return cte_montocargado;
    }

    public void setCte_montocargado(double cte_montocargado) {
        this.cte_montocargado = cte_montocargado;
    }

    public int getCte_moneda() {
        return cte_moneda;
    }

    public void setCte_moneda(int cte_moneda) {
        this.cte_moneda = cte_moneda;
    }

    public double getCte_monto() {
        return cte_monto;
    }

    public void setCte_monto(double cte_monto) {
        this.cte_monto = cte_monto;
    }

    public int getCte_usuario() {
        return cte_usuario;
    }

    public void setCte_usuario(int cte_usuario) {
        this.cte_usuario = cte_usuario;
    }

    public String getCte_maquina() {
        return cte_maquina;
    }

    public void setCte_maquina(String cte_maquina) {
        this.cte_maquina = cte_maquina;
    }

    public int getCte_borrado() {
        return cte_borrado;
    }

    public void setCte_borrado(int cte_borrado) {
        this.cte_borrado = cte_borrado;
    }

}
