/*
 * Shows a report of supplier rows. It loads a compiled Jasper report from the classpath, feeds it
 * the list of String arrays through an inline data source, and opens the filled result in a
 * maximized viewer window. A missing or unreadable report file stops the method with a console
 * message, and any other failure is printed and swallowed.
 */
package Util;

import java.awt.Dialog;
import java.net.URL;
import java.util.List;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class ReporListProveedores {

    
    public void runReport(final List<String[]> list) {

        try {
 
            URL master = getClass().getResource("/reportes/reportlisproveedor.jasper");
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
                                                                                          
            
            
                // The source walks the list once, in order. JasperReports calls next before
                // reading each row's fields.
                JRDataSource data = new JRDataSource() {
                // Starts at -1 so the first next() moves to row 0. For a 3-row list, next()
                // returns true for 0, 1 and 2 and false at 3, and an empty list gives no rows.
                int inddet = -1;

                    public boolean next() throws JRException {
                        return ++inddet < list.size();
                    }

                    // Maps report field names to array positions 0 to 4, so each array needs at
                    // least five entries. An unknown field name yields null.
                    public Object getFieldValue(JRField jrf) throws JRException {
                        Object value = null;
                        if ("ruc".equals(jrf.getName()))
                                value = list.get(inddet)[0];
                        if ("nombre".equals(jrf.getName()))
                                value = list.get(inddet)[1];

                        if ("direccion".equals(jrf.getName()))
                                value = list.get(inddet)[2];
                        if ("contacto".equals(jrf.getName()))
                                value = list.get(inddet)[3];
                        if ("telefono".equals(jrf.getName()))
                                value = list.get(inddet)[4];
                                                                                                                       
                        return value;
                    }


                };

            // No parameters are passed, so the report gets all its content from the data source.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport,
                    null, data);

         // Passing false keeps the application running when the viewer is closed.
         JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                                jviewer.setTitle("EMPRESA DEMO  ");

                                // Excluding the viewer from application modality keeps it usable
                                // while a modal dialog of the application is open.
                                jviewer.setModalExclusionType(
                                     Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);

                                jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
       
    }



}
