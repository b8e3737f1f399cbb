/*
 * Plain holder that inherits from CodigoVO and adds two doubles, an int and two strings, each
 * exposed by a getter and setter with no checks.
 */
package Model;

/**
 * One row of table historial_tasas, as DAOHistorial_tasas reads and writes it; fields start at their Java defaults until set.
 */
public class Historial_tasasVO extends CodigoVO {

    /**
     * Both amounts are doubles, so any arithmetic on them carries binary floating-point rounding.
     */
    private double tasa;
    private double entrega;
    private int usuario;
    private String fecha;
    private String maquina;

    /**
     * This is the only constructor, so every instance hands 0 and 0 to the CodigoVO constructor
     * before any setter runs.
     */
    public Historial_tasasVO() {
        super(0, 0);
    }

    public double getTasa() {
        return tasa;
    }

    public void setTasa(double tasa) {
        this.tasa = tasa;
    }

    public double getEntrega() {
        return entrega;
    }

    public void setEntrega(double entrega) {
        this.entrega = entrega;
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

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

}
