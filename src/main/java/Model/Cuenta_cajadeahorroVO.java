/*
 * Holds eight values of one record, each with a getter and setter. The two double balances,
 * ccj_saldodolares and ccj_saldoguaranies, are stored independently, and nothing here converts
 * between them or keeps them in step.
 */
package Model;

public class Cuenta_cajadeahorroVO {
 private int ccj_id;
private String ccj_cliente;
/**
 * The date is an unparsed String, stored and returned exactly as given.
 */
private String ccj_fechacreacion;
/**
 * ccj_estado and ccj_borrado are bare ints. The class accepts any value, and both read 0 until
 * set.
 */
private int ccj_estado;
private double ccj_saldodolares;
private double ccj_saldoguaranies;
private String ccj_detallecuenta;
private int ccj_borrado;

    public int getCcj_id() {
        return ccj_id;
    }

    public void setCcj_id(int ccj_id) {
        this.ccj_id = ccj_id;
    }

    public String getCcj_cliente() {
        return ccj_cliente;
    }

    public void setCcj_cliente(String ccj_cliente) {
        this.ccj_cliente = ccj_cliente;
    }

    public String getCcj_fechacreacion() {
        return ccj_fechacreacion;
    }

    public void setCcj_fechacreacion(String ccj_fechacreacion) {
        this.ccj_fechacreacion = ccj_fechacreacion;
    }

    public int getCcj_estado() {
        return ccj_estado;
    }

    public void setCcj_estado(int ccj_estado) {
        this.ccj_estado = ccj_estado;
    }

    public double getCcj_saldodolares() {
        return ccj_saldodolares;
    }

    public void setCcj_saldodolares(double ccj_saldodolares) {
        this.ccj_saldodolares = ccj_saldodolares;
    }

    public double getCcj_saldoguaranies() {
        return ccj_saldoguaranies;
    }

    public void setCcj_saldoguaranies(double ccj_saldoguaranies) {
        this.ccj_saldoguaranies = ccj_saldoguaranies;
    }

    public String getCcj_detallecuenta() {
        return ccj_detallecuenta;
    }

    public void setCcj_detallecuenta(String ccj_detallecuenta) {
        this.ccj_detallecuenta = ccj_detallecuenta;
    }

    public int getCcj_borrado() {
        return ccj_borrado;
    }

    public void setCcj_borrado(int ccj_borrado) {
        this.ccj_borrado = ccj_borrado;
    }
    
}
