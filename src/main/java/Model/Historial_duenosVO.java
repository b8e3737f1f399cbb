/*
 * Carries one set of values between data access code and callers, with no logic beyond plain get
 * and set. Nothing is checked, so whatever a caller stores is exactly what the next getter
 * returns.
 */
package Model;

/**
 * One row of table historial_duenos, as DAOHistorial_duenos reads and writes it; fields start at their Java defaults until set.
 */
public class Historial_duenosVO {

    private String hdu_chasis;
    private String hdu_detalle;
    /**
     * The only int here, so it reads 0 until set, while every String field reads null until set.
     */
    private int hdu_usuario;
    private String hdu_maquina;
    /**
     * Kept as text exactly as given; the class neither parses it nor checks its format.
     */
    private String hdu_fecha;
    private String hdu_observacion;

    public String getHdu_chasis() {
        return hdu_chasis;
    }

    public void setHdu_chasis(String hdu_chasis) {
        this.hdu_chasis = hdu_chasis;
    }

    public String getHdu_detalle() {
        return hdu_detalle;
    }

    public void setHdu_detalle(String hdu_detalle) {
        this.hdu_detalle = hdu_detalle;
    }

    public int getHdu_usuario() {
        return hdu_usuario;
    }

    public void setHdu_usuario(int hdu_usuario) {
        this.hdu_usuario = hdu_usuario;
    }

    public String getHdu_maquina() {
        return hdu_maquina;
    }

    public void setHdu_maquina(String hdu_maquina) {
        this.hdu_maquina = hdu_maquina;
    }

    public String getHdu_fecha() {
        return hdu_fecha;
    }

    public void setHdu_fecha(String hdu_fecha) {
        this.hdu_fecha = hdu_fecha;
    }

    public String getHdu_observacion() {
        return hdu_observacion;
    }

    public void setHdu_observacion(String hdu_observacion) {
        this.hdu_observacion = hdu_observacion;
    }

}
