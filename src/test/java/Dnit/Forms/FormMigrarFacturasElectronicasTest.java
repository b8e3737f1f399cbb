/*
 * Builds small spreadsheets in the tax report layout and feeds them to the electronic invoice
 * migration screen. It then checks the table rows the screen produces. The helper excel always
 * writes the fixed header row first and then one row per string array. The private dv method
 * recomputes the supplier's check digit, so the expected RUC column does not depend on literal
 * digits.
 */
package Dnit.Forms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import soporte.Dialogos;
import soporte.Pantalla;

class FormMigrarFacturasElectronicasTest {

    /**
     * Fourteen header captions, written to row 0 of every sheet in this order. Data cells are
     * placed by position under them.
     */
    private static final String[] CABECERA = {"RUC / Nº de Identificacion del Informado", "Nombre o Razón Social del Informado",
        "Tipo de Comprobante", "Fecha de Emisión", "Numero de Comprobante", "Timbrado del Comprobante", "Condicion de la Operacion",
        "Monto Gravado 10%", "IVA 10%", "Monto Gravado 5%", "IVA 5%", "Monto No Gravado / Exento", "Total Comprobante", "Imputa IVA"};

    /**
     * Writes a temporary .xls with the header in row 0 and each array as the next row, starting at
     * row 1. Every cell is a text label, so amounts and dates reach the screen as strings, as they
     * do in the report.
     */
    private File excel(String[]... filas) throws Exception {
        File f = File.createTempFile("tributaria", ".xls");
        f.deleteOnExit();
        WritableWorkbook libro = Workbook.createWorkbook(f);
        WritableSheet hoja = libro.createSheet("Hoja1", 0);
        for (int c = 0; c < CABECERA.length; c++) {
            hoja.addCell(new Label(c, 0, CABECERA[c]));
        }
        for (int r = 0; r < filas.length; r++) {
            for (int c = 0; c < filas[r].length; c++) {
                hoja.addCell(new Label(c, r + 1, filas[r][c]));
            }
        }
        // The workbook must be written before it is closed, or the file holds no sheet data for
        // the screen to read.
        libro.write();
        libro.close();
        return f;
    }

    /**
     * The tax report's receipts become rows of the purchases table: the supplier's RUC gets its
     * check digit, a credit receipt falls due 30 days later, and the amounts and stamp are kept.
     */
    @Test
    void elExcelTributarioPasaALaTablaDeCompras() throws Exception {
        FormMigrarFacturasElectronicas pantalla = Pantalla.abrir("Dnit.Forms.FormMigrarFacturasElectronicas");
        File f = excel(
                new String[]{"80012345", "PROVEEDOR UNO SA", "FACTURA ELECTRONICA", "10/01/2026", "001-001-0000123", "16000001", "CREDITO",
                    "100000", "10000", "0", "0", "5000", "115000", "S"},
                new String[]{"1234567", "PROVEEDOR DOS", "NOTA DE CREDITO ELECTRONICA", "2026-01-15", "001-002-0000045", "16000002", "CONTADO",
                    "0", "0", "20000", "1000", "0", "21000", "N"});
        // Cleared so that the first notice checked at the end is the one produced by this load.
        Pantalla.avisos.clear();
        // The load runs on the Swing event thread because it fills the screen's table and labels.
        Dialogos.enEdt(() -> {
            pantalla.consumirExcel(f);
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        assertEquals(2, tabla.getRowCount());
        assertEquals("2", ((JLabel) Pantalla.campo(pantalla, "txtCantidad")).getText());
        assertEquals("001-001-0000123", tabla.getValueAt(0, 0));
        // For 80012345, dv gives a weighted sum of 122 and a remainder of 1, so the check digit is
        // 0 and the expected value is 80012345-0.
        assertEquals("80012345-" + dv("80012345"), tabla.getValueAt(0, 8));
        assertEquals("CRÉDITO", tabla.getValueAt(0, 4));
        // A credit receipt dated 10/01/2026 falls due 30 days later: 21 days to the end of January
        // plus 9, which is 09/02/2026.
        assertEquals("09/02/2026", tabla.getValueAt(0, 21));
        assertEquals(115000.0, tabla.getValueAt(0, 13));
        assertEquals(100000.0, tabla.getValueAt(0, 15));
        assertEquals("16000001", tabla.getValueAt(0, 47));
        assertEquals("101030503", tabla.getValueAt(0, 2));
        assertEquals("Nota de Crédito Electrónica", tabla.getValueAt(1, 11));
        assertEquals("15/01/2026", tabla.getValueAt(1, 12));
        // A cash receipt gets no due date, and column 2 is left empty for it as well.
        assertEquals("", tabla.getValueAt(1, 21));
        assertEquals(20000.0, tabla.getValueAt(1, 38));
        assertEquals("", tabla.getValueAt(1, 2));
        assertTrue(Pantalla.avisos.get(0).startsWith("Procesamiento post-carga completado"));
        pantalla.dispose();
    }

    /** Amounts written the Paraguayan way (dots between thousands) and a day-month-year date with dashes are read as such. */
    @Test
    void losMontosConPuntosYLaFechaConGuionesSeLeenBien() throws Exception {
        FormMigrarFacturasElectronicas pantalla = Pantalla.abrir("Dnit.Forms.FormMigrarFacturasElectronicas");
        File f = excel(new String[]{"1234567", "PROVEEDOR TRES", "FACTURA ELECTRONICA", "15-01-2026", "001-001-0000777", "16000003", "CONTADO",
            "150.000", "15.000", "0", "0", "1.000.000", "1.165.000", "S"});
        Dialogos.enEdt(() -> {
            pantalla.consumirExcel(f);
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        // Dots are read as thousands separators, so 1.165.000 becomes 1165000.0 rather than a
        // small decimal.
        assertEquals(1165000.0, tabla.getValueAt(0, 13));
        assertEquals(150000.0, tabla.getValueAt(0, 15));
        assertEquals("15/01/2026", tabla.getValueAt(0, 12));
        assertEquals("1234567-" + dv("1234567"), tabla.getValueAt(0, 8));
        pantalla.dispose();
    }

    /** Check digit of a Paraguayan RUC (module 11 with weights 2..7 from the right). */
    private static int dv(String ruc) {
        int suma = 0;
        int peso = 2;
        for (int i = ruc.length() - 1; i >= 0; i--) {
            suma += Character.getNumericValue(ruc.charAt(i)) * peso;
            peso = peso == 11 ? 2 : peso + 1;
        }
        int resto = suma % 11;
        return resto > 1 ? 11 - resto : 0;
    }
}
