package Util;

import Model.VentacoutVO;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Credit sale contract with its pagare and client sheet in one print ("cabecera mayor"): the sale
 * data reach the report as dato0..., the pagare data as pagare0..., the client sheet as ficha0...,
 * the client's person type as tipopersona and the screen's number as opcion; the instalments of
 * the pagare are its rows (campo0 number, campo1 due date, campo2 amount).
 */
public class ReportContrato3 {

    /** Printed on one side. */
    public void runReporthvnCabeceraMayor(String[] datos, String[] pagare, List<VentacoutVO> cuotas, String[] ficha, int tipopersona, int opcion) {
        contrato("reportContratoCreditoMayor", datos, pagare, cuotas, ficha, tipopersona, opcion);
    }

    /** The same contract printed on both sides. */
    public void runReporthvnCabeceraMayorDobleCara(String[] datos, String[] pagare, List<VentacoutVO> cuotas, String[] ficha, int tipopersona, int opcion) {
        contrato("reportContratoCreditoMayorDobleCara", datos, pagare, cuotas, ficha, tipopersona, opcion);
    }

    private void contrato(String reporte, String[] datos, String[] pagare, List<VentacoutVO> cuotas, String[] ficha, int tipopersona, int opcion) {
        // Three prefixes keep the keys apart: dato0..., pagare0..., ficha0.... A null array for
        // any of them just leaves those parameters absent.
        Map<String, Object> parametro = ReportVista.parametros("dato", datos);
        ReportVista.agregar(parametro, "pagare", pagare);
        ReportVista.agregar(parametro, "ficha", ficha);
        parametro.put("tipopersona", tipopersona);
        parametro.put("opcion", opcion);
        // The rows are the instalments, so a sale without instalments still prints the contract
        // with no rows.
        ReportVista.mostrar(reporte, "CONTRATO DE VENTA A CREDITO", parametro, ReportVista.filas(filasCuotas(cuotas)));
    }

    /** The instalments as rows of text: number, due date, amount. */
    static List<String[]> filasCuotas(List<VentacoutVO> cuotas) {
        utGen ut = new utGen();
        List<String[]> filas = new ArrayList<String[]>();
        // A null list gives an empty row list instead of failing.
        if (cuotas != null) {
            for (VentacoutVO c : cuotas) {
                // A missing due date prints as empty text. The amount is formatted by cambDecimal
                // like the other money fields.
                filas.add(new String[]{String.valueOf(c.getNumcuota()), c.getFechavencimiento() == null ? "" : c.getFechavencimiento().trim(),
                    ut.cambDecimal(c.getTotalpagar())});
            }
        }
        return filas;
    }
}
