package Util;

import Model.VentacoutVO;
import java.util.List;

/**
 * Pagare of a credit sale: the pagare data reach the report as dato0..., and the instalments are
 * its rows (campo0 number, campo1 due date, campo2 amount), as ReportContrato3 lists them.
 */
public class ReportPagare {

    public void runReportHvn(String[] datos, List<VentacoutVO> cuotas) {
        // Uses the same instalment rows as the credit contract, so both print the same numbers,
        // dates and amounts.
        ReportVista.mostrar("reportPagareHvn", "PAGARE", ReportVista.parametros("dato", datos), ReportVista.filas(ReportContrato3.filasCuotas(cuotas)));
    }
}
