/*
 * Builds two expense documents from string arrays, joins their pages into one print and shows it
 * in a viewer titled RECIBO. Each builder method loads a compiled report from /reportes and fills
 * it from parameters only, using JREmptyDataSource. Each returns the JasperPrint, or null when the
 * file is missing or JasperReports raises JRException. runReporteGastoRecibo calls both builders,
 * passes their results to combineReports in a fixed order, and displays the merged document.
 */
package Util;

import java.awt.Dialog;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Reporte de Recibo
 */
public class ReportManager {
    
    
    /**
     * datos needs six entries: receipt number, date, amount to pay, amount in words, concept and
     * observation. The last three are upper-cased, so they must be non-null, or a
     * NullPointerException escapes, since only JRException is caught.
     */
    public JasperPrint runReportGastosRetornar(String[] datos) {
    
        JasperPrint jasperPrint = null;
        try {
            URL master = this.getClass().getResource("/reportes/report14Gastos.jasper");
            
            
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return null;
            }
    
            //Cargar el reporte desde el archivo .jasper
            JasperReport masterReport = (JasperReport) JRLoader.loadObject(master);
    
            // Mapa para los parámetros
            Map<String, Object> parametro = new HashMap<>();
            parametro.put("numrecibo", datos[0]);
            parametro.put("fecha", datos[1]);
            parametro.put("totalpagar", datos[2]);
            parametro.put("totalventaletra", datos[3].toUpperCase());
            parametro.put("concepto", datos[4].toUpperCase());
            parametro.put("observacion", datos[5].toUpperCase());
            
            // Rellenar el reporte y devolver el objeto JasperPrint
            jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            
            
        } catch (JRException e) {
            // jasperPrint stays null, and returning it tells the caller the build failed.
            System.out.println("Error en la generación del reporte: " + e.getMessage());
            e.printStackTrace();
        }
        
        return jasperPrint;
    }
    
    
    
    /**
     * dat needs nine entries, from control number at 0 to invoice at 8, and all are passed to the
     * report unchanged.
     */
    public JasperPrint runReporteGastoNewRetornar(String[] dat) {
    
        JasperPrint jasperPrint = null;
        try {
            URL master = this.getClass().getResource("/reportes/reporteGastosNew.jasper");
            
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return null;
            }
    
            // Cargar el reporte desde el archivo .jasper
            JasperReport masterReport = (JasperReport) JRLoader.loadObject(master);
    
            //  Mapa para los parámetros
            Map<String, Object> parametro = new HashMap<>();
            parametro.put("nrocontrol", dat[0]);
            parametro.put("fecha", dat[1]);
            parametro.put("beneficiario", dat[2]);
            parametro.put("tipogasto", dat[3]);
            parametro.put("moneda", dat[4]);
            parametro.put("total", dat[5]);
            parametro.put("observacion", dat[6]);
            parametro.put("banco", dat[7]);
            parametro.put("factura", dat[8]);
            
            //  Rellenar el reporte y devolver el objeto JasperPrint
            jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            
        } catch (JRException e) {
            System.out.println("Error en la generación del reporte: " + e.getMessage());
            e.printStackTrace();
        }
        
        return jasperPrint;
    }
    
    
    
     /**
     * Concatenates two given reports into one using JasperReports library.
     * @param jasperPrint1 The first report.
     * @param jasperPrint2 The second report.
     * @return JasperPrint object containing the combined report.
     */
    public static  JasperPrint combineReports(JasperPrint  jasperPrint1, JasperPrint  jasperPrint2) {
        // Create a new JasperPrint object
        JasperPrint combinedPrint = new JasperPrint();
        // Page size is copied from the first report only; none of the second report's settings are
        // copied.
        combinedPrint.setPageWidth(jasperPrint1.getPageWidth());
        combinedPrint.setPageHeight(jasperPrint1.getPageHeight());

        // Add pages from the first report
        for (int i = 0; i < jasperPrint1.getPages().size(); i++) {
            JRPrintPage page = jasperPrint1.getPages().get(i);
            combinedPrint.addPage(page);
        }

        // Add pages from the second report
        for (int i = 0; i < jasperPrint2.getPages().size(); i++) {
            JRPrintPage page = jasperPrint2.getPages().get(i);
            combinedPrint.addPage(page);
        }
        return  combinedPrint;
    }
    
    public void runReporteGastoRecibo(String[] datos1, String[] datos2) {
    
        // The new expense report comes first in the merged print and the receipt follows. Both
        // builders must return a print here, because combineReports reads page size and pages from
        // each.
        JasperPrint jasperPrint4= runReporteGastoNewRetornar(datos1);
        JasperPrint jasperPrintCaratula=runReportGastosRetornar(datos2);
        
        JasperPrint combinedReport = combineReports(jasperPrint4, jasperPrintCaratula);
    
        // Passing false keeps the JVM running when the viewer closes, and the window opens
        // maximized.
        JasperViewer jviewer = new JasperViewer(combinedReport, false);
        jviewer.setTitle("RECIBO");
        jviewer.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        jviewer.setVisible(true);
    }
    
}
