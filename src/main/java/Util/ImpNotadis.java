/*
 * Fills compiled JasperReports templates from the /reportes classpath folder with note, transfer,
 * return and legal-invoice data, then sends each result to a printer, a preview window or a PDF
 * file. Each public method follows the same path: load one template, copy the positional strings
 * of datos into a parameter map under fixed names, wrap the rows of list in an anonymous
 * JRDataSource that walks them by index, fill the report (the two HVN methods fill from a database
 * connection instead), and output it. The methods share only the ut helper and do not depend on
 * one another, so callers may use them in any order. Failures are caught inside each method and
 * logged to the console, so the methods return normally. The methods that map the exenta, iva5 and
 * iva10 columns also show the error in a message dialog.
 */
package Util;

import Controler.DAOPanControl;

import Model.PanControlVO;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.standard.PrinterName;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jdbc.CadConexion;
import jdbc.Conexion;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 *          Esta clase maneja la impresión de reportes para todos los modulos.
 */
public class ImpNotadis {

    /**
     * Shared helper, used only by three parts of this class: the column formatting of the three
     * Ferreteriaedit methods, the number handed to NtoLetras in runReport2, and the timestamp in
     * the two PDF file names. One instance serves every call made on this object.
     */
    private utLib ut = new utLib();
/* GENERICO PARA LA IMPRESION DE NOTAS*/

