package Model;

/**
 * Plain value holder for one cheque listing row; every field starts at zero or null until a setter
 * runs, and no setter checks or converts its input.
 */
public class ListadochequeVO {
    private int nrodeoperacion, nrodecredito;
    private String fecha, cliente;
    /**
     * Amounts are double, so sums of many rows may pick up binary rounding; compare them with a
     * tolerance rather than exact equality.
     */
    private double guaranies, dolares;
    /**
     * Dates here, like fecha above, are kept as plain strings, so ordering or comparing them
     * depends on whatever text format the caller stores.
     */
    private String tipo, numcheque, titular, tipocheque, tipoplazo, fechaplazo;

    /**
     * @return the nrodeoperacion
     */
    public int getNrodeoperacion() {
        return nrodeoperacion;
    }

    /**
     * @param nrodeoperacion the nrodeoperacion to set
     */
    public void setNrodeoperacion(int nrodeoperacion) {
        this.nrodeoperacion = nrodeoperacion;
    }

    /**
     * @return the nrodecredito
     */
    public int getNrodecredito() {
        return nrodecredito;
    }

    /**
     * @param nrodecredito the nrodecredito to set
     */
    public void setNrodecredito(int nrodecredito) {
        this.nrodecredito = nrodecredito;
    }

    /**
     * @return the fecha
     */
    public String getFecha() {
        return fecha;
    }

    /**
     * @param fecha the fecha to set
     */
    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    /**
     * @return the cliente
     */
    public String getCliente() {
        return cliente;
    }

    /**
     * @param cliente the cliente to set
     */
    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    /**
     * @return the guaranies
     */
    public double getGuaranies() {
        return guaranies;
    }

    /**
     * @param guaranies the guaranies to set
     */
    public void setGuaranies(double guaranies) {
        this.guaranies = guaranies;
    }

    /**
     * @return the dolares
     */
    public double getDolares() {
        return dolares;
    }

    /**
     * @param dolares the dolares to set
     */
    public void setDolares(double dolares) {
        this.dolares = dolares;
    }

    /**
     * @return the tipo
     */
    public String getTipo() {
        return tipo;
    }

    /**
     * @param tipo the tipo to set
     */
    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    /**
     * @return the numcheque
     */
    public String getNumcheque() {
        return numcheque;
    }

    /**
     * @param numcheque the numcheque to set
     */
    public void setNumcheque(String numcheque) {
        this.numcheque = numcheque;
    }

    /**
     * @return the titular
     */
    public String getTitular() {
        return titular;
    }

    /**
     * @param titular the titular to set
     */
    public void setTitular(String titular) {
        this.titular = titular;
    }

    /**
     * @return the tipocheque
     */
    public String getTipocheque() {
        return tipocheque;
    }

    /**
     * @param tipocheque the tipocheque to set
     */
    public void setTipocheque(String tipocheque) {
        this.tipocheque = tipocheque;
    }

    /**
     * @return the tipoplazo
     */
    public String getTipoplazo() {
        return tipoplazo;
    }

    /**
     * @param tipoplazo the tipoplazo to set
     */
    public void setTipoplazo(String tipoplazo) {
        this.tipoplazo = tipoplazo;
    }

    /**
     * @return the fechaplazo
     */
    public String getFechaplazo() {
        return fechaplazo;
    }

    /**
     * @param fechaplazo the fechaplazo to set
     */
    public void setFechaplazo(String fechaplazo) {
        this.fechaplazo = fechaplazo;
    }

}
