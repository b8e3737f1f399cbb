/*
 * Holds one record as ten private fields, each read and written only through its own getter and
 * setter, with no validation, cross-field rules or required call order.
 */
package Model;

/**
 * No equals or hashCode is defined, so Object's identity versions apply, and two instances with
 * the same pp_id are not equal as map keys or in list lookups.
 */
public class Promesa_pagoVO {

    /**
     * Fields never set keep Java defaults, 0 for each int and null for each String, so an id of 0
     * cannot be told apart from one that was never assigned.
     */
    private int pp_id;
    private String pp_clicedula;
    private String pp_observacion;
    private int pp_usuario;
    private int pp_borrado;
    /**
     * Dates are kept as plain strings that nothing here parses or checks, so any text a caller
     * sets comes back unchanged from the getter.
     */
    private String pp_fecfijada;
    private String fechasct;
    private int usuariosct;
    private int pp_operacion;
    private int pp_credito;

    public int getPp_credito() {
        return pp_credito;
    }

    public void setPp_credito(int pp_credito) {
        this.pp_credito = pp_credito;
    }

    public int getPp_operacion() {
        return pp_operacion;
    }

    public void setPp_operacion(int pp_operacion) {
        this.pp_operacion = pp_operacion;
    }

    
    public int getPp_id() {
        return pp_id;
    }

    public void setPp_id(int pp_id) {
        this.pp_id = pp_id;
    }

    public String getPp_clicedula() {
        return pp_clicedula;
    }

    public void setPp_clicedula(String pp_clicedula) {
        this.pp_clicedula = pp_clicedula;
    }

    public String getPp_observacion() {
        return pp_observacion;
    }

    public void setPp_observacion(String pp_observacion) {
        this.pp_observacion = pp_observacion;
    }

    public int getPp_usuario() {
        return pp_usuario;
    }

    public void setPp_usuario(int pp_usuario) {
        this.pp_usuario = pp_usuario;
    }

    public int getPp_borrado() {
        return pp_borrado;
    }

    public void setPp_borrado(int pp_borrado) {
        this.pp_borrado = pp_borrado;
    }

    public String getPp_fecfijada() {
        return pp_fecfijada;
    }

    public void setPp_fecfijada(String pp_fecfijada) {
        this.pp_fecfijada = pp_fecfijada;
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
    
    
    
}
