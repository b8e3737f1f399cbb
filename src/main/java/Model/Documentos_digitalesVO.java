/*
 * Holds one stored document row's nine values behind plain getters and setters. archivo, formato
 * and tipo are free text with no checks, so any value, or null, passes through.
 */
package Model;

/**
 * One row of table documentos_digitales, as DAODocumentos_digitales reads and writes it; fields start at their Java defaults until set.
 */
public class Documentos_digitalesVO {

    private int id;
    /**
     * Text, so leading zeros and punctuation are kept as given; no length test runs here.
     */
    private String cedula;
    private String tipo;
    private String formato;
    private String archivo;
    /**
     * An int with no range check; setting it changes only this field and removes nothing.
     */
    private int borrado;
    private int usuario;
    /**
     * Unparsed text, stored as given.
     */
    private String fechacarga;
    /**
     * Free text with no length limit on this side.
     */
    private String maquina;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getFormato() {
        return formato;
    }

    public void setFormato(String formato) {
        this.formato = formato;
    }

    public String getArchivo() {
        return archivo;
    }

    public void setArchivo(String archivo) {
        this.archivo = archivo;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public String getFechacarga() {
        return fechacarga;
    }

    public void setFechacarga(String fechacarga) {
        this.fechacarga = fechacarga;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

}
