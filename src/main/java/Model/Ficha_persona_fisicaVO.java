/*
 * Carries twenty-two values, seventeen Strings and five ints, each behind its own getter and
 * setter; the five numbered identification slots and the five document slots are plain separate
 * fields, not arrays.
 */
package Model;

/**
 * One row of table ficha_persona_fisica, as DAOFicha_persona_fisica reads and writes it; fields start at their Java defaults until set.
 */
public class Ficha_persona_fisicaVO {

    /**
     * fi_cedula is a String, so leading zeros or separators in the value are kept exactly as
     * given.
     */
    private String fi_cedula;
    private String fi_correo;
    private String fi_direccion;
    /**
     * fi_propositocomercial, fi_regimen and fi_expuesta are int codes the class does not
     * interpret; they read 0 until set, as do fi_usuario and fi_id.
     */
    private int fi_propositocomercial;
    private int fi_regimen;
    private int fi_expuesta;
    /**
     * fi_usuario holds a number rather than a UsuarioVO, unlike FlujoCajaCuentaVO, which holds the
     * whole user object.
     */
    private int fi_usuario;
    private String fi_pc;
    private String fi_escritura;
    /**
     * The five identification slots run 1 to 5 with no index-based access: code that fills them
     * must call each setter by name, and adding a sixth slot means a new field plus its getter and
     * setter.
     */
    private String fi_identificacion1;
    private String fi_identificacion2;
    private String fi_identificacion3;
    private String fi_identificacion4;
    private String fi_identificacion5;
    /**
     * fi_informacion, fi_escribano and fi_escritura are free text with no length or format limit
     * in this class.
     */
    private String fi_informacion;
    private String fi_escribano;
    /**
     * Unlike the identification slots, which start at fi_identificacion1, the first document slot
     * has no number: it is fi_documento, followed by fi_documento2 to fi_documento5, five in all.
     */
    private String fi_documento;
    private String fi_documento2;
    private String fi_documento3;
    private String fi_documento4;
    private String fi_documento5;
    private int fi_id;

    public String getFi_cedula() {
        return fi_cedula;
    }

    public void setFi_cedula(String fi_cedula) {
        this.fi_cedula = fi_cedula;
    }

    public String getFi_correo() {
        return fi_correo;
    }

    public void setFi_correo(String fi_correo) {
        this.fi_correo = fi_correo;
    }

    public String getFi_direccion() {
        return fi_direccion;
    }

    public void setFi_direccion(String fi_direccion) {
        this.fi_direccion = fi_direccion;
    }

    public int getFi_propositocomercial() {
        return fi_propositocomercial;
    }

    public void setFi_propositocomercial(int fi_propositocomercial) {
        this.fi_propositocomercial = fi_propositocomercial;
    }

    public int getFi_regimen() {
        return fi_regimen;
    }

    public void setFi_regimen(int fi_regimen) {
        this.fi_regimen = fi_regimen;
    }

    public int getFi_expuesta() {
        return fi_expuesta;
    }

    public void setFi_expuesta(int fi_expuesta) {
        this.fi_expuesta = fi_expuesta;
    }

    public int getFi_usuario() {
        return fi_usuario;
    }

    public void setFi_usuario(int fi_usuario) {
        this.fi_usuario = fi_usuario;
    }

    public String getFi_pc() {
        return fi_pc;
    }

    public void setFi_pc(String fi_pc) {
        this.fi_pc = fi_pc;
    }

    public String getFi_escritura() {
        return fi_escritura;
    }

    public void setFi_escritura(String fi_escritura) {
        this.fi_escritura = fi_escritura;
    }

    public String getFi_identificacion1() {
        return fi_identificacion1;
    }

    public void setFi_identificacion1(String fi_identificacion1) {
        this.fi_identificacion1 = fi_identificacion1;
    }

    public String getFi_identificacion2() {
        return fi_identificacion2;
    }

    public void setFi_identificacion2(String fi_identificacion2) {
        this.fi_identificacion2 = fi_identificacion2;
    }

    public String getFi_identificacion3() {
        return fi_identificacion3;
    }

    public void setFi_identificacion3(String fi_identificacion3) {
        this.fi_identificacion3 = fi_identificacion3;
    }

    public String getFi_identificacion4() {
        return fi_identificacion4;
    }

    public void setFi_identificacion4(String fi_identificacion4) {
        this.fi_identificacion4 = fi_identificacion4;
    }

    public String getFi_identificacion5() {
        return fi_identificacion5;
    }

    public void setFi_identificacion5(String fi_identificacion5) {
        this.fi_identificacion5 = fi_identificacion5;
    }

    public String getFi_informacion() {
        return fi_informacion;
    }

    public void setFi_informacion(String fi_informacion) {
        this.fi_informacion = fi_informacion;
    }

    public String getFi_escribano() {
        return fi_escribano;
    }

    public void setFi_escribano(String fi_escribano) {
        this.fi_escribano = fi_escribano;
    }

    public String getFi_documento() {
        return fi_documento;
    }

    public void setFi_documento(String fi_documento) {
        this.fi_documento = fi_documento;
    }

    public String getFi_documento2() {
        return fi_documento2;
    }

    public void setFi_documento2(String fi_documento2) {
        this.fi_documento2 = fi_documento2;
    }

    public String getFi_documento3() {
        return fi_documento3;
    }

    public void setFi_documento3(String fi_documento3) {
        this.fi_documento3 = fi_documento3;
    }

    public String getFi_documento4() {
        return fi_documento4;
    }

    public void setFi_documento4(String fi_documento4) {
        this.fi_documento4 = fi_documento4;
    }

    public String getFi_documento5() {
        return fi_documento5;
    }

    public void setFi_documento5(String fi_documento5) {
        this.fi_documento5 = fi_documento5;
    }

    public int getFi_id() {
        return fi_id;
    }

    public void setFi_id(int fi_id) {
        this.fi_id = fi_id;
    }

}
