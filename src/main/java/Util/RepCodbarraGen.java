package Util;

import java.util.List;

/**
 * Bar-code labels of an EAN-13 code generated for the product: each row is description, code
 * without its check digit, price, full code and the sale prices (venta1, venta2, venta3,
 * venta4). Each list row gives the fields campo0, campo1, ... (see ReportVista).
 */
public class RepCodbarraGen {

    public void runReport(List<String[]> lista) {
        // The parameter map is empty (null array), so all label data comes from the rows.
        ReportVista.mostrar("repCodbarraGen", "CODIGO DE BARRAS", ReportVista.parametros("dato", null), ReportVista.filas(lista));
    }
}
