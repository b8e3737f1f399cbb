/*
 * Builds and shows three JasperReports documents from a caller-supplied list of String rows: an
 * order list, a minimum-stock list, and a second order-list layout with an extra column. Each
 * public run method stores the list in the shared field prod and loads a compiled .jasper file
 * from the classpath. It then fills that file with header parameters plus an anonymous
 * JRDataSource that walks prod row by row, and opens the result in a maximized JasperViewer. Each
 * data source maps report field names to fixed array positions, so callers must build rows in the
 * column order the chosen method reads.
 */
package Util;

import java.awt.Dialog;
import java.net.URL;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Reportes de lista de pedido y stock minimo
 */
public class ReportListPedido
{

    private utGen ut = new utGen();
    private double totalguarani, totaldolar, totalpeso, totaleuro;
    private double totalreal = 0;
    /**
     * Row list read by the data source during a fill; each run method replaces it before building
     * its data source, and the anonymous class reads this field itself rather than a captured
     * copy.
     */
    List<String[]> prod;

    /**
     * Each row in list must hold at least six values: code, description, price, last-purchase
     * quantity, quantity and ordered quantity at positions 0 to 5. proveedor, usuario and numero
     * go to the report unchanged as parameters, while total is passed through ut.cambDecimal
     * first.
     */
    public void runReport(String proveedor, String usuario, List<String[]> list, String numero, double total)
    {

        prod = list;

        try
        {

            // Resolved from the classpath root, so the compiled report must be packaged under
            // /reportes; a null URL means it is absent, and the method returns without showing
            // anything.
            URL master = this.getClass().getResource("/reportes/ReplisPedido.jasper");

            System.out.println("master " + master);
            if (master == null)
            {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;

            }
            JasperReport masterReport = null;
            try
            {
                // A load failure is printed and ends the method here, so the fill and viewer steps
                // are skipped.
                masterReport = (JasperReport)JRLoader.loadObject(master);
            }
            catch (JRException e)
            {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            // Keys must match the parameter names declared in the compiled report.
            Map parametro = new HashMap();

            parametro.put("proveedor", proveedor);
            parametro.put("usuario", usuario);
            parametro.put("numero", numero);
            parametro.put("total", ut.cambDecimal(total));

            JRDataSource data = new JRDataSource()
            {

                // Cursor into prod; starting at -1 lets the first next() call move to row 0.
                int inddet = -1;

                @Override
                public boolean next() throws JRException
                {

                    // Pre-increment then compare: with three rows, next() returns true for indexes
                    // 0, 1 and 2 and false when inddet reaches 3. An empty list returns false at
                    // once, and the report gets no detail rows.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException
                {
                    // A field name matched by none of the checks below is returned as null.
                    Object value = null;

                    if ("codigo".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[1];
                    }
                    if ("precio".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[2];
                    }
                    if ("cantultcompra".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[3];
                    }
                    if ("cantidad".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[4];
                    }
                    if ("cantpedido".equals(jrf.getName()))
                    {
                        // Reading a row shorter than six entries throws
                        // ArrayIndexOutOfBoundsException here, which ends the fill and lands in
                        // the outer catch.
                        value = prod.get(inddet)[5];
                    }

                    return value;
                }
            };

            // The fill runs within this call, pulling rows through next() and getFieldValue()
            // until next() returns false.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            // Passing false keeps the JVM running when the viewer window closes.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("HVN IMPORTACIONES  ");
            // APPLICATION_EXCLUDE keeps the viewer usable while an application-modal dialog is
            // open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        }
        catch (Exception j)
        {
            // Any failure after loading, including errors raised during the fill, is only printed,
            // so callers get no signal that the report was not shown.
            System.out.println("Mensaje de Error:" + j.getMessage());

            j.printStackTrace();

        }

    }

    private String cambDecimal(Double myNumber)
    {
        try
        {
            NumberFormat f
                    = NumberFormat.getInstance();
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            String myString = f.format(myNumber);
            return myString;
        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al Formatear numero");
            return "0.0";
        }
    }

    /**
     * Minimum-stock variant: it takes only usuario as a parameter and reads positions 0, 1, 4, 6
     * and 7 of each row, so rows need at least eight entries. Positions 2, 3 and 5 are not read.
     */
    public void runReport2(String usuario, List<String[]> list)
    {

        prod = list;

        try
        {

            URL master = this.getClass().getResource("/reportes/ReplisStockminimo.jasper");

            System.out.println("master " + master);
            if (master == null)
            {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;

            }
            JasperReport masterReport = null;
            try
            {
                masterReport = (JasperReport)JRLoader.loadObject(master);
            }
            catch (JRException e)
            {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();

            parametro.put("usuario", usuario);

            JRDataSource data = new JRDataSource()
            {

                int inddet = -1;

                @Override
                public boolean next() throws JRException
                {

                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException
                {
                    Object value = null;

                    if ("codigo".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[1];
                    }
                    if ("ubicacion".equals(jrf.getName()))
                    {
                        // Position 6 holds the location here, whereas runReportOxigenPedido reads
                        // ordered quantity from position 6, so one row layout cannot serve both
                        // methods.
                        value = prod.get(inddet)[6];
                    }
                    if ("proveedor".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[7];
                    }
                    if ("cantidad".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[4];
                    }

                    return value;
                }
            };

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("HVN IMPORTACIONES  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        }
        catch (Exception j)
        {
            System.out.println("Mensaje de Error:" + j.getMessage());

            j.printStackTrace();

        }

    }

    /**
     * Same flow and parameters as runReport, but against a different compiled layout. A
     * sales-quantity column is inserted at position 4, which shifts quantity to 5 and ordered
     * quantity to 6, so rows need at least seven entries.
     */
    public void runReportOxigenPedido(String proveedor, String usuario, List<String[]> list, String numero, double total)
    {

        prod = list;

        try
        {

            URL master = this.getClass().getResource("/reportes/ReplisPedidoOxigen.jasper");

            System.out.println("master " + master);
            if (master == null)
            {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;

            }
            JasperReport masterReport = null;
            try
            {
                masterReport = (JasperReport)JRLoader.loadObject(master);
            }
            catch (JRException e)
            {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();

            parametro.put("proveedor", proveedor);
            parametro.put("usuario", usuario);
            parametro.put("numero", numero);
            parametro.put("total", ut.cambDecimal(total));

            JRDataSource data = new JRDataSource()
            {

                int inddet = -1;

                @Override
                public boolean next() throws JRException
                {

                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException
                {
                    Object value = null;

                    if ("codigo".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[1];
                    }
                    if ("precio".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[2];
                    }
                    if ("cantultcompra".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[3];
                    }
                    if ("cantventa".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[4];
                    }
                    if ("cantidad".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[5];
                    }
                    if ("cantpedido".equals(jrf.getName()))
                    {
                        value = prod.get(inddet)[6];
                    }

                    return value;
                }
            };

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("HVN IMPORTACIONES  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        }
        catch (Exception j)
        {
            System.out.println("Mensaje de Error:" + j.getMessage());

            j.printStackTrace();

        }

    }

}
