/*
 * Mutable value object with no superclass for one row of money movement data. It holds an id,
 * chasis and client strings, a date, a double amount, several int codes, user and PC audit fields,
 * a motivo, and an int linking to another record. Every accessor reads or writes one field
 * directly. Nothing here combines the amount with the ingreso/egreso code, checks code ranges, or
 * fills audit fields, so those rules rest with callers.
 */
package Model;

/**
 * No constructor is declared. Ints start at 0, sen_monto at 0.0 and Strings at null, so an unset
 * code cannot be told apart from one deliberately set to 0.
 */
public class SenadetalleVO {

    private int sen_id;
    private String sen_chasis;
    private String sen_cliente;
    private String sen_fecha;
    /**
     * sen_moneda, sen_ingresoegreso, sen_caja, sen_borrado, sen_vendedor, sen_empresa and
     * sen_automatico are bare ints. This class gives their values no meaning and does not
     * range-check them.
     */
    private int sen_moneda;
    private int sen_ingresoegreso;
    /**
     * sen_monto carries no sign rule here. Whether a row adds to or subtracts from a balance is
     * not decided in this class.
     */
    private double sen_monto;
    private int sen_caja;
    private int sen_borrado;
    private int sen_usuario;
    private String sen_pc;
    private int sen_vendedor;
    private String sen_motivo;
    private int sen_empresa;
    private int sen_automatico;
    /**
     * A link value stored as given. Left unset it reads 0, the same as an explicit 0.
     */
    private int sen_senaseliminados_id;

    /**
     * The accessors for the last-declared field come first. Their order has no effect on
     * behaviour.
     */
    public int getSen_senaseliminados_id() {
        return sen_senaseliminados_id;
    }

    public void setSen_senaseliminados_id(int sen_senaseliminados_id) {
        this.sen_senaseliminados_id = sen_senaseliminados_id;
    }

    

    public int getSen_id() {
        return sen_id;
    }

    /**
     * Setting the id does not check uniqueness. Two instances may hold the same value.
     */
    public void setSen_id(int sen_id) {
        this.sen_id = sen_id;
    }

    public String getSen_chasis() {
        return sen_chasis;
    }

    public void setSen_chasis(String sen_chasis) {
        this.sen_chasis = sen_chasis;
    }

    public String getSen_cliente() {
        return sen_cliente;
    }

    public void setSen_cliente(String sen_cliente) {
        this.sen_cliente = sen_cliente;
    }

    public String getSen_fecha() {
        return sen_fecha;
    }

    public void setSen_fecha(String sen_fecha) {
        this.sen_fecha = sen_fecha;
    }

    public int getSen_moneda() {
        return sen_moneda;
    }

    public void setSen_moneda(int sen_moneda) {
        this.sen_moneda = sen_moneda;
    }

    public int getSen_ingresoegreso() {
        return sen_ingresoegreso;
    }

    public void setSen_ingresoegreso(int sen_ingresoegreso) {
        this.sen_ingresoegreso = sen_ingresoegreso;
    }

    public double getSen_monto() {
        return sen_monto;
    }

    public void setSen_monto(double sen_monto) {
        this.sen_monto = sen_monto;
    }

    public int getSen_caja() {
        return sen_caja;
    }

    public void setSen_caja(int sen_caja) {
        this.sen_caja = sen_caja;
    }

    public int getSen_borrado() {
        return sen_borrado;
    }

    public void setSen_borrado(int sen_borrado) {
        this.sen_borrado = sen_borrado;
    }

    public int getSen_usuario() {
        return sen_usuario;
    }

    public void setSen_usuario(int sen_usuario) {
        this.sen_usuario = sen_usuario;
    }

    public String getSen_pc() {
        return sen_pc;
    }

    public void setSen_pc(String sen_pc) {
        this.sen_pc = sen_pc;
    }

    public int getSen_vendedor() {
        return sen_vendedor;
    }

    public void setSen_vendedor(int sen_vendedor) {
        this.sen_vendedor = sen_vendedor;
    }

    public String getSen_motivo() {
        return sen_motivo;
    }

    public void setSen_motivo(String sen_motivo) {
        this.sen_motivo = sen_motivo;
    }

    public int getSen_empresa() {
        return sen_empresa;
    }

    public void setSen_empresa(int sen_empresa) {
        this.sen_empresa = sen_empresa;
    }

    public int getSen_automatico() {
        return sen_automatico;
    }

    public void setSen_automatico(int sen_automatico) {
        this.sen_automatico = sen_automatico;
    }

}
