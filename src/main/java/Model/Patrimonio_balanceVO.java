/*
 * Holds one balance line as a mutable bean with its own code field instead of extending CodigoVO.
 * It therefore relies on Java's implicit no-argument constructor and starts with every number at 0
 * and the description null.
 */
package Model;

public class Patrimonio_balanceVO {
    /**
     * mb_activo and mb_pasivo are separate doubles set independently; nothing here adds, subtracts
     * or checks them against each other.
     */
    private double mb_activo;
    private int mb_borrado;
    private int mb_codigo;
    private String mb_descripcion;
    private int mb_moneda;
    private double mb_pasivo;
    private int mb_sucursal;
    private int mb_tipo;

    public double getMb_activo() {
        return mb_activo;
    }

    public void setMb_activo(double mb_activo) {
        this.mb_activo = mb_activo;
    }

    public int getMb_borrado() {
        return mb_borrado;
    }

    /**
     * A plain int with no check, so any value can be set; this class neither filters on it nor
     * acts on it.
     */
    public void setMb_borrado(int mb_borrado) {
        this.mb_borrado = mb_borrado;
    }

    public int getMb_codigo() {
        return mb_codigo;
    }

    public void setMb_codigo(int mb_codigo) {
        this.mb_codigo = mb_codigo;
    }

    public String getMb_descripcion() {
        return mb_descripcion;
    }

    public void setMb_descripcion(String mb_descripcion) {
        this.mb_descripcion = mb_descripcion;
    }

    public int getMb_moneda() {
        return mb_moneda;
    }

    public void setMb_moneda(int mb_moneda) {
        this.mb_moneda = mb_moneda;
    }

    public double getMb_pasivo() {
        return mb_pasivo;
    }

    public void setMb_pasivo(double mb_pasivo) {
        this.mb_pasivo = mb_pasivo;
    }

    public int getMb_sucursal() {
        return mb_sucursal;
    }

    public void setMb_sucursal(int mb_sucursal) {
        this.mb_sucursal = mb_sucursal;
    }

    public int getMb_tipo() {
        return mb_tipo;
    }

    public void setMb_tipo(int mb_tipo) {
        this.mb_tipo = mb_tipo;
    }

}
