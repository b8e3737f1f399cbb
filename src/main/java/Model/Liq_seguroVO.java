/*
 * Holds one record with its own lqs_nro key, date and time strings, a cuota count, three amounts
 * (total, gasto and ganacia), ids for a gasto and an otros-ingresos record, an observation, an int
 * borrado marker, and three sct-suffixed fields holding a date, a user number and a machine name.
 * The class does not extend CodigoVO and overrides no equals, so instances compare by reference.
 */
package Model;

public class Liq_seguroVO {
    private int lqs_nro;
    private String lqs_fecha;
    private String lqs_hora;
    /**
     * The cuota count is never checked against the amounts, so a count of 0 with a nonzero total
     * is stored as given.
     */
    private int lqs_cantcuota;
    /**
     * lqs_montototal, lqs_montogasto and lqs_montoganacia are set separately, and nothing derives
     * one from the others. With a total of 1000.0 and a gasto of 300.0, the ganacia stays whatever
     * was set rather than 700.0.
     */
    private double lqs_montototal;
    private double lqs_montogasto;
    private double lqs_montoganacia;
    /**
     * Both ids are plain ints that default to 0 when never set, so a missing link cannot be told
     * apart from a real id of 0.
     */
    private int lqs_gastoid;
    private int lqs_otrosingresosid;
    private String lqs_observacion;
    /**
     * An int rather than a boolean, so values other than 0 and 1 can be stored and come back
     * unchanged. The default is 0 until set.
     */
    private int lqs_borrado;
    /**
     * The sct fields are set independently of lqs_fecha and lqs_hora, and no method here fills
     * them automatically.
     */
    private String fechasct;
    private int usuariosct;
    private String maquinasct;

    public int getLqs_nro() {
        return lqs_nro;
    }
    public void setLqs_nro(int lqs_nro) {
        this.lqs_nro = lqs_nro;
    }
    public String getLqs_fecha() {
        return lqs_fecha;
    }
    public void setLqs_fecha(String lqs_fecha) {
        this.lqs_fecha = lqs_fecha;
    }
    public String getLqs_hora() {
        return lqs_hora;
    }

    public void setLqs_hora(String lqs_hora) {
        this.lqs_hora = lqs_hora;
    }

    public int getLqs_cantcuota() {
        return lqs_cantcuota;
    }

    public void setLqs_cantcuota(int lqs_cantcuota) {
        this.lqs_cantcuota = lqs_cantcuota;
    }

    public double getLqs_montototal() {
        return lqs_montototal;
    }

    public void setLqs_montototal(double lqs_montototal) {
        this.lqs_montototal = lqs_montototal;
    }

    public double getLqs_montogasto() {
        return lqs_montogasto;
    }

    public void setLqs_montogasto(double lqs_montogasto) {
        this.lqs_montogasto = lqs_montogasto;
    }

    public double getLqs_montoganacia() {
        return lqs_montoganacia;
    }

    public void setLqs_montoganacia(double lqs_montoganacia) {
        this.lqs_montoganacia = lqs_montoganacia;
    }

    public int getLqs_gastoid() {
        return lqs_gastoid;
    }

    public void setLqs_gastoid(int lqs_gastoid) {
        this.lqs_gastoid = lqs_gastoid;
    }

    public int getLqs_otrosingresosid() {
        return lqs_otrosingresosid;
    }

    public void setLqs_otrosingresosid(int lqs_otrosingresosid) {
        this.lqs_otrosingresosid = lqs_otrosingresosid;
    }

    public String getLqs_observacion() {
        return lqs_observacion;
    }

    public void setLqs_observacion(String lqs_observacion) {
        this.lqs_observacion = lqs_observacion;
    }

    public int getLqs_borrado() {
        return lqs_borrado;
    }

    public void setLqs_borrado(int lqs_borrado) {
        this.lqs_borrado = lqs_borrado;
    }

    public String getFechasct() {
        return fechasct;
    }

    public void setFechasct(String fechasct) {
        this.fechasct = fechasct;
    }

    public int getUsuariosct() {
        return usuariosct;
    }

    public void setUsuariosct(int usuariosct) {
        this.usuariosct = usuariosct;
    }

    public String getMaquinasct() {
        return maquinasct;
    }

    public void setMaquinasct(String maquinasct) {
        this.maquinasct = maquinasct;
    }
}
