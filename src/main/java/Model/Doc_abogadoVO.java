/*
 * Holds seven values for one entry in a mutable object: three ints and four Strings, each with a
 * getter and setter. No constructor or validation exists, so ints start at 0 and Strings at null.
 */
package Model;

public class Doc_abogadoVO 
{
    private int dab_id;
    private int dab_credito;
    /**
     * A String, not a boolean, so any text, empty or null, is stored as given.
     */
    private String  dab_entregado;
    /**
     * Date and time are kept as two separate raw Strings; nothing joins or parses them, so they
     * can be set independently.
     */
    private String dab_fecha;
    private String dab_hora;
    /**
     * dab_usuariocarga and dab_maquinacarga are set apart from each other and left unchecked.
     */
    private int dab_usuariocarga;
    private String dab_maquinacarga;

    public int getDab_id() {
        return dab_id;
    }

    public void setDab_id(int dab_id) {
        this.dab_id = dab_id;
    }

    public int getDab_credito() {
        return dab_credito;
    }

    public void setDab_credito(int dab_credito) {
        this.dab_credito = dab_credito;
    }

    public String getDab_entregado() {
        return dab_entregado;
    }

    public void setDab_entregado(String dab_entregado) {
        this.dab_entregado = dab_entregado;
    }

    public String getDab_fecha() {
        return dab_fecha;
    }

    public void setDab_fecha(String dab_fecha) {
        this.dab_fecha = dab_fecha;
    }

    public String getDab_hora() {
        return dab_hora;
    }

    public void setDab_hora(String dab_hora) {
        this.dab_hora = dab_hora;
    }

    public int getDab_usuariocarga() {
        return dab_usuariocarga;
    }

    public void setDab_usuariocarga(int dab_usuariocarga) {
        this.dab_usuariocarga = dab_usuariocarga;
    }

    public String getDab_maquinacarga() {
        return dab_maquinacarga;
    }

    public void setDab_maquinacarga(String dab_maquinacarga) {
        this.dab_maquinacarga = dab_maquinacarga;
    }
}
