/*
 * Holds one flat row of mc_* values, keeping every reference as a plain int or String, whereas
 * MarcacionesVO holds an EmpleadoVO object. There is no parsing or checking, so each setter stores
 * exactly what it is given.
 */
package Model;

public class MarcacionesCsvVO {

    /**
     * mc_nro, mc_empleado and mc_usuario read 0 until set, so an unset value cannot be told apart
     * from a stored 0.
     */
    private int mc_nro;
    private int mc_empleado;
    /**
     * mc_inghora1 and mc_salhora1 are Strings with no enforced format. Comparing them compares
     * text, so "9:00" sorts after "10:00".
     */
    private String mc_inghora1;
    private String mc_salhora1;
    private String mc_fecha;
    private String mc_nombre;
    private String mc_maquina;
    private int mc_usuario;

    public int getMc_nro() {
        return mc_nro;
    }

    public void setMc_nro(int mc_nro) {
        this.mc_nro = mc_nro;
    }

    public int getMc_empleado() {
        return mc_empleado;
    }

    public void setMc_empleado(int mc_empleado) {
        this.mc_empleado = mc_empleado;
    }

    public String getMc_inghora1() {
        return mc_inghora1;
    }

    public void setMc_inghora1(String mc_inghora1) {
        this.mc_inghora1 = mc_inghora1;
    }

    public String getMc_salhora1() {
        return mc_salhora1;
    }

    public void setMc_salhora1(String mc_salhora1) {
        this.mc_salhora1 = mc_salhora1;
    }

    public String getMc_fecha() {
        return mc_fecha;
    }

    public void setMc_fecha(String mc_fecha) {
        this.mc_fecha = mc_fecha;
    }

    public String getMc_nombre() {
        return mc_nombre;
    }

    public void setMc_nombre(String mc_nombre) {
        this.mc_nombre = mc_nombre;
    }

    public String getMc_maquina() {
        return mc_maquina;
    }

    public void setMc_maquina(String mc_maquina) {
        this.mc_maquina = mc_maquina;
    }

    public int getMc_usuario() {
        return mc_usuario;
    }

    public void setMc_usuario(int mc_usuario) {
        this.mc_usuario = mc_usuario;
    }

}
