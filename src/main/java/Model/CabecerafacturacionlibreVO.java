/*
 * Plain holder for one invoice header with twelve private fields, all prefixed fl_, each read and
 * written through its own getter and setter without validation.
 */
package Model;

/**
 * One row of table cabecerafacturacionlibre, as DAOCabecerafacturacionlibre reads and writes it; fields start at their Java defaults until set.
 */
public class CabecerafacturacionlibreVO {

    private int fl_codigo;
    private String fl_cliente;
    /**
     * fl_total, fl_redondeo, fl_totalexenta, fl_total5 and fl_total10 are independent doubles:
     * nothing here keeps fl_total equal to any sum of the others or applies fl_redondeo, so any
     * relation between them is the caller's job. Being binary floating point, 0.1 plus 0.2 comes
     * back as 0.30000000000000004 rather than 0.3, and nothing here rounds it.
     */
    private double fl_total;
    private double fl_redondeo;
    private int fl_borrado;
    private int fl_usuario;
    private String fl_pc;
    private int fl_tipo;
    private double fl_totalexenta;
    private double fl_total5;
    private double fl_total10;
    /**
     * fl_factura is a String, so the invoice number keeps any leading zeros or separators exactly
     * as set; it is null until its setter is called.
     */
    private String fl_factura;

    public int getFl_codigo() {
        return fl_codigo;
    }

    public void setFl_codigo(int fl_codigo) {
        this.fl_codigo = fl_codigo;
    }

    public String getFl_cliente() {
        return fl_cliente;
    }

    public void setFl_cliente(String fl_cliente) {
        this.fl_cliente = fl_cliente;
    }

    public double getFl_total() {
        return fl_total;
    }

    public void setFl_total(double fl_total) {
        this.fl_total = fl_total;
    }

    public double getFl_redondeo() {
        return fl_redondeo;
    }

    public void setFl_redondeo(double fl_redondeo) {
        this.fl_redondeo = fl_redondeo;
    }

    public int getFl_borrado() {
        return fl_borrado;
    }

    public void setFl_borrado(int fl_borrado) {
        this.fl_borrado = fl_borrado;
    }

    public int getFl_usuario() {
        return fl_usuario;
    }

    public void setFl_usuario(int fl_usuario) {
        this.fl_usuario = fl_usuario;
    }

    public String getFl_pc() {
        return fl_pc;
    }

    public void setFl_pc(String fl_pc) {
        this.fl_pc = fl_pc;
    }

    public int getFl_tipo() {
        return fl_tipo;
    }

    public void setFl_tipo(int fl_tipo) {
        this.fl_tipo = fl_tipo;
    }

    public double getFl_totalexenta() {
        return fl_totalexenta;
    }

    public void setFl_totalexenta(double fl_totalexenta) {
        this.fl_totalexenta = fl_totalexenta;
    }

    public double getFl_total5() {
        return fl_total5;
    }

    public void setFl_total5(double fl_total5) {
        this.fl_total5 = fl_total5;
    }

    public double getFl_total10() {
        return fl_total10;
    }

    public void setFl_total10(double fl_total10) {
        this.fl_total10 = fl_total10;
    }

    public String getFl_factura() {
        return fl_factura;
    }

    public void setFl_factura(String fl_factura) {
        this.fl_factura = fl_factura;
    }

}
