/*
 * Holds an int id and four strings through plain accessors, with no parsing or validation of any
 * value.
 */
package Model.Online;

public class HostVO {
    private String base;
    private String host;
    private int id;
    /**
     * Stored as a String, so numeric text is neither parsed nor range-checked here and any string
     * is accepted.
     */
    private String puerto;
    private String sena;

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPuerto() {
        return puerto;
    }

    public void setPuerto(String puerto) {
        this.puerto = puerto;
    }

    public String getSena() {
        return sena;
    }

    public void setSena(String sena) {
        this.sena = sena;
    }

}
