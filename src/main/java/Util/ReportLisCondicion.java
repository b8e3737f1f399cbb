/*
 * Shows a client-condition listing from rows of strings in a maximized JasperReports viewer, with
 * the chosen type and seller passed as report parameters. runReport loads the compiled template,
 * builds the parameter map and an anonymous JRDataSource over the list, then fills and displays
 * the report. It always opens the viewer, ignoring the preview setting, and has no PDF branch.
 */
package Util;

import java.awt.Dialog;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class ReportLisCondicion {
    /**
     * Fields "0" to "3" read the column with the same number, so each row needs at least four
     * entries; an empty list makes the first next() return false, so no row is ever read.
     */
    public void runReport( List<String[]> list, String tipo, String vendedor) {
           try {
           // Recuperar el reporte maestro	
           URL master = this.getClass().getResource("/reportes/reportliscondicioncliente.jasper");
           System.out.println("master "+master);
           if (master == null) {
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
           // parametros
           Map parametro = new HashMap();
           parametro.put("tipo" ,tipo);
           parametro.put("vendedor" ,vendedor);
           // Implementamos la interface para poder crear un data source falso
           JRDataSource data = new JRDataSource() {
              // atributos
              int inddet = -1;
              // Pre-increments from -1, so the first call moves to row 0, and returns false once
              // the index reaches the list size.
              public boolean next() throws JRException { 
                 return ++inddet < list.size(); 
              }
              public Object getFieldValue(JRField jrf) throws JRException {
                  Object value = null;
                  if ("0".equals(jrf.getName())) value = list.get(inddet)[0];
                  if ("1".equals(jrf.getName())) value = list.get(inddet)[1];
                  if ("2".equals(jrf.getName())) value = list.get(inddet)[2];
                  if ("3".equals(jrf.getName())) value =  list.get(inddet)[3];
               
                return value;
              } 
           };
           
           
           //* Report filling
           JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
           JasperViewer jviewer = new JasperViewer(jasperPrint, false);
           jviewer.setTitle("EMPRESA EJEMPLO  ");
           jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
           jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
           jviewer.setVisible(true);
           
           } catch(Exception j){
              System.out.println("Mensaje de Error:" + j.getMessage());
              j.printStackTrace();
           }
        }
    
}
