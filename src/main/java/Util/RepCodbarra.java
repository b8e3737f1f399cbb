package Util;

import java.util.List;

/**
 * Bar-code labels: each row is description, bar code, price (and more columns where the screen
 * adds them). Each list row gives the fields campo0, campo1, ... and the text array the
 * parameters dato0, dato1, ... (see ReportVista).
 */
public class RepCodbarra {

    public void runReport(List<String[]> lista) {
        // A null text array adds no dato parameters, so these label reports read everything from
        // the rows.
        ReportVista.mostrar("repCodbarra", "CODIGO DE BARRAS", ReportVista.parametros("dato", null), ReportVista.filas(lista));
    }

    public void runReportCodprecion(List<String[]> lista) {
        ReportVista.mostrar("repCodbarraPrecio", "CODIGO DE BARRAS CON PRECIO", ReportVista.parametros("dato", null), ReportVista.filas(lista));
    }

    public void runReportEquipamiento(List<String[]> lista) {
        ReportVista.mostrar("repCodbarraEquipamiento", "CODIGO DE BARRAS EQUIPAMIENTOS", ReportVista.parametros("dato", null), ReportVista.filas(lista));
    }

    /**
     * The four label methods differ only in the .jasper file and the viewer title. Each row layout
     * must match the fields of that file.
     */
    public void runReport60x30(List<String[]> lista) {
        ReportVista.mostrar("repCodbarra60x30", "CODIGO DE BARRAS 60X30", ReportVista.parametros("dato", null), ReportVista.filas(lista));
    }
}
