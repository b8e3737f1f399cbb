/*
 * Shows the collections report for one user over a date range. The dates, the user and the total
 * go in as header parameters, and each row of the list becomes one detail line through an
 * anonymous data source that reads the field lis. The filled report opens in a maximized viewer,
 * and a missing or unloadable report file prints a message and returns.
 */
package Util;

import java.awt.Dialog;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class reportliscobranzaUsuario {

    private utGen ut = new utGen();

    /**
     * Holds the rows for the current run. runReport assigns it before filling, and the data source
     * reads it through this field.
     */
    List<String[]> lis;

    /**
     * Each row needs at least 4 columns: fecha, monto, caja and cliente come from indexes 0 to 3.
     * An empty list fills the report with no detail lines.
     */
    public void runReport(String fecha1, String fecha2, List<String[]> list, String total, String usuario) {

        lis = list;
       
        try {
            URL master = this.getClass().getResource("/reportes/repcobxusuarios.jasper");
            System.out.println("master " + master);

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

                Map parametro = new HashMap();

                parametro.put("desde", fecha1);
                parametro.put("hasta", fecha2);
                parametro.put("usuario", usuario);
                parametro.put("total", total);
                JRDataSource data = new JRDataSource() {
                    // Starts at -1 so the first pre-incremented next() selects row 0, and the last
                    // true result is for index lis.size() - 1.
                    int inddet = -1;

                    @Override
                    public boolean next() throws JRException {
                        return ++inddet < lis.size();
                    }

                    @Override
                    public Object getFieldValue(JRField jrf) throws JRException {
                        // Unmatched field names return null, and matched ones return the row's
                        // string unchanged.
                        Object value = null;
                        if ("fecha".equals(jrf.getName())) {
                            value = lis.get(inddet)[0];
                        }
                          if ("monto".equals(jrf.getName())) {
                            value = lis.get(inddet)[1];
                        }
                        if ("caja".equals(jrf.getName())) {
                            value = lis.get(inddet)[2];
                        }
                        if ("cliente".equals(jrf.getName())) {
                            value = lis.get(inddet)[3];
                        }
                       
                        return value;
                    }
                };

                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

                // The false argument keeps the application running when the viewer is closed.
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("COMERCIAL EJEMPLO  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            

        } catch (Exception j) {
            // A load, fill or viewer failure prints its message and stack trace, and no window
            // opens.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

}
