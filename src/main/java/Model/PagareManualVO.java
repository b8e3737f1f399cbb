/*
 * Holds one record whose twelve fields all carry the pgm_ prefix, read and written through plain
 * accessors with no checks; ints start at 0, the amount at 0.0 and strings at null.
 */
package Model;

public class PagareManualVO {
    /**
     * borrado and estado are separate ints; setting either leaves the other unchanged.
     */
    private int pgm_borrado;
    /**
     * A bare int key; nothing here checks that it matches any other record.
     */
    private int pgm_codigoventa;
    private int pgm_estado;
    private String pgm_fecha;
    /**
     * Date and hour of entrega are two separate strings, so combining or ordering them is left to
     * callers.
     */
    private String pgm_fecha_entrtega;
    private String pgm_hora_entrtega;
    /**
     * A double amount; values such as 0.1 are not exact in binary, so callers comparing totals
     * should round first.
     */
    private double pgm_monto;
    private int pgm_nro;
    /**
     * Free text stored as given, with no format check.
     */
    private String pgm_pc;
    private int pgm_ubicacion;
    /**
     * pgm_usuario and pgm_usuario_entrga are independent ints; nothing requires them to match or
     * differ, and both read 0 until set.
     */
    private int pgm_usuario;
    private int pgm_usuario_entrga;

    public int getPgm_borrado() {
        return pgm_borrado;
    }

    public void setPgm_borrado(int pgm_borrado) {
        this.pgm_borrado = pgm_borrado;
    }

    public int getPgm_codigoventa() {
        return pgm_codigoventa;
    }

    public void setPgm_codigoventa(int pgm_codigoventa) {
        this.pgm_codigoventa = pgm_codigoventa;
    }

    public int getPgm_estado() {
        return pgm_estado;
    }

    public void setPgm_estado(int pgm_estado) {
        this.pgm_estado = pgm_estado;
    }

    public String getPgm_fecha() {
        return pgm_fecha;
    }

    public void setPgm_fecha(String pgm_fecha) {
        this.pgm_fecha = pgm_fecha;
    }

    public String getPgm_fecha_entrtega() {
        return pgm_fecha_entrtega;
    }

    public void setPgm_fecha_entrtega(String pgm_fecha_entrtega) {
        this.pgm_fecha_entrtega = pgm_fecha_entrtega;
    }

    public String getPgm_hora_entrtega() {
        return pgm_hora_entrtega;
    }

    public void setPgm_hora_entrtega(String pgm_hora_entrtega) {
        this.pgm_hora_entrtega = pgm_hora_entrtega;
    }

    public double getPgm_monto() {
        return pgm_monto;
    }

    public void setPgm_monto(double pgm_monto) {
        this.pgm_monto = pgm_monto;
    }

    public int getPgm_nro() {
        return pgm_nro;
    }

    public void setPgm_nro(int pgm_nro) {
        this.pgm_nro = pgm_nro;
    }

    public String getPgm_pc() {
        return pgm_pc;
    }

    public void setPgm_pc(String pgm_pc) {
        this.pgm_pc = pgm_pc;
    }

    public int getPgm_ubicacion() {
        return pgm_ubicacion;
    }

    public void setPgm_ubicacion(int pgm_ubicacion) {
        this.pgm_ubicacion = pgm_ubicacion;
    }

    public int getPgm_usuario() {
        return pgm_usuario;
    }

    public void setPgm_usuario(int pgm_usuario) {
        this.pgm_usuario = pgm_usuario;
    }

    public int getPgm_usuario_entrga() {
        return pgm_usuario_entrga;
    }

    public void setPgm_usuario_entrga(int pgm_usuario_entrga) {
        this.pgm_usuario_entrga = pgm_usuario_entrga;
    }

}
