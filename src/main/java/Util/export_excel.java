/*
 * Writes the contents of Swing JTables, and payroll summaries built from them, into .xls workbooks
 * through the jxl library, always into the File passed to the constructor. Each export method
 * follows the same steps: it opens a FileOutputStream on that file, creates a workbook, inserts a
 * sheet at index 0 and reads it back with getSheet(0), fills cells through the createX/addX
 * helpers, and finally calls write and close. The employee exports get flat (name, surname,
 * salary) triples from cargaListadoEmpleados and pick out the table rows whose column 5 holds that
 * employee's uppercase full name. From those rows they total the H:M:S times in column 3 (worked)
 * and column 4 (lateness). Each method returns true once the workbook is written and false when
 * its catch block handles a failure.
 */
package Util;

import Model.EmpleadoVO;
import Model.ParametroVO;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JTable;

import jdbc.Conexion;
import jdbc.DB;

import jxl.CellView;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * An instance is bound to one target file and one list of tables, and any export method can be
 * called on it. Each call truncates the file and rebuilds the workbook from scratch, so the last
 * call decides the file content.
 */
public class export_excel {

    /**
     * Destination of every export. FileOutputStream opens it without append, so earlier content is
     * replaced each time.
     */
    private final File archi;
    /**
     * Tables read through view indices (getValueAt, getColumnName, getRowCount). Where an export
     * loops over them, every table writes to sheet 0 at the same coordinates.
     */
    private final List<JTable> tabla;
    private List<String> nom_hoja;
    /**
     * Reassigned on every createFilas/createFilasCentradas call, so it only ever holds the format
     * of the most recent body cell written.
     */
    private WritableCellFormat fomato_fila;
    /**
     * Reassigned on every createColumna/createColumnaAmarilla call, and used as the format of the
     * header label written in that same call.
     */
    private WritableCellFormat fomato_columna;
    private utLib ut = new utLib();

    /**
     * Only stores the references; the file is opened later, by whichever export method runs.
     */
    public export_excel(List<JTable> tab, File ar) throws Exception {
        this.archi = ar;
        this.tabla = tab;
        if (tab.size() < 0) {
            throw new Exception("ERROR");
        }
    }
    
