/*
 * Opens the collection and settlement reports through ReportVista. Every list method hands the
 * screen's rows to ReportVista.filas and its text array to ReportVista.parametros under the prefix
 * dato, then shows the named report design with a window title. Only runReporteLiquidacionHaberes
 * passes a parameter map to mostrarConsulta, with no rows. The class has no fields, so one
 * instance serves any number of calls in any order.
 */
package Util;

import Model.ParametroVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listings of collections, debtors, account statements and plate (chapa) settlements, and the
 * payroll settlement. Each list row gives the fields campo0, campo1, ... and the text array the
 * parameters dato0, dato1, ... (see ReportVista).
 */
public class reportCobrador {

    public void runReport(List<String[]> lista, String[] dat) {
        ReportVista.mostrar("repCobrador", "LISTADO POR COBRADOR", ReportVista.parametros("dato", dat), ReportVista.filas(lista));
    }

    public void runReportExtracto2(List<String[]> lista, String[] dat) {
        ReportVista.mostrar("repExtracto2", "EXTRACTO DE CUENTA", ReportVista.parametros("dato", dat), ReportVista.filas(lista));
    }

    /**
     * repExtractolista and repExtractolista1 share the window title; the rows must match the
     * fields of whichever design is chosen.
     */
    public void runReportExtractolista(List<String[]> lista, String[] dat) {
        ReportVista.mostrar("repExtractolista", "EXTRACTO DE CLIENTES", ReportVista.parametros("dato", dat), ReportVista.filas(lista));
    }

    public void runReportExtractolista1(List<String[]> lista, String[] dat) {
        ReportVista.mostrar("repExtractolista1", "EXTRACTO DE CLIENTES", ReportVista.parametros("dato", dat), ReportVista.filas(lista));
    }

    public void runReportListado2(List<String[]> lista, String[] dat) {
        ReportVista.mostrar("repListadoMorosos2", "LISTADO DE CLIENTES", ReportVista.parametros("dato", dat), ReportVista.filas(lista));
    }

    public void runReportDeudaMonto2(List<String[]> lista, String[] dat) {
        ReportVista.mostrar("repDeudaMonto2", "DEUDA POR MONTO", ReportVista.parametros("dato", dat), ReportVista.filas(lista));
    }

    /**
     * As with the two extract listings, repListadoChapa and repListadoChapaDivision differ only in
     * the design opened.
     */
    public void runReportListadoChapa(List<String[]> lista, String[] dat) {
        ReportVista.mostrar("repListadoChapa", "LISTADO DE CHAPAS", ReportVista.parametros("dato", dat), ReportVista.filas(lista));
    }

    public void runReportListadoChapaDIVISION(List<String[]> lista, String[] dat) {
        ReportVista.mostrar("repListadoChapaDivision", "LISTADO DE CHAPAS", ReportVista.parametros("dato", dat), ReportVista.filas(lista));
    }

    public void runReportListadoLiquidaCvs(List<String[]> lista, String[] dat) {
        ReportVista.mostrar("repListadoLiquidaCvs", "LIQUIDACION CAMBIO DE VEHICULO", ReportVista.parametros("dato", dat), ReportVista.filas(lista));
    }

    public void runReportListadoModiRef(List<String[]> lista, String[] dat) {
        ReportVista.mostrar("repListadoModiRef", "CUENTAS MODIFICADAS Y REFINANCIADAS", ReportVista.parametros("dato", dat), ReportVista.filas(lista));
    }

    public void runReportLIQUIDACIONTotal(List<String[]> lista, String[] dat) {
        ReportVista.mostrar("repLiquidacionTotal", "LIQUIDACION TOTAL", ReportVista.parametros("dato", dat), ReportVista.filas(lista));
    }

    public void runReportListadoMantenimiento(List<String[]> lista, String[] dat) {
        ReportVista.mostrar("repListadoMantenimiento", "LISTADO DE MANTENIMIENTOS", ReportVista.parametros("dato", dat), ReportVista.filas(lista));
    }

    /**
     * Takes no text array: null is passed where the other listings give dat.
     */
    public void reporteListadoEntraSale(List<String[]> lista) {
        ReportVista.mostrar("repListadoEntraSale", "ENTRADAS Y SALIDAS", ReportVista.parametros("dato", null), ReportVista.filas(lista));
    }

    /**
     * Same as reporteListadoEntraSale but with the purchases design; here too no dato values are
     * supplied.
     */
    public void reporteListadoEntraSaleCompras(List<String[]> lista) {
        ReportVista.mostrar("repListadoEntraSaleCompras", "ENTRADAS Y SALIDAS DE COMPRAS", ReportVista.parametros("dato", null), ReportVista.filas(lista));
    }

    /**
     * Payroll settlement of one employee: the report reads the settlement row lie_id = codigo
     * (liquidacion_empleado joined with empleado) with its own query; the company data come from
     * para (razon, ruc, direccion, telefono).
     */
    public void runReporteLiquidacionHaberes(Integer codigo, ParametroVO para) {
        // The keys must match the parameter names of repLiquidacionHaberes. para cannot be null,
        // since its getters are called on it directly, while a null codigo is simply stored in the
        // map.
        Map<String, Object> parametro = new HashMap<String, Object>();
        parametro.put("codigo", codigo);
        parametro.put("razon", para.getRazon());
        parametro.put("ruc", para.getRuc());
        parametro.put("direccion", para.getDireccion());
        parametro.put("telefono", para.getTelefono());
        ReportVista.mostrarConsulta("repLiquidacionHaberes", "LIQUIDACION DE HABERES", parametro);
    }
}
