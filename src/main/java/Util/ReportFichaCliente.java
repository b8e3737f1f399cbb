/*
 * Shows a client record report. The caller's list of string rows is stored in a field, then a
 * compiled Jasper template is loaded from the classpath and filled with no parameters. An
 * anonymous data source maps six named fields to the first six array positions. The result opens
 * in a maximized viewer; a missing or unloadable template, or any other exception, ends the run
 * with only a console message.
 */
package Util;

import java.awt.Dialog;
import java.net.URL;
import java.text.NumberFormat;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class ReportFichaCliente {

    /**
     * Holds the rows for the current run; each array needs at least six entries, or reading a
     * field throws ArrayIndexOutOfBoundsException during filling.
     */
    List<String []> prod;

    public void runReport(List<String []> list) 
    { prod=list;
        try 
        {
                 
                URL master = getClass().getResource("/reportes/reportFichaClientes.jasper");
                System.out.println(("master ")+master);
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

        // inddet begins at -1 and next advances it before the bounds check, so an empty list
        // produces a report with no detail rows.
        JRDataSource data = new JRDataSource() {

            int inddet = -1;

            public boolean next() throws JRException {
                return ++inddet < prod.size();
            }

            public Object getFieldValue(JRField jrf) throws JRException {
                Object value = null;
                if("cliente".equals(jrf.getName())) value =prod.get(inddet)[0];;
                if("numeroventa".equals(jrf.getName())) value =prod.get(inddet)[1];
                if("articulos".equals(jrf.getName())) value =prod.get(inddet)[2];
                if("montooperacion".equals(jrf.getName())) value =prod.get(inddet)[3];
                if("cantidadcuota".equals(jrf.getName())) value =prod.get(inddet)[4];
                if("montocuota".equals(jrf.getName())) value =prod.get(inddet)[5];
                return value;
            }
        };
        // Filling pulls every row from the data source here; the viewer only displays the finished
        // print, and false keeps closing it from exiting the application.
        JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, null, data);
             JasperViewer jviewer = new JasperViewer(jasperPrint, false);
             jviewer.setTitle("COMERCIAL EJEMPLO  ");
             jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
             jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
              jviewer.setVisible(true);
            
        } catch (Exception ex) {
            System.out.println("Mensaje de Error:" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    private String cambDecimal(Double myNumber) {
        try {
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            return f.format(myNumber);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Formatear numero");
        }
        return "0.0";
    }

    
}
