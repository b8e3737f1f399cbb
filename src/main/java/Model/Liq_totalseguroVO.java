/*
 * Plain holder of seven values: three ints, one double and three strings, with the date and the
 * time kept as separate text fields. Each getter returns exactly what its setter last stored.
 */
package Model;

/**
 * One row of table liq_totalseguro, as DAOLiq_totalseguro reads and writes it; fields start at their Java defaults until set.
 */
public class Liq_totalseguroVO {

    private int id;
    private int nrocuota;
    /**
     * The only amount, a double that reads 0.0 until set.
     */
    private double monto;
    /**
     * The date and the time are stored apart; nothing here joins them or checks either one.
     */
    private String fecha;
    private String hora;
    private int usuario;
    private String maquina;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNrocuota() {
        return nrocuota;
    }

    public void setNrocuota(int nrocuota) {
        this.nrocuota = nrocuota;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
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

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

}