    public void runReport(final List<String[]> list, String[] datos) {
        // Prints a sales note with the reportNota template on the default printer, without a
        // dialog. datos must hold at least 14 entries (indexes 0 to 13). A shorter array throws
        // ArrayIndexOutOfBoundsException while the map is built, and the final catch turns it into
        // a console line, so nothing prints.
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNota.jasper");
            // Logs the resolved resource URL, which is null when no file of that name is on the
            // classpath. This makes a missing file easy to tell apart from a load failure in the
            // console output.
            System.out.println("master " + master);
            // A missing template logs a message on the console and returns without printing. The
            // rest of the program keeps running.
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                // A template that exists but cannot be deserialized logs the error and returns
                // without printing.
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                // Returning here keeps a null template away from fillReport. The caller gets no
                // signal besides the console output.
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }
            // Raw map from template parameter name to the string at a fixed position of datos. The
            // template reads these values by name. vendedor and ruc are taken from positions 8 and
            // 9, even though they are put in the opposite order below.
            Map parametro = new HashMap();
            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("cliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("direccion", datos[5]);
            parametro.put("inota", datos[6]);
            parametro.put("telefono", datos[7]);
            parametro.put("ruc", datos[9]);
            parametro.put("vendedor", datos[8]);
            parametro.put("subtotal", datos[10]);
            parametro.put("totalitem", datos[11]);
            parametro.put("totalliq", datos[12]);
            parametro.put("telefonoemp", datos[13]);

            // Anonymous data source over list. Each row of list becomes one detail record, and
            // getFieldValue reads it column by column. A new instance is created for each call, so
            // its cursor is never shared between fills.
            JRDataSource data = new JRDataSource() {

                // Row cursor. It starts at -1 so that the first call to next() lands on row 0.
                int inddet = -1;

                // Increments first, then compares. For a list of 3 rows the calls return true,
                // true, true, false, with the cursor at 0, 1, 2 and 3. For an empty list the first
                // call already returns false, and the note prints with no detail lines.
                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Maps each template field name to a fixed column of the current row: codigo 0,
                // descripcion 1, cantidad 2, precio 3, subtotal 4. The detail field subtotal is
                // the row's column 4 and is unrelated to the subtotal parameter taken from
                // datos[10].
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("subtotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    // A field name not checked above returns null. A column is read only when its
                    // field is requested, so a short row fails only if the template asks for a
                    // missing position.
                    return value;
                }
            };
            // The fill drives next() and getFieldValue() row by row until next() returns false. An
            // exception raised there, such as an index past the end of a row, reaches the final
            // catch.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // false tells JasperPrintManager to send the job straight to the default print
            // service, with no print dialog.
            boolean dialogoImpresion = false;
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            // The failure is only logged; no dialog is shown to the user.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Prints a transfer note with the reportNotaTransfGeneric template on the default printer,
     * with no dialog. The positions are those of runReport, except that datos[3] and datos[5]
     * become origen and destino and datos[13] becomes pc. datos still needs at least 14 entries.
     */
    public void runReportGenericTransf(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaTransfGeneric.jasper");
            System.out.println("master " + master);
            // A null URL means the .jasper file is not under /reportes on the classpath. The
            // method then ends with only a console line.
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
            // Parameter map. As in runReport, ruc comes from datos[9] and vendedor from datos[8].
            Map parametro = new HashMap();
            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("origen", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("destino", datos[5]);
            parametro.put("inota", datos[6]);
            parametro.put("telefono", datos[7]);
            parametro.put("ruc", datos[9]);
            parametro.put("vendedor", datos[8]);
            parametro.put("subtotal", datos[10]);
            parametro.put("totalitem", datos[11]);
            parametro.put("totalliq", datos[12]);
            // pc takes the slot that runReport uses for telefonoemp, so an array built for one
            // method places a different value in the other.
            parametro.put("pc", datos[13]);

            // Row adapter identical to runReport's: five columns per row, one detail record per
            // row.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                // Pre-increment keeps the cursor equal to the index of the row just entered. The
                // fill stops at the first false.
                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // All five names are compared on every call. At most one can match, so the order
                // of the checks does not change the result.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("subtotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    return value;
                }
            };
            // Any exception during the fill, including one thrown from getFieldValue, ends in the
            // catch below and nothing is printed.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            boolean dialogoImpresion = false;
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            // Console logging only; the user sees no dialog.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Prints an internal-use note with the reportNotaUsoiGeneric template. The layout is that of
     * runReportGenericTransf plus responsable at datos[14], so datos needs at least 15 entries.
     */
    public void runReportGenericUsointerno(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaUsoiGeneric.jasper");
            System.out.println("master " + master);
            // Missing template: console message and early return, no exception to the caller.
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
            // Positions 0 to 13 carry the same keys as in runReportGenericTransf, including origen
            // at 3 and destino at 5.
            Map parametro = new HashMap();
            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("origen", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("destino", datos[5]);
            parametro.put("inota", datos[6]);
            parametro.put("telefono", datos[7]);
            parametro.put("ruc", datos[9]);
            parametro.put("vendedor", datos[8]);
            parametro.put("subtotal", datos[10]);
            parametro.put("totalitem", datos[11]);
            parametro.put("totalliq", datos[12]);
            parametro.put("pc", datos[13]);
            // An array built for the transfer note has only 14 entries, so reading index 14 throws
            // here and the catch skips printing.
            parametro.put("responsable", datos[14]);

            // Same five-column row adapter. A row shorter than five entries fails only when the
            // template requests the missing column.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                // Returns false once the cursor passes the last row. For an empty list this
                // happens on the first call.
                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("subtotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    return value;
                }
            };
            // Parameters and data source are fixed by now; the fill reads the rows in list order.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            boolean dialogoImpresion = false;
            // false: print at once on the default printer.
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            // Logged only; no dialog.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Prints the generic sales note (reportNotaGeneric). It uses the same keys as runReport plus
     * pc from datos[14], so datos needs at least 15 entries. Rows keep the five-column layout.
     */
    public void runReportGeneric(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaGeneric.jasper");
            System.out.println("master " + master);
            // A null URL ends the call with a console line only.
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
            // Indexes 0 to 13 go under the same names as in runReport, so a 15-entry array for
            // this method also satisfies runReport.
            Map parametro = new HashMap();
            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("cliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("direccion", datos[5]);
            parametro.put("inota", datos[6]);
            parametro.put("telefono", datos[7]);
            parametro.put("ruc", datos[9]);
            parametro.put("vendedor", datos[8]);
            parametro.put("subtotal", datos[10]);
            parametro.put("totalitem", datos[11]);
            parametro.put("totalliq", datos[12]);
            parametro.put("telefonoemp", datos[13]);
            // pc is the only parameter added compared with runReport. It is passed through
            // unchanged.
            parametro.put("pc", datos[14]);

            // The data source exposes list in its given order. No sorting or filtering is done
            // here.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Only the requested column is read. For example, a template that never asks for
                // codigo works with any value at position 0.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("subtotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    return value;
                }
            };
            // next() and getFieldValue() are called by the fill engine, never directly by this
            // class.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            boolean dialogoImpresion = false;
            // The job goes to whatever the platform reports as the default printer.
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            // Console only; the caller is not told that printing failed.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Prints reportNotaGenericFerreteriaedit. Its descripcion field receives a whole fixed-width
     * text line built from all five row columns, not the bare description. Parameters match
     * runReportGeneric, so datos needs at least 15 entries.
     */
    public void runReportGenericFerreteriaedit(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaGenericFerreteriaedit.jasper");
            System.out.println("master " + master);
            // Missing template: logged, then return.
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
            // Same parameter layout as runReportGeneric, positions 0 to 14.
            Map parametro = new HashMap();
            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("cliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("direccion", datos[5]);
            parametro.put("inota", datos[6]);
            parametro.put("telefono", datos[7]);
            parametro.put("ruc", datos[9]);
            parametro.put("vendedor", datos[8]);
            parametro.put("subtotal", datos[10]);
            parametro.put("totalitem", datos[11]);
            parametro.put("totalliq", datos[12]);
            parametro.put("telefonoemp", datos[13]);
            parametro.put("pc", datos[14]);

            JRDataSource data = new JRDataSource() {

                // Cursor for this fill only, starting before row 0.
                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // codigo, cantidad, precio and subtotal still return the raw columns. Only
                // descripcion is reformatted.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    // Builds a line of the form code(7), 2 spaces, description(33), 3 spaces,
                    // quantity(5), 2 spaces, price(10), 2 spaces, total(10). That is 74 characters
                    // when each part has exactly its width. A part is cut when its ut.trim result
                    // is longer than the width, and padded with spaces on the right otherwise.
                    if ("descripcion".equals(jrf.getName())) {
                        String des = "";
                        // Description width is 33. A longer ut.trim result is cut to its first 33
                        // characters. Otherwise the raw column, not the ut.trim result, is padded,
                        // so a raw value already 33 or more characters long is kept as it is.
                        if (ut.trim(list.get(inddet)[1]).length() > 33) {
                            des = ut.trim(list.get(inddet)[1]).substring(0, 33);
                        } else {
                            des = list.get(inddet)[1];
                            while (des.length() < 33) {
                                des = des + " ";
                            }
                        }
                        //CODIGO
                        String cod = "";
                        // Code width is 7. For a ut.trim result of "AB12", three spaces are
                        // appended, giving "AB12   ". A 9-character result keeps its first 7
                        // characters.
                        if (ut.trim(list.get(inddet)[0]).length() > 7) {
                            cod = ut.trim(list.get(inddet)[0]).substring(0, 7);
                        } else {
                            cod = ut.trim(list.get(inddet)[0]);
                            while (cod.length() < 7) {
                                cod = cod + " ";
                            }
                        }
                        //CANTIDAD
                        String cant = "";
                        // Quantity width is 5. When the ut.trim result exceeds 5, the first 5
                        // characters are taken from the raw column instead.
                        if (ut.trim(list.get(inddet)[2]).length() > 5) {
                            cant = list.get(inddet)[2].substring(0, 5);
                        } else {
                            cant = ut.trim(list.get(inddet)[2]);
                            while (cant.length() < 5) {
                                cant = cant + " ";
                            }
                        }
                        //PRECIO UNITARIO
                        String pre = "";
                        // Unit price width is 10, with the same rule as the quantity: pad the
                        // ut.trim result, or cut the raw value to 10.
                        if (ut.trim(list.get(inddet)[3]).length() > 10) {
                            pre = list.get(inddet)[3].substring(0, 10);
                        } else {
                            pre = ut.trim(list.get(inddet)[3]);
                            while (pre.length() < 10) {
                                pre = pre + " ";
                            }
                        }

                        //TOTAL ITEM
                        String tot = "";
                        // Row total width is 10, with the same rule. For example, a ut.trim result
                        // of "125000" becomes "125000" followed by four spaces.
                        if (ut.trim(list.get(inddet)[4]).length() > 10) {
                            tot = list.get(inddet)[4].substring(0, 10);
                        } else {
                            tot = ut.trim(list.get(inddet)[4]);
                            while (tot.length() < 10) {
                                tot = tot + " ";
                            }
                        }
                        // The columns line up from row to row only when every part has exactly its
                        // width and the field is drawn in a fixed-width font.
                        value = cod + "  " + des + "   " + cant + "  " + pre+"  "+tot;

                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("subtotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    return value;
                }
            };
            // Because the descripcion branch reads columns 0 to 4, a row shorter than five entries
            // throws during this fill whenever descripcion is requested.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            boolean dialogoImpresion = false;
            // Silent print on the default printer.
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            // Logged only.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Prints reportNotaGenericFerreteriaeditRetocado, with the same fixed-width descripcion line
     * as runReportGenericFerreteriaedit. It adds descuento and entrega from datos[15] and
     * datos[16], so datos needs at least 17 entries.
     */
    public void runReportGenericFerreteriaeditRetocadoContado(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaGenericFerreteriaeditRetocado.jasper");
            System.out.println("master " + master);
            // A missing template ends the call here.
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
            // Positions 0 to 14 keep their runReportGeneric meaning; the two extra keys follow.
            Map parametro = new HashMap();
            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("cliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("direccion", datos[5]);
            parametro.put("inota", datos[6]);
            parametro.put("telefono", datos[7]);
            parametro.put("ruc", datos[9]);
            parametro.put("vendedor", datos[8]);
            parametro.put("subtotal", datos[10]);
            parametro.put("totalitem", datos[11]);
            parametro.put("totalliq", datos[12]);
            parametro.put("telefonoemp", datos[13]);
            parametro.put("pc", datos[14]);
            // descuento and entrega are read last. An array of 15 or 16 entries fails at this
            // point, before anything is filled.
            parametro.put("descuento", datos[15]);
            parametro.put("entrega", datos[16]);


            // Row source: one detail record per element of list, starting from row 0.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    // This branch reads columns 0 to 4. A request for descripcion therefore needs
                    // all five entries in the row, even if the template never shows cantidad or
                    // precio on their own.
                    if ("descripcion".equals(jrf.getName())) {
                        String des = "";
                        // Description part: 33 characters, cut or padded as in
                        // runReportGenericFerreteriaedit.
                        if (ut.trim(list.get(inddet)[1]).length() > 33) {
                            des = ut.trim(list.get(inddet)[1]).substring(0, 33);
                        } else {
                            des = list.get(inddet)[1];
                            while (des.length() < 33) {
                                des = des + " ";
                            }
                        }
                        //CODIGO
                        String cod = "";
                        // Code part: 7 characters.
                        if (ut.trim(list.get(inddet)[0]).length() > 7) {
                            cod = ut.trim(list.get(inddet)[0]).substring(0, 7);
                        } else {
                            cod = ut.trim(list.get(inddet)[0]);
                            while (cod.length() < 7) {
                                cod = cod + " ";
                            }
                        }
                        //CANTIDAD
                        String cant = "";
                        // Quantity part: 5 characters. When the value is too long, the cut is
                        // taken from the raw column.
                        if (ut.trim(list.get(inddet)[2]).length() > 5) {
                            cant = list.get(inddet)[2].substring(0, 5);
                        } else {
                            cant = ut.trim(list.get(inddet)[2]);
                            while (cant.length() < 5) {
                                cant = cant + " ";
                            }
                        }
                        //PRECIO UNITARIO
                        String pre = "";
                        // Unit price part: 10 characters.
                        if (ut.trim(list.get(inddet)[3]).length() > 10) {
                            pre = list.get(inddet)[3].substring(0, 10);
                        } else {
                            pre = ut.trim(list.get(inddet)[3]);
                            while (pre.length() < 10) {
                                pre = pre + " ";
                            }
                        }

                        //TOTAL ITEM
                        String tot = "";
                        // Row total part: 10 characters.
                        if (ut.trim(list.get(inddet)[4]).length() > 10) {
                            tot = list.get(inddet)[4].substring(0, 10);
                        } else {
                            tot = ut.trim(list.get(inddet)[4]);
                            while (tot.length() < 10) {
                                tot = tot + " ";
                            }
                        }
                        // Example with raw values "AB12", "NAIL", "3", "500" and "1500" and no
                        // surrounding spaces: the line is "AB12   ", two spaces, "NAIL" padded to
                        // 33, three spaces, "3    ", two spaces, "500       ", two spaces, "1500
                        // ".
                        value = cod + "  " + des + "   " + cant + "  " + pre+"  "+tot;

                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("subtotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    return value;
                }
            };
            // The fill calls getFieldValue for each field of each row, so the formatting above
            // runs once per row.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            boolean dialogoImpresion = false;
            // false: no dialog, default printer.
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            // Console only.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Credit version of runReportGenericFerreteriaeditRetocadoContado. It has the same parameters
     * and row formatting but loads reportNotaGenericFerreteriaeditRetocadoCredito2. datos needs at
     * least 17 entries.
     */
    public void runReportGenericFerreteriaeditRetocadoCredito(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaGenericFerreteriaeditRetocadoCredito2.jasper");
            System.out.println("master " + master);
            // Missing template: logged and return.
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
            // Keys and positions are the same as in the cash version, so one datos array can be
            // sent to either method.
            Map parametro = new HashMap();
            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("cliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("direccion", datos[5]);
            parametro.put("inota", datos[6]);
            parametro.put("telefono", datos[7]);
            parametro.put("ruc", datos[9]);
            parametro.put("vendedor", datos[8]);
            parametro.put("subtotal", datos[10]);
            parametro.put("totalitem", datos[11]);
            parametro.put("totalliq", datos[12]);
            parametro.put("telefonoemp", datos[13]);
            parametro.put("pc", datos[14]);
            parametro.put("descuento", datos[15]);
            parametro.put("entrega", datos[16]);


            // Each call builds a new data source with its own cursor at -1.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    // Same layout of code, description, quantity, price and total. The widths are
                    // written out again in each Ferreteriaedit method, not shared between them.
                    if ("descripcion".equals(jrf.getName())) {
                        String des = "";
                        // Description: cut to 33 characters, or raw value padded to 33.
                        if (ut.trim(list.get(inddet)[1]).length() > 33) {
                            des = ut.trim(list.get(inddet)[1]).substring(0, 33);
                        } else {
                            des = list.get(inddet)[1];
                            while (des.length() < 33) {
                                des = des + " ";
                            }
                        }
                        //CODIGO
                        String cod = "";
                        // Code: cut to 7 characters, or ut.trim result padded to 7.
                        if (ut.trim(list.get(inddet)[0]).length() > 7) {
                            cod = ut.trim(list.get(inddet)[0]).substring(0, 7);
                        } else {
                            cod = ut.trim(list.get(inddet)[0]);
                            while (cod.length() < 7) {
                                cod = cod + " ";
                            }
                        }
                        //CANTIDAD
                        String cant = "";
                        // Quantity: 5 characters. A value too long is cut from the raw column.
                        if (ut.trim(list.get(inddet)[2]).length() > 5) {
                            cant = list.get(inddet)[2].substring(0, 5);
                        } else {
                            cant = ut.trim(list.get(inddet)[2]);
                            while (cant.length() < 5) {
                                cant = cant + " ";
                            }
                        }
                        //PRECIO UNITARIO
                        String pre = "";
                        // Price: 10 characters.
                        if (ut.trim(list.get(inddet)[3]).length() > 10) {
                            pre = list.get(inddet)[3].substring(0, 10);
                        } else {
                            pre = ut.trim(list.get(inddet)[3]);
                            while (pre.length() < 10) {
                                pre = pre + " ";
                            }
                        }
                        //TOTAL ITEM
                        String tot = "";
                        // Total: 10 characters.
                        if (ut.trim(list.get(inddet)[4]).length() > 10) {
                            tot = list.get(inddet)[4].substring(0, 10);
                        } else {
                            tot = ut.trim(list.get(inddet)[4]);
                            while (tot.length() < 10) {
                                tot = tot + " ";
                            }
                        }
                        // The separators between parts are fixed. Only the part widths adapt to
                        // the data.
                        value = cod + "  " + des + "   " + cant + "  " + pre+"  "+tot;

                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("subtotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    return value;
                }
            };
            // A row missing any of positions 0 to 4 throws here when descripcion is requested.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            boolean dialogoImpresion = false;
            // Default printer, no dialog.
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Prints reportNotaAutocom silently and adds an enletras parameter derived from datos[10]. It
     * reads datos positions 0 to 12 only, so 13 entries suffice. Rows keep the five-column layout.
     */
    public void runReport2(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaAutocom.jasper");
            System.out.println("master " + master);
            // Missing template: console line, return.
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
            // Unlike runReport, index 13 is not read here, and no telefonoemp key is set.
            Map parametro = new HashMap();
            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("cliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("direccion", datos[5]);
            parametro.put("inota", datos[6]);
            parametro.put("telefono", datos[7]);
            parametro.put("ruc", datos[9]);
            parametro.put("vendedor", datos[8]);
            parametro.put("subtotal", datos[10]);
            parametro.put("totalitem", datos[11]);
            parametro.put("totalliq", datos[12]);
            // A new NtoLetras is created on each call; its result becomes the enletras parameter.
            NtoLetras n = new NtoLetras();
            // datos[10], which is also passed as subtotal, goes through ut.cambNumero, then
            // ut.redondeoCompleto, and the result is parsed with Long.parseLong before reaching
            // n.toLetras. If that string is not a plain integer, parseLong throws
            // NumberFormatException, the catch logs it, and nothing prints.
            parametro.put("enletras", n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(datos[10])))));

            // Row adapter over list with the five-column note layout.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // codigo 0, descripcion 1, cantidad 2, precio 3, subtotal 4. Any other name
                // returns null.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("subtotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    return value;
                }
            };
            // Filling happens only after enletras has been worked out, so a failure there prevents
            // the fill entirely.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            boolean dialogoImpresion = false;
            // false: silent print on the default printer.
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            // Logged only, with no dialog, unlike the printer-selecting methods.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Prints a legal invoice with reportNotaAutocomMod1 on the printer named in the record
     * returned by DAOPanControl.busca(), not on the default printer. datos needs at least 17
     * entries. Rows need at least 7 entries when the template reads iva10.
     */
    public void runRep30Super(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaAutocomMod1.jasper");
            System.out.println("master " + master);
            // Missing template: the method ends before the configuration is looked up.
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
            // Legal layout of datos: dia, mes and anho at 0 to 2; contado and credito at 3 and 4;
            // cliente, ruc, direccion and telefono at 5 to 8; subexenta, sub5 and sub10 at 9 to
            // 11; total at 12; tliq5, tliq10 and totalIva at 13 to 15; enletras at 16. All are
            // passed as given.
            Map parametro = new HashMap();
            parametro.put("dia", datos[0]);
            parametro.put("mes", datos[1]);
            parametro.put("anho", datos[2]);
            parametro.put("contado", datos[3]);
            parametro.put("credito", datos[4]);
            parametro.put("cliente", datos[5]);
            parametro.put("ruc", datos[6]);
            parametro.put("direccion", datos[7]);
            parametro.put("telefono", datos[8]);
            parametro.put("subexenta", datos[9]);
            parametro.put("sub5", datos[10]);
            parametro.put("sub10", datos[11]);
            parametro.put("total", datos[12]);
            parametro.put("tliq5", datos[13]);
            parametro.put("tliq10", datos[14]);
            parametro.put("totalIva", datos[15]);
            parametro.put("enletras", datos[16]);

            // Data source for the legal row layout. Each row needs up to seven entries.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Legal rows differ from note rows: codigo 0, cantidad 1, descripcion 2, precio 3,
                // exenta 4, iva5 5, iva10 6. Rows built for the five-column notes put the
                // description at 1, so they cannot be reused here unchanged.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("exenta".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("iva5".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("iva10".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }

                    return value;
                }
            };
            // The filled report stays in memory and is handed to the exporter below, not to
            // JasperPrintManager.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);


            //Imprimir
            PanControlVO pan = DAOPanControl.busca();
            // Lists every installed print service on the console. This shows the exact names that
            // the configured printer name has to be found inside.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            // Logs the number of services found.
            System.out.println("numero de imp: " + services.length);
            for (int i = 0; i < services.length; i++) {
                System.out.println("numero de imp: " + (services[i].getName()));
            }
            AttributeSet aset = new HashAttributeSet();
            // The configured name is upper-cased and trimmed, the same normalization used by the
            // matching loop below.
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            //busca el Service de impresion por su nombre.
            services = PrintServiceLookup.lookupPrintServices(null, aset);
            // The choice is made over the full, unfiltered list of services.
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
            // Index 0 is the fallback. If no service name contains the configured name, the first
            // installed service receives the job.
            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    // Case-insensitive substring test on trimmed names, and the last match wins.
                    // With services "PDF", "EPSON LX-350" and "EPSON LX-350 (2)" and a configured
                    // " epson lx ", indexes 1 and 2 match and im ends at 2.
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        im = i;
                    }
                }
            }
            JRExporter exporter = new JRPrintServiceExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            // With no print services at all, service is empty and service[0] throws
            // ArrayIndexOutOfBoundsException. The catch below reports it in a dialog.
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, service[im]);
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_REQUEST_ATTRIBUTE_SET, null);
            // Sends the filled pages to the chosen service. No print dialog is shown.
            exporter.exportReport();
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            // Besides the console log, the exception message appears in a modal dialog that has no
            // parent window.
            JOptionPane.showMessageDialog(null, j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Same flow as runRep30Super, using the reportLegalbrufarma template and one extra parameter,
     * descuento from datos[17]. datos therefore needs at least 18 entries.
     */
    public void runLegalBrufarma(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportLegalbrufarma.jasper");
            System.out.println("master " + master);
            // Missing template: console line, return.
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
            // Positions 0 to 16 follow the legal layout used by runRep30Super.
            Map parametro = new HashMap();
            parametro.put("dia", datos[0]);
            parametro.put("mes", datos[1]);
            parametro.put("anho", datos[2]);
            parametro.put("contado", datos[3]);
            parametro.put("credito", datos[4]);
            parametro.put("cliente", datos[5]);
            parametro.put("ruc", datos[6]);
            parametro.put("direccion", datos[7]);
            parametro.put("telefono", datos[8]);
            parametro.put("subexenta", datos[9]);
            parametro.put("sub5", datos[10]);
            parametro.put("sub10", datos[11]);
            parametro.put("total", datos[12]);
            parametro.put("tliq5", datos[13]);
            parametro.put("tliq10", datos[14]);
            parametro.put("totalIva", datos[15]);
            parametro.put("enletras", datos[16]);
            // descuento is read last. A 17-entry array built for runRep30Super fails on this line
            // and nothing prints.
            parametro.put("descuento", datos[17]);

            // Per-call data source, cursor starting at -1.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Row columns: codigo 0, cantidad 1, descripcion 2, precio 3, exenta 4, iva5 5,
                // iva10 6. Only the columns the template asks for are read.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("exenta".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("iva5".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("iva10".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }

                    return value;
                }
            };
            // The report is filled completely before any printer is looked up.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);


