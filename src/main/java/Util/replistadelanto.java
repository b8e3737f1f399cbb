/*
 * Fills compiled JasperReports templates with lists of advances, either overall or per employee,
 * using rows the caller has already built. Each public method follows the same path: find its
 * .jasper resource on the classpath and load it, copy the leading entries of dat into report
 * parameters, and wrap the row list in a forward-only data source. It then either opens a viewer
 * or exports a PDF and opens it, depending on the preview type in Conexion's configuration. The
 * methods keep no state between calls and can be called in any order.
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

public class replistadelanto {

    /**
     * Used only to build the date-and-time suffix of exported PDF file names.
     */
    private utGen ut = new utGen();

    public replistadelanto() {
    }

    /**
     * Fills repadelist2 with five header parameters from dat[0] to dat[4] and one detail row per
     * element of lis. Each row must hold at least seven entries, because index 6 is read; index 0
     * is never used. A shorter dat or row raises an exception that the outer catch prints, so no
     * report appears.
     */
    public void runReport2(final List<String[]> lis, String[] dat) {
        try {
            // The path is absolute from the classpath root, so the compiled template must be
            // packaged under the reportes folder.
            URL master = getClass().getResource("/reportes/repadelist2.jasper");
            System.out.println("master " + master);
            // A missing compiled report ends only this report, not the whole application.
            // The second return below means the file was found but could not be loaded.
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

            // The template looks these keys up by name, so renaming a key leaves that template
            // parameter at its default. Values are passed exactly as the caller's strings, with no
            // formatting applied here.
            HashMap parametro = new HashMap();
            parametro.put("empleado", dat[0]);
            parametro.put("total", dat[1]);
            parametro.put("rango", dat[2]);
            parametro.put("total1", dat[3]);
            parametro.put("total2", dat[4]); 
            

            // The fill engine calls next() before each row and then asks for each field of that
            // row by name. The list is read forward once, in list order.
            JRDataSource data = new JRDataSource() {
                // Starting at -1 makes the first next() select row 0. With an empty list that
                // first call returns false and no detail rows are produced.
                int inddet = -1;
                double totingreso = 0;

                @Override
                public boolean next() throws JRException {
                    // The pre-increment advances and tests in one step. For a three-row list, the
                    // calls return true for indexes 0, 1 and 2, then false when the index reaches
                    // 3.
                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    // A field name not matched below gets null.
                    Object value = null;

                    if ("field2".equals(jrf.getName())) {
                        // Joins two columns with a separator and trims only the first one. For
                        // example, entries "12 " and "ABC" give "12 - ABC". String.valueOf turns a
                        // null entry into the text "null".
                        value = String.valueOf(lis.get(inddet)[1]).trim() + " - " + String.valueOf(lis.get(inddet)[2]);
                    }

                    if ("field3".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[3]);
                    }

                    if ("field4".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[4]);
                    }

                    if ("field5".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[5]);
                    }

                    if ("field6".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[6]);
                    }

                    return value;
                }
            };

            // Preview type 0 shows an on-screen viewer and 1 writes a PDF and opens it. Any other
            // value skips filling entirely, so nothing is produced. Only the branch that runs
            // consumes the data source.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // The false argument stops the application from exiting when the viewer is closed.
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("ANTICIPOS SALARIALES - EJEMPLOSOFT COPYRIGHT");
                // Excluding the viewer from application modality keeps it usable while one of the
                // application's modal dialogs is open.
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // Removes slashes and colons from the current date and time so they can form part
                // of a file name. The result is a suffix that differs between exports made at
                // different times.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                // The target folder is not created here. If it is missing, the export throws and
                // the outer catch reports the error.
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/lisadelanto"+hora+".pdf");
                try {
                    File path = new File("c:/REPORTES/lisadelanto" + hora + ".pdf");
                    // Opens the file with the system's default PDF handler. An IOException from
                    // that step is ignored, and the exported file stays on disk.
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
     * Same flow for repadelist, with only two parameters (dat[0] and dat[1]) and six fields read
     * from row entries 0 to 5, so each row needs at least six entries.
     */
    public void runReport(final List<String[]> lis, String[] dat) {
        try {
            URL master = getClass().getResource("/reportes/repadelist.jasper");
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
            parametro.put("empleado", dat[0]);
            parametro.put("total", dat[1]);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;
                double totingreso = 0;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;

                    // Each field maps to one fixed column position. If the caller reorders the row
                    // arrays, these indexes must change with them.
                    if ("numero".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[0]);
                    }

                    if ("nrorecibo".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[1]);
                    }

                    if ("usuario".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[2]);
                    }

                    if ("monto".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[3]);
                    }

                    if ("empleado".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[4]);
                    }

                    if ("fecha".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[5]);
                    }
                    return value;
                }
            };

            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("ANTICIPOS SALARIALES - EJEMPLOSOFT COPYRIGHT");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/lisadelanto"+hora+".pdf");
                try {
                    File path = new File("c:/REPORTES/lisadelanto" + hora + ".pdf");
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
     * Same parameters and field mapping as runReport, applied to the repadelistxempleado template.
     * The viewer title is shorter, and exported PDF names start with rep instead of lisadelanto.
     */
    public void runReportxEmpleado(final List<String[]> lis, String[] dat) {
        try {
            URL master = getClass().getResource("/reportes/repadelistxempleado.jasper");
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
            parametro.put("empleado", dat[0]);
            parametro.put("total", dat[1]);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;
                double totingreso = 0;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;

                    if ("numero".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[0]);
                    }

                    if ("nrorecibo".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[1]);
                    }

                    if ("usuario".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[2]);
                    }

                    if ("monto".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[3]);
                    }

                    if ("empleado".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[4]);
                    }

                    if ("fecha".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[5]);
                    }
                    return value;
                }
            };

            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("ANTICIPOS SALARIALES");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                // The rep prefix is shared with runReportxEmpleadoOtrosdescuentos and the purchase
                // reports, so their exports in the same folder differ only by timestamp.
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep"+hora+".pdf");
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
     * Same parameters, fields and output handling as runReportxEmpleado, over the
     * repotrosdescuentolistxempleado template.
     */
    public void runReportxEmpleadoOtrosdescuentos(final List<String[]> lis, String[] dat) {
        try {
            URL master = getClass().getResource("/reportes/repotrosdescuentolistxempleado.jasper");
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
            parametro.put("empleado", dat[0]);
            parametro.put("total", dat[1]);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;
                double totingreso = 0;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;

                    if ("numero".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[0]);
                    }

                    if ("nrorecibo".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[1]);
                    }

                    if ("usuario".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[2]);
                    }

                    if ("monto".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[3]);
                    }

                    if ("empleado".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[4]);
                    }

                    if ("fecha".equals(jrf.getName())) {
                        value = String.valueOf(lis.get(inddet)[5]);
                    }
                    return value;
                }
            };

            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("ANTICIPOS SALARIALES - EJEMPLOSOFT COPYRIGHT");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep"+hora+".pdf");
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

}
