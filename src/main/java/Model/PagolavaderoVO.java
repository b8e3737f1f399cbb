/*
 * Holds eight values as a mutable bean with an empty constructor: the four ints start at 0,
 * pgc_monto at 0.0 and the three Strings at null until their setters run. Each accessor reads or
 * writes just its own field, with no validation.
 */
package Model;

public class PagolavaderoVO {

    private int pgc_id;
    private int pgc_codigo;
    private double pgc_monto;
    /**
     * Only a date String is kept; unlike PagocomisionVO and Pagos_elnonixVO, there is no separate
     * time field.
     */
    private String pgc_fecha;
    private int pgc_usuario;
    private String pgc_maquina;
    private int pgc_borrado;
    /**
     * pgc_chasis is a String, so its text is stored exactly as passed, with no trimming or case
     * change.
     */
    private String pgc_chasis;

    public PagolavaderoVO() {
        
    }

    public int getPgc_id() {
        return pgc_id;
    }

    public void setPgc_id(int pgc_id) {
        this.pgc_id = pgc_id;
    }

    public int getPgc_codigo() {
        return pgc_codigo;
    }

    public void setPgc_codigo(int pgc_codigo) {
        this.pgc_codigo = pgc_codigo;
    }

    public double getPgc_monto() {
        return pgc_monto;
    }

    public void setPgc_monto(double pgc_monto) {
        this.pgc_monto = pgc_monto;
    }

    public String getPgc_fecha() {
        return pgc_fecha;
    }

    public void setPgc_fecha(String pgc_fecha) {
        this.pgc_fecha = pgc_fecha;
    }

    public int getPgc_usuario() {
        return pgc_usuario;
    }

    public void setPgc_usuario(int pgc_usuario) {
        this.pgc_usuario = pgc_usuario;
    }

    public String getPgc_maquina() {
        return pgc_maquina;
    }

    public void setPgc_maquina(String pgc_maquina) {
        this.pgc_maquina = pgc_maquina;
    }

    public int getPgc_borrado() {
        return pgc_borrado;
    }

    public void setPgc_borrado(int pgc_borrado) {
        this.pgc_borrado = pgc_borrado;
    }

    public String getPgc_chasis() {
        return pgc_chasis;
    }

    public void setPgc_chasis(String pgc_chasis) {
        this.pgc_chasis = pgc_chasis;
    }
}
