/*
 * Shows a report of customer rows, with a date, a formatted total and a customer count as
 * parameters, using the configured preview type. runReport stores the list in the prod field, and
 * the inline data source reads prod rather than the argument, so the rows are those of the latest
 * call. Preview type 0 opens a maximized viewer, type 1 writes a PDF under c:/REPORTES and opens
 * it, and other values do nothing after the source is built.
 */
package Util;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jdbc.Conexion;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class ReportClimoroso {

    
    private utGen ut = new utGen();
    /**
     * This field is shared with the data source below, and each runReport call replaces it before
     * filling.
     */
    List<String[]> prod;
    
    /**
     * Each array in list needs at least five entries. total is formatted by cambDecimal, and
     * client is passed through ut.redondeo.
     */
    public void runReport(int moneda,final List<String[]> list,double total, int client) {
          prod=list;
        try {
 
            URL master = getClass().getResource("/reportes/reportclimoroso.jasper");
            System.out.println("master " + master);  
            
            if(master == null){
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            
            JasperReport masterReport = null;
            
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }
                                                                                          
                Map parametro = new HashMap();
                parametro.put("fecha", ut.fechaActual());
                // total is boxed to Double for cambDecimal, and the report receives the formatted
                // String rather than a number.
                parametro.put("total", cambDecimal(total));
                parametro.put("cantcliente", ut.redondeo(client));                
                
                JRDataSource data = new JRDataSource() {
                // Starts at -1 so the first next() lands on row 0. With 2 rows, next() answers
                // true, true, then false.
                int inddet = -1;

                    public boolean next() throws JRException {
                        return ++inddet < prod.size();
                    }

                    // Maps the five field names to positions 0 to 4 of the current row, and any
                    // other name gives null.
                    public Object getFieldValue(JRField jrf) throws JRException {
                        Object value = null;
                        if ("cliente".equals(jrf.getName()))
                                value = prod.get(inddet)[0];
                        if ("monto".equals(jrf.getName()))
                                value = prod.get(inddet)[1];
                        if ("direccion".equals(jrf.getName()))
                                value = prod.get(inddet)[2];
                        if ("telefono".equals(jrf.getName()))
                                value = prod.get(inddet)[3];
                        if ("referencia".equals(jrf.getName()))
                                value = prod.get(inddet)[4];
                        return value;
                    }
                };
        
                
        // inddet is never reset, so the source can be consumed only once. Each branch fills
        // exactly once with it.
        if(Conexion.getConf().getPc_tipoprevisualizacion()==0)
        {
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                      jviewer.setTitle("EMPRESA DEMO  ");
                                jviewer.setModalExclusionType(
                                     Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                                jviewer.setVisible(true);                
        }else if(Conexion.getConf().getPc_tipoprevisualizacion() == 1)
        {
        
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // Slashes and colons are removed from the ut values so the stamp fits in a Windows
            // file name. The folder must already exist for the export to succeed.
            String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
            JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep" + hora + ".pdf");
            try {
                File path = new File("c:/REPORTES/rep" + hora + ".pdf");
                Desktop.getDesktop().open(path);
            } catch (IOException ex) {
            }
        }        

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
       
    }
    
    /**
     * Formats with the default locale's NumberFormat and exactly two decimals. For example, 1234.5
     * gives "1,234.50" in an English locale and "1.234,50" in a Spanish one. Any exception,
     * including a null argument, shows a dialog and returns "0.0".
     */
    private String cambDecimal(Double myNumber) {

    try {
      NumberFormat f = NumberFormat.getInstance();
      f.setMaximumFractionDigits(2);
      f.setMinimumFractionDigits(2);
      return f.format(myNumber );
    } catch (Exception e) {
      JOptionPane.showMessageDialog(null, "Error al Formatear numero");
      return "0.0";
    }
  }


}
