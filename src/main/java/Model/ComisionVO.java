/*
 * Plain holder for one commission record with ten private fields, all prefixed com_; each getter
 * returns its field untouched and each setter overwrites it, with no validation or link between
 * fields.
 */
package Model;

/**
 * One row of table comisiones_ventas, as DAOComision reads and writes it; fields start at their Java defaults until set.
 */
public class ComisionVO {

    private int com_id;
    /**
     * com_fechaingreso is a String, so no date parsing or format check happens here; it is null
     * until set.
     */
    private String com_fechaingreso;
    /**
     * com_moneda is an int code stored beside the four amounts; nothing here converts them or
     * checks that the code is valid.
     */
    private int com_moneda;
    /**
     * com_recimpdentro, com_recimpfuera, com_usodentro and com_usofuera are independent doubles,
     * each 0.0 until set; as binary floating point, a value such as 0.1 is stored approximately
     * and nothing here rounds it.
     */
    private double com_recimpdentro;
    private double com_recimpfuera;
    private double com_usodentro;
    private double com_usofuera;
    private int com_usuario;
    private String com_pc;
    private int com_borrado;

    public int getCom_id() {
        return com_id;
    }

    public void setCom_id(int com_id) {
        this.com_id = com_id;
    }

    public String getCom_fechaingreso() {
        return com_fechaingreso;
    }

    public void setCom_fechaingreso(String com_fechaingreso) {
        this.com_fechaingreso = com_fechaingreso;
    }

    public int getCom_moneda() {
        return com_moneda;
    }

    public void setCom_moneda(int com_moneda) {
        this.com_moneda = com_moneda;
    }

    public double getCom_recimpdentro() {
        return com_recimpdentro;
    }

    public void setCom_recimpdentro(double com_recimpdentro) {
        this.com_recimpdentro = com_recimpdentro;
    }

    public double getCom_recimpfuera() {
        return com_recimpfuera;
    }

    public void setCom_recimpfuera(double com_recimpfuera) {
        this.com_recimpfuera = com_recimpfuera;
    }

    public double getCom_usodentro() {
        return com_usodentro;
    }

    public void setCom_usodentro(double com_usodentro) {
        this.com_usodentro = com_usodentro;
    }

    public double getCom_usofuera() {
        return com_usofuera;
    }

    public void setCom_usofuera(double com_usofuera) {
        this.com_usofuera = com_usofuera;
    }

    public int getCom_usuario() {
        return com_usuario;
    }

    public void setCom_usuario(int com_usuario) {
        this.com_usuario = com_usuario;
    }

    public String getCom_pc() {
        return com_pc;
    }

    public void setCom_pc(String com_pc) {
        this.com_pc = com_pc;
    }

    public int getCom_borrado() {
        return com_borrado;
    }

    public void setCom_borrado(int com_borrado) {
        this.com_borrado = com_borrado;
    }

}
