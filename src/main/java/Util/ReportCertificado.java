/*
 * Fills parameter-only Jasper reports from a String array and shows them according to the
 * configured preview type. Both methods load a compiled report from the classpath, copy array
 * entries into named parameters, and fill against JREmptyDataSource, so the report's content comes
 * from the parameters. Preview type 0 opens a maximized viewer, type 1 exports a PDF under
 * c:/REPORTES and opens it with the desktop's default program, and any other value skips filling
 * and shows nothing. Load failures return after a console message, and other exceptions are
 * printed and swallowed.
 */
package Util;

import Controler.DAOParametro;

import Model.ParametroVO;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import jdbc.Conexion;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class ReportCertificado {

    
    private utLib ut = new utLib();
    

    
    /**
     * datos needs at least 15 entries. Positions 0 to 11 map in order to cliente through ano,
     * while 12, 13 and 14 feed nombre, directorio and empresa in reverse order. A shorter array
     * throws and ends in the outer catch.
     */
    public void runReport(final String[] datos) {

        try {
 
            URL master = getClass().getResource("/reportes/reportCertificado.jasper");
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
                 parametro.put("cliente", datos[0]);
                 parametro.put("ci", datos[1]);
                 parametro.put("marca", datos[2]);
                 parametro.put("modelo", datos[3]);
                 parametro.put("chasis", datos[4]);
                 parametro.put("motor", datos[5]);
                 parametro.put("color", datos[6]);
                 parametro.put("numventa", datos[7]);
                 parametro.put("fechaventa", datos[8]);
                 parametro.put("fechaemision", datos[9]);
                 parametro.put("gerente", datos[10]);
                 parametro.put("ano", datos[11]);                                 
                 // ciudad is the only value not taken from datos. It comes from
                 // DAOParametro.busca() and is passed through ut.trim.
                 ParametroVO par= DAOParametro.busca();
                 parametro.put("ciudad", ut.trim(par.getCiudad()));
                 // This entry is upper-cased before it reaches the report, and a null entry here
                 // throws.
                 parametro.put("empresa", datos[14].toUpperCase());
                 parametro.put("directorio", datos[13]);
                 parametro.put("nombre", datos[12]);
           
                                                
                        
             // The configured preview type picks the output. The report is filled only inside a
             // branch, so an unmatched type does no work after building the map.
             if(Conexion.getConf().getPc_tipoprevisualizacion()==0)
            {
            // JREmptyDataSource supplies a single empty record, so the detail band prints once and
            // reads only parameters.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                      jviewer.setTitle("Contrato Venta");
                                jviewer.setModalExclusionType(
                                     Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                                jviewer.setVisible(true);

                
            }else if(Conexion.getConf().getPc_tipoprevisualizacion()==1)
            {
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            // Slashes and colons are stripped from the two ut values because both are not allowed
            // inside a Windows file name. Two exports with the same stamp write to the same file.
            String hora= ut.fechaActual().replace("/","")+""+ut.getHora().replace(":", "");
            // The c:/REPORTES folder must already exist. If it does not, the export throws and the
            // outer catch prints the error.
            JasperExportManager.exportReportToPdfFile(jasperPrint,"c:/REPORTES/rep"+hora+".pdf");
            try {
                File path = new File("c:/REPORTES/rep"+hora+".pdf");
                // An IOException from opening the file, such as when no program handles PDF files,
                // is ignored and the exported file stays on disk.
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
     * Follows the same flow as runReport with a different report file and only five parameters, so
     * datos needs at least five entries.
     */
    public void runReportDocumentoImprimir(final String[] datos) {

        try {
 
            URL master = getClass().getResource("/reportes/reporteDocumentoModioRefi.jasper");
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
                 parametro.put("cliente", datos[0]);
                 parametro.put("ci", datos[1]);
                 parametro.put("marca", datos[2]);
                 parametro.put("modelo", datos[3]);
                 parametro.put("chasis", datos[4]);
                                                                          
                                
             // Uses the same preview switch as runReport, and an unmatched type again fills
             // nothing.
             if(Conexion.getConf().getPc_tipoprevisualizacion()==0)
            {
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                      jviewer.setTitle("Contrato Venta");
                                jviewer.setModalExclusionType(
                                     Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                                jviewer.setVisible(true);

                
            }else if(Conexion.getConf().getPc_tipoprevisualizacion()==1)
            {
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            String hora= ut.fechaActual().replace("/","")+""+ut.getHora().replace(":", "");
            JasperExportManager.exportReportToPdfFile(jasperPrint,"c:/REPORTES/rep"+hora+".pdf");
            try {
                File path = new File("c:/REPORTES/rep"+hora+".pdf");
                Desktop.getDesktop().open(path);
            } catch (IOException ex) {
            }                    
                
             }
                      

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
       
    }
        



}
