/*
 * Holds eleven values as a mutable bean whose accessors only read or write their own field, with
 * no checks. The empty constructor leaves the five ints at 0, pcv_monto at 0.0 and the five
 * Strings at null. pcv_codigo is declared last, yet its getter and setter come before the
 * constructor; this placement has no effect on behavior.
 */
package Model;

public class Pagos_elnonixVO {

    private int pcv_id;
    /**
     * Payment date and time are separate Strings with no format check; either may stay null.
     */
    private String pcv_fechapago;
    private String pcv_horapago;
    private double pcv_monto;
    /**
     * pcv_tipo is a plain int; nothing here restricts it to a set of values.
     */
    private int pcv_tipo;
    private int pcv_usuariopago;
    private String pcv_maquina;
    private int pcv_borrado;
    /**
     * pcv_maquinaborrado and pcv_motivo are independent of pcv_borrado: setting pcv_borrado does
     * not fill or clear them, so each must be set by its own setter.
     */
    private String pcv_maquinaborrado;
    private String pcv_motivo;
    private int pcv_codigo;

    public int getPcv_codigo() {
        return pcv_codigo;
    }

    public void setPcv_codigo(int pcv_codigo) {
        this.pcv_codigo = pcv_codigo;
    }

    /**
     * Sets nothing, so every field keeps its Java default until a setter runs.
     */
    public Pagos_elnonixVO() {
       
    }

    public int getPcv_id() {
        return pcv_id;
    }

    public void setPcv_id(int pcv_id) {
        this.pcv_id = pcv_id;
    }

    public String getPcv_fechapago() {
        return pcv_fechapago;
    }

    public void setPcv_fechapago(String pcv_fechapago) {
        this.pcv_fechapago = pcv_fechapago;
    }

    public String getPcv_horapago() {
        return pcv_horapago;
    }

    public void setPcv_horapago(String pcv_horapago) {
        this.pcv_horapago = pcv_horapago;
    }

    public double getPcv_monto() {
        return pcv_monto;
    }

    public void setPcv_monto(double pcv_monto) {
        this.pcv_monto = pcv_monto;
    }

    public int getPcv_tipo() {
        return pcv_tipo;
    }

    public void setPcv_tipo(int pcv_tipo) {
        this.pcv_tipo = pcv_tipo;
    }

    public int getPcv_usuariopago() {
        return pcv_usuariopago;
    }

    public void setPcv_usuariopago(int pcv_usuariopago) {
        this.pcv_usuariopago = pcv_usuariopago;
    }

    public String getPcv_maquina() {
        return pcv_maquina;
    }

    public void setPcv_maquina(String pcv_maquina) {
        this.pcv_maquina = pcv_maquina;
    }

    public int getPcv_borrado() {
        return pcv_borrado;
    }

    public void setPcv_borrado(int pcv_borrado) {
        this.pcv_borrado = pcv_borrado;
    }

    public String getPcv_maquinaborrado() {
        return pcv_maquinaborrado;
    }

    public void setPcv_maquinaborrado(String pcv_maquinaborrado) {
        this.pcv_maquinaborrado = pcv_maquinaborrado;
    }

    public String getPcv_motivo() {
        return pcv_motivo;
    }

    public void setPcv_motivo(String pcv_motivo) {
        this.pcv_motivo = pcv_motivo;
    }
}