    /**
     * Writes table columns 0, 1, 4 and 7 to a sheet named "LISTADO DE PRODUCTOS", with headers in
     * row 0 and data from row 1. An IOException or WriteException is swallowed and yields false.
     * Any other runtime exception goes to the caller.
     */
    public boolean export(EmpleadoVO emple) throws ParseException {
        try {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(archi));
            WritableWorkbook w = Workbook.createWorkbook(out);   //PRODUCTOS
            // createSheet(name, 0) inserts the new sheet at index 0, so the getSheet(0) below
            // returns this same sheet.
            WritableSheet c = w.createSheet("LISTADO DE PRODUCTOS", 0);
            
            for (JTable table : tabla) {
                //de esta manera se indica que la primera tabla con la que se trabaja será la primera hoja
                WritableSheet s = w.getSheet(0);
                int ini = 0;
                int fil = 0;
                for (int i = 0; i < table.getColumnCount(); i++) {
                    for (int j = 0; j < table.getRowCount(); j++) {
                        {
                            // Each chosen column keeps its table index as its sheet column, so
                            // sheet columns 2, 3, 5 and 6 stay empty. The header cell in row 0 is
                            // rewritten once for every data row.
                            if (i == 0 || i == 1 || i == 4 || i == 7) {
                                // ini goes up exactly once per pass of a chosen column and is
                                // reset after it, so it always equals j here. Table row j lands in
                                // sheet row j + 1.
                                Object objeto = table.getValueAt(ini, i);
                                createColumnaAmarilla(s, table.getColumnName(i), i, 0);
                                createFilasCentradas(s, i, j + 1, String.valueOf(objeto));
                                ini++;

                            }
                        }
                    }
                    fil = i;
                    ini = 0;
                }

            }

            // jxl only emits the workbook bytes on write(), which has to come before close(). The
            // DataOutputStream is closed last, after the workbook has finished with it.
            w.write();
            w.close();
            out.close();
            return true;
        } catch (IOException | WriteException ex) {
        }
        return false;
    }

    /**
     * Returns three strings per employee, one after another: uppercase trimmed name, uppercase
     * trimmed surname, and salary as text. Callers walk the list in steps of three, so its size is
     * always a multiple of three.
     */
    private ArrayList<String> cargaListadoEmpleados() {
        ArrayList<String> listaEmpleado = new ArrayList<>();
        try {
            DB.conecta();
            // Only rows with emp_borrado = 0 are listed. Order follows whatever the database
            // returns, since there is no ORDER BY.
            String sql = "SELECT * FROM empleado Where emp_borrado = 0";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                // A NULL emp_nombre or emp_apelli raises NullPointerException on toUpperCase. That
                // exception lands in the Throwable catch, which returns the employees collected
                // before it.
                listaEmpleado.add(DB.resultset.getString("emp_nombre").toUpperCase().trim());
                listaEmpleado.add(DB.resultset.getString("emp_apelli").toUpperCase().trim());
                // The double is concatenated to text, e.g. 2400000 becomes "2400000.0", which the
                // callers turn back into a number with Double.parseDouble.
                listaEmpleado.add(DB.resultset.getDouble("emp_sueldo") + "");                
            }
        } catch (Throwable e) {
            // Any failure, including a failed connection, prints the trace and returns the partial
            // (possibly empty) list instead of throwing.
            e.printStackTrace();
            return listaEmpleado;
        } finally {
            // The finally block disconnects on the success path and on the failure path, after the
            // return value is fixed.
            DB.desconecta();
        }
        return listaEmpleado;
    }

    
    /**
     * Builds one "Liquidación" sheet for the given employee. Row 0 holds the label and full name,
     * yellow headers go in row 6, every table row is written from row 7 down, and the worked and
     * late totals go below the data. No row filter is applied here, so the table is expected to
     * hold only this employee's rows.
     */
    public boolean exportSelecLosFuncionarios(EmpleadoVO emple) throws ParseException {
        try {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(archi));
            WritableWorkbook w = Workbook.createWorkbook(out);
            // New sheet at index 0, read back below with getSheet(0).
            WritableSheet c = w.createSheet("Liquidación", 0);
            for (JTable table : tabla) {
                //de esta manera se indica que la primera tabla con la que se trabaja será la primera hoja
                WritableSheet s = w.getSheet(0);
                DecimalFormat df = new DecimalFormat("###,###");
                createColumna(s, "Empleado:", 0, 0);
                // Per-unit rates from a 30-day month and 8-hour day, each rounded on its own.
                // Example: sueldo 2,400,000 gives 80,000 per day and 10,000 per hour; 166.67 per
                // minute rounds to 167, and 2.78 per second rounds to 3.
                double montohora = Math.round(((emple.getSueldo() / 30) / 8));
                double montomin = Math.round((((emple.getSueldo() / 30) / 8) / 60));
                double montoseg = Math.round(((((emple.getSueldo() / 30) / 8) / 60) / 60));
                // Column 1 of row 0, next to the "Empleado:" label in column 0.
                createFilas(s, 1, 0, emple.getNombre().toUpperCase() + " " + emple.getApellido().toUpperCase());
                int ini = 0;
                int fil = 0;
                for (int i = 0; i < table.getColumnCount(); i++) {
                    int j;

                    // j runs from 6 to rowCount + 5 while ini walks table rows from 0. Each value
                    // goes to sheet row j + 1, so the first table row sits in row 7, right under
                    // the header row 6.
                    for (j = 6; j < table.getRowCount() + 6; j++) {
                        Object objeto = table.getValueAt(ini, i);

                            createColumnaAmarilla(s, table.getColumnName(i), i, 6);
                            createFilasCentradas(s, i, j + 1, String.valueOf(objeto));
                            ini++;
                    }
                    // After the loop j equals rowCount + 6. Example: 10 table rows give fil = 16,
                    // which puts the labels below in rows 21 and 22.
                    fil = j;
                    ini = 0;
                }

                // The offsets give a gap of four empty rows between the last data row (fil) and
                // the "HORAS TRABAJADAS:" row.
                createColumna(s, "HORAS TRABAJADAS:", 0, (fil + 2) + 3);
                createColumna(s, "H. ATRASO:", 0, (fil + 3) + 3);

                SimpleDateFormat df2 = new SimpleDateFormat("HH:mm:ss");
                long horatrabajadas = 0;
                long horaatraso = 0;
                for (int i = 0; i < table.getColumnCount(); i++) {

                    for (int n = 0; n < table.getRowCount(); n++) {
                            // Cells that are empty, two spaces, "Ausente" or "Ausente - Domingo"
                            // are skipped. Among the rest, only columns 3 and 4 are parsed; every
                            // other column is ignored.
                            if (!table.getValueAt(n, i).equals("")) {
                                if (!table.getValueAt(n, i).equals("Ausente - Domingo")) {
                                    if (!table.getValueAt(n, i).equals("  ")) {
                                        if (!table.getValueAt(n, i).equals("Ausente")) {
                                            if (i == 3) {
                                                String valor = table.getValueAt(n, i).toString().trim();
                                                String[] dato = valor.split(":");
                                                // Expects "H:M:S" with integer parts. "08:15:30"
                                                // gives 28,800,000 + 900,000 + 30,000 = 29,730,000
                                                // ms. A value without three numeric parts throws
                                                // NumberFormatException or
                                                // ArrayIndexOutOfBoundsException, neither caught
                                                // here, so the exception reaches the caller and no
                                                // file content is written.
                                                int hora = (Integer.parseInt(dato[0])) * 3600000;
                                                int min = (Integer.parseInt(dato[1])) * 60000;
                                                int seg = (Integer.parseInt(dato[2])) * 1000;
                                                long milise = hora + min + seg;
                                                horatrabajadas = horatrabajadas + milise;
                                            }

                                            if (i == 4) {
                                                String valor = table.getValueAt(n, i).toString().trim();
                                                String[] dato = valor.split(":");
                                                int hora = (Integer.parseInt(dato[0])) * 3600000;
                                                int min = (Integer.parseInt(dato[1])) * 60000;
                                                int seg = (Integer.parseInt(dato[2])) * 1000;
                                                long milise = hora + min + seg;

                                                // solo cuenta el atraso que pasa de 5 minutos
                                                if (milise > 5 * 60000) {
                                                    // Example: "00:12:30" is 750,000 ms, which adds
                                                    // 750,000 − 300,000 = 450,000 ms (7 min 30 s).
                                                    // "00:04:00" adds nothing.
                                                    horaatraso = horaatraso + (milise - (5 * 60000));
                                                }

                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }

                // The lateness total is formatted and split back into hours, minutes and seconds
                // so each part can be priced by its own rounded rate.
                String atr = mostrarHora(horaatraso);
                String[] dato = atr.split(":");
                // Example with the rates above: 00:07:30 prices as 0 × 10,000 + 7 × 167 + 30 × 3 =
                // 1,259.
                double desc = (Integer.parseInt(dato[0]) * montohora) + (Integer.parseInt(dato[1]) * montomin) + (Integer.parseInt(dato[2]) * montoseg);

                // Both totals go in column 1, on the same rows as their labels in column 0.
                createFilas(s, 1, (fil + 2) + 3, mostrarHora(horatrabajadas));
                createFilas(s, 1, (fil + 3) + 3, mostrarHora(horaatraso));
            }

            w.write();
            w.close();
            out.close();
            return true;
        } catch (IOException | WriteException ex) {
        }
        return false;
    }

    /**
     * Formats a millisecond count as HH:mm:ss without wrapping at 24 hours. Minutes are total
     * minutes minus whole hours × 60, and seconds are found the same way. Example: 450,000 gives
     * "00:07:30", and 90,000,000 gives "25:00:00".
     */
    private String mostrarHora(long diferenciaMilisegundos) {
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(diferenciaMilisegundos),
                TimeUnit.MILLISECONDS.toMinutes(diferenciaMilisegundos)
                - TimeUnit.HOURS
                        .toMinutes(TimeUnit.MILLISECONDS.toHours(diferenciaMilisegundos)),
                TimeUnit.MILLISECONDS.toSeconds(diferenciaMilisegundos)
                - TimeUnit.MINUTES
                        .toSeconds(TimeUnit.MILLISECONDS.toMinutes(diferenciaMilisegundos)));
    }

    /**
     * Writes a plain header label, trimmed, in bold single-underlined Tahoma 11, and replaces
     * fomato_columna with that new format. Row and column are zero-based.
     */
    private void createColumna(WritableSheet sheet, String columna, int number_columna, int number_fila) throws WriteException {

        WritableFont times10pt = new WritableFont(WritableFont.TAHOMA, 14);
        WritableCellFormat times = new WritableCellFormat(times10pt);

        WritableFont times10ptBoldUnderline = new WritableFont(WritableFont.TAHOMA, 11, WritableFont.BOLD, false,
                UnderlineStyle.SINGLE);

        fomato_columna = new WritableCellFormat(times10ptBoldUnderline);

        CellView cevell = new CellView();
        cevell.setSize(1500);
        cevell.setDimension(200);
        cevell.setFormat(times);
        cevell.setFormat(fomato_columna);
        cevell.setAutosize(true);

        addColumna(sheet, number_columna, number_fila, columna.trim(), fomato_columna);

    }

    /**
     * Same header text and font as createColumna, with a yellow background, a thin border on all
     * four sides, wrapping and shrink-to-fit. It is used for the table header rows.
     */
    private void createColumnaAmarilla(WritableSheet sheet, String columna, int number_columna, int number_fila) throws WriteException {
        WritableFont times10pt = new WritableFont(WritableFont.TAHOMA, 14);
        WritableCellFormat times = new WritableCellFormat(times10pt);

        WritableFont times10ptBoldUnderline = new WritableFont(WritableFont.TAHOMA, 11, WritableFont.BOLD, false,
                UnderlineStyle.SINGLE);

        fomato_columna = new WritableCellFormat(times10ptBoldUnderline);
        // Wrap and shrink-to-fit let long column names stay inside the cell width.
        fomato_columna.setShrinkToFit(true);
        fomato_columna.setWrap(true);
        fomato_columna.setBackground(Colour.YELLOW);
        fomato_columna.setBorder(jxl.format.Border.ALL, BorderLineStyle.THIN);

        CellView cevell = new CellView();
        cevell.setSize(1500);
        cevell.setDimension(200);
        cevell.setFormat(times);
        cevell.setFormat(fomato_columna);
        cevell.setAutosize(true);

        addColumna(sheet, number_columna, number_fila, columna.trim(), fomato_columna);

    }

    /**
     * Writes a body value in regular Arial 12 with no border and default alignment. Unlike the
     * header helpers, it does not trim the text.
     */
    private void createFilas(WritableSheet sheet, int number_columna, int filas, String name_filas) throws WriteException {

        WritableFont times10pt = new WritableFont(WritableFont.ARIAL, 12);
        times10pt.setColour(jxl.format.Colour.GOLD);
        WritableCellFormat times = new WritableCellFormat(times10pt);
        times.setBorder(jxl.write.Border.TOP, jxl.write.BorderLineStyle.MEDIUM, Colour.GOLD);

        WritableFont times10ptBoldUnderline = new WritableFont(WritableFont.ARIAL, 12, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE);

        // This unbordered, unaligned format is the one the cell actually receives.
        fomato_fila = new WritableCellFormat(times10ptBoldUnderline);

        CellView cevell = new CellView();
        cevell.setDimension(200);
        cevell.setFormat(times);
        cevell.setFormat(fomato_fila);
        cevell.setAutosize(true);

        addFilas(sheet, number_columna, filas, name_filas, fomato_fila);

    }

    /**
     * Body value in regular Arial 12, centred, with a thin border on all sides, so the exported
     * table reads as a grid.
     */
    private void createFilasCentradas(WritableSheet sheet, int number_columna, int filas, String name_filas) throws WriteException {

        WritableFont times10pt = new WritableFont(WritableFont.ARIAL, 12);
        times10pt.setColour(jxl.format.Colour.GOLD);
        WritableCellFormat times = new WritableCellFormat(times10pt);
        times.setBorder(jxl.write.Border.TOP, jxl.write.BorderLineStyle.MEDIUM, Colour.GOLD);

        WritableFont times10ptBoldUnderline = new WritableFont(WritableFont.ARIAL, 12, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE);

        fomato_fila = new WritableCellFormat(times10ptBoldUnderline);
        fomato_fila.setBorder(Border.ALL, BorderLineStyle.THIN);
        fomato_fila.setAlignment(Alignment.CENTRE);

        CellView cevell = new CellView();
        cevell.setDimension(200);
        cevell.setFormat(times);
        cevell.setFormat(fomato_fila);
        cevell.setAutosize(true);

        addFilas(sheet, number_columna, filas, name_filas, fomato_fila);

    }

    /**
     * Places a jxl Label at (column, row), both zero-based. addCell throws RowsExceededException
     * once the row passes the .xls sheet limit of 65,536 rows.
     */
    private void addColumna(WritableSheet sheet, int column, int row, String s, WritableCellFormat format)
            throws RowsExceededException, WriteException {
        Label label;
        label = new Label(column, row, s, format);
        sheet.addCell(label);
    }

    /**
     * Same placement as addColumna; the two names only separate the header call sites from the
     * body call sites.
     */
    private void addFilas(WritableSheet sheet, int column, int row, String s, WritableCellFormat format)
            throws WriteException, RowsExceededException {
        Label label;

        label = new Label(column, row, s, format);

        sheet.addCell(label);
    }

    private void createColumna(WritableSheet s, int i, int j, String columnName, int j0) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Creates one sheet per listed employee, named with the uppercase full name. Each sheet gets
     * only the table rows whose column 5 equals that name, followed by that employee's worked and
     * late totals. A failure for one employee is printed and the loop moves on to the next. Only a
     * failure opening or writing the file returns false.
     */
    public boolean exportTodosLosFuncionarios() {
        try {
            // The database is read before the file is opened, so a failed query still leaves a
            // workbook with no employee sheets.
            ArrayList<String> listaEmpleado = cargaListadoEmpleados();
            EmpleadoVO emple = new EmpleadoVO();
            DataOutputStream out = new DataOutputStream(new FileOutputStream(archi));
            WritableWorkbook w = Workbook.createWorkbook(out);
            // la lista trae nombre, apellido y sueldo de cada empleado, uno tras otro
            for(int k = 0; k < listaEmpleado.size(); ) {  
                // This try covers one employee, so an exception stops only that employee's sheet
                // and the outer loop continues.
                try {
                    // The same EmpleadoVO is reused, and each triple overwrites the name, surname
                    // and salary of the one before.
                    emple.setNombre(listaEmpleado.get(k).trim());                                    
                    k++;
                    emple.setApellido(listaEmpleado.get(k).trim());
                    k++;
                    emple.setSueldo(Double.parseDouble(listaEmpleado.get(k)));          
                    k++;
                    String nombres = emple.getNombre().trim().toUpperCase() + " " + emple.getApellido().trim().toUpperCase();
                    // Each new sheet is inserted at index 0, so the finished workbook lists
                    // employees in reverse query order.
                    WritableSheet c = w.createSheet(nombres, 0);
                    for (JTable table : tabla) {
                        //de esta manera se indica que la primera tabla con la que se trabaja será la primera hoja
                        WritableSheet s = w.getSheet(0);
                        DecimalFormat df = new DecimalFormat("###,###");
                        createColumna(s, "Empleado:", 0, 0);

                        double montohora = Math.round(((emple.getSueldo() / 30) / 8));
                        double montomin = Math.round((((emple.getSueldo() / 30) / 8) / 60));
                        double montoseg = Math.round(((((emple.getSueldo() / 30) / 8) / 60) / 60));
                        createFilas(s, 1, 0, emple.getNombre().toUpperCase() + " " + emple.getApellido().toUpperCase());
                        int ini = 0;
                        int fil = 0;
                        for (int i = 0; i < table.getColumnCount(); i++) {
                            // insert restarts at 6 for every column, so matching rows end up
                            // packed together and aligned across columns. Example: if table rows
                            // 2, 5 and 9 match, they are written to sheet rows 7, 8 and 9 in every
                            // column.
                            int insert = 6;
                            for (int j = 6; j < table.getRowCount() + 6; j++) {
                                Object objeto = table.getValueAt(ini, i);

                                // Exact equals against "NAME SURNAME" in uppercase with a single
                                // space. A cell with different case, spacing or type never
                                // matches, and the row is skipped.
                                if (table.getValueAt(ini, 5).equals(nombres)) {

                                    createColumnaAmarilla(s, table.getColumnName(i), i, 6);
                                    createFilasCentradas(s, i, insert + 1, String.valueOf(objeto));
                                    insert++;

                                }
                                ini++;
                            }
                            // fil ends up as 6 plus the number of matching rows. Three matches
                            // give fil = 9 and labels in rows 14 and 15. With no matches the
                            // labels still appear, in rows 11 and 12, with no header row above
                            // them.
                            fil = insert;
                            ini = 0;
                        }

                        createColumna(s, "HORAS TRABAJADAS:", 0, (fil + 2) + 3);
                        createColumna(s, "H. ATRASO:", 0, (fil + 3) + 3);

                        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm:ss");
                        long horatrabajadas = 0;
                        long horaatraso = 0;
                        for (int i = 0; i < table.getColumnCount(); i++) {
                            for (int n = 0; n < table.getRowCount(); n++) {
                                // The same name filter keeps the totals limited to this employee's
                                // rows, even though the table holds everyone's rows.
                                if (table.getValueAt(n, 5).equals(nombres)) {
                                    if (!table.getValueAt(n, i).equals("")) {
                                        if (!table.getValueAt(n, i).equals("Ausente - Domingo")) {
                                            if (!table.getValueAt(n, i).equals("  ")) {
                                                if (!table.getValueAt(n, i).equals("Ausente")) {

                                                    if (i == 3) {
                                                        String valor = table.getValueAt(n, i).toString().trim();
                                                        String[] dato = valor.split(":");
                                                        int hora = (Integer.parseInt(dato[0])) * 3600000;
                                                        int min = (Integer.parseInt(dato[1])) * 60000;
                                                        int seg = (Integer.parseInt(dato[2])) * 1000;
                                                        long milise = hora + min + seg;
                                                        horatrabajadas = horatrabajadas + milise;
                                                    }

                                                    if (i == 4) {
                                                        String valor = table.getValueAt(n, i).toString().trim();
                                                        String[] dato = valor.split(":");
                                                        int hora = (Integer.parseInt(dato[0])) * 3600000;
                                                        int min = (Integer.parseInt(dato[1])) * 60000;
                                                        int seg = (Integer.parseInt(dato[2])) * 1000;
                                                        long milise = hora + min + seg;

                                                        // solo cuenta el atraso que pasa de 5 minutos
                                                        if (milise > 5 * 60000) {
                                                            horaatraso = horaatraso + (milise - (5 * 60000));
                                                        }

                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Same pricing of lateness as in exportSelecLosFuncionarios, using this
                        // employee's rates.
                        String atr = mostrarHora(horaatraso);
                        String[] dato = atr.split(":");
                        double desc = (Integer.parseInt(dato[0]) * montohora) + (Integer.parseInt(dato[1]) * montomin) + (Integer.parseInt(dato[2]) * montoseg);
                        createFilas(s, 1, (fil + 2) + 3, mostrarHora(horatrabajadas));
                        createFilas(s, 1, (fil + 3) + 3, mostrarHora(horaatraso));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } 

            }
            // The workbook is written once, after every employee has had a sheet attempted.
            w.write();
            w.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // This returns false when opening or writing the file failed in the outer catch.
        return true;
    }

    /**
     * Builds one summary sheet with a row per employee. Row 0 holds employer data, yellow headers
     * sit in row 3, and each employee row gets salary, daily rate, days worked, pay for those days
     * and the date range. dias is the number of days in the period; each absence row found in the
     * tables takes one day off it.
     */
    public boolean exportTodosLosFuncionariosUnificado(int dias, Date desde, Date hasta) {
        ParametroVO parametro=new ParametroVO();
        try {
            // Reads the employer name and RUC. When there are several rows the last one wins, and
            // on failure the trace is printed and the export goes on with parametro as
            // constructed.
            Statement st = Conexion.conectar().createStatement();
            ResultSet rs = st.executeQuery("select par_razon,par_ruc from parametro");
            while (rs.next()) {
                parametro.setRazon(rs.getString("par_razon").trim());
                parametro.setRuc(rs.getString("par_ruc").trim());                
           }              
            rs.close();
        } catch (Exception e) {   e.printStackTrace();   }
        // From here on, any exception, including a bad time value for any employee, skips write
        // and close and returns false.
        try {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(archi));
            WritableWorkbook w = Workbook.createWorkbook(out);           
                WritableSheet c = w.createSheet("Datos de los empleados", 0);
                WritableSheet s = w.getSheet(0);
                // Row 0 layout: "Empleador:" in column 0 with the name in column 1, "Ruc:" in
                // column 3 with its value in column 4.
                createColumna(s, "Empleador:", 0, 0);
                createColumna(s, "Ruc:", 3, 0);
                createFilas(s, 1, 0, parametro.getRazon());
                createFilas(s, 4, 0, parametro.getRuc());
                // Header row 3 spans columns 0 to 13, in the order the employee rows below follow.
                createColumnaAmarilla(s, "Nro", 0, 3);
                createColumnaAmarilla(s, "APELLIDOS Y NOMBRES DEL TRABAJADOR", 1, 3);
                createColumnaAmarilla(s, "SALARIO MENSUAL", 2, 3);
                createColumnaAmarilla(s, "JORNAL POR DIA", 3, 3);
                createColumnaAmarilla(s, "DIAS TRABAJADOS", 4, 3);
                createColumnaAmarilla(s, "SALARIO POR DIAS TRABAJADOS", 5, 3);
                createColumnaAmarilla(s, "DESDE", 6, 3);
                createColumnaAmarilla(s, "HASTA", 7, 3);
                createColumnaAmarilla(s, "MES", 8, 3);
                createColumnaAmarilla(s, "AÑO", 9, 3);
                createColumnaAmarilla(s, "DESCUENTOS", 10, 3);
                createColumnaAmarilla(s, "DESCUENTO IPS", 11, 3);
                createColumnaAmarilla(s, "BONIFICACION FAMILIAR 5%", 12, 3);
                createColumnaAmarilla(s, "TOTAL A PAGAR", 13, 3);  
        long horatrabajadas = 0;
        long horaatraso = 0;
        ArrayList<String> listaEmpleado = cargaListadoEmpleados();
        EmpleadoVO emple = new EmpleadoVO();                
        // Serves as both the 1-based "Nro" shown in column 0 and the row offset. The first
        // employee lands in row 4, just under the headers.
        int filaInsert = 1;
        // la lista trae nombre, apellido y sueldo de cada empleado, uno tras otro
        for (int k = 0; k < listaEmpleado.size();) {                
            // Same three-at-a-time walk as the other employee exports; the salary string comes
            // from cargaListadoEmpleados and parses back with Double.parseDouble.
            emple.setNombre(listaEmpleado.get(k).trim());                                    
            k++;
            emple.setApellido(listaEmpleado.get(k).trim());
            k++;
            emple.setSueldo(Double.parseDouble(listaEmpleado.get(k)));          
            k++;
                    String nombres = emple.getNombre().trim().toUpperCase() + " " + emple.getApellido().trim().toUpperCase();
                    // Reset for every employee, so absences are counted per person across all
                    // tables.
                    int ausente = 0;
                for (JTable table : tabla) {                        
                    for (int i = 0; i < table.getColumnCount(); i++) {                            
                        // solo la columna 3 cuenta la ausencia, una vez por día
                        for (int n = 0; n < table.getRowCount(); n++) {
                                // Only rows whose column 5 equals this employee's uppercase full
                                // name count toward absences and times.
                                if (table.getValueAt(n, 5).equals(nombres)) {
                                    // In column 3, a cell that is empty, two spaces, "Ausente" or
                                    // "Ausente - Domingo" falls into one of the else-if branches
                                    // and adds one absence. Any other column-3 value is parsed as
                                    // worked time.
                                    if (!table.getValueAt(n, i).equals("")) {
                                        if (!table.getValueAt(n, i).equals("Ausente - Domingo")) {
                                            if (!table.getValueAt(n, i).equals("  ")) {
                                                if (!table.getValueAt(n, i).equals("Ausente")) {

                                                    if (i == 3) {
                                                        String valor = table.getValueAt(n, i).toString().trim();
                                                        String[] dato = valor.split(":");
                                                        int hora = (Integer.parseInt(dato[0])) * 3600000;
                                                        int min = (Integer.parseInt(dato[1])) * 60000;
                                                        int seg = (Integer.parseInt(dato[2])) * 1000;
                                                        long milise = hora + min + seg;
                                                        horatrabajadas = horatrabajadas + milise;
                                                    }   if (i == 4) {
                                                        String valor = table.getValueAt(n, i).toString().trim();
                                                        String[] dato = valor.split(":");
                                                        int hora = (Integer.parseInt(dato[0])) * 3600000;
                                                        int min = (Integer.parseInt(dato[1])) * 60000;
                                                        int seg = (Integer.parseInt(dato[2])) * 1000;
                                                        long milise = hora + min + seg;                                                        
                                                            // Here the whole column-4 value is added, with no
                                                            // 5-minute allowance subtracted.
                                                            horaatraso = horaatraso + milise;
                                                        
                                                    }

                                                }else if (i == 3) {ausente++;                                                  
                                                }
                                            }else if (i == 3) {ausente++;                                              
                                            }
                                        }else if (i == 3) {ausente++;                                          
                                        }
                                    }else if (i == 3) {ausente++;                                         
                                    }
                                }
                            }
                        }
                    }
                    // Example: dias = 30 with 4 absence rows gives 26. More absences than dias
                    // gives a negative number, which is written as is.
                    int diastrabajados=dias - ausente;                         
                    // DecimalFormat built from a pattern takes the default locale's symbols, so
                    // the grouping separator depends on the machine's locale.
                    DecimalFormat formateador = new DecimalFormat("###,###");
                    // Daily rate times days worked, truncated to int. Example: 2,400,000 / 30 × 26
                    // = 2,080,000.
                    int cobrarTrabajado=(int) ((emple.getSueldo() / 30) * diastrabajados);
                    Calendar c1 = Calendar.getInstance();
                    Calendar c2 = Calendar.getInstance();                                                            
                        // Columns 0 to 7 of the employee row follow the header order: number,
                        // name, salary, daily rate, days, pay, from, to.
                        createFilas(s, 0, filaInsert + 3, filaInsert + "");
                        createFilas(s, 1, filaInsert + 3, nombres);
                        // The raw rounded sueldo goes in column 2 and the daily rate (sueldo / 30)
                        // in column 3, so each value sits under its own header.
                        createFilas(s, 2, filaInsert + 3, Math.round(emple.getSueldo()) + "");
                        createFilas(s, 3, filaInsert + 3, formateador.format(Math.round(emple.getSueldo() / 30)) + "");
                        createFilas(s, 4, filaInsert + 3, diastrabajados + "");
                        createFilas(s, 5, filaInsert + 3, formateador.format((cobrarTrabajado)) + "");
                        // Both dates are written as day/month/four-digit year text, the same for
                        // every employee row.
                        createFilas(s, 6, filaInsert + 3, new SimpleDateFormat("dd/MM/yyyy").format(desde));
                        createFilas(s, 7, filaInsert + 3, new SimpleDateFormat("dd/MM/yyyy").format(hasta));
                        // Moves to the next row and the next "Nro" before the next employee.
                        filaInsert++;
                                               
                            }
            
            // Written only after every employee row is placed, so a failure partway through leaves
            // nothing written.
            w.write();
            w.close();
            out.close();
            return true;
        } catch (Exception e) {
             e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs the same steps as exportTodosLosFuncionarios: one sheet per employee, name-filtered
     * rows from row 7, and totals four rows below. A change to one layout has to be repeated in
     * the other to keep both outputs alike.
     */
    public boolean exportTodosLosFuncionariosUnodebajodeotro() {
        try {
            ArrayList<String> listaEmpleado = cargaListadoEmpleados();
            EmpleadoVO emple = new EmpleadoVO();
            DataOutputStream out = new DataOutputStream(new FileOutputStream(archi));
            WritableWorkbook w = Workbook.createWorkbook(out);
            // la lista trae nombre, apellido y sueldo de cada empleado, uno tras otro
            for(int k = 0; k < listaEmpleado.size(); ) {  
                try {
                    emple.setNombre(listaEmpleado.get(k).trim());                                    
                    k++;
                    emple.setApellido(listaEmpleado.get(k).trim());
                    k++;
                    emple.setSueldo(Double.parseDouble(listaEmpleado.get(k)));          
                    k++;
                    String nombres = emple.getNombre().trim().toUpperCase() + " " + emple.getApellido().trim().toUpperCase();
                    // Inserted at index 0, so sheets come out in reverse query order.
                    WritableSheet c = w.createSheet(nombres, 0);

                    for (JTable table : tabla) {
                        //de esta manera se indica que la primera tabla con la que se trabaja será la primera hoja
                        WritableSheet s = w.getSheet(0);
                        DecimalFormat df = new DecimalFormat("###,###");
                        createColumna(s, "Empleado:", 0, 0);

                        double montohora = Math.round(((emple.getSueldo() / 30) / 8));
                        double montomin = Math.round((((emple.getSueldo() / 30) / 8) / 60));
                        double montoseg = Math.round(((((emple.getSueldo() / 30) / 8) / 60) / 60));
                        createFilas(s, 1, 0, emple.getNombre().toUpperCase() + " " + emple.getApellido().toUpperCase());
                        int ini = 0;
                        int fil = 0;
                        for (int i = 0; i < table.getColumnCount(); i++) {
                            int insert = 6;
                            for (int j = 6; j < table.getRowCount() + 6; j++) {
                                Object objeto = table.getValueAt(ini, i);

                                // Matching on column 5 against the uppercase full name, with
                                // matching rows packed from sheet row 7.
                                if (table.getValueAt(ini, 5).equals(nombres)) {

                                    createColumnaAmarilla(s, table.getColumnName(i), i, 6);
                                    createFilasCentradas(s, i, insert + 1, String.valueOf(objeto));
                                    insert++;

                                }
                                ini++;
                            }
                            // 6 plus the match count; the labels go at fil + 5 and fil + 6.
                            fil = insert;
                            ini = 0;
                        }

                        createColumna(s, "HORAS TRABAJADAS:", 0, (fil + 2) + 3);
                        createColumna(s, "H. ATRASO:", 0, (fil + 3) + 3);

                        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm:ss");
                        long horatrabajadas = 0;
                        long horaatraso = 0;
                        for (int i = 0; i < table.getColumnCount(); i++) {
                            for (int n = 0; n < table.getRowCount(); n++) {
                                if (table.getValueAt(n, 5).equals(nombres)) {
                                    if (!table.getValueAt(n, i).equals("")) {
                                        if (!table.getValueAt(n, i).equals("Ausente - Domingo")) {
                                            if (!table.getValueAt(n, i).equals("  ")) {
                                                if (!table.getValueAt(n, i).equals("Ausente")) {

                                                    if (i == 3) {
                                                        String valor = table.getValueAt(n, i).toString().trim();
                                                        String[] dato = valor.split(":");
                                                        int hora = (Integer.parseInt(dato[0])) * 3600000;
                                                        int min = (Integer.parseInt(dato[1])) * 60000;
                                                        int seg = (Integer.parseInt(dato[2])) * 1000;
                                                        long milise = hora + min + seg;
                                                        horatrabajadas = horatrabajadas + milise;
                                                    }

                                                    if (i == 4) {
                                                        String valor = table.getValueAt(n, i).toString().trim();
                                                        String[] dato = valor.split(":");
                                                        int hora = (Integer.parseInt(dato[0])) * 3600000;
                                                        int min = (Integer.parseInt(dato[1])) * 60000;
                                                        int seg = (Integer.parseInt(dato[2])) * 1000;
                                                        long milise = hora + min + seg;

                                                        // solo cuenta el atraso que pasa de 5 minutos
                                                        if (milise > 5 * 60000) {
                                                            horaatraso = horaatraso + (milise - (5 * 60000));
                                                        }

                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        String atr = mostrarHora(horaatraso);
                        String[] dato = atr.split(":");
                        double desc = (Integer.parseInt(dato[0]) * montohora) + (Integer.parseInt(dato[1]) * montomin) + (Integer.parseInt(dato[2]) * montoseg);
                        createFilas(s, 1, (fil + 2) + 3, mostrarHora(horatrabajadas));
                        createFilas(s, 1, (fil + 3) + 3, mostrarHora(horaatraso));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } 

            }
            w.write();
            w.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Writes every column and every row of each table to a sheet named "LISTADO DE STOCK", with
     * headers in row 1 and data from row 2; row 0 stays empty. IOException and WriteException
     * yield false.
     */
    public boolean exportTOLosFuncionarios(String[] filas) throws ParseException {
        try {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(archi));
            WritableWorkbook w = Workbook.createWorkbook(out);
            WritableSheet c = w.createSheet("LISTADO DE STOCK", 0);
            for (JTable table : tabla) {
                //de esta manera se indica que la primera tabla con la que se trabaja será la primera hoja
                WritableSheet s = w.getSheet(0);
                int ini = 0;
                int fil = 0;
                for (int i = 0; i < table.getColumnCount(); i++) {
                    int j;
                    // j starts at 1, and each value goes to row j + 1, so table row 0 sits in
                    // sheet row 2 under the header in row 1.
                    for (j = 1; j < table.getRowCount() + 1; j++) {
                        Object objeto = table.getValueAt(ini, i);
                        // The header for column i is rewritten on each data row, always in row 1.
                        createColumnaAmarilla(s, table.getColumnName(i), i, 1);
                        createFilasCentradas(s, i, j + 1, String.valueOf(objeto));
                        ini++;
                    }
                    fil = j;
                    ini = 0;
                }

            }

            w.write();
            w.close();
            out.close();
            return true;
        } catch (IOException | WriteException ex) {
        }
        return false;
    }

    /**
     * Writes a fixed list of 55 field names across row 0, columns 0 to 54, then one row per array
     * in listado. Headers use the plain body format here, not the yellow header style. Any
     * exception prints its trace and returns false.
     */
    public boolean exportListadoFacturaInteres(List<String[]> listado) throws ParseException {
        try {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(archi));
            WritableWorkbook w = Workbook.createWorkbook(out);
            WritableSheet c = w.createSheet("Export facturas", 0);
            WritableSheet s = w.getSheet(0);
            String[] cabecera = {"ven_tipimp", "ven_gra05", "ven_iva05", "ven_disg05", "cta_iva05", "ven_rubgra",
                    "ven_rubg05", "ven_disexe", "ven_numero", "ven_imputa", "ven_sucurs", "generar", "form_pag",
                    "ven_centro", "ven_provee", "ven_cuenta", "ven_prvnom", "ven_tipofa", "ven_fecha", "ven_totfac",
                    "ven_exenta", "ven_gravad", "ven_iva", "ven_retenc", "ven_aux", "ven_ctrl", "ven_con", "ven_cuota",
                    "ven_fecven", "cant_dias", "origen", "cambio", "valor", "moneda", "exen_dolar", "concepto",
                    "cta_iva", "cta_caja", "tkdesde", "tkhasta", "caja", "ven_disgra", "forma_devo", "ven_cuense",
                    "anular", "reproceso", "cuenta_exe", "usu_ide", "timbrado", "clieasi", "ventirptip", "ventirpgra",
                    "ventirpexe", "irpc", "ivasimplificado"};
            int fila = 0;
            // Header i goes to column i, so column position is the only link between a header and
            // its values.
            for (int i = 0; i < cabecera.length; i++) {
                String nombre = cabecera[i];
                createFilas(s, i, fila, nombre);
            }
            // Data starts in row 1, directly under the header row.
            fila++;
            for (int i = 0; i < listado.size(); i++) {
                String[] nombre = listado.get(i);
                // Element j goes to column j with no length check. A shorter array leaves the
                // trailing columns blank, and a longer one writes past column 54 without headers.
                for (int j = 0; j < nombre.length; j++) {
                    String items = nombre[j];
                    createFilas(s, j, fila, items);
                }
                fila++;
            }

            w.write();
            w.close();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Raw dump: each table gets its own unformatted sheet named "listado", with values from row 0
     * and no header row. Because each sheet is inserted at index 0, the last table in the list
     * ends up first.
     */
    public boolean export() {
        try {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(archi));
            WritableWorkbook w = Workbook.createWorkbook(out);

            for (int index = 0; index < tabla.size(); index++) {
                JTable table = tabla.get(index);
                // Insert then read back at index 0, so s is always this table's new sheet.
                WritableSheet c = w.createSheet("listado", 0);
                WritableSheet s = w.getSheet(0);
                for (int i = 0; i < table.getColumnCount(); i++) {
                    for (int j = 0; j < table.getRowCount(); j++) {
                        Object objeto = table.getValueAt(j, i);
                        // Uses the cell's row and column as they are. String.valueOf turns a null
                        // cell into the text "null".
                        s.addCell(new Label(i, j, String.valueOf(objeto)));
                    }
                }

            }

            w.write();
            w.close();
            return true;
        } catch (Exception ex) {
        }
        return false;

    }

    /**
     * Writes each table to a sheet titled with the uppercase titulo, leaving out the columns
     * listed in columnasAOmitir. The remaining columns keep their table index, so omitting column
     * 2 leaves sheet column 2 blank rather than shifting columns 3 onward left.
     */
    public boolean exportarAExcelOmitiendoColumnas(String titulo, List<Integer> columnasAOmitir) throws ParseException {
        try {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(archi));
            WritableWorkbook w = Workbook.createWorkbook(out);
            WritableSheet c = w.createSheet(titulo.toUpperCase(), 0);
            for (JTable table : tabla) {
                //de esta manera se indica que la primera tabla con la que se trabaja será la primera hoja
                WritableSheet s = w.getSheet(0);
                int ini = 0;
                int fil = 0;
                for (int i = 0; i < table.getColumnCount(); i++) {
                    int j;
                    for (j = 1; j < table.getRowCount() + 1; j++) {
                        // contains(i) autoboxes i to Integer, so the list has to hold Integer
                        // view-column indices. Omitted columns get neither a header nor any data.
                        if (!columnasAOmitir.contains(i)) {
                            Object objeto = table.getValueAt(ini, i);
                            createColumnaAmarilla(s, table.getColumnName(i), i, 1);
                            createFilasCentradas(s, i, j + 1, String.valueOf(objeto));
                            // ini moves only for columns that are written and is reset after each
                            // column, so for those columns it equals j − 1, the table row.
                            ini++;
                        }
                    }
                    fil = j;
                    ini = 0;
                }

            }

            w.write();
            w.close();
            out.close();
            return true;
        } catch (IOException ex) {
        } catch (WriteException ex) {
            // A WriteException prints its trace before returning false, while an IOException
            // returns false silently.
            ex.printStackTrace();
        }
        return false;
    }

}
