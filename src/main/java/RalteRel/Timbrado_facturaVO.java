/*
 * Mutable value object with no serialization annotations, holding a flat record of int and String
 * fields plus one nested Empresa_deVO. Callers fill it through the no-argument constructor and
 * setters and read it back through getters. No method checks, converts or links any value to
 * another.
 */
package RalteRel;

import timbrado.Empresa_deVO;

public class Timbrado_facturaVO {
    /**
     * Ids are primitive int, so a field never set reads as 0 rather than null, and callers cannot
     * tell an unset id from a stored 0.
     */
    private int tim_id;
    private int tim_tipode_id;
    private String tim_tipode_descripcion;
    /**
     * Held as a String while tim_numerodocumento is an int, so leading zeros survive here but
     * would be lost there.
     */
    private String tim_numero;
    private String tim_establecimiento;
    private String tim_punto_expedicion;
    /**
     * Any int is stored as given, negative values and 0 included.
     */
    private int tim_numerodocumento;
    /**
     * Kept as raw text. No format is parsed or checked, so every reader and writer must agree on
     * the layout themselves.
     */
    private String tim_fechainicio;
    private String tim_sucursal;
    private int tim_empresa_id;
    /**
     * The tim_empresa_id field and this object are stored independently; setting one never updates
     * the other, so they can disagree.
     */
    private Empresa_deVO empresa;
    private String tim_direccion;
    private int tim_numcasa;
    /**
     * An int rather than a boolean. The class gives no meaning to particular values, and an unset
     * flag reads 0.
     */
    private int tim_activo;
    private int tim_depositoid;
    private String tim_para;
    /**
     * Each location level is held twice, as an int id and as a String name. Each pair is set
     * through separate setters with no consistency check between them.
     */
    private int tim_departamentoid;
    private String tim_departamento;
    private int tim_distritoid;
    private String tim_distrito;
    private int tim_ciudadid;
    private String tim_ciudad;

    /**
     * The only constructor, so every int field starts at 0 and every reference field, empresa
     * included, at null until a setter runs.
     */
    public Timbrado_facturaVO() {
    }

    public int getTim_id() {
        return tim_id;
    }

    public void setTim_id(int tim_id) {
        this.tim_id = tim_id;
    }

    public int getTim_tipode_id() {
        return tim_tipode_id;
    }

    public void setTim_tipode_id(int tim_tipode_id) {
        this.tim_tipode_id = tim_tipode_id;
    }

    public String getTim_tipode_descripcion() {
        return tim_tipode_descripcion;
    }

    public void setTim_tipode_descripcion(String tim_tipode_descripcion) {
        this.tim_tipode_descripcion = tim_tipode_descripcion;
    }

    public String getTim_numero() {
        return tim_numero;
    }

    public void setTim_numero(String tim_numero) {
        this.tim_numero = tim_numero;
    }

    public String getTim_establecimiento() {
        return tim_establecimiento;
    }

    public void setTim_establecimiento(String tim_establecimiento) {
        this.tim_establecimiento = tim_establecimiento;
    }

    public String getTim_punto_expedicion() {
        return tim_punto_expedicion;
    }

    public void setTim_punto_expedicion(String tim_punto_expedicion) {
        this.tim_punto_expedicion = tim_punto_expedicion;
    }

    public int getTim_numerodocumento() {
        return tim_numerodocumento;
    }

    public void setTim_numerodocumento(int tim_numerodocumento) {
        this.tim_numerodocumento = tim_numerodocumento;
    }

    public String getTim_fechainicio() {
        return tim_fechainicio;
    }

    public void setTim_fechainicio(String tim_fechainicio) {
        this.tim_fechainicio = tim_fechainicio;
    }

    public String getTim_sucursal() {
        return tim_sucursal;
    }

    public void setTim_sucursal(String tim_sucursal) {
        this.tim_sucursal = tim_sucursal;
    }

    public int getTim_empresa_id() {
        return tim_empresa_id;
    }

    public void setTim_empresa_id(int tim_empresa_id) {
        this.tim_empresa_id = tim_empresa_id;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned object are seen by
     * this one too.
     */
    public Empresa_deVO getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa_deVO empresa) {
        this.empresa = empresa;
    }

    public String getTim_direccion() {
        return tim_direccion;
    }

    public void setTim_direccion(String tim_direccion) {
        this.tim_direccion = tim_direccion;
    }

    public int getTim_numcasa() {
        return tim_numcasa;
    }

    public void setTim_numcasa(int tim_numcasa) {
        this.tim_numcasa = tim_numcasa;
    }

    public int getTim_activo() {
        return tim_activo;
    }

    public void setTim_activo(int tim_activo) {
        this.tim_activo = tim_activo;
    }

    public int getTim_depositoid() {
        return tim_depositoid;
    }

    public void setTim_depositoid(int tim_depositoid) {
        this.tim_depositoid = tim_depositoid;
    }

    public String getTim_para() {
        return tim_para;
    }

    public void setTim_para(String tim_para) {
        this.tim_para = tim_para;
    }

    public int getTim_departamentoid() {
        return tim_departamentoid;
    }

    public void setTim_departamentoid(int tim_departamentoid) {
        this.tim_departamentoid = tim_departamentoid;
    }

    public String getTim_departamento() {
        return tim_departamento;
    }

    public void setTim_departamento(String tim_departamento) {
        this.tim_departamento = tim_departamento;
    }

    public int getTim_distritoid() {
        return tim_distritoid;
    }

    public void setTim_distritoid(int tim_distritoid) {
        this.tim_distritoid = tim_distritoid;
    }

    public String getTim_distrito() {
        return tim_distrito;
    }

    public void setTim_distrito(String tim_distrito) {
        this.tim_distrito = tim_distrito;
    }

    public int getTim_ciudadid() {
        return tim_ciudadid;
    }

    public void setTim_ciudadid(int tim_ciudadid) {
        this.tim_ciudadid = tim_ciudadid;
    }

    public String getTim_ciudad() {
        return tim_ciudad;
    }

    public void setTim_ciudad(String tim_ciudad) {
        this.tim_ciudad = tim_ciudad;
    }

}
