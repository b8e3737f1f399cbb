/*
 * Plain holder for one liquidation-deletion record: six private fields, each exposed through an
 * unchecked getter and setter pair.
 */
package Model;

/**
 * One row of table borrarliquidacion, as DAOBorrarliquidacion reads and writes it; fields start at their Java defaults until set.
 */
public class BorrarliquidacionVO {

    private int codigoliquidacion;
    private int borrado;
    /**
     * fecha and hora are separate Strings, so the date and time are never combined, parsed or
     * validated here; the caller formats both, and each stays null until set.
     */
    private String fecha;
    private String hora;
    private String maquina;
    private int usuario;

    public int getCodigoliquidacion() {
        return codigoliquidacion;
    }

    public void setCodigoliquidacion(int codigoliquidacion) {
        this.codigoliquidacion = codigoliquidacion;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

}
