/*
 * Turns a list of string rows, one per credit installment, into a filled report through a custom
 * data source. According to the preview mode in the connection configuration, it then either opens
 * a viewer or writes a PDF and opens it with the desktop. Element 8 of the first row becomes the
 * "cedula" parameter, and elements 0 to 7 of each row feed the detail fields.
 */
package Util;

import Controler.DAOPanControl;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

public class ReportTalonario {

    /**
     * The list must not be empty, and the first row needs at least 9 elements. An empty list makes
     * list.get(0) throw, and the outer catch only prints the error. Rows are read in place while
     * the report fills, so the list must not change during the call.
     */
    public void runReport(final List<String[]> list) {
        try {
            URL master = this.getClass().getResource("/reportes/reporttalonariocredi.jasper");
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
            DAOPanControl.busca();
            Map parametro = new HashMap();
            parametro.put("cedula", list.get(0)[8]);
            // Walks the list by position. inddet starts at -1 so the first next() moves to row 0;
            // with 3 rows, next() returns true for 0, 1 and 2 and false when it reaches 3.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next()
                        throws JRException {
                    return ++inddet
                            < list.size();
                }

                @Override
                public Object getFieldValue(JRField jrf)
                        throws JRException {
                    Object value = null;
                    // Each field name maps to a fixed column of the current row; a field name not
                    // listed here yields null.
                    if ("numventa".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("vencimiento".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("nombre".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("numcuota".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("imptotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("recargo".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("impcuota".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }
                    if ("interesmora".equals(jrf.getName())) {
                        value = list.get(inddet)[7];
                    }

                    return value;
                }
            };
            // Mode 0 opens a viewer and mode 1 exports a PDF; any other value fills nothing and
            // produces no output.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("Contrato Venta");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            }else {
                if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                    utLib ut=new utLib();
                    JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                    // Builds the file name from the current date and time with '/' and ':'
                    // removed, so no separators end up in the name. The export writes into
                    // c:/REPORTES, which has to exist beforehand.
                    String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                    JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep" + hora + ".pdf");
                    try {
                        File path = new File("c:/REPORTES/rep" + hora + ".pdf");
                        // If the desktop cannot open the file, the IOException is ignored and the
                        // PDF stays on disk.
                        Desktop.getDesktop().open(path);
                    } catch (IOException ex) {
                    }
                }
            }
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
}
