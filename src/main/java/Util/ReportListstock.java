package Util;

import Model.DepstockVO;
import Model.ProductosVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Stock listings printed from the rows a stock screen has loaded (one DepstockVO per product and
 * lot). Every report gets the same fields: codigo, detalle, precio1..precio4 (the four sale prices
 * converted to the chosen currency and formatted), stock, lote, vencimiento, ubicacion and
 * categoria; each report prints the ones it needs. The currency is a zero-based index (0 guarani,
 * 1 dolar, ...) and reaches the report as its name in the parameter moneda.
 */
public class ReportListstock {

    private utGen ut = new utGen();

    /** Stock list with prices. */
    public void runReport(int moneda, List<DepstockVO> lista) {
        ReportVista.mostrar("reportListstock", "LISTADO DE STOCK", parametros(moneda), datos(lista, moneda));
    }

    /** Price list. */
    public void runRepPrecio(int moneda, List<DepstockVO> lista) {
        ReportVista.mostrar("reportListaPrecio", "LISTA DE PRECIOS", parametros(moneda), datos(lista, moneda));
    }

    /** Stock list grouped by location and category. */
    public void runReportUbCat(int moneda, List<DepstockVO> lista) {
        ReportVista.mostrar("reportListstockUbCat", "STOCK POR UBICACION Y CATEGORIA", parametros(moneda), datos(lista, moneda));
    }

    /** Expiry dates of a location (ubicacion, "TODOS" for all). */
    public void runRepVencimiento(String ubicacion, List<DepstockVO> lista) {
        // Expiry reports always use index 0, for the moneda parameter and for the price conversion
        // alike.
        Map<String, Object> parametro = parametros(0);
        parametro.put("ubicacion", ubicacion);
        ReportVista.mostrar("reportVencimiento", "VENCIMIENTO DE PRODUCTOS", parametro, datos(lista, 0));
    }

    /** Expiry dates of a supplier (proveedor, "TODOS" for all). */
    public void runRepVencxproveedor(String proveedor, List<DepstockVO> lista) {
        Map<String, Object> parametro = parametros(0);
        parametro.put("proveedor", proveedor);
        ReportVista.mostrar("reportVencxProveedor", "VENCIMIENTO POR PROVEEDOR", parametro, datos(lista, 0));
    }

    /** Sheet for counting the stock: code, detail, location and the stock on record. */
    public void runRepListConteo(List<DepstockVO> lista) {
        ReportVista.mostrar("reportListConteo", "LISTADO DE CONTEO", parametros(0), datos(lista, 0));
    }

    /** Spare parts list built by the screen as text rows (fields campo0, campo1, ...). */
    public void runReportListadoREPUESTO(List<String[]> lista) {
        // Text rows instead of DepstockVO, and no moneda or fecha parameters.
        ReportVista.mostrar("reportListadoRepuesto", "LISTADO DE REPUESTOS", new HashMap<String, Object>(), ReportVista.filas(lista));
    }

    private Map<String, Object> parametros(int moneda) {
        Map<String, Object> parametro = new HashMap<String, Object>();
        // An index outside 0..4 gives an empty currency name instead of failing.
        parametro.put("moneda", ReportVista.moneda(moneda));
        parametro.put("fecha", ut.fechaActual());
        return parametro;
    }

    /**
     * The list is read while the report fills, not copied, so it must not change until mostrar
     * returns.
     */
    private JRDataSource datos(final List<DepstockVO> lista, final int moneda) {
        return new JRDataSource() {
            // ind starts at -1 so the first next() moves to row 0.
            int ind = -1;

            @Override
            public boolean next() throws JRException {
                // An empty list returns false at once and the report has no detail rows.
                return ++ind < lista.size();
            }

            @Override
            public Object getFieldValue(JRField jrf) throws JRException {
                // Only valid after next() returned true. Every DepstockVO must carry a product.
                DepstockVO sto = lista.get(ind);
                ProductosVO pro = sto.getProducto();
                switch (jrf.getName()) {
                    case "codigo":
                        return ut.trim(pro.getCodorigen());
                    case "detalle":
                        return ut.trim(pro.getDetalle());
                    case "precio1":
                        return ut.cambDecimal(ut.aCambio(pro.getVenta1(), moneda));
                    case "precio2":
                        return ut.cambDecimal(ut.aCambio(pro.getVenta2(), moneda));
                    case "precio3":
                        return ut.cambDecimal(ut.aCambio(pro.getVenta3(), moneda));
                    case "precio4":
                        return ut.cambDecimal(ut.aCambio(pro.getVenta4(), moneda));
                    case "stock":
                        // stock and vencimiento come from the product, so all lot rows of one
                        // product show the same values. Only lote comes from the DepstockVO
                        // itself.
                        return ut.cambDecimal(pro.getStock());
                    case "lote":
                        return ut.trim(sto.getLote());
                    case "vencimiento":
                        return ut.trim(pro.getVencimiento());
                    case "ubicacion":
                        // A product may have no location or category; these print as empty text.
                        return pro.getUbicacion() == null ? "" : ut.trim(pro.getUbicacion().getDescripcion());
                    case "categoria":
                        return pro.getCategoria() == null ? "" : ut.trim(pro.getCategoria().getDescripcion());
                    default:
                        // Any field not listed here is null, so a report declaring other fields
                        // prints them empty.
                        return null;
                }
            }
        };
    }
}
