package Util;

import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;

/**
 * Contracts and forms printed from the sale and the client data: person sheets, sale and purchase
 * contracts, the SEPRELAD form and the certification sheet. They are filled from parameters only:
 * the text array gives the parameters dato0, dato1, ... (see ReportVista).
 */
public class ReportContrato1 {

    public void runReportPersonaFisica(String[] datos) {
        // JREmptyDataSource gives one empty record, so the page prints once and every value comes
        // from the dato parameters.
        ReportVista.mostrar("reportPersonaFisica", "DATOS DE PERSONA FISICA", ReportVista.parametros("dato", datos), new JREmptyDataSource());
    }

    public void runReportPersonaJuridica(String[] datos) {
        ReportVista.mostrar("reportPersonaJuridica", "DATOS DE PERSONA JURIDICA", ReportVista.parametros("dato", datos), new JREmptyDataSource());
    }

    public void runReporthvn(String[] datos) {
        ReportVista.mostrar("reportContratoVenta", "CONTRATO DE VENTA", ReportVista.parametros("dato", datos), new JREmptyDataSource());
    }

    public void runReporthvnCompraMayorCab(String[] datos) {
        ReportVista.mostrar("reportContratoCompraMayor", "CONTRATO DE COMPRA", ReportVista.parametros("dato", datos), new JREmptyDataSource());
    }

    public void runReportSeprelad(String[] datos) {
        ReportVista.mostrar("reportSeprelad", "FORMULARIO SEPRELAD", ReportVista.parametros("dato", datos), new JREmptyDataSource());
    }

    public void runReportHOJADECERTIFICACION(String[] datos) {
        ReportVista.mostrar("reportHojaCertificacion", "HOJA DE CERTIFICACION", ReportVista.parametros("dato", datos), new JREmptyDataSource());
    }

    /**
     * Purchase contract; the two numbers the screen passes (4 and 0) reach the report as the
     * parameters opcion1 and opcion2.
     */
    public void runReporthvnCompra(String[] datos, int opcion1, int opcion2) {
        // opcion1 and opcion2 are put after the dato entries. Their names never match datoN, so
        // nothing is overwritten. The ints reach the report boxed as Integer.
        Map<String, Object> parametro = ReportVista.parametros("dato", datos);
        parametro.put("opcion1", opcion1);
        parametro.put("opcion2", opcion2);
        ReportVista.mostrar("reportContratoCompra", "CONTRATO DE COMPRA", parametro, new JREmptyDataSource());
    }

    /**
     * Cash sale contract printed on both sides with three signatures: the sale data (dato0...),
     * the client file (ficha0...), the client's person type (tipopersona) and the screen's three
     * numbers (opcion1..3).
     */
    public void runReporthvnContado23firmasDobleCara(String[] datos, String[] ficha, int tipopersona, int opcion1, int opcion2, int opcion3) {
        contado("reportContratoContado3Firmas", datos, ficha, tipopersona, opcion1, opcion2, opcion3);
    }

    /**
     * The same cash sale contract with two signatures.
     */
    public void runReporthvnContado2DobleCara(String[] datos, String[] ficha, int tipopersona, int opcion1, int opcion2, int opcion3) {
        contado("reportContratoContado2Firmas", datos, ficha, tipopersona, opcion1, opcion2, opcion3);
    }

    /**
     * New contract model: its 28 slots (text or numbers) reach the report as dato0...dato27.
     */
    public void runReporteNuevoContrato(Object[] datos) {
        // Each slot keeps its own runtime type as the parameter value, so the report's dato
        // parameters must accept text or numbers in the matching positions.
        ReportVista.mostrar("reportNuevoContrato", "CONTRATO", ReportVista.parametros("dato", datos), new JREmptyDataSource());
    }

    /**
     * Shared by both cash contracts; only the report file differs. dato and ficha use separate
     * prefixes, so dato0 and ficha0 are distinct keys. A null array adds nothing.
     */
    private void contado(String reporte, String[] datos, String[] ficha, int tipopersona, int opcion1, int opcion2, int opcion3) {
        Map<String, Object> parametro = ReportVista.parametros("dato", datos);
        ReportVista.agregar(parametro, "ficha", ficha);
        parametro.put("tipopersona", tipopersona);
        parametro.put("opcion1", opcion1);
        parametro.put("opcion2", opcion2);
        parametro.put("opcion3", opcion3);
        ReportVista.mostrar(reporte, "CONTRATO DE VENTA CONTADO", parametro, new JREmptyDataSource());
    }
}
