/*
 * Holds an id with fechainicio and fechafin as strings. Nothing here parses the two values or
 * checks that the start comes before the end.
 */
package Model;

public class TiempocobranzaVO {
    private String fechafin;
    private String fechainicio;
    private int id;

    public String getFechafin() {
        return fechafin;
    }

    public void setFechafin(String fechafin) {
        this.fechafin = fechafin;
    }

    public String getFechainicio() {
        return fechainicio;
    }

    public void setFechainicio(String fechainicio) {
        this.fechainicio = fechainicio;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
