/*
 * Checks the reprint of confirmed stock transfers. A product, one confirmed transfer header and
 * its detail line are seeded around each test. The screen is searched for the transfer's date, its
 * single row is selected and printed. One test sends the output to a temporary file by changing
 * the shared configuration and reads the text back. The other keeps the seeded settings and reads
 * the virtual PDF printer.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Model.PanControlVO;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Impresora;
import soporte.Pantalla;

class FormReimpresionTransfTest {

    /**
     * Holds the print mode read before the test, so that the finally block can restore it.
     */
    private int tipcieimp;
    /**
     * Holds the printer setting read before the test, restored in the same finally block.
     */
    private String impresora;

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // The product's pro_codori is the code that the detail line refers to in trd_codprod.
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado) values (977181, '977180001', 'CAJA DLGF', 0)");
        // tr_confirmado is 1 because only confirmed transfers are listed. The total of 3000
        // matches the detail line of 3 × 1000.
        Dialogos.sql("insert into transfcab (tr_nro, tr_fecha, tr_hora, tr_deporigen, tr_depdestino, tr_total, tr_usuario, tr_confirmado, tr_tiptransferencia, tr_borrado) "
                + "values (977181, '07/07/2031', '08:00:00', 0, 0, 3000, 1, 1, 0, 0)");
        Dialogos.sql("insert into transfdet (trd_nro, trd_codprod, trd_cantidad, trd_preciov, trd_total, trd_lote, trd_iva) values (977181, '977180001', 3, 1000, 3000, '0', 10)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from transfdet where trd_nro = 977181");
        Dialogos.sql("delete from transfcab where tr_nro = 977181");
        Dialogos.sql("delete from productos where pro_codori = '977180001'");
    }

    /**
     * The confirmed transfers of the dates are listed; the one chosen is printed again as a ticket
     * (pancontrol pc_tipcieimp 1) on the configured printer (here a file) with its lines and total.
     */
    @Test
    void laTransferenciaElegidaSeReimprimeComoTicket() throws Exception {
        FormReimpresionTransf p = Pantalla.abrir("View.FormReimpresionTransf");
        // conf is the configuration object shared with the screen. Changes to it therefore reach
        // the print code directly, which is why they are undone in finally even when an assertion
        // fails.
        PanControlVO conf = Conexion.getConf();
        tipcieimp = conf.getPc_tipcieimp();
        impresora = conf.getPc_impresora();
        // The temporary file stands in as the printer, so the ticket can be read back as text.
        File ticket = File.createTempFile("ticket", ".txt");
        try {
            conf.setPc_tipcieimp(1);
            conf.setPc_impresora(ticket.getPath());
            JTable tabla = Pantalla.campo(p, "tabla");
            // The search runs on the event thread, and its result is checked on the test thread
            // once the block has finished.
            Dialogos.enEdt(() -> {
                ((JFormattedTextField) Pantalla.campo(p, "txtDesde")).setText("07/07/2031");
                ((JFormattedTextField) Pantalla.campo(p, "txtHasta")).setText("07/07/2031");
                ((JButton) Pantalla.campo(p, "btnBuscar")).doClick();
                return null;
            });
            // The single seeded transfer must be the only one on that date.
            assertEquals(1, tabla.getRowCount());
            Dialogos.enEdt(() -> {
                // The print button acts on the selected row, so row 0 is selected first.
                tabla.setRowSelectionInterval(0, 0);
                ((JButton) Pantalla.campo(p, "btnImprimir")).doClick();
                return null;
            });
            // The ticket is read back as UTF-8 text, and each failed check prints the whole text.
            String texto = new String(Files.readAllBytes(ticket.toPath()), "UTF-8");
            assertTrue(texto.contains("TRANSFERENCIA NRO: 977181"), texto);
            assertTrue(texto.contains("977180001 CAJA DLGF"), texto);
            // The total is formatted with the same helper the screen uses: 3 × 1000 = 3000.
            assertTrue(texto.contains("TOTAL: " + new Util.utGen().cambDecimal(3000)), texto);
        } finally {
            conf.setPc_tipcieimp(tipcieimp);
            conf.setPc_impresora(impresora);
            // Deleting the temporary file comes after the settings are restored.
            ticket.delete();
        }
        p.dispose();
    }

    /** With the seeded settings the chosen transfer is printed as a note on the default printer (the virtual PDF one). */
    @Test
    void laNotaDeTransferenciaSaleEnLaImpresora() throws Exception {
        FormReimpresionTransf p = Pantalla.abrir("View.FormReimpresionTransf");
        JTable tabla = Pantalla.campo(p, "tabla");
        // The search, the row selection and the print all run in one event-thread block.
        Dialogos.enEdt(() -> {
            ((JFormattedTextField) Pantalla.campo(p, "txtDesde")).setText("07/07/2031");
            ((JFormattedTextField) Pantalla.campo(p, "txtHasta")).setText("07/07/2031");
            ((JButton) Pantalla.campo(p, "btnBuscar")).doClick();
            tabla.setRowSelectionInterval(0, 0);
            ((JButton) Pantalla.campo(p, "btnImprimir")).doClick();
            return null;
        });
        // Impresora.pdf is given the transfer number, and the text it returns must contain the
        // product's description.
        assertTrue(Impresora.pdf("977181").contains("CAJA DLGF"));
        p.dispose();
    }
}
