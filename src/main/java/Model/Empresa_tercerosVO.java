/*
 * Carries eight values, four ints and four Strings, through plain getter and setter pairs with no
 * checks and no derived values.
 */
package Model;

/**
 * One row of table empresa_terceros, as DAOEmpresa_terceros reads and writes it; fields start at their Java defaults until set.
 */
public class Empresa_tercerosVO {

    private int empt_id;
    private String empt_descripcion;
    private String empt_ruc;
    private int empt_tipo;
    /**
     * The date is kept as a String, so this class neither parses nor validates it; any format the
     * caller puts in comes back unchanged from getEmpt_fecha.
     */
    private String empt_fecha;
    /**
     * empt_usuario holds a number rather than a UsuarioVO, so only that number travels with the
     * row; like empt_id, empt_tipo and empt_borrado it reads 0 until set.
     */
    private int empt_usuario;
    private String empt_maquina;
    private int empt_borrado;

    public int getEmpt_id() {
        return empt_id;
    }

    public void setEmpt_id(int empt_id) {
        this.empt_id = empt_id;
    }

    public String getEmpt_descripcion() {
        return empt_descripcion;
    }

    public void setEmpt_descripcion(String empt_descripcion) {
        this.empt_descripcion = empt_descripcion;
    }

    public String getEmpt_ruc() {
        return empt_ruc;
    }

    public void setEmpt_ruc(String empt_ruc) {
        this.empt_ruc = empt_ruc;
    }

    public int getEmpt_tipo() {
        return empt_tipo;
    }

    public void setEmpt_tipo(int empt_tipo) {
        this.empt_tipo = empt_tipo;
    }

    public String getEmpt_fecha() {
        return empt_fecha;
    }

    public void setEmpt_fecha(String empt_fecha) {
        this.empt_fecha = empt_fecha;
    }

    public int getEmpt_usuario() {
        return empt_usuario;
    }

    public void setEmpt_usuario(int empt_usuario) {
        this.empt_usuario = empt_usuario;
    }

    public String getEmpt_maquina() {
        return empt_maquina;
    }

    public void setEmpt_maquina(String empt_maquina) {
        this.empt_maquina = empt_maquina;
    }

    public int getEmpt_borrado() {
        return empt_borrado;
    }

    public void setEmpt_borrado(int empt_borrado) {
        this.empt_borrado = empt_borrado;
    }

}
