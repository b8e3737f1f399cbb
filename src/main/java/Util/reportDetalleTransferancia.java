/*
 * Builds and shows two transfer detail reports with JasperReports. Each public method loads a
 * compiled report from the classpath, fills its header parameters from the dat array and its
 * detail band from the list rows, then opens the result in a maximized viewer window. Both methods
 * store the caller's list in the shared field lis, and the anonymous data source reads that field
 * row by row while the synchronous fill runs. A missing or unreadable report file prints a message
 * and returns without showing anything.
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

public class reportDetalleTransferancia {

    private utGen ut = new utGen();

    /**
     * Holds the rows for the report being filled. Each run method reassigns it at its start, and
     * the anonymous data source reads this field rather than the method parameter.
     */
    List<String[]> lis;

    /**
     * Each row of list must hold at least 8 columns (indexes 0 to 7), and dat must hold at least 5
     * values. A shorter array throws ArrayIndexOutOfBoundsException, which the outer catch prints,
     * so no window opens.
     */
    public void runReport(List<String[]> list, String[] dat) {

        lis = list;
        try {
            // The leading slash makes the lookup absolute from the classpath root, so a null URL
            // means the compiled .jasper resource is not on the classpath.
            URL master = this.getClass().getResource("/reportes/Report_detalletransferencia.jasper");
            System.out.println("master " + master);

            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                // Loading can fail even after the lookup succeeds. This inner catch returns early,
                // so fillReport is never reached with a null report.
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            // Keys must match the parameter names declared in the compiled report. Values go in as
            // the caller's strings, unchanged.
            Map parametro = new HashMap();
            parametro.put("desde", dat[0]);
            parametro.put("hasta", dat[1]);
            parametro.put("destino", dat[2]);
            parametro.put("total", dat[3]);
            parametro.put("totalventa", dat[4]);
            JRDataSource data = new JRDataSource() {
                // Starts at -1 because next() pre-increments, so the first call points at row 0.
                // For a list of 3 rows next() returns true for 0, 1 and 2, then false on the
                // fourth call. An empty list yields no detail rows.
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    // A field name not matched below returns null. Matched fields return the row's
                    // String unchanged.
                    Object value = null;

                    if ("nrotransferencia".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    if ("fecha".equals(jrf.getName())) {
                        value = lis.get(inddet)[1];
                    }
                    if ("origen".equals(jrf.getName())) {
                        value = lis.get(inddet)[2];
                    }
                    if ("destino".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                    if ("codigo".equals(jrf.getName())) {
                        value = lis.get(inddet)[4];
                    }
                    if ("detalle".equals(jrf.getName())) {
                        value = lis.get(inddet)[5];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = lis.get(inddet)[6];
                    }
                    if ("total".equals(jrf.getName())) {
                        value = lis.get(inddet)[7];
                    }

                    return value;
                }
            };

            // Filling runs on the calling thread and pulls every row through the data source
            // before it returns.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            // The false argument keeps the application running when the viewer window is closed.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("COMERCIAL EJEMPLO  ");
            // Excluding the viewer from application modality keeps it usable while a modal dialog
            // of the application is open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Same flow as runReport with a different report file, but each row must hold at least 9
     * columns. destino is read from index 7 and total from index 8, index 3 is never read, and the
     * fifth header value goes in as totalentregado.
     */
    public void runReportEntrega(List<String[]> list, String[] dat) {

        lis = list;
        try {
            URL master = this.getClass().getResource("/reportes/Report_detalleentrega.jasper");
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
            parametro.put("desde", dat[0]);
            parametro.put("hasta", dat[1]);
            parametro.put("destino", dat[2]);
            parametro.put("total", dat[3]);
            parametro.put("totalentregado", dat[4]);
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                     // The column mapping differs from runReport only for destino (index 7) and
                     // total (index 8). Unmatched names still return null.
                     Object value = null;

                    if ("nrotransferencia".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    if ("fecha".equals(jrf.getName())) {
                        value = lis.get(inddet)[1];
                    }
                    if ("origen".equals(jrf.getName())) {
                        value = lis.get(inddet)[2];
                    }
                    if ("destino".equals(jrf.getName())) {
                        value = lis.get(inddet)[7];
                    }
                    if ("codigo".equals(jrf.getName())) {
                        value = lis.get(inddet)[4];
                    }
                    if ("detalle".equals(jrf.getName())) {
                        value = lis.get(inddet)[5];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = lis.get(inddet)[6];
                    }
                    if ("total".equals(jrf.getName())) {
                        value = lis.get(inddet)[8];
                    }

                    return value;
                }
            };

            // The fill consumes the whole list through the data source above before the viewer is
            // built.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("COMERCIAL EJEMPLO  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            // Any failure while building parameters, filling or showing the report ends here. The
            // message goes to standard output, the stack trace to standard error, and no window
            // opens.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

}
