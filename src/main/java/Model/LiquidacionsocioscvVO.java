/*
 * Plain holder of a double total, an int and three strings, with the date and the time in separate
 * text fields and no logic beyond get and set.
 */
package Model;

/**
 * Value object handed between its DAO and the screens; fields start at their Java defaults until set.
 */
public class LiquidacionsocioscvVO {

    /**
     * Starts at 0.0; nothing here sums or checks it.
     */
    private double total;
    private int usuario;
    private String fecha;
    /**
     * Stored apart from the date; nothing here combines or checks them.
     */
    private String hora;
    private String maquina;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

}
