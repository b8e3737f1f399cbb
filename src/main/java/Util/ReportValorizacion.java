/*
 * Produces a stock valuation report. It queries products with stock, keeps each row as a
 * ProductosVO in the prod list, and sums stock, cost value, sale value and their difference into
 * instance fields that become report parameters. A custom data source then serves the list row by
 * row, with numbers formatted to two decimals by cambDecimal. runReport reads stock from the
 * products table and always opens a viewer. runReport2 reads per-row quantities from depstock that
 * match a name or code filter, then previews or exports a PDF according to the configured preview
 * mode. Both can narrow by category and location codes taken from the passed ProductosVO.
 */
package Util;

import Model.ProductosVO;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class ReportValorizacion implements InterfaceProgreso {

    /**
     * Supplies the current date and time used in runReport2's PDF file name.
     */
    private utGen ut = new utGen();
    /**
     * Running totals that the query loops add to, then pass to the report as formatted parameters.
     * As instance fields they start at zero when the object is created and keep their values
     * between calls on the same object.
     */
    private double totalCosto;
    private double totalVenta;
    private double totalpeso;
    private double totalStock;
    private double Utilidad = 0;
    /**
     * Rows of the latest query; the data sources read it by index while the report fills.
     */
    List<ProductosVO> prod;
    /**
     * Filter for the current call; only its category and location codes are read.
     */
    private ProductosVO prod1;

    /**
     * Fills the report from products whose stock is above zero, sorted by description, and shows
     * it in a maximized viewer.
     */
    public void runReport(int moneda, ProductosVO prod2) {
        prod1 = prod2;
        try {
            URL master = this.getClass().getResource("/reportes/valorizacionStock.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            // Carga el reporte maestro
            JasperReport masterReport = null;
            try {
                masterReport
                        = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out
                        .println("Error cargando el reporte maestro: "
                                + e.getMessage());
                e.printStackTrace();
                return;
            }
            Map parametro = new HashMap();

            // Query errors are only printed. The report still fills with the rows read before the
            // failure and the totals gathered so far.
            try {
                prod = new ArrayList<ProductosVO>();
                DB.conecta();
                String SQL = "select rtrim(pro_codori) as codigo, trim(pro_detalle) as detalle, pro_stock, pro_iva, pro_coststo, pro_venta2 from productos where pro_stock > 0";
                // A null prod2, a null category or a code of zero or less adds no category
                // condition; a code of 4 appends " and pro_categoria=4". Location follows the same
                // rule.
                if (prod1 != null && prod1.getCategoria() != null) {
                    if (prod1.getCategoria().getCodigo() > 0) {
                        SQL = SQL.concat(" and pro_categoria=" + prod1.getCategoria().getCodigo());
                    }
                }
                if (prod1 != null && prod1.getUbicacion() != null) {
                    if (prod1.getUbicacion().getCodigo() > 0) {
                        SQL = SQL.concat(" and pro_ubicacion=" + prod1.getUbicacion().getCodigo());
                    }
                }
                SQL = SQL.concat(" order by pro_detalle");
                DB.executeSQLQuery(SQL);
                while (DB.resultset.next()) {
                    ProductosVO prods = new ProductosVO();
                    prods.setCostototal(DB.resultset.getDouble("pro_coststo"));
                    prods.setVenta2(DB.resultset.getDouble("pro_venta2"));
                    prods.setStock(DB.resultset.getDouble("pro_stock"));
                    prods.setCodorigen(DB.resultset.getString("codigo"));
                    prods.setDetalle(DB.resultset.getString("detalle"));
                    prods.setIva(DB.resultset.getInt("pro_iva"));
                    prod.add(prods);
                    totalStock += DB.resultset.getDouble("pro_stock");
                    // Each row adds unit price times stock. For example, stock 10, cost 2.50 and
                    // price 4.00 add 10 to totalStock, 25 to totalCosto, 40 to totalVenta and 15
                    // to Utilidad.
                    totalCosto += DB.resultset.getDouble("pro_coststo") * DB.resultset.getDouble("pro_stock");
                    totalVenta += DB.resultset.getDouble("pro_venta2") * DB.resultset.getDouble("pro_stock");
                    Utilidad += (DB.resultset.getDouble("pro_venta2") * DB.resultset.getDouble("pro_stock"))
                            - (DB.resultset.getDouble("pro_coststo") * DB.resultset.getDouble("pro_stock"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Totals are passed as formatted strings. The keys must match the parameter names
            // declared in valorizacionStock.jasper.
            parametro.put("totaCosto", cambDecimal(totalCosto));
            parametro.put("totalVenta", cambDecimal(totalVenta));
            parametro.put("totalStock", cambDecimal(totalStock));
            parametro.put("utilidad", cambDecimal(Utilidad));
            // Serves the prod list from index -1 onward. An empty list makes the first next()
            // return false, and the report has no detail rows.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next()
                        throws JRException {
                    return ++inddet
                            < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf)
                        throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = prod.get(inddet).getCodorigen();
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = prod.get(inddet).getDetalle();
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        // Numeric fields reach the report as strings from cambDecimal, so the
                        // matching template fields must accept String values.
                        value = cambDecimal(prod.get(inddet).getStock());
                    }
                    if ("iva".equals(jrf.getName())) {
                        // The IVA value goes out as its plain integer text, without decimal
                        // formatting.
                        value = String.valueOf(prod.get(inddet).getIva());
                    }
                    if ("costo".equals(jrf.getName())) {
                        value = cambDecimal(prod.get(inddet).getCostototal());
                    }
                    if ("pbase".equals(jrf.getName())) {
                        value = cambDecimal(prod.get(inddet).getVenta2());
                    }
                    return value;
                }
            };
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("EMPRESA EJEMPLO  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Formats with the default locale's separators and exactly two decimals; 1234.5 becomes
     * "1,234.50" in an English locale. Callers pass double values, which are boxed to Double here.
     * On any failure it shows a message box and returns "0.0".
     */
    private String cambDecimal(Double myNumber) {
        try {
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            String myString = f.format(myNumber);
            return myString;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Formatear numero");
            return "0.0";
        }
    }

    /**
     * Progress callback required by InterfaceProgreso; this class ignores it.
     */
    @Override
    public void aumenta(int value, int maxim) {
    }

    /**
     * Variant that reads sto_cantidad from depstock instead of product stock, keeping rows above
     * zero whose description or code contains nombre. ilike makes the match case-insensitive, and
     * the % on both sides lets the text appear anywhere, so "caf" matches "Cafe molido". The
     * output follows the configured preview mode.
     */
    public void runReport2(int moneda, ProductosVO prod2, String nombre) {
        prod1 = prod2;
        try {
            URL master = this.getClass().getResource("/reportes/valorizacionStock.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            // Carga el reporte maestro
            JasperReport masterReport = null;
            try {
                masterReport
                        = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out
                        .println("Error cargando el reporte maestro: "
                                + e.getMessage());
                e.printStackTrace();
                return;
            }
            Map parametro = new HashMap();

            try {
                prod = new ArrayList<ProductosVO>();
                DB.conecta();
                // Escapa las barras invertidas y las comillas simples del texto buscado
                String filtro = nombre == null ? null : nombre.replace("\\", "\\\\").replace("'", "''");
                String SQL = "select pro_coststo, pro_codori, pro_iva, pro_detalle, pro_stock, pro_venta1, pro_venta2, cat_descri, ub_descri, sto_cantidad "
                        + "from depstock left join productos on pro_codori=sto_codprod left join categorias on pro_categoria= cat_cod "
                        + "left join ubicacion on pro_ubicacion=ub_cod where (pro_detalle ilike E'%"+filtro+"%' or pro_codori ilike E'%"+filtro+"%') and sto_cantidad>0 ";
                if (prod1 != null && prod1.getCategoria() != null) {
                    if (prod1.getCategoria().getCodigo() > 0) {
                        SQL = SQL.concat(" and pro_categoria=" + prod1.getCategoria().getCodigo());
                    }
                }
                if (prod1 != null && prod1.getUbicacion() != null) {
                    if (prod1.getUbicacion().getCodigo() > 0) {
                        SQL = SQL.concat(" and pro_ubicacion=" + prod1.getUbicacion().getCodigo());
                    }
                }
                SQL = SQL.concat(" order by pro_detalle");
                DB.executeSQLQuery(SQL);
                while (DB.resultset.next()) {
                    ProductosVO prods = new ProductosVO();
                    prods.setCostototal(DB.resultset.getDouble("pro_coststo"));
                    prods.setVenta2(DB.resultset.getDouble("pro_venta2"));
                    // Each matching depstock row becomes its own report row with its own quantity,
                    // so a product with several such rows appears several times.
                    prods.setStock(DB.resultset.getDouble("sto_cantidad"));
                    prods.setCodorigen(DB.resultset.getString("pro_codori"));
                    prods.setDetalle(DB.resultset.getString("pro_detalle"));
                    prods.setIva(DB.resultset.getInt("pro_iva"));
                    prod.add(prods);
                    // The totals use the same depstock quantity as the row, so the same worked
                    // example as runReport applies with sto_cantidad in place of pro_stock.
                    totalStock += DB.resultset.getDouble("sto_cantidad");
                    totalCosto += DB.resultset.getDouble("pro_coststo") * DB.resultset.getDouble("sto_cantidad");
                    totalVenta += DB.resultset.getDouble("pro_venta2") * DB.resultset.getDouble("sto_cantidad");
                    Utilidad += (DB.resultset.getDouble("pro_venta2") * DB.resultset.getDouble("sto_cantidad"))
                            - (DB.resultset.getDouble("pro_coststo") * DB.resultset.getDouble("sto_cantidad"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            parametro.put("totaCosto", cambDecimal(totalCosto));
            parametro.put("totalVenta", cambDecimal(totalVenta));
            parametro.put("totalStock", cambDecimal(totalStock));
            parametro.put("utilidad", cambDecimal(Utilidad));
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next()
                        throws JRException {
                    return ++inddet
                            < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf)
                        throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = prod.get(inddet).getCodorigen();
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = prod.get(inddet).getDetalle();
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = cambDecimal(prod.get(inddet).getStock());
                    }
                    if ("iva".equals(jrf.getName())) {
                        value = String.valueOf(prod.get(inddet).getIva());
                    }
                    if ("costo".equals(jrf.getName())) {
                        value = cambDecimal(prod.get(inddet).getCostototal());
                    }
                    if ("pbase".equals(jrf.getName())) {
                        value = cambDecimal(prod.get(inddet).getVenta2());
                    }
                    return value;
                }
            };
            // Mode 0 opens a viewer and mode 1 writes a PDF named "valorizacion" plus the date and
            // time into c:/REPORTES, then opens it. Any other value produces no output.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("EMPRESA EJEMPLO  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            }else {
                if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                    JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                    String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                    JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/valorizacion" + hora + ".pdf");
                    try {
                        File path = new File("c:/REPORTES/valorizacion" + hora + ".pdf");
                        Desktop.getDesktop().open(path);
                    } catch (IOException ex) {
                    }
                }
            }
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
}
