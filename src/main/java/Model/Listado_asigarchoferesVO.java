/*
 * Holds one listing row as an int id plus eleven strings, all passed through getters and setters
 * unchanged. Because every value but the id is a String, any digits held in them compare by
 * character rather than by number; for example "900" sorts after "1000", since '9' is greater than
 * '1'.
 */
package Model;

/**
 * Value object handed between its DAO and the screens; fields start at their Java defaults until set.
 */
public class Listado_asigarchoferesVO {

    /**
     * The only primitive field; it reads 0 until set, while all the String fields read null.
     */
    private int id;
    private String fecha;
    private String chasis;
    private String marca;
    private String modelo;
    /**
     * A String rather than a number, so any arithmetic on it needs parsing by the caller.
     */
    private String ano;
    private String color;
    private String tipo;
    private String procedencia;
    private String importador;
    /**
     * Free text like the other strings; no length or content limit is applied here.
     */
    private String obs;
    private String comprobante;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getAno() {
        return ano;
    }

    public void setAno(String ano) {
        this.ano = ano;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getProcedencia() {
        return procedencia;
    }

    public void setProcedencia(String procedencia) {
        this.procedencia = procedencia;
    }

    public String getImportador() {
        return importador;
    }

    public void setImportador(String importador) {
        this.importador = importador;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public String getComprobante() {
        return comprobante;
    }

    public void setComprobante(String comprobante) {
        this.comprobante = comprobante;
    }

}
