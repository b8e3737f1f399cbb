/*
 * Carries one package record as a mutable bean that callers build empty and fill through setters:
 * an additional cost, a description, a date and a time kept as separate strings, and a user
 * number.
 */
package Model;

public class PaquetesVO extends CodigoVO {
    private double paq_costadicional;
    private String paq_descripcion;
    private String paq_fecha;
    private String paq_hora;
    private int paq_usuario;

    /**
     * Passes two zeros up to CodigoVO, so the inherited values start at 0.
     */
    public PaquetesVO() {
        super(0, 0);
    }

    public double getPaq_costadicional() {
        return paq_costadicional;
    }

    public void setPaq_costadicional(double paq_costadicional) {
        this.paq_costadicional = paq_costadicional;
    }

    public String getPaq_descripcion() {
        return paq_descripcion;
    }

    public void setPaq_descripcion(String paq_descripcion) {
        this.paq_descripcion = paq_descripcion;
    }

    public String getPaq_fecha() {
        return paq_fecha;
    }

    /**
     * Kept as raw text with no format check, so the date and time are never parsed or combined
     * here.
     */
    public void setPaq_fecha(String paq_fecha) {
        this.paq_fecha = paq_fecha;
    }

    public String getPaq_hora() {
        return paq_hora;
    }

    public void setPaq_hora(String paq_hora) {
        this.paq_hora = paq_hora;
    }

    public int getPaq_usuario() {
        return paq_usuario;
    }

    public void setPaq_usuario(int paq_usuario) {
        this.paq_usuario = paq_usuario;
    }

}
