/*
 * Fills the replisdevolucion template with one row per entry of a list of seven-column rows, plus
 * a grand total of column 6. runReport first sums that column with utLib's number parser and
 * formats the sum as the only report parameter. It keeps the list in a field that the data source
 * reads, then shows a viewer or exports a PDF according to Conexion's preview type.
 */
package Util;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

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

public class replistnota {

    /**
     * Holds the list from the latest call so the anonymous data source can read it. Each call
     * replaces it.
     */
    private List<String[]> dat;
    private utLib ut = new utLib();

    public replistnota() {
    }

    public void runReport(final List<String[]> list) {
        this.dat = list;
        // The sum is computed before the try block, so a null list or a row with fewer than seven
        // entries throws to the caller instead of being printed.
        double total = 0;
        for (String[] s : dat) {
            total = total + ut.cambNumero(s[6]);
        }
        try {
            URL master = getClass().getResource("/reportes/replisdevolucion.jasper");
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

            HashMap parametro = new HashMap();
            // The total is formatted once by cambDecimal and sent as text. For example, rows with
            // 1500 and 250 in column 6 give a sum of 1750 before formatting.
            parametro.put("total", ut.cambDecimal(total));

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < dat.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;

                    if ("nrnota".equals(jrf.getName())) {
                        // Entries are returned as stored, without String.valueOf, so a null entry
                        // reaches the report as null rather than as the text "null".
                        value = dat.get(inddet)[0];
                    }

                    if ("codigo".equals(jrf.getName())) {
                        value = dat.get(inddet)[1];
                    }

                    if ("descripcion".equals(jrf.getName())) {
                        value = dat.get(inddet)[2];
                    }

                    if ("cadevuelto".equals(jrf.getName())) {
                        value = dat.get(inddet)[3];
                    }

                    if ("cliente".equals(jrf.getName())) {
                        value = dat.get(inddet)[4];
                    }

                    if ("nrventa".equals(jrf.getName())) {
                        value = dat.get(inddet)[5];
                    }

                    if ("total".equals(jrf.getName())) {
                        value = dat.get(inddet)[6];
                    }

                    return value;
                }
            };

            // Preview type 0 opens the viewer and 1 exports a PDF named with the ldevo prefix. Any
            // other value produces nothing.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("EMPRESA EJEMPLO  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/ldevo"+hora+".pdf");
                try {
                    File path = new File("c:/REPORTES/ldevo" + hora + ".pdf");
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
