/*
 * Holds eight values of one record through getter and setter pairs that do no check or
 * calculation. The class declares no constructor and no superclass, so it is created with Java's
 * default constructor and every int is 0, pcab_total 0.0 and each String null until set.
 */
package Model;

public class Produccion_cabVO {
    /**
     * pcab_cantidad is an int while pcab_total is a double, and neither is computed from the
     * other; with 3 set here and 45.5 set as total, both are returned exactly as stored.
     */
    private int pcab_cantidad;
    private String pcab_codproducto;
    private String pcab_fecha;
    private String pcab_maquina;
    private String pcab_obs;
    private int pcab_recipiente;
    private double pcab_total;
    private int pcab_usuario;

    public int getPcab_cantidad() {
        return pcab_cantidad;
    }

    public void setPcab_cantidad(int pcab_cantidad) {
        this.pcab_cantidad = pcab_cantidad;
    }

    public String getPcab_codproducto() {
        return pcab_codproducto;
    }

    public void setPcab_codproducto(String pcab_codproducto) {
        this.pcab_codproducto = pcab_codproducto;
    }

    public String getPcab_fecha() {
        return pcab_fecha;
    }

    public void setPcab_fecha(String pcab_fecha) {
        this.pcab_fecha = pcab_fecha;
    }

    public String getPcab_maquina() {
        return pcab_maquina;
    }

    public void setPcab_maquina(String pcab_maquina) {
        this.pcab_maquina = pcab_maquina;
    }

    public String getPcab_obs() {
        return pcab_obs;
    }

    public void setPcab_obs(String pcab_obs) {
        this.pcab_obs = pcab_obs;
    }

    public int getPcab_recipiente() {
        return pcab_recipiente;
    }

    public void setPcab_recipiente(int pcab_recipiente) {
        this.pcab_recipiente = pcab_recipiente;
    }

    public double getPcab_total() {
        return pcab_total;
    }

    public void setPcab_total(double pcab_total) {
        this.pcab_total = pcab_total;
    }

    public int getPcab_usuario() {
        return pcab_usuario;
    }

    public void setPcab_usuario(int pcab_usuario) {
        this.pcab_usuario = pcab_usuario;
    }

}
