/*
 * Carries ten values, five ints and five strings, through getter and setter pairs that store
 * exactly what they are given. With no declared constructor and no superclass, the ints start at 0
 * and the strings at null.
 */
package Model;

/**
 * One row of table historial_responsable, as DAOHistorial_Responsable reads and writes it; fields start at their Java defaults until set.
 */
public class Historial_ResponsableVO {

    private int hr_credito;
    /**
     * Held as a String, so any leading zeros or separators in the value are kept as set.
     */
    private String hr_cliente;
    /**
     * hr_nuevo and hr_anterior are two separate ints; setting one never changes the other, and
     * nothing checks that they differ.
     */
    private int hr_nuevo;
    private int hr_anterior;
    private String hr_fecha;
    private String hr_hora;
    private int hr_usuario;
    private String hr_maquina;
    private String hr_sector;
    /**
     * An int with no range rule here; 0 is both its default and a value a caller can set, so the
     * getter cannot tell the two apart.
     */
    private int hr_mediador;

    public int getHr_credito() {
        return hr_credito;
    }

    public void setHr_credito(int hr_credito) {
        this.hr_credito = hr_credito;
    }

    public String getHr_cliente() {
        return hr_cliente;
    }

    public void setHr_cliente(String hr_cliente) {
        this.hr_cliente = hr_cliente;
    }

    public int getHr_nuevo() {
        return hr_nuevo;
    }

    public void setHr_nuevo(int hr_nuevo) {
        this.hr_nuevo = hr_nuevo;
    }

    public int getHr_anterior() {
        return hr_anterior;
    }

    public void setHr_anterior(int hr_anterior) {
        this.hr_anterior = hr_anterior;
    }

    public String getHr_fecha() {
        return hr_fecha;
    }

    public void setHr_fecha(String hr_fecha) {
        this.hr_fecha = hr_fecha;
    }

    public String getHr_hora() {
        return hr_hora;
    }

    public void setHr_hora(String hr_hora) {
        this.hr_hora = hr_hora;
    }

    public int getHr_usuario() {
        return hr_usuario;
    }

    public void setHr_usuario(int hr_usuario) {
        this.hr_usuario = hr_usuario;
    }

    public String getHr_maquina() {
        return hr_maquina;
    }

    public void setHr_maquina(String hr_maquina) {
        this.hr_maquina = hr_maquina;
    }

    public String getHr_sector() {
        return hr_sector;
    }

    public void setHr_sector(String hr_sector) {
        this.hr_sector = hr_sector;
    }

    public int getHr_mediador() {
        return hr_mediador;
    }

    public void setHr_mediador(int hr_mediador) {
        this.hr_mediador = hr_mediador;
    }

}
