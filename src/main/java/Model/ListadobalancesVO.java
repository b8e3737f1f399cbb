/*
 * Holds one record as six ints, two strings and one double, each passed unchanged through a getter
 * and setter. No field is range-checked, so any int, including 0 or a negative, is accepted as
 * given.
 */
package Model;

/**
 * One row of table listadobalances, as DAOListadobalances reads and writes it; fields start at their Java defaults until set.
 */
public class ListadobalancesVO {

    private int lib_id;
    /**
     * Stored as text; the class does not check or convert it.
     */
    private String lib_fechacarga;
    private int lib_usuariocarga;
    private int lib_mes;
    private int lib_ano;
    /**
     * This int and the next default to 0 until set, and 0 may equally be a stored value.
     */
    private int lib_estado;
    private int lib_borrado;
    private String lib_observacion;
    /**
     * A double defaulting to 0.0; dividing by it before it is set gives Infinity or NaN rather
     * than an exception, because double division by zero does not throw.
     */
    private double lib_cotizacion;

    public int getLib_id() {
        return lib_id;
    }

    public void setLib_id(int lib_id) {
        this.lib_id = lib_id;
    }

    public String getLib_fechacarga() {
        return lib_fechacarga;
    }

    public void setLib_fechacarga(String lib_fechacarga) {
        this.lib_fechacarga = lib_fechacarga;
    }

    public int getLib_usuariocarga() {
        return lib_usuariocarga;
    }

    public void setLib_usuariocarga(int lib_usuariocarga) {
        this.lib_usuariocarga = lib_usuariocarga;
    }

    public int getLib_mes() {
        return lib_mes;
    }

    public void setLib_mes(int lib_mes) {
        this.lib_mes = lib_mes;
    }

    public int getLib_ano() {
        return lib_ano;
    }

    public void setLib_ano(int lib_ano) {
        this.lib_ano = lib_ano;
    }

    public int getLib_estado() {
        return lib_estado;
    }

    public void setLib_estado(int lib_estado) {
        this.lib_estado = lib_estado;
    }

    public int getLib_borrado() {
        return lib_borrado;
    }

    public void setLib_borrado(int lib_borrado) {
        this.lib_borrado = lib_borrado;
    }

    public String getLib_observacion() {
        return lib_observacion;
    }

    public void setLib_observacion(String lib_observacion) {
        this.lib_observacion = lib_observacion;
    }

    public double getLib_cotizacion() {
        return lib_cotizacion;
    }

    public void setLib_cotizacion(double lib_cotizacion) {
        this.lib_cotizacion = lib_cotizacion;
    }

}
