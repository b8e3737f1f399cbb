/*
 * Carries seven values (four doubles, two strings and one int), each stored and returned unchanged
 * by its accessor pair. With no declared constructor, the doubles start at 0.0, the int at 0 and
 * the strings at null.
 */
package Model;

/**
 * One row of table historial_cambioporcentaje, as DAOHistorial_cambioporcentaje reads and writes it; fields start at their Java defaults until set.
 */
public class Historial_cambioporcentajeVO {

    private String chasis;
    /**
     * The earlier and current values are four independent doubles; nothing here copies porcentaje
     * into porcentajeanterior, so callers must set both pairs themselves.
     */
    private double porcentajeanterior;
    private double montoanterior18;
    private double porcentaje;
    private double monto18;
    private int usuario;
    /**
     * Plain text with no format check, returned exactly as set.
     */
    private String fecha;

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public double getPorcentajeanterior() {
        return porcentajeanterior;
    }

    public void setPorcentajeanterior(double porcentajeanterior) {
        this.porcentajeanterior = porcentajeanterior;
    }

    public double getMontoanterior18() {
        return montoanterior18;
    }

    public void setMontoanterior18(double montoanterior18) {
        this.montoanterior18 = montoanterior18;
    }

    public double getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(double porcentaje) {
        this.porcentaje = porcentaje;
    }

    public double getMonto18() {
        return monto18;
    }

    public void setMonto18(double monto18) {
        this.monto18 = monto18;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

}
