/*
 * Builds credit payment receipts from a string array using compiled JasperReports templates on the
 * classpath, then shows them in a viewer or sends them to a printer. Each method finds its .jasper
 * resource and loads it. It then copies array elements into named report parameters, adds the logo
 * from the control record returned by DAOPanControl, and fills the report against an empty data
 * source, so every value on the page comes from parameters. The printing variant uses the company
 * code from the control record read at construction to choose between a direct library print and
 * imprimir, which sets a fixed page size on the default printer. Failures are printed to the
 * console and never rethrown.
 */
package Util;

import Controler.DAOPanControl;

import Model.PanControlVO;

import java.awt.Dialog;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.OrientationRequested;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class ReportRecibo1copia {

    /**
     * Used here only to trim the logo path taken from the control record.
     */
    utLib ut = new utLib();
    /**
     * Read once, when the object is created; runReportMatricial uses its company code to pick the
     * print path, while the logo comes from a fresh lookup in each call.
     */
    PanControlVO conf = DAOPanControl.busca();

    /**
     * Shows the single-copy receipt in a maximized viewer. datos needs at least 18 elements:
     * indexes 0 to 15 fill the receipt fields in order, 16 is "ruc" and 17 is "entrega". A shorter
     * array throws ArrayIndexOutOfBoundsException, which the outer catch prints, and no viewer
     * opens.
     */
    public void runReport(String datos[]) {
        try {
            URL master = getClass().getResource("/reportes/reportreciboCred1copia.jasper");
            System.out.println("master " + master);
            // A missing template ends the call with only a console message; the user sees nothing.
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
                System.out.println("Error cargando el reporte maestro: "
                        + e.getMessage());
                e.printStackTrace();
                return;
            }
            // Prepara los parametros
            PanControlVO pan = DAOPanControl.busca();
            Map parametro = new HashMap();
            parametro.put("vencimiento", datos[0]);
            parametro.put("numcliente", datos[1]);
            parametro.put("numcuota", datos[2]);
            parametro.put("montocuota", datos[3]);
            parametro.put("atrazo", datos[4]);
            parametro.put("interes", datos[5]);
            parametro.put("descuento", datos[6]);
            parametro.put("totalpagar", datos[7]);
            parametro.put("numventa", datos[8]);
            parametro.put("numrecibo", datos[9]);
            parametro.put("numcredito", datos[10]);
            parametro.put("totalventa", datos[11]);
            parametro.put("fecha", datos[12]);
            parametro.put("cliente", datos[13]);
            parametro.put("totalventaletra", datos[14]);
            parametro.put("articulos", datos[15]);
            // The logo comes from the control record rather than datos, which is why the array
            // index goes from 15 straight to 16 across this entry.
            parametro.put("logo", ut.trim(pan.getPc_logo()));
            parametro.put("ruc", datos[16]);
            parametro.put("entrega", datos[17]);

            // The no-argument JREmptyDataSource supplies one empty record, so the bands print once
            // and all visible data comes from the parameter map.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            // Passing false means closing the viewer does not exit the application.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("Recibo");
            // APPLICATION_EXCLUDE keeps the viewer usable while a modal dialog of the application
            // is open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Matrix-printer variant that prints without a preview. It takes the same parameters as
     * runReport plus index 18, "formpago", so datos needs at least 19 elements.
     */
    public void runReportMatricial(String datos[]) {
        try {
            URL master = this.getClass().getResource("/reportes/reportreciboCredmatricial.jasper");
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
            // Prepara los parametros
            PanControlVO pan = DAOPanControl.busca();
            Map parametro = new HashMap();
            parametro.put("vencimiento", datos[0]);
            parametro.put("numcliente", datos[1]);
            parametro.put("numcuota", datos[2]);
            parametro.put("montocuota", datos[3]);
            parametro.put("atrazo", datos[4]);
            parametro.put("interes", datos[5]);
            parametro.put("descuento", datos[6]);
            parametro.put("totalpagar", datos[7]);
            parametro.put("numventa", datos[8]);
            parametro.put("numrecibo", datos[9]);
            parametro.put("numcredito", datos[10]);
            parametro.put("totalventa", datos[11]);
            parametro.put("fecha", datos[12]);
            parametro.put("cliente", datos[13]);
            parametro.put("totalventaletra", datos[14]);
            parametro.put("articulos", datos[15]);
            parametro.put("logo", ut.trim(pan.getPc_logo()));
            parametro.put("ruc", datos[16]);
            parametro.put("entrega", datos[17]);
            parametro.put("formpago", datos[18]);
            // Company codes 18 and 53 print directly through JasperPrintManager without a print
            // dialog. Every other code goes through imprimir, which sets its own page size.
            if (conf.getPc_empresa() == 18 || conf.getPc_empresa() == 53) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                JasperPrintManager.printReport(jasperPrint, false);
            } else {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                jasperPrint.setPageHeight(11);
                imprimir(jasperPrint);
            }
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Prints to the system default printer on a page fixed at 400 by 600 points, overwriting the
     * size stored in the passed JasperPrint. Points become inches at 72 per inch: 400/72 ≈ 5.56 in
     * wide and 600/72 ≈ 8.33 in tall. findMedia picks the standard media nearest that size. Export
     * failures propagate as JRException.
     */
    public static void imprimir(JasperPrint jasperPrint) throws JRException {
        //Get the default print service.
        PrintRequestAttributeSet printRequestAttributeSet = new HashPrintRequestAttributeSet();
        PrintService impresoraPredeterminada = PrintServiceLookup.lookupDefaultPrintService();

        //Configure the page size.
        jasperPrint.setPageHeight(600);
        jasperPrint.setPageWidth(400);

        float w = ((float) jasperPrint.getPageWidth()) / 72;  //From pt to inches.
        float h = ((float) jasperPrint.getPageHeight()) / 72; //From pt to inches.
        printRequestAttributeSet.add(MediaSize.findMedia(w, h, MediaSize.INCH));
        int unidad = MediaPrintableArea.INCH;
        // With the origin at 0,0 and the full width and height, the printable area covers the
        // whole sheet with no margins.
        printRequestAttributeSet.add(new MediaPrintableArea(0f, 0f, w, h, unidad));
        OrientationRequested orientation = OrientationRequested.PORTRAIT;
        printRequestAttributeSet.add(orientation);
        PrintService service = impresoraPredeterminada;

        JRExporter exporter = new JRPrintServiceExporter();
        exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
        exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, service);
        exporter.setParameter(JRPrintServiceExporterParameter.PRINT_REQUEST_ATTRIBUTE_SET, printRequestAttributeSet);
        exporter.exportReport();
    }
}
