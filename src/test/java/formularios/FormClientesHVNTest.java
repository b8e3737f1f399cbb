/*
 * Covers two paths of FormClientesHVN. In the first, clicking a sketch-cell label opens
 * FormAgregarCroquis. In the second, the jButton2 search opens DlgBuscadorCiente. editar fires a
 * synthetic click on the label and waits for the dialog, and the first test accepts once and then
 * cancels once on the same cell. The search test inserts its own client and removes it in a
 * finally block, since this class has no setup or teardown hooks.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** The client's location sketch: a clicked cell opens FormAgregarCroquis and takes the text written there. */
class FormClientesHVNTest {

    /**
     * Builds a MOUSE_CLICKED event at (5,5) with one click and passes it straight to every
     * listener on the label, so no real mouse is needed. abrirDesde returns the FormAgregarCroquis
     * window that the click opens.
     */
    private static FormAgregarCroquis editar(java.awt.Window pantalla, JLabel celda) throws Exception {
        return Dialogos.abrirDesde(() -> {
            MouseEvent e = new MouseEvent(celda, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false);
            for (MouseListener l : celda.getMouseListeners()) {
                l.mouseClicked(e);
            }
        }, FormAgregarCroquis.class);
    }

    @Test
    void laCeldaTomaElTextoDelCroquis() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormClientesHVN");
        JLabel celda = Pantalla.campo(pantalla, "labelA");
        // The cell starts with whatever text the form gave it, and only the accepted text is
        // checked.
        FormAgregarCroquis croquis = editar(pantalla, celda);
        Dialogos.enEdt(() -> {
            ((JTextArea) Pantalla.campo(croquis, "txtDetalle")).setText("escuela san jose");
            ((JButton) Pantalla.campo(croquis, "btnAceptar")).doClick();
            return null;
        });
        // Waits for the dialog to close before reading the label, so the accept has finished.
        Dialogos.esperarCierre(croquis);
        // The lower-case text comes back upper-cased and wrapped in html tags.
        assertEquals("<html>ESCUELA SAN JOSE</html>", celda.getText());
        // a cancel keeps the text the cell had
        FormAgregarCroquis otra = editar(pantalla, celda);
        Dialogos.enEdt(() -> {
            ((JTextArea) Pantalla.campo(otra, "txtDetalle")).setText("otra cosa");
            ((JButton) Pantalla.campo(otra, "btnCancelar")).doClick();
            return null;
        });
        Dialogos.esperarCierre(otra);
        assertEquals("<html>ESCUELA SAN JOSE</html>", celda.getText());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** F7 Buscar (origen 1): the chosen client is shown in the form. */
    @Test
    void elClienteBuscadoLlenaElFormulario() throws Exception {
        // Removes any leftover client with this cédula before inserting.
        Dialogos.sql("delete from clientes where cli_cedula = '7700992'");
        Dialogos.sql("insert into clientes (cli_cod, cli_nombre, cli_apelli, cli_cedula, cli_direc) values (99002, 'ZOILA', 'HVNPRUEBA', '7700992', 'CALLE HVN 5')");
        try {
            java.awt.Window pantalla = Pantalla.abrir("formularios.FormClientesHVN");
            JButton buscar = Pantalla.campo(pantalla, "jButton2");
            // Clicking the search button must open the client finder dialog, which is returned for
            // the next step.
            DlgBuscadorCiente dlg = Dialogos.abrirDesde(buscar::doClick, DlgBuscadorCiente.class);
            // Picks the first row matching the cédula. The form's cédula, surname and address
            // fields must then show the seeded values.
            Dialogos.elegirPrimero(dlg, "7700992");
            assertEquals("7700992", ((javax.swing.JTextField) Pantalla.campo(pantalla, "jTxtCedula")).getText());
            assertEquals("HVNPRUEBA", ((javax.swing.JTextField) Pantalla.campo(pantalla, "jTxtApellidos")).getText());
            assertEquals("CALLE HVN 5", ((javax.swing.JTextField) Pantalla.campo(pantalla, "jTxtDireccion")).getText());
            Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
        } finally {
            // Removes the seeded client even when an assertion above fails.
            Dialogos.sql("delete from clientes where cli_cedula = '7700992'");
        }
    }
}
