/*
 * Adds eight package-private fields to CodigoVO, seven of them reachable through getters and
 * setters. The constructor passes two zeros to CodigoVO's constructor. The three double amounts
 * are stored independently, so nothing keeps n_montoventarestante consistent with
 * n_montototalventa and n_montodnota.
 */
package Model;

public class NotacreditoVO extends CodigoVO {
    
    /**
     * These fields have no access modifier, so any class in package Model can read or write them
     * directly and bypass the setters.
     */
    int n_numventa;
    String n_fecha;
    String n_hora;
    int n_usuario;
    double n_montodnota;
    double n_montototalventa;
    double n_montoventarestante;
    int n_cliente;

    /**
     * Supplies 0 and 0 to the CodigoVO constructor, so whatever CodigoVO keeps from those
     * arguments starts at those values until changed.
     */
    public NotacreditoVO() {
        super(0, 0);
    }

    public String getN_fecha() {
        return n_fecha;
    }

    public String getN_hora() {
        return n_hora;
    }

    public double getN_montodnota() {
        return n_montodnota;
    }

    public double getN_montototalventa() {
        return n_montototalventa;
    }

    public double getN_montoventarestante() {
        return n_montoventarestante;
    }

    public int getN_numventa() {
        return n_numventa;
    }

    public int getN_usuario() {
        return n_usuario;
    }

    public void setN_fecha(String n_fecha) {
        this.n_fecha = n_fecha;
    }

    public void setN_hora(String n_hora) {
        this.n_hora = n_hora;
    }

    public void setN_montodnota(double n_montodnota) {
        this.n_montodnota = n_montodnota;
    }

    public void setN_montototalventa(double n_montototalventa) {
        this.n_montototalventa = n_montototalventa;
    }

    public void setN_montoventarestante(double n_montoventarestante) {
        this.n_montoventarestante = n_montoventarestante;
    }

    public void setN_numventa(int n_numventa) {
        this.n_numventa = n_numventa;
    }

    public void setN_usuario(int n_usuario) {
        this.n_usuario = n_usuario;
    }

   
}
