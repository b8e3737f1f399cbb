/*
 * Exercises the lawsuit-preparation screen against the database. Each test opens the screen, loads
 * credit 990351 into it on the Swing event thread, clicks a button and inspects the window that
 * the click opens. Setup inserts a city, a client living in that city and a credit owned by that
 * client, all under key 990351. Cleanup closes any leftover dialog with the preparation title and
 * then deletes the three rows. One test reads the petition text from the dialog's editor pane, and
 * the other only checks that the report viewer opens.
 */
package Cobranzas;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.sf.jasperreports.view.JasperViewer;

import soporte.Dialogos;
import soporte.Pantalla;

class FrmIntimacionTest {

    @BeforeEach
    void datos() throws Exception {
        // Cleaning first removes rows that a run stopped before its cleanup left behind, so the
        // inserts below do not collide on key 990351.
        borrar();
        Dialogos.sql("insert into ciudades (ciu_nro, ciu_nombre) values (990351, 'CIUDAD FIT')");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_direc, cli_ciudad) values (990351, '990351', 'RAMON', 'FIT', 'CALLE FIT 123', 990351)");
        Dialogos.sql("insert into ventacre (venc_nro, venc_cliente) values (990351, '990351')");
    }

    @AfterEach
    void borrar() throws Exception {
        for (Window w : Window.getWindows()) {
            // Only dialogs with exactly this title are disposed, so a preview left open by a
            // failed test does not linger while other windows stay untouched.
            if (w instanceof JDialog && "Preparación de Juicio Ejecutivo".equals(((JDialog) w).getTitle())) {
                w.dispose();
            }
        }
        // Deletes run in the reverse order of the inserts: credit, then client, then city.
        Dialogos.sql("delete from ventacre where venc_nro = 990351");
        Dialogos.sql("delete from clientes where cli_cod = 990351");
        Dialogos.sql("delete from ciudades where ciu_nro = 990351");
    }

    /**
     * Searches the component tree depth first and returns the first JEditorPane it meets. Each
     * child is tested itself before the search descends into it, and null comes back when the tree
     * holds no editor.
     */
    private static JEditorPane editor(Container c) {
        for (Component h : c.getComponents()) {
            if (h instanceof JEditorPane) {
                return (JEditorPane) h;
            }
            if (h instanceof Container) {
                JEditorPane e = editor((Container) h);
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** The lawsuit petition of the credit handed to the screen names its debtor, the notes and the amount in words. */
    @Test
    void laDemandaNombraAlDeudorElMontoYLosPagares() throws Exception {
        FrmIntimacion pantalla = Pantalla.abrir("Cobranzas.FrmIntimacion");
        // Fields are touched on the event dispatch thread as Swing requires, and the lambda
        // returns null because nothing is read back.
        Dialogos.enEdt(() -> {
            // Loads credit 990351; the amount, note count and witnesses set afterwards are exactly
            // the values the assertions look for.
            FrmIntimacion.datos(990351, 1);
            ((JTextField) Pantalla.campo(pantalla, "txtMonto")).setText("1.500.000");
            ((JSpinner) Pantalla.campo(pantalla, "txtPagare")).setValue(3);
            ((JTextField) Pantalla.campo(pantalla, "txtNombre1")).setText("TESTIGO UNO");
            ((JTextField) Pantalla.campo(pantalla, "txtNombre2")).setText("TESTIGO DOS");
            return null;
        });
        // abrirDesde runs the click and returns the JDialog it opens. The checked exception from
        // the field lookup is wrapped because the action cannot throw it.
        JDialog vista = Dialogos.abrirDesde(() -> {
            try {
                ((JButton) Pantalla.campo(pantalla, "jButton1")).doClick();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, JDialog.class);
        // The document is read on the event thread too, from offset 0 over its full length.
        String texto = Dialogos.enEdt(() -> {
            JEditorPane e = editor(vista.getContentPane());
            return e.getDocument().getText(0, e.getDocument().getLength());
        });
        assertTrue(texto.contains("RAMON FIT"), texto);
        assertTrue(texto.contains("990351"));
        assertTrue(texto.contains("CIUDAD FIT, CALLE FIT 123"));
        // The typed amount "1.500.000" must appear behind "GS.", and spinner value 3 must be
        // printed zero-padded as "03".
        assertTrue(texto.contains("GS. 1.500.000"));
        assertTrue(texto.contains("03 documento"));
        assertTrue(texto.contains("TESTIGO UNO"));
        // The amount in words is compared upper-cased and accepted with or without the accent on
        // MILLON.
        assertTrue(texto.toUpperCase().contains("UN MILLON QUINIENTOS MIL") || texto.toUpperCase().contains("UN MILLÓN QUINIENTOS MIL"), texto);
        pantalla.dispose();
    }

    /** ACEPTAR prints the intimation of the credit: the report opens in the viewer. */
    @Test
    void laIntimacionSeImprime() throws Exception {
        FrmIntimacion pantalla = Pantalla.abrir("Cobranzas.FrmIntimacion");
        Dialogos.enEdt(() -> {
            FrmIntimacion.datos(990351, 1);
            return null;
        });
        JasperViewer visor = Dialogos.abrirDesde(() -> {
            try {
                ((JButton) Pantalla.campo(pantalla, "btnaceptar")).doClick();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, JasperViewer.class);
        // Only the prefix of the viewer title is compared, which keeps the accented letter out of
        // the check.
        assertTrue(visor.getTitle().startsWith("Intimaci"));
        // The viewer is disposed on the event thread before the screen is closed.
        Dialogos.enEdt(() -> {
            visor.dispose();
            return null;
        });
        pantalla.dispose();
    }
}
