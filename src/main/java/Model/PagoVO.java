/*
 * Holds one record's amounts, timestamps, text and two linked objects, on top of CodigoVO through
 * its constructor. Getters return fields as stored and setters overwrite them without validation.
 * Nothing here computes total, entrega and vuelto from one another, so any relation between them
 * is kept by callers.
 */
package Model;

public class PagoVO extends CodigoVO {
    private double entrega;
    private String fecha;
    private String hora;
    private String maquina;
    private MovimientoTipoVO movimientoTipo;
    private String obs;
    private double total;
    private UsuarioVO usuario;
    private double vuelto;

    /**
     * Passes 0 and 0 to the CodigoVO constructor for every new instance. None of the setters below
     * touches those inherited values.
     */
    public PagoVO() {
        super(0, 0);
    }

    public double getEntrega() {
        return entrega;
    }

    public void setEntrega(double entrega) {
        this.entrega = entrega;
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

    public MovimientoTipoVO getMovimientoTipo() {
        return movimientoTipo;
    }

    public void setMovimientoTipo(MovimientoTipoVO movimientoTipo) {
        this.movimientoTipo = movimientoTipo;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public UsuarioVO getUsuario() {
        return usuario;
    }

    /**
     * Stores the reference it receives, not a copy, so later changes to that same UsuarioVO object
     * show through getUsuario. Null is accepted.
     */
    public void setUsuario(UsuarioVO usuario) {
        this.usuario = usuario;
    }

    public double getVuelto() {
        return vuelto;
    }

    public void setVuelto(double vuelto) {
        this.vuelto = vuelto;
    }

}
