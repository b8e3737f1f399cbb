/*
 * Turns lists of string rows into JasperReports output. Each public method loads a compiled
 * .jasper file from the /reportes classpath folder, puts header values into a parameter map, wraps
 * the rows in an anonymous JRDataSource and fills the report. The expense and goods methods then
 * do one of two things, depending on the settings returned by Conexion.getConf(): write a
 * time-stamped PDF under c:/REPORTES and open it with the desktop, or show the print in a
 * maximized JasperViewer. runReportEgresoIngreso fills one report, calls runreporteDetalle for a
 * second print, and appends that print's pages before showing the result. Exceptions are printed
 * to the console rather than passed to the caller.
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

import jdbc.Conexion;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class repgastiList {

    private utGen ut = new utGen();

    /**
     * The data source built in runreporteDetalle reads this field at fill time. The runReport
     * overloads and runReportEgresoIngreso take a parameter of the same name that hides this
     * field, so assigning it does not change their rows.
     */
    List<String[]> lis;

    public repgastiList() {
    }

    /**
     * Each row needs at least 6 columns: column 0 feeds numgasto, 1 fecha, 2 motivo, 3 montogs, 4
     * montousd and 5 tipo. dat needs at least 4 entries. A shorter dat throws
     * ArrayIndexOutOfBoundsException, which the outer catch prints, and no report is produced.
     */
    public void runReport(List<String[]> lis, final String fec1, final String fec2, double totalgs, double totalusd, String[] dat) {
        try {

            // The leading slash resolves the path from the classpath root, so the file must sit in
            // a reportes folder at the top of the built classes or jar.
            URL master = this.getClass().getResource("/reportes/repgastolista.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                // A missing .jasper resource ends only this report, not the whole application.
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                // A resource that cannot be loaded as a JasperReport ends only this report.
                return;
            }

            // Both totals go through ut.cambDecimal before being stored, while the dates and the
            // four dat entries are stored as given. The keys must match the parameter names
            // declared in the compiled report for the values to reach it.
            Map parametro = new HashMap();
            parametro.put("totalgs", ut.cambDecimal(totalgs));
            parametro.put("totalusd", ut.cambDecimal(totalusd));
            parametro.put("desde", fec1);
            parametro.put("hasta", fec2);
            parametro.put("tipo", dat[0]);
            parametro.put("moneda", dat[1]);
            parametro.put("usuario", dat[2]);
            parametro.put("impreso", dat[3]);

            // This source captures the lis parameter, not the field. A later runreporteDetalle
            // call that reassigns the field leaves these rows untouched.
            JRDataSource data = new JRDataSource() {
                // The cursor starts before the first row, because JasperReports calls next before
                // it reads any field.
                int inddet = -1;
                double totingreso = 0;

                @Override
                public boolean next() throws JRException {
                    // Pre-increment moves the cursor first and then tests it. With 3 rows, next
                    // returns true for indices 0, 1 and 2 and false when inddet reaches 3. An
                    // empty list yields a report with no detail rows.
                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    // Each call tests the field name against every branch. A name that matches
                    // none returns null. A row too short for the column a branch reads throws
                    // ArrayIndexOutOfBoundsException during the fill. Only motivo and tipo pass
                    // through ut.trim; the other columns are returned raw.
                    Object value = null;

                    if ("fecha".equals(jrf.getName())) {
                        value = lis.get(inddet)[1];
                    }
                    if ("motivo".equals(jrf.getName())) {
                        value = ut.trim(lis.get(inddet)[2]);
                    }
                    if ("montogs".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                    if ("montousd".equals(jrf.getName())) {
                        value = lis.get(inddet)[4];
                    }
                    if ("numgasto".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    if ("tipo".equals(jrf.getName())) {
                        value = ut.trim(lis.get(inddet)[5]);
                    }
                    return value;
                }
            };

            //=== Se crea el print
            if (Conexion.getConf().getPc_tipnegocio() == 10) {
                //Imprime directamente un PDF
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // Taken whenever pc_tipnegocio is 10, whatever pc_tipoprevisualizacion holds. The
                // stamp strips slashes from ut.fechaActual and colons from ut.getHora, so a time
                // such as 14:30:15 contributes 143015 to the file name.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                // The filled print is written to the stamped path before the desktop is asked to
                // open it, so the PDF exists even if opening fails.
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/gastos" + hora + ".pdf");
                try {
                    File path = new File("c:/REPORTES/gastos" + hora + ".pdf");
                    // Opens the PDF with the application the operating system associates with it.
                    // An IOException here is swallowed, so the method returns normally and the
                    // file stays on disk. An UnsupportedOperationException instead reaches the
                    // outer catch.
                    Desktop.getDesktop().open(path);
                } catch (IOException ex1) {

                }
            } else {
                //===== Asignar al estilo de jrviewer
                if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                    // Reached when pc_tipnegocio is not 10 and pc_tipoprevisualizacion is 0. For
                    // any value other than 0 or 1, neither branch runs and the report is never
                    // filled.
                    JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                    // Passing false means closing the viewer window does not exit the JVM.
                    JasperViewer jviewer = new JasperViewer(jasperPrint, false);

                    jviewer.setTitle("CONSULTA DE VENTAS - EXAMPLESOFT COPYRIGHT");
                    // APPLICATION_EXCLUDE keeps this window usable while a modal dialog of the
                    // application is open.
                    jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                    jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
                    jviewer.setVisible(true);
                } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {//Exporta el PDF

                    // Chosen when pc_tipoprevisualizacion is 1. It performs the same stamped
                    // export and desktop open as the pc_tipnegocio branch.
                    JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                    String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                    JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/gastos" + hora + ".pdf");
                    try {
                        File path = new File("c:/REPORTES/gastos" + hora + ".pdf");
                        Desktop.getDesktop().open(path);
                    } catch (IOException ex1) {

                    }
                }
            }
        } catch (Exception j) {
            // Failures from loading, filling or exporting, and from a short dat array, end here.
            // The caller gets no signal beyond console output.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

    /**
     * Follows the same flow as the six-argument overload, except that only totalgs is formatted
     * and stored. The map has no totalusd key, so the report sees that parameter as not supplied.
     */
    public void runReport(List<String[]> lis, final String fec1, final String fec2, double totalgs, String[] dat) {
        try {

            URL master = this.getClass().getResource("/reportes/repgastolista.jasper");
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
            parametro.put("totalgs", ut.cambDecimal(totalgs));
            parametro.put("desde", fec1);
            parametro.put("hasta", fec2);
            parametro.put("tipo", dat[0]);
            parametro.put("moneda", dat[1]);
            parametro.put("usuario", dat[2]);
            parametro.put("impreso", dat[3]);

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

                    if ("fecha".equals(jrf.getName())) {
                        value = lis.get(inddet)[1];
                    }
                    if ("motivo".equals(jrf.getName())) {
                        value = ut.trim(lis.get(inddet)[2]);
                    }
                    if ("montogs".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                    if ("montousd".equals(jrf.getName())) {
                        // montousd still reads column 4, so rows need the same 6 columns as in the
                        // other overload even though no totalusd total is passed.
                        value = lis.get(inddet)[4];
                    }
                    if ("numgasto".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    if ("tipo".equals(jrf.getName())) {
                        value = ut.trim(lis.get(inddet)[5]);
                    }
                    return value;
                }
            };

            //=== Se crea el print
            if (Conexion.getConf().getPc_tipnegocio() == 10) {
                //Imprime directamente un PDF
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // Builds the same c:/REPORTES/gastos path and runs the same open sequence as the
                // other overload.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/gastos" + hora + ".pdf");
                try {
                    File path = new File("c:/REPORTES/gastos" + hora + ".pdf");
                    Desktop.getDesktop().open(path);
                } catch (IOException ex1) {

                }
            } else {
                //===== Asignar al estilo de jrviewer
                if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                    JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                    JasperViewer jviewer = new JasperViewer(jasperPrint, false);

                    jviewer.setTitle("CONSULTA DE VENTAS - EXAMPLESOFT COPYRIGHT");
                    jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                    jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
                    jviewer.setVisible(true);
                } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {//Exporta el PDF

                    // Reached only when pc_tipoprevisualizacion is 1 and pc_tipnegocio is not 10.
                    JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                    String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                    JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/gastos" + hora + ".pdf");
                    try {
                        File path = new File("c:/REPORTES/gastos" + hora + ".pdf");
                        Desktop.getDesktop().open(path);
                    } catch (IOException ex1) {

                    }
                }
            }
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

    /**
     * Fills the income report from lis, then appends every page of the detail report built
     * from listadoegreso and shows both in one viewer. Rows of lis must hold at least 8 columns,
     * since field6 reads column 7. The totals are passed through as already formatted strings.
     */
    public void runReportEgresoIngreso(List<String[]> lis, final String fec1, final String fec2,
            String total1, String total2, String[] dat, List<String[]> listadoegreso) {
        try {

            // Loads a different compiled report. total1 and total2 go into the map exactly as
            // received, with no ut.cambDecimal step.
            URL master = this.getClass().getResource("/reportes/reportIngresoEgreso.jasper");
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
            parametro.put("total1", total1);
            parametro.put("total2", total2);
            parametro.put("desde", fec1);
            parametro.put("hasta", fec2);
            parametro.put("tipo", dat[0]);
            parametro.put("moneda", dat[1]);
            parametro.put("usuario", dat[2]);
            parametro.put("impreso", dat[3]);

            // This source captures the lis parameter. runreporteDetalle replaces only the field,
            // so calling it after this fill leaves these rows intact.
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

                    if ("field1".equals(jrf.getName())) {
                        // Joins column 0 trimmed, a space and column 1 as is. For example, " 12 "
                        // and "A" give "12 A". A null column 0 throws NullPointerException at this
                        // point in the fill.
                        value = lis.get(inddet)[0].trim()+" "+lis.get(inddet)[1];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = ut.trim(lis.get(inddet)[2]);
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = lis.get(inddet)[4];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = lis.get(inddet)[5];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = lis.get(inddet)[7];
                    }
                 
                    return value;
                }
            };

            //=== Se crea el print

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // The detail print is built only after the income print is filled. If it comes back
            // null, getPages throws NullPointerException; the outer catch prints it, and no viewer
            // opens.
            JasperPrint jasperPrint2 = this.runreporteDetalle(listadoegreso);

            // Every page of the detail print is copied after the income pages.
            for (int i = 0; i < jasperPrint2.getPages().size(); i++) {
                // addPage appends to the end of the first print's page list, so every detail page
                // follows all the income pages. The combined print keeps the first print's page
                // width and height.
                JRPrintPage page = jasperPrint2.getPages().get(i);
                //Agregando las páginas del segundo reporte al primer reporte
                jasperPrint.addPage(page);
            }

            // Unlike the other methods, this one ignores the Conexion preview settings and always
            // opens the viewer once both prints exist.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("INFORME INGRESO Y EGRESO");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

    /**
     * Fills the detail report from rows whose first 3 columns map to field1 to field3. Returns
     * null when the report cannot be loaded or filling failed. The list is kept in the lis field, so a
     * later call replaces the list used by this data source.
     */
    public JasperPrint runreporteDetalle(List<String[]> list) {

        // Assigned before the try because the data source below reads the field, not a captured
        // copy, when the fill runs. A null list makes lis.size() throw NullPointerException inside
        // the fill; it is caught below, and null is returned.
        lis = list;
        JasperPrint jasperPrint = null;
        try {

            URL master = this.getClass().getResource("/reportes/reporteIngEgresoSalida.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return null;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return null;
            }
            // The map stays empty, so this report receives no header values.
            Map parametro = new HashMap();
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Uses the same pre-increment cursor as the other sources. With 2 rows, next
                    // returns true twice and then false.
                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;

                    if ("field1".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = lis.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = lis.get(inddet)[2];
                    }
    
                    // Field names other than field1 to field3 get null.
                    return value;
                }
            };
            //=== Se crea el print
            jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
        // Holds null unless fillReport completed without throwing.
        return jasperPrint;
    }

    //Inventario de Bienes
    public void runReportBienes(List<String[]> lisT, double total, String[] dat) {
        // This local is effectively final, so the anonymous data source can capture it. It hides
        // the lis field.
        List<String[]> lis = lisT;
        try {

            URL master = this.getClass().getResource("/reportes/repbieneslista.jasper");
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

            // Only the four dat entries are placed in the map, so dat again needs at least 4
            // entries.
            Map parametro = new HashMap();
            parametro.put("tipo", dat[0]);
            parametro.put("moneda", dat[1]);
            parametro.put("usuario", dat[2]);
            parametro.put("impreso", dat[3]);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;

                    // Rows need at least 8 columns, read in order 0 to 7 as codigo, descripcion,
                    // fechaingreso, moneda, valorinicial, valortasado, estado and motivo. Only
                    // descripcion passes through ut.trim.
                    if ("codigo".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = ut.trim(lis.get(inddet)[1]);
                    }
                    if ("fechaingreso".equals(jrf.getName())) {
                        value = lis.get(inddet)[2];
                    }
                    if ("moneda".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                    if ("valorinicial".equals(jrf.getName())) {
                        value = lis.get(inddet)[4];
                    }
                    if ("valortasado".equals(jrf.getName())) {
                        value = lis.get(inddet)[5];
                    }
                    if ("estado".equals(jrf.getName())) {
                        value = lis.get(inddet)[6];
                    }
                    if ("motivo".equals(jrf.getName())) {
                        value = lis.get(inddet)[7];
                    }
                    return value;
                }
            };

            //=== Se crea el print
            if (Conexion.getConf().getPc_tipnegocio() == 10) {
                //Imprime directamente un PDF
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // The PDF takes the gastos name prefix and the same stamp built from
                // ut.fechaActual and ut.getHora as the expense reports.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/gastos" + hora + ".pdf");
                try {
                    File path = new File("c:/REPORTES/gastos" + hora + ".pdf");
                    Desktop.getDesktop().open(path);
                } catch (IOException ex1) {

                }
            } else {
                //===== Asignar al estilo de jrviewer
                if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                    // The viewer branch, used when pc_tipoprevisualizacion is 0. As in runReport,
                    // values other than 0 or 1 leave the report unfilled.
                    JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                    JasperViewer jviewer = new JasperViewer(jasperPrint, false);

                    jviewer.setTitle("CONSULTA DE VENTAS - EXAMPLESOFT COPYRIGHT");
                    jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                    jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
                    jviewer.setVisible(true);
                } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {//Exporta el PDF

                    // The export branch, used when pc_tipoprevisualizacion is 1. The stamped file
                    // is written and opened just as in the pc_tipnegocio branch.
                    JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                    String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                    JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/gastos" + hora + ".pdf");
                    try {
                        File path = new File("c:/REPORTES/gastos" + hora + ".pdf");
                        Desktop.getDesktop().open(path);
                    } catch (IOException ex1) {

                    }
                }
            }
        } catch (Exception j) {
            // Missing dat entries, short rows and export failures all end here, and nothing is
            // returned to the caller.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
}
