/*
 * Plain holder of one double amount, two strings and three ints, each passed unchanged through its
 * getter and setter with no checks.
 */
package Model;

/**
 * Value object handed between its DAO and the screens; fields start at their Java defaults until set.
 */
public class Liquidacion_pagoVO {

    /**
     * A double starting at 0.0; floating-point rounding applies to any arithmetic on it.
     */
    private double lp_monto;
    /**
     * Kept as text; nothing here parses it or fixes its format.
     */
    private String lp_fecha_pago;
    private String lp_maquina;
    private int lp_usuario;
    /**
     * This and the next int default to 0, so an unset value looks the same as a stored 0.
     */
    private int lp_estado;
    private int lp_id_gastos;

    public double getLp_monto() {
        return lp_monto;
    }

    public void setLp_monto(double lp_monto) {
        this.lp_monto = lp_monto;
    }

    public String getLp_fecha_pago() {
        return lp_fecha_pago;
    }

    public void setLp_fecha_pago(String lp_fecha_pago) {
        this.lp_fecha_pago = lp_fecha_pago;
    }

    public String getLp_maquina() {
        return lp_maquina;
    }

    public void setLp_maquina(String lp_maquina) {
        this.lp_maquina = lp_maquina;
    }

    public int getLp_usuario() {
        return lp_usuario;
    }

    public void setLp_usuario(int lp_usuario) {
        this.lp_usuario = lp_usuario;
    }

    public int getLp_estado() {
        return lp_estado;
    }

    public void setLp_estado(int lp_estado) {
        this.lp_estado = lp_estado;
    }

    public int getLp_id_gastos() {
        return lp_id_gastos;
    }

    public void setLp_id_gastos(int lp_id_gastos) {
        this.lp_id_gastos = lp_id_gastos;
    }

}
