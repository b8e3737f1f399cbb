package Util;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;

/**
 * Receipts of money paid out of the cash desk: an expense (runReportGastos) and a salary advance
 * (runReport). Both are single-page reports filled from parameters only.
 */
public class ReportRecAdelanto {

    /**
     * Expense receipt: datos[0] number, [1] date, [2] amount, [3] amount in words with currency,
     * [4] expense type, [5] description. It is the same receipt ReportManager builds
     * (report14Gastos), so it is built there and shown here.
     */
    public void runReportGastos(String[] datos) {
        // ReportManager fills the receipt, and a null print shows nothing.
        ReportVista.ver(new ReportManager().runReportGastosRetornar(datos), "report14Gastos", "RECIBO DE GASTO");
    }

    /**
     * Salary advance receipt: datos[0] number, [1] amount, [2] city and date, [3] company name,
     * [4] company RUC, [5] amount in words, [6] concept, [7] remark, [8] logo, [9] employee.
     */
    public void runReport(String[] datos) {
        // datos must have at least ten entries. A shorter array throws
        // ArrayIndexOutOfBoundsException before anything is shown.
        Map<String, Object> parametro = new HashMap<String, Object>();
        parametro.put("numrecibo", datos[0]);
        parametro.put("monto", datos[1]);
        parametro.put("fecha", datos[2]);
        parametro.put("razon", datos[3]);
        parametro.put("ruc", datos[4]);
        parametro.put("montoletras", datos[5]);
        parametro.put("concepto", datos[6]);
        parametro.put("observacion", datos[7]);
        // logo goes to the report as the text the screen passed.
        parametro.put("logo", datos[8]);
        parametro.put("empleado", datos[9]);
        ReportVista.mostrar("reportRecAdelanto", "RECIBO DE ADELANTO", parametro, new JREmptyDataSource());
    }
}
