package Model;

/**
 * One row of table actualizar_sistema, as DAOActualizar_sistema reads and writes it; fields start at their Java defaults until set.
 */
public class Actualizar_sistemaVO {

    private int id;
    /**
     * Stored as given. Nothing here checks that the text is a usable path or address.
     */
    private String archivogithub;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArchivogithub() {
        return archivogithub;
    }

    public void setArchivogithub(String archivogithub) {
        this.archivogithub = archivogithub;
    }

}
