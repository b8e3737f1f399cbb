/*
 * Mutable bean of fourteen fields for one row with a numerocuota, linked to another record only
 * through the int credito; every accessor stores or returns its field unchanged.
 */
package Model.Online;

public class Cuotas_migracionVO {
    private int borrado;
    /**
     * A bare int key; this class never checks it against any Creditos_migracionVO id, so a value
     * with no matching record is accepted.
     */
    private int credito;
    /**
     * saldo is not derived from total and entrega: a caller that sets total 1000.0 and entrega
     * 400.0 must itself set saldo to 600.0 if the three are meant to agree.
     */
    private double entrega;
    private String estado;
    /**
     * Both dates are strings, so comparing fechapago with fechavencimiento needs parsing in the
     * caller.
     */
    private String fechapago;
    private String fechavencimiento;
    private int id;
    private String maquina;
    private int migracion;
    private int nuevo;
    /**
     * No lower bound or uniqueness is enforced; two instances may carry the same numerocuota for
     * one credito.
     */
    private int numerocuota;
    private double saldo;
    private double total;
    private int usuario;

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public int getCredito() {
        return credito;
    }

    public void setCredito(int credito) {
        this.credito = credito;
    }

    public double getEntrega() {
        return entrega;
    }

    public void setEntrega(double entrega) {
        this.entrega = entrega;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getFechapago() {
        return fechapago;
    }

    public void setFechapago(String fechapago) {
        this.fechapago = fechapago;
    }

    public String getFechavencimiento() {
        return fechavencimiento;
    }

    public void setFechavencimiento(String fechavencimiento) {
        this.fechavencimiento = fechavencimiento;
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

    public int getNuevo() {
        return nuevo;
    }

    public void setNuevo(int nuevo) {
        this.nuevo = nuevo;
    }

    public int getNumerocuota() {
        return numerocuota;
    }

    public void setNumerocuota(int numerocuota) {
        this.numerocuota = numerocuota;
    }

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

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

}
