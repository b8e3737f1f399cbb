/*
 * Carries sixteen values: fifteen primitives or strings and one reference to a VentacabVO. Each
 * has a getter and setter that store and return the value unchanged. The constructor passes 0 and
 * 0 to the CodigoVO constructor before any field is set, so whatever CodigoVO keeps starts from
 * those two values. No method checks ranges or nulls, so callers must fill the fields themselves
 * before the object is used.
 */
package Model;

/**
 * One row of table garantia_mantenimiento, as DAOGarantia_mantenimiento reads and writes it; fields start at their Java defaults until set.
 */
public class Garantia_mantenimientoVO extends CodigoVO {

    private int gm_motorestado;
    private int gm_cajaestado;
    private int gm_accesorioestado;
    private int gm_motormeses;
    private int gm_cajameses;
    private int gm_accesoriosmeses;
    /**
     * Holds a reference, not a copy. setVenta stores the caller's object, so later changes made
     * through either reference are seen through getVenta. The field stays null until set.
     */
    private VentacabVO venta;
    /**
     * Date and time are held as two separate strings, so no format, and no ordering between them,
     * is checked here.
     */
    private String gm_fecha;
    private String gm_hora;
    private int gm_usuario;
    private String gm_maquina;
    private int gm_mantenimientocod;
    /**
     * A double, so fractional values are kept; like the other fields, it accepts any number,
     * negatives included.
     */
    private double kilometraje;
    private int gm_tipo_caja;
    private String chasisVehiculo;
    private String detalleVehiculo;

    /**
     * Sets no field of its own, so the int fields start at 0, the double at 0.0, and the strings
     * and venta at null.
     */
    public Garantia_mantenimientoVO() {
        super(0, 0);
    }

    public int getGm_motorestado() {
        return gm_motorestado;
    }

    public void setGm_motorestado(int gm_motorestado) {
        this.gm_motorestado = gm_motorestado;
    }

    public int getGm_cajaestado() {
        return gm_cajaestado;
    }

    public void setGm_cajaestado(int gm_cajaestado) {
        this.gm_cajaestado = gm_cajaestado;
    }

    public int getGm_accesorioestado() {
        return gm_accesorioestado;
    }

    public void setGm_accesorioestado(int gm_accesorioestado) {
        this.gm_accesorioestado = gm_accesorioestado;
    }

    public int getGm_motormeses() {
        return gm_motormeses;
    }

    public void setGm_motormeses(int gm_motormeses) {
        this.gm_motormeses = gm_motormeses;
    }

    public int getGm_cajameses() {
        return gm_cajameses;
    }

    public void setGm_cajameses(int gm_cajameses) {
        this.gm_cajameses = gm_cajameses;
    }

    public int getGm_accesoriosmeses() {
        return gm_accesoriosmeses;
    }

    public void setGm_accesoriosmeses(int gm_accesoriosmeses) {
        this.gm_accesoriosmeses = gm_accesoriosmeses;
    }

    public VentacabVO getVenta() {
        return venta;
    }

    public void setVenta(VentacabVO venta) {
        this.venta = venta;
    }

    public String getGm_fecha() {
        return gm_fecha;
    }

    public void setGm_fecha(String gm_fecha) {
        this.gm_fecha = gm_fecha;
    }

    public String getGm_hora() {
        return gm_hora;
    }

    public void setGm_hora(String gm_hora) {
        this.gm_hora = gm_hora;
    }

    public int getGm_usuario() {
        return gm_usuario;
    }

    public void setGm_usuario(int gm_usuario) {
        this.gm_usuario = gm_usuario;
    }

    public String getGm_maquina() {
        return gm_maquina;
    }

    public void setGm_maquina(String gm_maquina) {
        this.gm_maquina = gm_maquina;
    }

    public int getGm_mantenimientocod() {
        return gm_mantenimientocod;
    }

    public void setGm_mantenimientocod(int gm_mantenimientocod) {
        this.gm_mantenimientocod = gm_mantenimientocod;
    }

    public double getKilometraje() {
        return kilometraje;
    }

    public void setKilometraje(double kilometraje) {
        this.kilometraje = kilometraje;
    }

    public int getGm_tipo_caja() {
        return gm_tipo_caja;
    }

    public void setGm_tipo_caja(int gm_tipo_caja) {
        this.gm_tipo_caja = gm_tipo_caja;
    }

    public String getChasisVehiculo() {
        return chasisVehiculo;
    }

    public void setChasisVehiculo(String chasisVehiculo) {
        this.chasisVehiculo = chasisVehiculo;
    }

    public String getDetalleVehiculo() {
        return detalleVehiculo;
    }

    public void setDetalleVehiculo(String detalleVehiculo) {
        this.detalleVehiculo = detalleVehiculo;
    }

}
