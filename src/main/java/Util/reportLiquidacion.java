/*
 * Produces employee settlement reports whose values all arrive as header parameters, filled with
 * JREmptyDataSource instead of detail rows. runReport and runReport2 read a preview setting
 * through Conexion. A value of 0 shows the report in a maximized viewer. A value of 1 exports a
 * PDF, named with the current date and time, into a fixed folder on drive C and opens it with the
 * desktop's default handler. Any other value builds the parameters and then produces nothing.
 * runReportZap always uses the viewer, and in every method a missing or unloadable report file
 * prints a message and returns.
 */
package Util;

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

public class reportLiquidacion {

    /**
     * Used by runReport2 to build the time stamp in the PDF file name; runReport creates its own
     * local instance for the same purpose.
     */
    utLib ut = new utLib();

    /**
     * list must hold at least 20 values in the order mapped below (indexes 0 to 19). A shorter
     * array throws ArrayIndexOutOfBoundsException, which the outer catch prints.
     */
    public void runReport(String[] list) {

        try {
            // An absolute classpath lookup. A null result means repLiquidacion.jasper is not
            // packaged, which is handled just below.
            URL master = this.getClass().getResource("/reportes/repLiquidacion.jasper");
            System.out.println("master " + master);

            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                // A load failure returns here, so the fill below never sees a null report.
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            // Every value goes in as the String the caller supplied. Keys must match the parameter
            // names declared in the compiled report.
            Map parametro = new HashMap();
            parametro.put("fechora", list[0]);
            parametro.put("empleado", list[1]);
            parametro.put("nroliquidacion", list[2]);
            parametro.put("desde", list[3]);
            parametro.put("hasta", list[4]);
            parametro.put("ultliquidacion", list[5]);
            parametro.put("totferiado", list[6]);
            parametro.put("tothoraextra", list[7]);
            parametro.put("montferiado", list[8]);
            parametro.put("monthoraextra", list[9]);
            parametro.put("totventa", list[10]);
            parametro.put("totcomiventa", list[11]);
            parametro.put("totcomicobro", list[12]);
            parametro.put("sueldo", list[13]);
            parametro.put("descporcuota", list[14]);
            parametro.put("adelanto", list[15]);
            parametro.put("diasporjornal", list[16]);
            parametro.put("saldo", list[17]);
            parametro.put("otrosdescuentos", list[18]);
            parametro.put("descxatraso", list[19]);

            // Previsualizamos el reporte
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                // Preview mode 0. JREmptyDataSource supplies a single empty record, so the report
                // prints its bands once, showing only parameter values.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                // The false argument keeps the application running when the viewer is closed.
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("DETALLE CIERRE - DEMOSOFT COPYRIGHT");
                // Excluding the viewer from application modality keeps it usable while a modal
                // dialog of the application is open.
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                utLib ut = new utLib();

                // Creamos el objeto JasperPrint.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                //Metodo para crear el PDF:
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                // Slashes and colons are removed from the date and time before they enter the file
                // name, because Windows does not allow either character in a file name. The folder
                // must already exist, otherwise the export throws and the outer catch prints the
                // error.
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/liquidacion" + hora + ".pdf");

                //Abrir el PDF:
                try {
                    // Rebuilds the same path string used for the export, so the file just written
                    // is the one that gets opened.
                    File path = new File("c:/REPORTES/liquidacion" + hora + ".pdf");
                    // Desktop.open hands the file to the operating system's default application.
                    // An IOException from opening is caught right here, so it does not reach the
                    // outer handler and the PDF stays on disk.
                    Desktop.getDesktop().open(path);
                } catch (IOException ex) {
                }

            }

        } catch (Exception j) {
            // Any exception from filling, exporting or viewing ends here with its message and
            // stack trace printed. No report is shown.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Utilities and commissions summary. list needs at least 8 values (indexes 0 to 7), and the
     * method follows the same 0-or-1 preview switch as runReport.
     */
    public void runReport2(String[] list) {

        try {
            URL master = this.getClass().getResource("/reportes/rep_liqutilcomi.jasper");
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
            parametro.put("desde", list[0]);
            parametro.put("hasta", list[1]);
            parametro.put("totund", list[2]);
            parametro.put("totventas", list[3]);
            parametro.put("totcosto", list[4]);
            parametro.put("totutilidad", list[5]);
            parametro.put("totliquidacion", list[6]);
            parametro.put("totsaldo", list[7]);

            // Previsualizamos el reporte
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {

                // Same single empty record as runReport, so only the eight parameter values
                // appear.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("DETALLE CIERRE - DEMOSOFT COPYRIGHT");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);

            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                // Creamos el objeto JasperPrint.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                //Metodo para crear el PDF:
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                // Uses the field ut for the time stamp and rep as the file name prefix. Apart from
                // that, the export-and-open steps match runReport.
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep" + hora + ".pdf");

                //Abrir el PDF:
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
     * Takes the same 20-value layout as runReport but fills repLiquidacionZap.jasper and always
     * opens the viewer, without reading the preview setting.
     */
    public void runReportZap(String[] list) {

        try {
            URL master = this.getClass().getResource("/reportes/repLiquidacionZap.jasper");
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
            parametro.put("fechora", list[0]);
            parametro.put("empleado", list[1]);
            parametro.put("nroliquidacion", list[2]);
            parametro.put("desde", list[3]);
            parametro.put("hasta", list[4]);
            parametro.put("ultliquidacion", list[5]);
            parametro.put("totferiado", list[6]);
            parametro.put("tothoraextra", list[7]);
            parametro.put("montferiado", list[8]);
            parametro.put("monthoraextra", list[9]);
            parametro.put("totventa", list[10]);
            parametro.put("totcomiventa", list[11]);
            parametro.put("totcomicobro", list[12]);
            parametro.put("sueldo", list[13]);
            parametro.put("descporcuota", list[14]);
            parametro.put("adelanto", list[15]);
            parametro.put("diasporjornal", list[16]);
            parametro.put("saldo", list[17]);
            parametro.put("otrosdescuentos", list[18]);
            parametro.put("descxatraso", list[19]);

            // Previsualizamos el reporte
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DETALLE CIERRE - DEMOSOFT COPYRIGHT");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            // Failures print their message and stack trace, and no window is shown.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

}
