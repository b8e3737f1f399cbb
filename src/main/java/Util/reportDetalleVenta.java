package Util;

import Model.VentacabVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Sales detail listings: by seller, by cash closing, loans, statistics, grouped, and the sales of
 * a period. Each list row gives the fields campo0, campo1, ... and the text array the parameters
 * dato0, dato1, ... (see ReportVista).
 */
public class reportDetalleVenta {

    public void runReport(List<String[]> lista, String[] dat) {
        ReportVista.mostrar("repDetalleVenta", "DETALLE DE VENTAS", ReportVista.parametros("dato", dat), ReportVista.filas(lista));
    }

    public void runReportDetventaxcierre(List<String[]> lista, String[] dat) {
        ReportVista.mostrar("repDetVentaxCierre", "DETALLE DE VENTAS POR CIERRE", ReportVista.parametros("dato", dat), ReportVista.filas(lista));
    }

    public void runReportEstadistica(List<String[]> lista, String[] dat) {
        ReportVista.mostrar("repEstadistica", "ESTADISTICAS DE VENTAS", ReportVista.parametros("dato", dat), ReportVista.filas(lista));
    }

    public void runReportAgrupado(List<String[]> lista, String[] dat) {
        ReportVista.mostrar("repDetVentaAgrupado", "VENTAS AGRUPADAS", ReportVista.parametros("dato", dat), ReportVista.filas(lista));
    }

    /** Instalment payments of a period: the rows as the screen lists them (campo0..campo17), dato0 the period. */
    public void runReportPagoCuotas(List<String[]> lista, String[] dat) {
        ReportVista.mostrar("repPagoCuotas", "PAGO DE LAS CUOTAS", ReportVista.parametros("dato", dat), ReportVista.filas(lista));
    }

    /**
     * Sales of a period: one row per sale with number, date and time, client, zone and total
     * (fields numero, fecha, cliente, zona, total); parameters fechainicial, fechafinal and the
     * total in guaranies (totalguarani, formatted).
     */
    public void runPresupueslist(final List<VentacabVO> listavent, String fechainicial, String fechafinal, double totalguarani) {
        final utGen ut = new utGen();
        Map<String, Object> parametro = new HashMap<String, Object>();
        parametro.put("fechainicial", fechainicial);
        parametro.put("fechafinal", fechafinal);
        // Formatted here, so the layout receives text; always two decimals, since this utGen never
        // had setDefMoneda: 1234.5 gives "1.234,50".
        parametro.put("totalguarani", ut.cambDecimal(totalguarani));
        // Reads listavent in place, so the list must not change while the report fills.
        JRDataSource data = new JRDataSource() {
            // Starts before the first row; the engine calls next() before reading any field.
            int ind = -1;

            @Override
            public boolean next() throws JRException {
                // Pre-increment: the first call moves to row 0, and an empty list ends at once.
                return ++ind < listavent.size();
            }

            @Override
            public Object getFieldValue(JRField jrf) throws JRException {
                VentacabVO ven = listavent.get(ind);
                switch (jrf.getName()) {
                    case "numero":
                        // Every field is handed over as a String, including number and total.
                        return String.valueOf(ven.getCodigo());
                    case "fecha":
                        return ut.trim(ven.getFecha()) + " - " + ut.trim(ven.getHora());
                    case "cliente":
                        // A sale without a client prints an empty name instead of failing.
                        return ven.getCliente() == null ? "" : ut.trim(ven.getCliente().getApellido()) + ", " + ut.trim(ven.getCliente().getNombre());
                    case "zona":
                        return ut.trim(ven.getFechacarga());
                    case "total":
                        return ut.cambDecimal(ven.getTotal());
                    default:
                        // Field names this source does not know give null rather than an error.
                        return null;
                }
            }
        };
        ReportVista.mostrar("repPresupuestoLista", "LISTADO DE VENTAS", parametro, data);
    }
}