            //Imprimir
            PanControlVO pan = DAOPanControl.busca();
            // Console listing of installed services, useful for checking the configured name
            // against them.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            for (int i = 0; i < services.length; i++) {
                System.out.println("numero de imp: " + (services[i].getName()));
            }
            AttributeSet aset = new HashAttributeSet();
            // Normalizes the configured name: upper case, no surrounding spaces.
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            //busca el Service de impresion por su nombre.
            services = PrintServiceLookup.lookupPrintServices(null, aset);
            // The search below runs on a fresh list of all services.
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
            // Without a match, index 0 is used.
            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    // A later match overwrites an earlier one, so the last matching service is
                    // chosen.
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        im = i;
                    }
                }
            }
            JRExporter exporter = new JRPrintServiceExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            // An empty service list throws here, and the error is shown in the dialog below.
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, service[im]);
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_REQUEST_ATTRIBUTE_SET, null);
            exporter.exportReport();
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            // The exception message is shown to the user as well as logged.
            JOptionPane.showMessageDialog(null, j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Prints reportLegalFarmSandri after showing the print dialog, so the user picks the printer.
     * datos needs at least 19 entries: the legal layout plus guarani at 17 and dolar at 18.
     */
    public void runLegalFarmaSandri(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportLegalFarmSandri.jasper");
            System.out.println("master " + master);
            // Missing template: console line, return.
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
            // Positions 0 to 15 follow the legal layout of runRep30Super.
            Map parametro = new HashMap();
            parametro.put("dia", datos[0]);
            parametro.put("mes", datos[1]);
            parametro.put("anho", datos[2]);
            parametro.put("contado", datos[3]);
            parametro.put("credito", datos[4]);
            parametro.put("cliente", datos[5]);
            parametro.put("ruc", datos[6]);
            parametro.put("direccion", datos[7]);
            parametro.put("telefono", datos[8]);
            parametro.put("subexenta", datos[9]);
            parametro.put("sub5", datos[10]);
            parametro.put("sub10", datos[11]);
            parametro.put("total", datos[12]);
            parametro.put("tliq5", datos[13]);
            parametro.put("tliq10", datos[14]);
            parametro.put("totalIva", datos[15]);
            // enletras is upper-cased here. A null at datos[16] throws NullPointerException and
            // ends in the catch.
            parametro.put("enletras", datos[16].toUpperCase());
            // guarani and dolar sit where other legal methods keep descuento, so their arrays are
            // not interchangeable with this one.
            parametro.put("guarani", datos[17]);
            parametro.put("dolar", datos[18]);


            // Data source over the seven-column legal rows.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // codigo 0, cantidad 1, descripcion 2, precio 3, exenta 4, iva5 5, iva10 6.
                // Unknown names return null.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("exenta".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("iva5".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("iva10".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }

                    return value;
                }
            };
            // Fill first; the dialog appears only after the report has been built.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // true opens the print dialog before printing. If the user cancels it, the job is not
            // printed.
            boolean dialogoImpresion = true;
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            // Errors are also shown in a dialog.
            JOptionPane.showMessageDialog(null, j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Fills reportLegalhvnMaster from a database connection, not from list, so the template's own
     * query supplies the detail rows. datos needs at least 19 entries. Positions 2 and 4 are not
     * read.
     */
    public void runLegalHVN(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportLegalhvnMaster.jasper");
            System.out.println("master " + master);
            // Missing template: console line, return.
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

            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("exenta".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("iva5".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("iva10".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }

                    return value;
                }
            };
            // Unlike the other legal methods, the date arrives as one string in fecha (datos[1]),
            // and tipo comes from datos[0].
            Map parametro = new HashMap();
            // venta is the only non-string parameter: datos[3] is parsed with Integer.parseInt.
            // For example, "0045" becomes 45, while a non-numeric value throws
            // NumberFormatException before anything is filled.
            parametro.put("venta", Integer.parseInt(datos[3]));
            parametro.put("fecha", datos[1]);
            parametro.put("tipo", datos[0]);
            parametro.put("cliente", datos[5]);
            parametro.put("ruc", datos[6]);
            parametro.put("direccion", datos[7]);
            parametro.put("telefono", datos[8]);
            parametro.put("subexenta", datos[9]);
            parametro.put("sub5", datos[10]);
            parametro.put("sub10", datos[11]);
            parametro.put("total", datos[12]);
            parametro.put("tliq5", datos[13]);
            parametro.put("tliq10", datos[14]);
            parametro.put("totalIva", datos[15]);
            // Upper-cased as in runLegalFarmaSandri. A null entry throws.
            parametro.put("enletras", datos[16].toUpperCase());
            parametro.put("guarani", datos[17]);
            parametro.put("dolar", datos[18]);
            // Parses datos[3] a second time, only to log it.
            System.out.println(Integer.parseInt(datos[3]));
            //ruta del directorio de trabajo
            String lugar=System.getProperty("user.dir") + "\\";
            // lugar is the JVM working directory with a backslash appended; for example, C:\pos
            // becomes C:\pos\. It is passed to the template under the key lugar.
            System.out.println(lugar);
            parametro.put("lugar", lugar );


            // This fillReport overload takes a connection. The template runs its query over
            // CadConexion.conectarBASE() and can use the parameters above, venta among them.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, CadConexion.conectarBASE());
            // true: the user chooses the printer in the dialog.
            boolean dialogoImpresion = true;
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            // Errors, including a failed connection or query, reach this dialog.
            JOptionPane.showMessageDialog(null, j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Same as runLegalHVN but with the reportLegalhvnMasterLibre template. The parameters, the
     * database-driven fill and the print dialog are identical.
     */
    public void runLegalHVNLibre(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportLegalhvnMasterLibre.jasper");
            System.out.println("master " + master);
            // Missing template: console line, return.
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

            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("exenta".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("iva5".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("iva10".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }

                    return value;
                }
            };
            // venta must parse as an int. The other positions pass through as strings.
            Map parametro = new HashMap();
            parametro.put("venta", Integer.parseInt(datos[3]));
            parametro.put("fecha", datos[1]);
            parametro.put("tipo", datos[0]);
            parametro.put("cliente", datos[5]);
            parametro.put("ruc", datos[6]);
            parametro.put("direccion", datos[7]);
            parametro.put("telefono", datos[8]);
            parametro.put("subexenta", datos[9]);
            parametro.put("sub5", datos[10]);
            parametro.put("sub10", datos[11]);
            parametro.put("total", datos[12]);
            parametro.put("tliq5", datos[13]);
            parametro.put("tliq10", datos[14]);
            parametro.put("totalIva", datos[15]);
            // A null enletras throws here.
            parametro.put("enletras", datos[16].toUpperCase());
            parametro.put("guarani", datos[17]);
            parametro.put("dolar", datos[18]);
            // Log-only second parse of datos[3].
            System.out.println(Integer.parseInt(datos[3]));
            //ruta del directorio de trabajo
            String lugar=System.getProperty("user.dir") + "\\";
            // Working directory plus a trailing backslash, as in runLegalHVN.
            System.out.println(lugar);
            parametro.put("lugar", lugar );

            // Each call asks CadConexion for a connection for this fill.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, CadConexion.conectarBASE());
            boolean dialogoImpresion = true;
            // Print dialog shown first.
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            JOptionPane.showMessageDialog(null, j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     *NOTA DE DEVOLUCION
     * @param list
     * @param datos
     */
    public void runNotDevolucion(final List<String[]> list, String[] datos) {
        // Prints a return note (reportNotaDevolucion) on the default printer, without a dialog.
        // Its datos layout differs from the sales notes after index 4: inota 5, numfactura 6,
        // vendedor 7, subtotal 8, totalitem 9, totalcredito 10. At least 11 entries are needed.
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaDevolucion.jasper");
            System.out.println("master " + master);
            if (master == null) {
                // Missing template: logged, return.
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
            // There are no direccion, telefono or ruc keys here. A sales-note array passed in
            // would put its direccion under inota.
            Map parametro = new HashMap();
            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("cliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("inota", datos[5]);
            parametro.put("numfactura", datos[6]);
            parametro.put("vendedor", datos[7]);
            parametro.put("subtotal", datos[8]);
            parametro.put("totalitem", datos[9]);
            parametro.put("totalcredito", datos[10]);

            // Return-note rows use the same five-column layout as sales notes.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // codigo, descripcion, cantidad, precio and subtotal are at positions 0 to 4 of
                // each row.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("subtotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    return value;
                }
            };
            // Fill errors end in the catch below.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // false: silent print.
            boolean dialogoImpresion = false;
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            // Console only.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * NOTA DE DEVOLUCION GENERICA
     * @param list
     * @param datos
     */
    public void runNotDevolucionGenerico(final List<String[]> list, String[] datos) {
        // Generic return note: same 11-entry datos layout and rows as runNotDevolucion, printed
        // with reportNotaDevolucionGeneric.
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaDevolucionGeneric.jasper");
            System.out.println("master " + master);
            // Missing template: logged, return.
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
            // Key order and positions are identical to runNotDevolucion.
            Map parametro = new HashMap();
            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("cliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("inota", datos[5]);
            parametro.put("numfactura", datos[6]);
            parametro.put("vendedor", datos[7]);
            parametro.put("subtotal", datos[8]);
            parametro.put("totalitem", datos[9]);
            parametro.put("totalcredito", datos[10]);

            // Per-call row source.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Five-column lookup. Unknown names return null.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("subtotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    return value;
                }
            };
            // The fill reads every row of list in order.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            boolean dialogoImpresion = false;
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            // Logged only.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Reporte legal
     * @param list
     * @param datos
     */
    public void runRepLegalMyG(final List<String[]> list, String[] datos) {
        // Legal invoice with the reportLegalMyG template, sent to the configured printer exactly
        // as in runRep30Super. datos needs 17 entries, and rows follow the seven-column legal
        // layout.
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportLegalMyG.jasper");
            System.out.println("master " + master);
            // Missing template: console line, return.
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
            // Legal positions 0 to 16. No descuento key.
            Map parametro = new HashMap();
            parametro.put("dia", datos[0]);
            parametro.put("mes", datos[1]);
            parametro.put("anho", datos[2]);
            parametro.put("contado", datos[3]);
            parametro.put("credito", datos[4]);
            parametro.put("cliente", datos[5]);
            parametro.put("ruc", datos[6]);
            parametro.put("direccion", datos[7]);
            parametro.put("telefono", datos[8]);
            parametro.put("subexenta", datos[9]);
            parametro.put("sub5", datos[10]);
            parametro.put("sub10", datos[11]);
            parametro.put("total", datos[12]);
            parametro.put("tliq5", datos[13]);
            parametro.put("tliq10", datos[14]);
            parametro.put("totalIva", datos[15]);
            parametro.put("enletras", datos[16]);

            // Row source over list.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Description at position 2 and quantity at 1, the legal order.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("exenta".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("iva5".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("iva10".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }

                    return value;
                }
            };
            // The report is built before printer selection, so a fill error skips the lookup
            // entirely.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);


            //Imprimir
            PanControlVO pan = DAOPanControl.busca();
            // Prints the available service names to the console.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            for (int i = 0; i < services.length; i++) {
                System.out.println("numero de imp: " + (services[i].getName()));
            }
            AttributeSet aset = new HashAttributeSet();
            // Configured name from DAOPanControl.busca(), upper-cased and trimmed.
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            //busca el Service de impresion por su nombre.
            services = PrintServiceLookup.lookupPrintServices(null, aset);
            // Unfiltered service list used for the match.
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
            // First service as fallback.
            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    // Substring match ignoring case; the last hit is kept.
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        im = i;
                    }
                }
            }
            JRExporter exporter = new JRPrintServiceExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            // Fails when no service exists at all, and the dialog below then reports it.
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, service[im]);
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_REQUEST_ATTRIBUTE_SET, null);
            exporter.exportReport();
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            // Error shown in a dialog and logged.
            JOptionPane.showMessageDialog(null, j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Reporte legal
     * @param list
     * @param datos
     */
    public void runRepLegalMyGKM11(final List<String[]> list, String[] datos) {
        // Same as runRepLegalMyG but loads reportLegalMyGKM11. The parameters, rows and printer
        // choice are unchanged.
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportLegalMyGKM11.jasper");
            System.out.println("master " + master);
            // Missing template: logged, return.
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
            // 17 legal positions, as in runRepLegalMyG.
            Map parametro = new HashMap();
            parametro.put("dia", datos[0]);
            parametro.put("mes", datos[1]);
            parametro.put("anho", datos[2]);
            parametro.put("contado", datos[3]);
            parametro.put("credito", datos[4]);
            parametro.put("cliente", datos[5]);
            parametro.put("ruc", datos[6]);
            parametro.put("direccion", datos[7]);
            parametro.put("telefono", datos[8]);
            parametro.put("subexenta", datos[9]);
            parametro.put("sub5", datos[10]);
            parametro.put("sub10", datos[11]);
            parametro.put("total", datos[12]);
            parametro.put("tliq5", datos[13]);
            parametro.put("tliq10", datos[14]);
            parametro.put("totalIva", datos[15]);
            parametro.put("enletras", datos[16]);

            // Data source for seven-column rows.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // codigo 0, cantidad 1, descripcion 2, precio 3, exenta 4, iva5 5, iva10 6.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("exenta".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("iva5".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("iva10".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }

                    return value;
                }
            };
            // Fill, then choose the printer.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);


            //Imprimir
            PanControlVO pan = DAOPanControl.busca();
            // Console listing of services.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            for (int i = 0; i < services.length; i++) {
                System.out.println("numero de imp: " + (services[i].getName()));
            }
            AttributeSet aset = new HashAttributeSet();
            // Normalized configured printer name.
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            //busca el Service de impresion por su nombre.
            services = PrintServiceLookup.lookupPrintServices(null, aset);
            // Full list searched.
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
            // Default to the first service when nothing matches.
            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    // The last service whose name contains the configured name is chosen.
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        im = i;
                    }
                }
            }
            JRExporter exporter = new JRPrintServiceExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            // An empty list makes this index fail.
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, service[im]);
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_REQUEST_ATTRIBUTE_SET, null);
            exporter.exportReport();
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            // User sees the error message.
            JOptionPane.showMessageDialog(null, j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Generic note for reportNotaGenericElectro, with the same parameters and rows as
     * runReportGeneric (15 entries in datos, five-column rows), printed silently on the default
     * printer.
     */
    public void runReportGenericElectro(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaGenericElectro.jasper");
            System.out.println("master " + master);
            // Missing template: logged, return.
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
            // Positions 0 to 14, with pc at 14 as in runReportGeneric.
            Map parametro = new HashMap();
            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("cliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("direccion", datos[5]);
            parametro.put("inota", datos[6]);
            parametro.put("telefono", datos[7]);
            parametro.put("ruc", datos[9]);
            parametro.put("vendedor", datos[8]);
            parametro.put("subtotal", datos[10]);
            parametro.put("totalitem", datos[11]);
            parametro.put("totalliq", datos[12]);
            parametro.put("telefonoemp", datos[13]);
            parametro.put("pc", datos[14]);

            // Five-column row source.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Raw column values are returned with no formatting.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("subtotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    return value;
                }
            };
            // A fill error ends in the catch.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            boolean dialogoImpresion = false;
            // No dialog.
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            // Console only.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Reporte legal
     * @param list
     * @param datos
     */
    public void runRepNinojesus(final List<String[]> list, String[] datos) {
        // Legal invoice with the reportNotaAutocomNinoJesus template, sent to the configured
        // printer as in runRep30Super. datos needs 17 entries.
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaAutocomNinoJesus.jasper");
            System.out.println("master " + master);
            if (master == null) {
                // Missing template: console line, return.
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
            // Legal positions 0 to 16.
            Map parametro = new HashMap();
            parametro.put("dia", datos[0]);
            parametro.put("mes", datos[1]);
            parametro.put("anho", datos[2]);
            parametro.put("contado", datos[3]);
            parametro.put("credito", datos[4]);
            parametro.put("cliente", datos[5]);
            parametro.put("ruc", datos[6]);
            parametro.put("direccion", datos[7]);
            parametro.put("telefono", datos[8]);
            parametro.put("subexenta", datos[9]);
            parametro.put("sub5", datos[10]);
            parametro.put("sub10", datos[11]);
            parametro.put("total", datos[12]);
            parametro.put("tliq5", datos[13]);
            parametro.put("tliq10", datos[14]);
            parametro.put("totalIva", datos[15]);
            parametro.put("enletras", datos[16]);

            // Seven-column legal row source.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Description from position 2 and quantity from position 1.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("exenta".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("iva5".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("iva10".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }

                    return value;
                }
            };
            // The report is filled before the printer is chosen.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);


            //Imprimir
            PanControlVO pan = DAOPanControl.busca();
            // Service names are logged.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            for (int i = 0; i < services.length; i++) {
                System.out.println("numero de imp: " + (services[i].getName()));
            }
            AttributeSet aset = new HashAttributeSet();
            // Configured name, normalized.
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            //busca el Service de impresion por su nombre.
            services = PrintServiceLookup.lookupPrintServices(null, aset);
            // Fresh full service list.
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
            // Fallback index 0.
            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    // Last case-insensitive substring match wins.
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        im = i;
                    }
                }
            }
            JRExporter exporter = new JRPrintServiceExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            // No services at all makes this index throw.
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, service[im]);
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_REQUEST_ATTRIBUTE_SET, null);
            exporter.exportReport();
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            // Error dialog.
            JOptionPane.showMessageDialog(null, j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Reporte legal
     * 
     * @param list
     * @param datos
     */
    public void runRepFarmSadi(final List<String[]> list, String[] datos) {
        // Legal invoice with the reportLegalAutocomFarmsadi template, with the same parameters,
        // rows and printer selection as runRep30Super. datos needs 17 entries.
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportLegalAutocomFarmsadi.jasper");
            System.out.println("master " + master);
            if (master == null) {
                // Missing template: console line, return.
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
            // Legal positions 0 to 16.
            Map parametro = new HashMap();
            parametro.put("dia", datos[0]);
            parametro.put("mes", datos[1]);
            parametro.put("anho", datos[2]);
            parametro.put("contado", datos[3]);
            parametro.put("credito", datos[4]);
            parametro.put("cliente", datos[5]);
            parametro.put("ruc", datos[6]);
            parametro.put("direccion", datos[7]);
            parametro.put("telefono", datos[8]);
            parametro.put("subexenta", datos[9]);
            parametro.put("sub5", datos[10]);
            parametro.put("sub10", datos[11]);
            parametro.put("total", datos[12]);
            parametro.put("tliq5", datos[13]);
            parametro.put("tliq10", datos[14]);
            parametro.put("totalIva", datos[15]);
            parametro.put("enletras", datos[16]);

            // Seven-column row source.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // codigo 0, cantidad 1, descripcion 2, precio 3, exenta 4, iva5 5, iva10 6.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("exenta".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("iva5".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("iva10".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }

                    return value;
                }
            };
            // Fill before printer lookup.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);


            //Imprimir
            PanControlVO pan = DAOPanControl.busca();
            // Logs the installed services.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            for (int i = 0; i < services.length; i++) {
                System.out.println("numero de imp: " + (services[i].getName()));
            }
            AttributeSet aset = new HashAttributeSet();
            // Configured printer name in upper case without surrounding spaces.
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            //busca el Service de impresion por su nombre.
            services = PrintServiceLookup.lookupPrintServices(null, aset);
            // All services considered.
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
            // First service if no name matches.
            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    // The last matching name wins.
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        im = i;
                    }
                }
            }
            JRExporter exporter = new JRPrintServiceExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            // Throws when no service exists.
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, service[im]);
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_REQUEST_ATTRIBUTE_SET, null);
            exporter.exportReport();
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            // Dialog with the error message.
            JOptionPane.showMessageDialog(null, j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Reporte legal
     * @param list
     * @param datos
     */
    public void runRepSantarosacurugua(final List<String[]> list, String[] datos) {
        // Legal invoice with the reportLegsantarosacurugua template, handled like runRep30Super.
        // datos needs 17 entries.
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportLegsantarosacurugua.jasper");
            System.out.println("master " + master);
            if (master == null) {
                // Missing template: console line, return.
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
            // Legal positions 0 to 16.
            Map parametro = new HashMap();
            parametro.put("dia", datos[0]);
            parametro.put("mes", datos[1]);
            parametro.put("anho", datos[2]);
            parametro.put("contado", datos[3]);
            parametro.put("credito", datos[4]);
            parametro.put("cliente", datos[5]);
            parametro.put("ruc", datos[6]);
            parametro.put("direccion", datos[7]);
            parametro.put("telefono", datos[8]);
            parametro.put("subexenta", datos[9]);
            parametro.put("sub5", datos[10]);
            parametro.put("sub10", datos[11]);
            parametro.put("total", datos[12]);
            parametro.put("tliq5", datos[13]);
            parametro.put("tliq10", datos[14]);
            parametro.put("totalIva", datos[15]);
            parametro.put("enletras", datos[16]);

            // Seven-column row source.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Legal column order.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("exenta".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("iva5".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("iva10".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }

                    return value;
                }
            };
            // Fill, then print to the configured printer.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);


            //Imprimir
            PanControlVO pan = DAOPanControl.busca();
            // Logs the installed services.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            for (int i = 0; i < services.length; i++) {
                System.out.println("numero de imp: " + (services[i].getName()));
            }
            AttributeSet aset = new HashAttributeSet();
            // Normalized configured name.
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            //busca el Service de impresion por su nombre.
            services = PrintServiceLookup.lookupPrintServices(null, aset);
            // Full list searched.
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
            // Fallback to the first service.
            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    // Last match kept.
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        im = i;
                    }
                }
            }
            JRExporter exporter = new JRPrintServiceExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            // An empty list throws here.
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, service[im]);
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_REQUEST_ATTRIBUTE_SET, null);
            exporter.exportReport();
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            // Error dialog.
            JOptionPane.showMessageDialog(null, j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Reporte legal
     * @param list
     * @param datos
     */
    public void runRepJoyeriaMacy(final List<String[]> list, String[] datos) {
        // Legal invoice with the reportLegalAutocomJoyeriaMacy template, handled like
        // runRep30Super. datos needs 17 entries.
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportLegalAutocomJoyeriaMacy.jasper");
            System.out.println("master " + master);
            if (master == null) {
                // Missing template: console line, return.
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
            // Legal positions 0 to 16.
            Map parametro = new HashMap();
            parametro.put("dia", datos[0]);
            parametro.put("mes", datos[1]);
            parametro.put("anho", datos[2]);
            parametro.put("contado", datos[3]);
            parametro.put("credito", datos[4]);
            parametro.put("cliente", datos[5]);
            parametro.put("ruc", datos[6]);
            parametro.put("direccion", datos[7]);
            parametro.put("telefono", datos[8]);
            parametro.put("subexenta", datos[9]);
            parametro.put("sub5", datos[10]);
            parametro.put("sub10", datos[11]);
            parametro.put("total", datos[12]);
            parametro.put("tliq5", datos[13]);
            parametro.put("tliq10", datos[14]);
            parametro.put("totalIva", datos[15]);
            parametro.put("enletras", datos[16]);

            // Seven-column row source.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Legal column order: description at 2, quantity at 1.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("exenta".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("iva5".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("iva10".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }

                    return value;
                }
            };
            // Fill before printer lookup.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);


            //Imprimir
            PanControlVO pan = DAOPanControl.busca();
            // Logs the installed services.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            for (int i = 0; i < services.length; i++) {
                System.out.println("numero de imp: " + (services[i].getName()));
            }
            AttributeSet aset = new HashAttributeSet();
            // Configured name, upper-cased and trimmed.
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            //busca el Service de impresion por su nombre.
            services = PrintServiceLookup.lookupPrintServices(null, aset);
            // All services searched.
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
            // First service as fallback.
            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    // Last matching service wins.
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        im = i;
                    }
                }
            }
            JRExporter exporter = new JRPrintServiceExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            // No services makes this index throw.
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, service[im]);
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_REQUEST_ATTRIBUTE_SET, null);
            exporter.exportReport();
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            // Error dialog.
            JOptionPane.showMessageDialog(null, j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Reporte legal
     * @param list
     * @param datos
     */
    public void runRepSantarosaKm7(final List<String[]> list, String[] datos) {
        // Legal invoice whose template and output depend on two configuration values from
        // Conexion.getConf(): pc_empresa and pc_tipoprevisualizacion. Depending on them the result
        // is previewed in a window, printed on the configured printer, or saved as a PDF and
        // opened. datos needs 17 entries.
        try {
            //Cargamos el maestro
            URL master;
            // Template choice: empresa 27 with tipo 0 uses reportLegsantarosacentro; empresa 27
            // with any other tipo uses reportLegsantarosacentroPDF; any other empresa uses
            // reportLegsantarosaKm7PDF, whatever the tipo.
            if(Conexion.getConf().getPc_empresa()==27){
                if(Conexion.getConf().getPc_tipoprevisualizacion()==0){
                    master = getClass().getResource("/reportes/reportLegsantarosacentro.jasper");
                }else{
                    master = getClass().getResource("/reportes/reportLegsantarosacentroPDF.jasper");
                }
            }else{
                master = getClass().getResource("/reportes/reportLegsantarosaKm7PDF.jasper");
            }
            // Logs whichever of the three templates was chosen, or null if it is missing.
            System.out.println("master " + master);
            // A missing template ends the call before any output mode is considered.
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
            // Legal positions 0 to 16, the same for all three templates.
            Map parametro = new HashMap();
            parametro.put("dia", datos[0]);
            parametro.put("mes", datos[1]);
            parametro.put("anho", datos[2]);
            parametro.put("contado", datos[3]);
            parametro.put("credito", datos[4]);
            parametro.put("cliente", datos[5]);
            parametro.put("ruc", datos[6]);
            parametro.put("direccion", datos[7]);
            parametro.put("telefono", datos[8]);
            parametro.put("subexenta", datos[9]);
            parametro.put("sub5", datos[10]);
            parametro.put("sub10", datos[11]);
            parametro.put("total", datos[12]);
            parametro.put("tliq5", datos[13]);
            parametro.put("tliq10", datos[14]);
            parametro.put("totalIva", datos[15]);
            parametro.put("enletras", datos[16]);

            // Seven-column row source, shared by every output mode below.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Legal column order: codigo 0, cantidad 1, descripcion 2, precio 3, exenta 4,
                // iva5 5, iva10 6.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("exenta".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("iva5".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("iva10".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }

                    return value;
                }
            };
            // Output choice: tipo 0 with empresa 27 shows a preview window; tipo 0 with any other
            // empresa prints on the configured printer; tipo 1 writes and opens a PDF. Any other
            // tipo value matches no branch, so the report is not even filled and nothing appears.
            if(Conexion.getConf().getPc_tipoprevisualizacion()==0){
                // Within tipo 0, empresa 27 previews and every other empresa prints.
                if(Conexion.getConf().getPc_empresa()==27){

                    // Each branch fills separately, so the data source is used by exactly one fill
                    // per call.
                    JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                    // The second argument false keeps the application running when the viewer
                    // window is closed.
                    JasperViewer jviewer= new JasperViewer(jasperPrint,false ) ;
                    // The window title is a fixed string, the same for every report shown.
                    jviewer.setTitle("EMPRESA EJEMPLO");
                    // Keeps the viewer usable while application-modal dialogs are open.
                    jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                    //For Full Screen View - default is normal view
                    jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                    // Showing the viewer does not wait for it to close; the method returns right
                    // away.
                    jviewer.setVisible(true);
                }else{
                    // Non-27 companies with tipo 0 print the Km7PDF template through the printer
                    // exporter.
                    JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                    //Imprimir
                    PanControlVO pan = DAOPanControl.busca();
                    // Logs the installed services.
                    PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
                    System.out.println("numero de imp: " + services.length);
                    for (int i = 0; i < services.length; i++) {
                        System.out.println("numero de imp: " + (services[i].getName()));
                    }
                    AttributeSet aset = new HashAttributeSet();
                    // Configured name from DAOPanControl.busca(), normalized.
                    aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
                    //busca el Service de impresion por su nombre.
                    services = PrintServiceLookup.lookupPrintServices(null, aset);
                    // All services searched for the name.
                    PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
                    // First service if nothing matches.
                    int im = 0;
                    if (service.length > 0) {
                        for (int i = 0; i < service.length; i++) {
                            // Last case-insensitive substring match wins.
                            if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                                im = i;
                            }
                        }
                    }
                    JRExporter exporter = new JRPrintServiceExporter();
                    exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                    // No services at all makes this index throw, reported in the dialog.
                    exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, service[im]);
                    exporter.setParameter(JRPrintServiceExporterParameter.PRINT_REQUEST_ATTRIBUTE_SET, null);
                    exporter.exportReport();
                }
            }else if(Conexion.getConf().getPc_tipoprevisualizacion()==1){
                // PDF mode: fill, then export.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // Builds a file-name suffix from ut.fechaActual() with its slashes removed and
                // ut.getHora() with its colons removed, so the name keeps none of those
                // separators.
                String hora= ut.fechaActual().replace("/", "")+""+ut.getHora().replace(":", "");
                // Writes to a fixed Windows path under c:/REPORTES. If the file cannot be written,
                // the export throws and the outer catch shows the message.
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/legalsr"+hora+".pdf");
                // An IOException from opening the file is swallowed, and the PDF stays on disk
                // unopened.
                try {
                    // Same path as the export, rebuilt from the same suffix.
                    File path=new File("c:/REPORTES/legalsr"+hora+".pdf");
                    // Opens the file with the desktop's default PDF handler. On a platform without
                    // Desktop support this throws a runtime exception, which the outer catch
                    // handles.
                    Desktop.getDesktop().open(path);
                  }catch (IOException ex){
                  }
            }

        } catch (Exception j) {
            // Errors from any mode are logged and shown in a dialog.
            System.out.println("Mensaje de Error:" + j.getMessage());
            JOptionPane.showMessageDialog(null, j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Prints reportNotaTeo after showing the print dialog. datos needs at least 20 entries: the
     * runReportGeneric layout plus descuento, entrega, saldototal, moneda and saldoanterior at 15
     * to 19.
     */
    public void runReportNotateo(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaTeo.jasper");
            System.out.println("master " + master);
            // Missing template: logged, return.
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
            // Positions 0 to 14 keep their runReportGeneric meaning.
            Map parametro = new HashMap();
            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("cliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("direccion", datos[5]);
            parametro.put("inota", datos[6]);
            parametro.put("telefono", datos[7]);
            parametro.put("ruc", datos[9]);
            parametro.put("vendedor", datos[8]);
            parametro.put("subtotal", datos[10]);
            parametro.put("totalitem", datos[11]);
            parametro.put("totalliq", datos[12]);
            parametro.put("telefonoemp", datos[13]);
            parametro.put("pc", datos[14]);
            parametro.put("descuento", datos[15]);
            parametro.put("entrega", datos[16]);
            // saldototal, moneda and saldoanterior are passed as given.
            parametro.put("saldototal", datos[17]);
            parametro.put("moneda", datos[18]);
            parametro.put("saldoanterior", datos[19]);

            // Five-column row source.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Raw column values, no padding.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("subtotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    return value;
                }
            };
            // The same template and parameters are used by runPresupuestoapdf, which exports to
            // PDF instead of printing.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // true: the user picks the printer before anything is sent.
            boolean dialogoImpresion = true;
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            // Console only, with no dialog.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Prints reportNotaZapModas silently on the default printer. datos needs at least 22 entries:
     * the runReportNotateo layout plus pienota at 20 and formapago at 21.
     */
    public void runReportNotaZapModas(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaZapModas.jasper");
            System.out.println("master " + master);
            // Missing template: logged, return.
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
            // Positions 0 to 19 match runReportNotateo.
            Map parametro = new HashMap();
            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("cliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("direccion", datos[5]);
            parametro.put("inota", datos[6]);
            parametro.put("telefono", datos[7]);
            parametro.put("ruc", datos[9]);
            parametro.put("vendedor", datos[8]);
            parametro.put("subtotal", datos[10]);
            parametro.put("totalitem", datos[11]);
            parametro.put("totalliq", datos[12]);
            parametro.put("telefonoemp", datos[13]);
            parametro.put("pc", datos[14]);
            parametro.put("descuento", datos[15]);
            parametro.put("entrega", datos[16]);
            parametro.put("saldototal", datos[17]);
            parametro.put("moneda", datos[18]);
            parametro.put("saldoanterior", datos[19]);
            // pienota and formapago are read last. A 20-entry array built for runReportNotateo
            // fails here.
            parametro.put("pienota", datos[20]);
            parametro.put("formapago", datos[21]);

            // Five-column row source.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // codigo 0, descripcion 1, cantidad 2, precio 3, subtotal 4.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("subtotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    return value;
                }
            };
            // A fill error ends in the catch.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            boolean dialogoImpresion = false;
            // No dialog.
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            // Console only.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Prints reportNotaZapModasPasodeHoja silently. Only datos[0] is read, as razon, so a
     * one-entry array is enough. Rows use the five-column layout.
     */
    public void runReportNotaZapModasPasodeHoja(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaZapModasPasodeHoja.jasper");
            System.out.println("master " + master);
            // Missing template: logged, return.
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
            // The single parameter is razon.
            Map parametro = new HashMap();
            parametro.put("razon", datos[0]);
            // Five-column row source over list.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Raw column values by field name.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("subtotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    return value;
                }
            };
            // Filled with just the razon parameter and the rows.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            boolean dialogoImpresion = false;
            // Default printer, no dialog.
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            // Console only.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     *Reporte legal para las notas de venta
     * @param list
     * @param datos
     */
    public void runLegalSiscokm7(final List<String[]> list, String[] datos) {
        // Legal invoice with the reportLegalsiscokm7 template, printed on the printer configured
        // in DAOPanControl.busca(). datos needs 18 entries: the legal layout plus descuento at 17.
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportLegalsiscokm7.jasper");
            System.out.println("master " + master);
            if (master == null) {
                // Missing template: console line, return.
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
            // Legal positions 0 to 16.
            Map parametro = new HashMap();
            parametro.put("dia", datos[0]);
            parametro.put("mes", datos[1]);
            parametro.put("anho", datos[2]);
            parametro.put("contado", datos[3]);
            parametro.put("credito", datos[4]);
            parametro.put("cliente", datos[5]);
            parametro.put("ruc", datos[6]);
            parametro.put("direccion", datos[7]);
            parametro.put("telefono", datos[8]);
            parametro.put("subexenta", datos[9]);
            parametro.put("sub5", datos[10]);
            parametro.put("sub10", datos[11]);
            parametro.put("total", datos[12]);
            parametro.put("tliq5", datos[13]);
            parametro.put("tliq10", datos[14]);
            parametro.put("totalIva", datos[15]);
            parametro.put("enletras", datos[16]);
            // descuento at 17, as in runLegalBrufarma.
            parametro.put("descuento", datos[17]);

            // Seven-column row source.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Legal column order.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("exenta".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("iva5".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("iva10".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }

                    return value;
                }
            };
            // Fill before the printer lookup.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);


            //Imprimir
            PanControlVO pan = DAOPanControl.busca();
            // Logs the installed services.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            for (int i = 0; i < services.length; i++) {
                System.out.println("numero de imp: " + (services[i].getName()));
            }
            AttributeSet aset = new HashAttributeSet();
            // Normalized configured name.
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            //busca el Service de impresion por su nombre.
            services = PrintServiceLookup.lookupPrintServices(null, aset);
            // Full service list.
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
            // Fallback to the first service.
            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    // Last match kept.
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        im = i;
                    }
                }
            }
            JRExporter exporter = new JRPrintServiceExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            // No services makes this index throw.
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, service[im]);
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_REQUEST_ATTRIBUTE_SET, null);
            exporter.exportReport();
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            // Error dialog.
            JOptionPane.showMessageDialog(null, j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     *Reporte legal para las notas de venta
     * @param list
     * @param datos
     */
    public void runLegalMelos(final List<String[]> list, String[] datos) {
        // Legal invoice with the reportLegalmelos template. The parameters and rows are those of
        // runLegalSiscokm7, but the printer name comes from Conexion.getConf() instead of
        // DAOPanControl.busca(). datos needs 18 entries.
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportLegalmelos.jasper");
            System.out.println("master " + master);
            if (master == null) {
                // Missing template: console line, return.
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
            // Legal positions 0 to 16.
            Map parametro = new HashMap();
            parametro.put("dia", datos[0]);
            parametro.put("mes", datos[1]);
            parametro.put("anho", datos[2]);
            parametro.put("contado", datos[3]);
            parametro.put("credito", datos[4]);
            parametro.put("cliente", datos[5]);
            parametro.put("ruc", datos[6]);
            parametro.put("direccion", datos[7]);
            parametro.put("telefono", datos[8]);
            parametro.put("subexenta", datos[9]);
            parametro.put("sub5", datos[10]);
            parametro.put("sub10", datos[11]);
            parametro.put("total", datos[12]);
            parametro.put("tliq5", datos[13]);
            parametro.put("tliq10", datos[14]);
            parametro.put("totalIva", datos[15]);
            parametro.put("enletras", datos[16]);
            // descuento at 17.
            parametro.put("descuento", datos[17]);

            // Seven-column row source.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Description at 2, quantity at 1.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("exenta".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("iva5".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("iva10".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }

                    return value;
                }
            };
            // Fill before printer selection.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);


            //Imprimir
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            // Logs the number of installed services.
            System.out.println("numero de imp: " + services.length);
            for (int i = 0; i < services.length; i++) {
                System.out.println("numero de imp: " + (services[i].getName()));
            }
            AttributeSet aset = new HashAttributeSet();
            // The name is read from Conexion.getConf() each time it is needed, here and in the
            // loop.
            aset.add(new PrinterName(Conexion.getConf().getPc_implegal().toUpperCase().trim(), null));
            //busca el Service de impresion por su nombre.
            services = PrintServiceLookup.lookupPrintServices(null, aset);
            // All services searched.
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
            // First service as fallback.
            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    // Same case-insensitive substring rule; the last match wins.
                    if (service[i].getName().trim().toUpperCase().contains(Conexion.getConf().getPc_implegal().toUpperCase().trim())) {
                        im = i;
                    }
                }
            }
            JRExporter exporter = new JRPrintServiceExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            // Throws if no service exists.
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, service[im]);
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_REQUEST_ATTRIBUTE_SET, null);
            exporter.exportReport();
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            // Error dialog.
            JOptionPane.showMessageDialog(null, j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Prints reportNotaGenericaDistribuidoraGeneralContado silently on the default printer. datos
     * needs 17 entries: the runReportGeneric layout with transporte instead of pc at 14, plus
     * descuento and entrega at 15 and 16.
     */
    public void runReportNotaGenericaDepositoGeneralContado(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaGenericaDistribuidoraGeneralContado.jasper");
            System.out.println("master " + master);
            // Missing template: logged, return.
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
            // Positions 0 to 13 match runReport.
            Map parametro = new HashMap();
            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("cliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("direccion", datos[5]);
            parametro.put("inota", datos[6]);
            parametro.put("telefono", datos[7]);
            parametro.put("ruc", datos[9]);
            parametro.put("vendedor", datos[8]);
            parametro.put("subtotal", datos[10]);
            parametro.put("totalitem", datos[11]);
            parametro.put("totalliq", datos[12]);
            parametro.put("telefonoemp", datos[13]);
            // transporte sits where the credit version keeps pc, so the two arrays differ only in
            // the meaning of index 14.
            parametro.put("transporte", datos[14]);
            parametro.put("descuento", datos[15]);
            parametro.put("entrega", datos[16]);

            // Five-column row source.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Raw values by field name.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("subtotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    return value;
                }
            };
            // A fill error ends in the catch.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            boolean dialogoImpresion = false;
            // No dialog.
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            // Console only.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Credit version of the previous method. It prints
     * reportNotaGenericaDistribuidoraGeneralCredito silently, with pc at datos[14] in place of
     * transporte. datos needs 17 entries.
     */
    public void runReportNotaGenericaDistribuidoraGeneralCredito(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaGenericaDistribuidoraGeneralCredito.jasper");
            System.out.println("master " + master);
            // Missing template: logged, return.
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
            // Same positions as the cash version except index 14.
            Map parametro = new HashMap();
            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("cliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("direccion", datos[5]);
            parametro.put("inota", datos[6]);
            parametro.put("telefono", datos[7]);
            parametro.put("ruc", datos[9]);
            parametro.put("vendedor", datos[8]);
            parametro.put("subtotal", datos[10]);
            parametro.put("totalitem", datos[11]);
            parametro.put("totalliq", datos[12]);
            parametro.put("telefonoemp", datos[13]);
            parametro.put("pc", datos[14]);
            parametro.put("descuento", datos[15]);
            parametro.put("entrega", datos[16]);

            // Five-column row source.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // codigo 0, descripcion 1, cantidad 2, precio 3, subtotal 4.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("subtotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    return value;
                }
            };
            // Fill with the rows in list order.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            boolean dialogoImpresion = false;
            // No dialog.
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            // Console only.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Prints reportNotaTransferenciaDistribuidoraGeneralContado silently. Its parameter keys and
     * positions are identical to runReportNotaGenericaDepositoGeneralContado, including cliente
     * and direccion rather than origen and destino. datos needs 17 entries.
     */
    public void runReportTransferenciaGenericaDepositoGeneral(final List<String[]> list, String[] datos) {
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaTransferenciaDistribuidoraGeneralContado.jasper");
            System.out.println("master " + master);
            // Missing template: logged, return.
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
            // Positions 0 to 16, with transporte at 14.
            Map parametro = new HashMap();
            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("cliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("direccion", datos[5]);
            parametro.put("inota", datos[6]);
            parametro.put("telefono", datos[7]);
            parametro.put("ruc", datos[9]);
            parametro.put("vendedor", datos[8]);
            parametro.put("subtotal", datos[10]);
            parametro.put("totalitem", datos[11]);
            parametro.put("totalliq", datos[12]);
            parametro.put("telefonoemp", datos[13]);
            parametro.put("transporte", datos[14]);
            parametro.put("descuento", datos[15]);
            parametro.put("entrega", datos[16]);

            // Five-column row source.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Raw values; unknown names return null.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("subtotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    return value;
                }
            };
            // A fill error ends in the catch.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            boolean dialogoImpresion = false;
            // Default printer.
            JasperPrintManager.printReport(jasperPrint, dialogoImpresion);
        } catch (Exception j) {
            // Console only.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }

   /**
     *Reporte legal para las notas de venta
     * @param list
     * @param datos
     */
    public void runLegalTopmodas(final List<String[]> list, String[] datos) {
        // Legal invoice with the reportLegaltopmodas template, on the printer configured in
        // DAOPanControl.busca(). datos needs 18 entries, with descuento at 17.
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportLegaltopmodas.jasper");
            System.out.println("master " + master);
            if (master == null) {
                // Missing template: console line, return.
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
            // Legal positions 0 to 16.
            Map parametro = new HashMap();
            parametro.put("dia", datos[0]);
            parametro.put("mes", datos[1]);
            parametro.put("anho", datos[2]);
            parametro.put("contado", datos[3]);
            parametro.put("credito", datos[4]);
            parametro.put("cliente", datos[5]);
            parametro.put("ruc", datos[6]);
            parametro.put("direccion", datos[7]);
            parametro.put("telefono", datos[8]);
            parametro.put("subexenta", datos[9]);
            parametro.put("sub5", datos[10]);
            parametro.put("sub10", datos[11]);
            parametro.put("total", datos[12]);
            parametro.put("tliq5", datos[13]);
            parametro.put("tliq10", datos[14]);
            parametro.put("totalIva", datos[15]);
            parametro.put("enletras", datos[16]);
            // descuento at 17.
            parametro.put("descuento", datos[17]);

            // Seven-column row source.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Legal column order.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("exenta".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("iva5".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("iva10".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }

                    return value;
                }
            };
            // Fill before the printer lookup.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);


            //Imprimir
            PanControlVO pan = DAOPanControl.busca();
            // Logs the installed services.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            for (int i = 0; i < services.length; i++) {
                System.out.println("numero de imp: " + (services[i].getName()));
            }
            AttributeSet aset = new HashAttributeSet();
            // Normalized configured name.
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            //busca el Service de impresion por su nombre.
            services = PrintServiceLookup.lookupPrintServices(null, aset);
            // All services searched.
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
            // First service if no match.
            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    // Last match wins.
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        im = i;
                    }
                }
            }
            JRExporter exporter = new JRPrintServiceExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            // Throws if the service list is empty.
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, service[im]);
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_REQUEST_ATTRIBUTE_SET, null);
            exporter.exportReport();
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            // Error dialog.
            JOptionPane.showMessageDialog(null, j.getMessage());
            j.printStackTrace();
        }
    }

   /**
     *Reporte legal para las notas de venta
     * @param list
     * @param datos
     */
    public void runLegalVetsantamaria(final List<String[]> list, String[] datos) {
        // Legal invoice with the reportLegalsantamariavet template, with the same flow as
        // runLegalTopmodas. datos needs 18 entries.
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportLegalsantamariavet.jasper");
            System.out.println("master " + master);
            if (master == null) {
                // Missing template: console line, return.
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
            // Legal positions 0 to 16.
            Map parametro = new HashMap();
            parametro.put("dia", datos[0]);
            parametro.put("mes", datos[1]);
            parametro.put("anho", datos[2]);
            parametro.put("contado", datos[3]);
            parametro.put("credito", datos[4]);
            parametro.put("cliente", datos[5]);
            parametro.put("ruc", datos[6]);
            parametro.put("direccion", datos[7]);
            parametro.put("telefono", datos[8]);
            parametro.put("subexenta", datos[9]);
            parametro.put("sub5", datos[10]);
            parametro.put("sub10", datos[11]);
            parametro.put("total", datos[12]);
            parametro.put("tliq5", datos[13]);
            parametro.put("tliq10", datos[14]);
            parametro.put("totalIva", datos[15]);
            parametro.put("enletras", datos[16]);
            // descuento at 17.
            parametro.put("descuento", datos[17]);

            // Seven-column row source.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // codigo 0, cantidad 1, descripcion 2, precio 3, exenta 4, iva5 5, iva10 6.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("exenta".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }
                    if ("iva5".equals(jrf.getName())) {
                        value = list.get(inddet)[5];
                    }
                    if ("iva10".equals(jrf.getName())) {
                        value = list.get(inddet)[6];
                    }

                    return value;
                }
            };
            // Fill, then export to the configured printer.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);


            //Imprimir
            PanControlVO pan = DAOPanControl.busca();
            // Logs the installed services.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            for (int i = 0; i < services.length; i++) {
                System.out.println("numero de imp: " + (services[i].getName()));
            }
            AttributeSet aset = new HashAttributeSet();
            // Normalized configured name.
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            //busca el Service de impresion por su nombre.
            services = PrintServiceLookup.lookupPrintServices(null, aset);
            // Full list used for matching.
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
            // First service as fallback.
            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    // The last service whose name contains the configured name wins.
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        im = i;
                    }
                }
            }
            JRExporter exporter = new JRPrintServiceExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            // No services makes this index throw.
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, service[im]);
            exporter.setParameter(JRPrintServiceExporterParameter.PRINT_REQUEST_ATTRIBUTE_SET, null);
            exporter.exportReport();
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            // Error dialog.
            JOptionPane.showMessageDialog(null, j.getMessage());
            j.printStackTrace();
        }
    }

    /**
     * Exporta la nota a PDF y la abre.
     * @param list
     * @param datos
     */
    public void runPresupuestoapdf(final List<String[]> list, String[] datos) {
        // Builds the same report as runReportNotateo, with the reportNotaTeo template and a
        // 20-entry datos array, but saves it as a PDF under c:/REPORTES and opens it instead of
        // printing.
        try {
            //Cargamos el maestro
            URL master = getClass().getResource("/reportes/reportNotaTeo.jasper");
            System.out.println("master " + master);
            // Missing template: logged, return.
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
            // Positions 0 to 19, identical to runReportNotateo.
            Map parametro = new HashMap();
            parametro.put("razon", datos[0]);
            parametro.put("tipo", datos[1]);
            parametro.put("numnota", datos[2]);
            parametro.put("cliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("direccion", datos[5]);
            parametro.put("inota", datos[6]);
            parametro.put("telefono", datos[7]);
            parametro.put("ruc", datos[9]);
            parametro.put("vendedor", datos[8]);
            parametro.put("subtotal", datos[10]);
            parametro.put("totalitem", datos[11]);
            parametro.put("totalliq", datos[12]);
            parametro.put("telefonoemp", datos[13]);
            parametro.put("pc", datos[14]);
            parametro.put("descuento", datos[15]);
            parametro.put("entrega", datos[16]);
            parametro.put("saldototal", datos[17]);
            parametro.put("moneda", datos[18]);
            parametro.put("saldoanterior", datos[19]);

            // Five-column row source.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < list.size();
                }

                // Raw column values by field name.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = list.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = list.get(inddet)[1];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = list.get(inddet)[2];
                    }
                    if ("precio".equals(jrf.getName())) {
                        value = list.get(inddet)[3];
                    }
                    if ("subtotal".equals(jrf.getName())) {
                        value = list.get(inddet)[4];
                    }

                    return value;
                }
            };
            // The filled report is exported rather than printed.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

            // The file-name suffix joins ut.fechaActual() without slashes and ut.getHora() without
            // colons.
            String hora= ut.fechaActual().replace("/", "")+""+ut.getHora().replace(":", "");
            // Fixed path under c:/REPORTES. A write failure throws and ends in the outer catch.
            JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep"+hora+".pdf");
            // An IOException from opening the file is ignored, and the saved PDF stays in place.
            try {
                // The same path is rebuilt from the same suffix.
                File path=new File("c:/REPORTES/rep"+hora+".pdf");
                // Opens the PDF with the desktop's default handler.
                Desktop.getDesktop().open(path);
              }catch (IOException ex){
              }

        } catch (Exception j) {
            // Console only; no dialog here, unlike runRepSantarosaKm7's PDF mode.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
}
