/*
 * Plain holder for one advance record with eight private fields, each read and written only
 * through its own getter and setter. Nothing validates, converts or cross-checks fields, so any
 * value a caller sets is exactly what a later getter returns.
 */
package Model;

/**
 * One row of table adelantoschapista, as DAOAdelantoschapista reads and writes it; fields start at their Java defaults until set.
 */
public class AdelantoschapistaVO {

    private int id;
    private String fecha;
    /**
     * funcionario_id and gasto_id are bare int keys rather than object references; nothing here
     * checks that they match an existing row, and an unset one reads as 0.
     */
    private int funcionario_id;
    private int gasto_id;
    private int moneda;
    private double monto;
    private String descripcion;
    private int borrado;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public int getFuncionario_id() {
        return funcionario_id;
    }

    public void setFuncionario_id(int funcionario_id) {
        this.funcionario_id = funcionario_id;
    }

    public int getGasto_id() {
        return gasto_id;
    }

    public void setGasto_id(int gasto_id) {
        this.gasto_id = gasto_id;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

}
