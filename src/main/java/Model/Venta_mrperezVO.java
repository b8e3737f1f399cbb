/*
 * Holds one record as thirteen private fields, each with a getter that returns the stored value
 * and a setter that overwrites it without any check. Nothing is computed or cross-checked, so a
 * caller reads back exactly what it last set. A field that was never set keeps its Java default:
 * null for the String fields, 0 for the int fields and 0.0 for the double fields.
 */
package Model;

public class Venta_mrperezVO {
    private String mr_cedula;
    private String mr_detalle;
    private int mr_empleado;
    /**
     * The int fields such as mr_estado, mr_tipo and mr_moneda all start at 0, so an instance whose
     * setter was never called cannot be told apart from one set explicitly to 0.
     */
    private int mr_estado;
    /**
     * mr_fecha and mr_hora are plain Strings, so no date or time format is enforced, and any text,
     * including an empty string, is stored as given.
     */
    private String mr_fecha;
    private String mr_hora;
    private int mr_id;
    private int mr_moneda;
    /**
     * mr_monto and mr_total_compra are doubles, so decimal amounts are held in binary floating
     * point: 0.1 + 0.2 gives 0.30000000000000004. Round sums before showing or comparing them.
     * Nothing here links the two fields.
     */
    private double mr_monto;
    private String mr_pc;
    private int mr_tipo;
    private double mr_total_compra;
    private int mr_usuario;

    public String getMr_cedula() {
        return mr_cedula;
    }

    public void setMr_cedula(String mr_cedula) {
        this.mr_cedula = mr_cedula;
    }

    public String getMr_detalle() {
        return mr_detalle;
    }

    public void setMr_detalle(String mr_detalle) {
        this.mr_detalle = mr_detalle;
    }

    public int getMr_empleado() {
        return mr_empleado;
    }

    public void setMr_empleado(int mr_empleado) {
        this.mr_empleado = mr_empleado;
    }

    public int getMr_estado() {
        return mr_estado;
    }

    public void setMr_estado(int mr_estado) {
        this.mr_estado = mr_estado;
    }

    public String getMr_fecha() {
        return mr_fecha;
    }

    public void setMr_fecha(String mr_fecha) {
        this.mr_fecha = mr_fecha;
    }

    public String getMr_hora() {
        return mr_hora;
    }

    public void setMr_hora(String mr_hora) {
        this.mr_hora = mr_hora;
    }

    public int getMr_id() {
        return mr_id;
    }

    public void setMr_id(int mr_id) {
        this.mr_id = mr_id;
    }

    public int getMr_moneda() {
        return mr_moneda;
    }

    public void setMr_moneda(int mr_moneda) {
        this.mr_moneda = mr_moneda;
    }

    public double getMr_monto() {
        return mr_monto;
    }

    public void setMr_monto(double mr_monto) {
        this.mr_monto = mr_monto;
    }

    public String getMr_pc() {
        return mr_pc;
    }

    public void setMr_pc(String mr_pc) {
        this.mr_pc = mr_pc;
    }

    public int getMr_tipo() {
        return mr_tipo;
    }

    public void setMr_tipo(int mr_tipo) {
        this.mr_tipo = mr_tipo;
    }

    public double getMr_total_compra() {
        return mr_total_compra;
    }

    public void setMr_total_compra(double mr_total_compra) {
        this.mr_total_compra = mr_total_compra;
    }

    public int getMr_usuario() {
        return mr_usuario;
    }

    public void setMr_usuario(int mr_usuario) {
        this.mr_usuario = mr_usuario;
    }

}
