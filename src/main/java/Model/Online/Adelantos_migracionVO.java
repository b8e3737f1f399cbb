/*
 * Mutable bean of twelve fields with one getter and setter pair each; there is no constructor
 * logic, validation or derived value, so unset ints read 0, monto reads 0.0 and strings read null.
 */
package Model.Online;

/**
 * One salary advance copied to table adelantos_migracion (see Controler.Online.DAOAdelantos_migracion).
 */
public class Adelantos_migracionVO {
    /**
     * An int rather than a boolean, so any integer is accepted and its meaning is left to callers;
     * migracion and nuevo work the same way.
     */
    private int borrado;
    private String detalle;
    private int empleado;
    /**
     * Both dates are plain strings, so sorting or comparing them depends entirely on the format
     * callers store.
     */
    private String fecha;
    private String fechaactualizacion;
    private int id;
    private String maquina;
    private int migracion;
    /**
     * Free text stored next to monto; nothing here ties the two together or checks the text.
     */
    private String moneda;
    /**
     * A double, so sums are binary floating point: adding 0.1 and 0.2 yields 0.30000000000000004,
     * which callers totalling these amounts must round.
     */
    private double monto;
    private int nuevo;
    private int usuario;

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public int getEmpleado() {
        return empleado;
    }

    public void setEmpleado(int empleado) {
        this.empleado = empleado;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getFechaactualizacion() {
        return fechaactualizacion;
    }

    public void setFechaactualizacion(String fechaactualizacion) {
        this.fechaactualizacion = fechaactualizacion;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    public int getMigracion() {
        return migracion;
    }

    public void setMigracion(int migracion) {
        this.migracion = migracion;
    }

    public String getMoneda() {
        return moneda;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public int getNuevo() {
        return nuevo;
    }

    public void setNuevo(int nuevo) {
        this.nuevo = nuevo;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }
}
