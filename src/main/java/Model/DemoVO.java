/*
 * Holds the demo row's seven values, each behind one getter and one setter that store and return
 * it unchanged. No method relates de_dias to de_diaspasado or reads the date text.
 */
package Model;

/**
 * One row of table demo, as DAODemo reads and writes it; fields start at their Java defaults until set.
 */
public class DemoVO extends CodigoVO {

    private int de_dias;
    private int de_diaspasado;
    private String de_serial;
    /**
     * Held as an int, so the setter accepts any value, negative ones included.
     */
    private int de_habilitado;
    private String de_maquina;
    private String de_disco;
    /**
     * Stored as text that nothing here parses as a date, so any string or null goes through
     * unchanged.
     */
    private String de_fecinstalacion;

    public DemoVO() {
        // Both values passed to CodigoVO start at 0.
        super(0, 0);
    }

    public int getDe_dias() {
        return de_dias;
    }

    public void setDe_dias(int de_dias) {
        this.de_dias = de_dias;
    }

    public int getDe_diaspasado() {
        return de_diaspasado;
    }

    public void setDe_diaspasado(int de_diaspasado) {
        this.de_diaspasado = de_diaspasado;
    }

    public String getDe_serial() {
        return de_serial;
    }

    public void setDe_serial(String de_serial) {
        this.de_serial = de_serial;
    }

    public int getDe_habilitado() {
        return de_habilitado;
    }

    public void setDe_habilitado(int de_habilitado) {
        this.de_habilitado = de_habilitado;
    }

    public String getDe_maquina() {
        return de_maquina;
    }

    public void setDe_maquina(String de_maquina) {
        this.de_maquina = de_maquina;
    }

    public String getDe_disco() {
        return de_disco;
    }

    public void setDe_disco(String de_disco) {
        this.de_disco = de_disco;
    }

    public String getDe_fecinstalacion() {
        return de_fecinstalacion;
    }

    public void setDe_fecinstalacion(String de_fecinstalacion) {
        this.de_fecinstalacion = de_fecinstalacion;
    }

}
