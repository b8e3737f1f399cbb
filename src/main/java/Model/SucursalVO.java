/*
 * Holds a sucursal record through suc_-prefixed fields: suc_id and suc_borrado as ints, and
 * strings for the name, address, phone, observation and creation date. Each field has a plain
 * getter and setter, and fields stay at 0 or null until set.
 */
package Model;

public class SucursalVO {
    private int suc_borrado;
    private String suc_direccion;
    /**
     * suc_fechacreacion is kept as text, not as a date type, so setSuc_fechacreacion enforces no
     * format.
     */
    private String suc_fechacreacion;
    private int suc_id;
    private String suc_nombre;
    private String suc_observacion;
    /**
     * suc_telefono is a String, so leading zeros and separators are kept exactly as given.
     */
    private String suc_telefono;

    public int getSuc_borrado() {
        return suc_borrado;
    }

    public void setSuc_borrado(int suc_borrado) {
        this.suc_borrado = suc_borrado;
    }

    public String getSuc_direccion() {
        return suc_direccion;
    }

    public void setSuc_direccion(String suc_direccion) {
        this.suc_direccion = suc_direccion;
    }

    public String getSuc_fechacreacion() {
        return suc_fechacreacion;
    }

    public void setSuc_fechacreacion(String suc_fechacreacion) {
        this.suc_fechacreacion = suc_fechacreacion;
    }

    public int getSuc_id() {
        return suc_id;
    }

    public void setSuc_id(int suc_id) {
        this.suc_id = suc_id;
    }

    public String getSuc_nombre() {
        return suc_nombre;
    }

    public void setSuc_nombre(String suc_nombre) {
        this.suc_nombre = suc_nombre;
    }

    public String getSuc_observacion() {
        return suc_observacion;
    }

    public void setSuc_observacion(String suc_observacion) {
        this.suc_observacion = suc_observacion;
    }

    public String getSuc_telefono() {
        return suc_telefono;
    }

    public void setSuc_telefono(String suc_telefono) {
        this.suc_telefono = suc_telefono;
    }

}
