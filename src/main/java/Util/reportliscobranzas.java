/*
 * Fills compiled Jasper reports with collection data from lists of string arrays, then shows,
 * exports or prints the result. Each public method follows the same path. It stores the list in
 * the shared field lis, loads a .jasper resource from the classpath and puts its arguments into a
 * parameter map. It then wraps lis in an anonymous JRDataSource that hands out one array per
 * detail row, mapping each report field name to a fixed array index. The fill runs synchronously
 * inside the call, and every error is printed to standard output and swallowed, so callers never
 * receive an exception.
 */
package Util;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;

import jdbc.Conexion;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class reportliscobranzas {

    /**
     * Rows for the report being filled. It is written at the start of each run method and read by
     * that method's data source during the fill, so one instance serves one report at a time.
     */
    List<String[]> lis;
    /**
     * Used only to build the date and time stamp in the exported PDF file name.
     */
    utLib ut = new utLib();

    /**
     * Fills the basic collections report with seven columns per row. With preview mode 0 it shows
     * the report in a viewer; with mode 1 it writes a PDF and opens it. Any other mode value fills
     * nothing and returns silently. Each array in list needs at least seven elements, or the fill
     * fails with an out-of-bounds error that the outer catch prints.
     */
    public void runReport(String fecha1, String fecha2, List<String[]> list, String total) {
        lis = list;
        try {

            // The leading slash resolves the path from the classpath root. A null URL means the
            // compiled report is not packaged, and the method returns without output.
            URL master = this.getClass().getResource("/reportes/reportcobranzas.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                // The resource must be a serialized compiled report (.jasper), not the .jrxml
                // source. Anything else fails here or at the cast.
                masterReport
                        = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            // Keys must match the parameter names declared in the report. A declared parameter
            // with no entry here is left null.
            Map parametro = new HashMap();

            parametro.put("fecha1", fecha1);
            parametro.put("fecha2", fecha2);
            parametro.put("total", total);

            // The cursor starts at -1 because Jasper calls next() before the first
            // getFieldValue(), and the pre-increment moves it to row 0. For an empty list, next()
            // returns false at once and the report has no detail rows.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {

                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;

                    // Field names map to array positions: fecha 0, cliente 1, monto 2, saldo 3,
                    // encargado 4, toperacion 5, recibo 6. Any field name not listed here gets
                    // null.
                    if ("fecha".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    if ("cliente".equals(jrf.getName())) {
                        value = lis.get(inddet)[1];
                    }
                    if ("monto".equals(jrf.getName())) {
                        value = lis.get(inddet)[2];
                    }
                    if ("saldo".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                    if ("encargado".equals(jrf.getName())) {
                        value = lis.get(inddet)[4];
                    }
                    if ("toperacion".equals(jrf.getName())) {
                        value = lis.get(inddet)[5];
                    }
                    if ("recibo".equals(jrf.getName())) {
                        value = lis.get(inddet)[6];
                    }
                    return value;
                }

            };

            // 0: vista previa en pantalla, 1: exporta a PDF y lo abre
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                // The data source is fully consumed here, before the viewer window is created.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // Passing false means closing the viewer window does not exit the application.
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);

                jviewer.setTitle("NORTE COMERCIAL  ");
                // Excluding the viewer from application modality keeps it usable while a modal
                // dialog of the application is open.
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);

            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {

                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // Strips slashes from the current date and colons from the time to form a
                // file-name stamp. For example, 1/2/3 and 4:5:6 become 123456, giving
                // c:/REPORTES/rep123456.pdf.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep" + hora + ".pdf");
                File path;
                try {
                    path = new File("c:/REPORTES/rep" + hora + ".pdf");
                    // Opens the exported file with the desktop's default handler for PDFs. A
                    // failure to open is ignored, and the PDF stays on disk.
                    Desktop.getDesktop().open(path);
                } catch (IOException ex) {
                }

            }
        } catch (Exception j) {
            // Any failure during loading, filling, viewing or exporting ends here. The error is
            // only printed, and the caller gets no signal that the report was not produced.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
   /**
    * Fills the multi-currency collections report and always opens it in the viewer, regardless of
    * the preview mode. The three totals and three counts go in as parameters: cantidad, cantgs and
    * cantds are stored under the names cliente, clientegs and clienteds.
    */
   public void runReportm(String fecha1, String fecha2, List<String[]> list, String totalgs, String totalds, String moneda, String cantidad, String cantgs, String cantds) {
        lis = list;
        try {

            URL master = this.getClass().getResource("/reportes/reportcobranzasm.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport
                        = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();

            parametro.put("fecha1", fecha1);
            parametro.put("fecha2", fecha2);
            parametro.put("moneda", moneda);
            parametro.put("totalgs", totalgs);
            parametro.put("totalds", totalds);
            parametro.put("cliente", cantidad);
            parametro.put("clientegs", cantgs);
            parametro.put("clienteds", cantds);

            // Uses the same cursor scheme as runReport. Rows are read through the field lis, not
            // through the list parameter.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {

                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;

                    // field1 to field6 read array positions 0 to 5, while field7 reads position 8.
                    // Every row therefore needs at least nine elements, and positions 6 and 7 do
                    // not appear in this report.
                    if ("field1".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = lis.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = lis.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = lis.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = lis.get(inddet)[5];
                    }
                     if ("field7".equals(jrf.getName())) {
                        value = lis.get(inddet)[8];
                    }
                    
                    return value;
                }

            };

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);

            jviewer.setTitle("NORTE COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
   /**
    * Fills the other-income report with four columns per row (fecha, cliente, nrocuota and monto,
    * at positions 0 to 3). It opens the report in the viewer regardless of the preview mode.
    */
   public void runReportmoTROS(String fecha1, String fecha2, List<String[]> list, String total, String moneda) {
        // Stored in the field because the anonymous data source reads lis when Jasper calls it
        // during the fill, not when the source is created.
        lis = list;
        try {

            URL master = this.getClass().getResource("/reportes/reportcobranzasmOtrosIngresos.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport
                        = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();

            parametro.put("fecha1", fecha1);
            parametro.put("fecha2", fecha2);
            parametro.put("moneda", moneda);
            parametro.put("total", total);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {

                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;

                    if ("fecha".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    if ("cliente".equals(jrf.getName())) {
                        value = lis.get(inddet)[1];
                    }
                    if ("nrocuota".equals(jrf.getName())) {
                        value = lis.get(inddet)[2];
                    }
                    if ("monto".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                    
                    return value;
                }

            };

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);

            jviewer.setTitle("NORTE COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
   /**
    * Fills the gym collections report with three columns per row (fecha, cliente and monto, at
    * positions 0 to 2). It sends the report to a printer instead of showing it on screen.
    */
   public void runReportGym(String fecha1, String fecha2, List<String[]> list, String total) {
        lis = list;
        try {

            URL master = this.getClass().getResource("/reportes/reportcobranzasGym.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport
                        = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();

            parametro.put("fecha1", fecha1);
            parametro.put("fecha2", fecha2);
            parametro.put("total", total);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {

                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;

                    if ("fecha".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    if ("cliente".equals(jrf.getName())) {
                        value = lis.get(inddet)[1];
                    }
                    if ("monto".equals(jrf.getName())) {
                        value = lis.get(inddet)[2];
                    }
                    
                    return value;
                }

            };

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
           
            // Passing true makes Jasper show the print dialog first, so the user chooses the
            // printer or cancels. No preview window is opened.
            JasperPrintManager.printReport(jasperPrint, true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
   /**
    * Fills the seg collections report from listacuot and opens it in the viewer. The totals come
    * from dat by position: total 1, montoliq 2, montogasto 3, parahvn 4. dat[0] is not used, and
    * dat needs at least five elements or the method fails before filling.
    */
   public void runReportseg(String fecha1, String fecha2, List<String[]> listacuot,String [] dat,String moneda,String cantidad) {
        lis = listacuot;
        try {

            URL master = this.getClass().getResource("/reportes/reportcobranzasseg.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport
                        = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();

            parametro.put("fecha1", fecha1);
            parametro.put("fecha2", fecha2);
            parametro.put("moneda", moneda);
            parametro.put("cliente", cantidad);
            parametro.put("total", dat[1]);
            parametro.put("montoliq", dat[2]);
            parametro.put("montogasto", dat[3]);
            parametro.put("parahvn", dat[4]);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {

                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;

                    // field1 to field7 read array positions 0 to 6 in order, so each row of
                    // listacuot needs at least seven elements.
                    if ("field1".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = lis.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = lis.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = lis.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = lis.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = lis.get(inddet)[6];
                    }
                    
                    return value;
                }

            };

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);

            jviewer.setTitle("NORTE COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
}
