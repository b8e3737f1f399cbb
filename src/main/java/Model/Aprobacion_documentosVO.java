/*
 * Plain holder linking one approval to one document, with five private fields read and written
 * through unchecked getters and setters.
 */
package Model;

/**
 * One row of table aprobacion_creditos_documentos, as DAOAprobacion_Documentos reads and writes it; fields start at their Java defaults until set.
 */
public class Aprobacion_documentosVO {

    /**
     * aprobacionid and documentoid are int keys rather than object references, so an unset link
     * reads as 0 and nothing checks either side exists; ruta stays null until set.
     */
    private int aprobacionid;
    private int documentoid;
    private int borrado;
    private String ruta;
    private int id;

    public int getAprobacionid() {
        return aprobacionid;
    }

    public void setAprobacionid(int aprobacionid) {
        this.aprobacionid = aprobacionid;
    }

    public int getDocumentoid() {
        return documentoid;
    }

    public void setDocumentoid(int documentoid) {
        this.documentoid = documentoid;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public String getRuta() {
        return ruta;
    }

    public void setRuta(String ruta) {
        this.ruta = ruta;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
