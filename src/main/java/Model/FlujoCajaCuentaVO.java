/*
 * Links an amount with whole CuentaVO and UsuarioVO objects rather than their numbers, plus date,
 * time and machine as Strings, all behind plain getters and setters.
 */
package Model;

/**
 * One row of table flujo_caja_cuenta, as DAOFlujoCajaCuenta reads and writes it; fields start at their Java defaults until set.
 */
public class FlujoCajaCuentaVO {

    /**
     * cuenta and usuario are null until set, and the getters return the very reference that was
     * stored, so changes made to that object through another reference show up here too.
     */
    private CuentaVO cuenta;
    private double monto;
    private String fecha;
    private String hora;
    private String maquina;
    private UsuarioVO usuario;

    public CuentaVO getCuenta() {
        return cuenta;
    }

    public void setCuenta(CuentaVO cuenta) {
        this.cuenta = cuenta;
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

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    public UsuarioVO getUsuario() {
        return usuario;
    }

    public void setUsuario(UsuarioVO usuario) {
        this.usuario = usuario;
    }

}
