/*
 * Holds twelve values for one detail row: five ints, three strings and four doubles. Unlike most
 * holders here it has no no-argument constructor, so every instance must be built with all twelve
 * values at once; the setters can then change any of them. No value is checked or derived from
 * another.
 */
package Model;

/**
 * One row of table listadobalances_detalle, as DAOListadobalances inserts and updates it.
 */
public class Listadobalances_detalleVO {

    /**
     * An int with no null state, so the constructor always needs a value for it, even when the
     * caller has none yet.
     */
    private int lid_listadobalancesid;
    private String lid_tipo;
    private int lid_moneda;
    private String lid_descripcion;
    /**
     * Credit and debit are kept as separate doubles; nothing here nets one against the other.
     */
    private double lid_credito;
    private double lid_debito;
    private String lid_observacion;
    private int lid_gastoxotrosingresos;
    private int lid_referencia;
    /**
     * lid_saldoanterioactivo and lid_saldoanteriopasivo are independent doubles; neither is
     * computed here from the credit or debit fields.
     */
    private double lid_saldoanterioactivo;
    private double lid_saldoanteriopasivo;
    private int lid_patrimonio;

    /**
     * Parameter order differs from field order: lid_referencia comes before
     * lid_gastoxotrosingresos. Both are int, so a call that swaps them still compiles and stores
     * each value in the other's field; passing 10 then 3 in those two positions sets
     * lid_referencia to 10 and lid_gastoxotrosingresos to 3.
     */
    public Listadobalances_detalleVO(int lid_listadobalancesid, String lid_tipo, int lid_moneda, String lid_descripcion, double lid_credito, double lid_debito, String lid_observacion, int lid_referencia, int lid_gastoxotrosingresos, double lid_saldoanterioactivo, double lid_saldoanteriopasivo, int lid_patrimonio) {
        this.lid_listadobalancesid = lid_listadobalancesid;
        this.lid_tipo = lid_tipo;
        this.lid_moneda = lid_moneda;
        this.lid_descripcion = lid_descripcion;
        this.lid_credito = lid_credito;
        this.lid_debito = lid_debito;
        this.lid_observacion = lid_observacion;
        this.lid_gastoxotrosingresos = lid_gastoxotrosingresos;
        this.lid_referencia = lid_referencia;
        this.lid_saldoanterioactivo = lid_saldoanterioactivo;
        this.lid_saldoanteriopasivo = lid_saldoanteriopasivo;
        this.lid_patrimonio = lid_patrimonio;
    }

    public int getLid_listadobalancesid() {
        return lid_listadobalancesid;
    }

    public void setLid_listadobalancesid(int lid_listadobalancesid) {
        this.lid_listadobalancesid = lid_listadobalancesid;
    }

    public String getLid_tipo() {
        return lid_tipo;
    }

    public void setLid_tipo(String lid_tipo) {
        this.lid_tipo = lid_tipo;
    }

    public int getLid_moneda() {
        return lid_moneda;
    }

    public void setLid_moneda(int lid_moneda) {
        this.lid_moneda = lid_moneda;
    }

    public String getLid_descripcion() {
        return lid_descripcion;
    }

    public void setLid_descripcion(String lid_descripcion) {
        this.lid_descripcion = lid_descripcion;
    }

    public double getLid_credito() {
        return lid_credito;
    }

    public void setLid_credito(double lid_credito) {
        this.lid_credito = lid_credito;
    }

    public double getLid_debito() {
        return lid_debito;
    }

    public void setLid_debito(double lid_debito) {
        this.lid_debito = lid_debito;
    }

    public String getLid_observacion() {
        return lid_observacion;
    }

    public void setLid_observacion(String lid_observacion) {
        this.lid_observacion = lid_observacion;
    }

    public int getLid_gastoxotrosingresos() {
        return lid_gastoxotrosingresos;
    }

    public void setLid_gastoxotrosingresos(int lid_gastoxotrosingresos) {
        this.lid_gastoxotrosingresos = lid_gastoxotrosingresos;
    }

    public int getLid_referencia() {
        return lid_referencia;
    }

    public void setLid_referencia(int lid_referencia) {
        this.lid_referencia = lid_referencia;
    }

    public double getLid_saldoanterioactivo() {
        return lid_saldoanterioactivo;
    }

    public void setLid_saldoanterioactivo(double lid_saldoanterioactivo) {
        this.lid_saldoanterioactivo = lid_saldoanterioactivo;
    }

    public double getLid_saldoanteriopasivo() {
        return lid_saldoanteriopasivo;
    }

    public void setLid_saldoanteriopasivo(double lid_saldoanteriopasivo) {
        this.lid_saldoanteriopasivo = lid_saldoanteriopasivo;
    }

    public int getLid_patrimonio() {
        return lid_patrimonio;
    }

    public void setLid_patrimonio(int lid_patrimonio) {
        this.lid_patrimonio = lid_patrimonio;
    }

}
