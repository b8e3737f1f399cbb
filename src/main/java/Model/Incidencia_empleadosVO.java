/*
 * Plain holder that pairs four text fields with two int fields, passing each unchanged through its
 * getter and setter; no field is validated or derived from another.
 */
package Model;

/**
 * One row of table incidencia_empleados, as DAOIncidencia_empleados reads and writes it; fields start at their Java defaults until set.
 */
public class Incidencia_empleadosVO {

    private String ie_nombre;
    /**
     * An int, so an unset value reads as 0 rather than null, and callers cannot tell an unset
     * field from a stored 0.
     */
    private int ie_incidencia;
    private String ie_observacion;
    /**
     * Stored as a string, as given; no date parsing or format check happens here.
     */
    private String ie_fecha;
    private String ie_maquina;
    private int ie_usuario;

    public String getIe_nombre() {
        return ie_nombre;
    }

    public void setIe_nombre(String ie_nombre) {
        this.ie_nombre = ie_nombre;
    }

    public int getIe_incidencia() {
        return ie_incidencia;
    }

    public void setIe_incidencia(int ie_incidencia) {
        this.ie_incidencia = ie_incidencia;
    }

    public String getIe_observacion() {
        return ie_observacion;
    }

    public void setIe_observacion(String ie_observacion) {
        this.ie_observacion = ie_observacion;
    }

    public String getIe_fecha() {
        return ie_fecha;
    }

    public void setIe_fecha(String ie_fecha) {
        this.ie_fecha = ie_fecha;
    }

    public String getIe_maquina() {
        return ie_maquina;
    }

    public void setIe_maquina(String ie_maquina) {
        this.ie_maquina = ie_maquina;
    }

    public int getIe_usuario() {
        return ie_usuario;
    }

    public void setIe_usuario(int ie_usuario) {
        this.ie_usuario = ie_usuario;
    }

}
