/*
 * Checks the paint-client maintenance form against the live database. One test seeds a client and
 * loads it through the search dialog opened from a label. The other makes a save fail and checks
 * that the typed values stay on screen. Both tests find controls by name through Pantalla.campo,
 * and the teardown deletes both cédulas the tests use.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Paint clients: the client search (DlgBuscadorCientePintura, origin 1) loads the chosen client for editing. */
class FormAbmClientesPinturaTest {

    @AfterEach
    void borrar() throws Exception {
        // 9907011 is the client seeded by the search test, and 9907012 is the value the save test
        // types into the cédula field.
        Dialogos.sql("delete from cliente_pintura where cli_cedula in ('9907011', '9907012')");
    }

    @Test
    void laBusquedaCargaElCliente() throws Exception {
        Dialogos.sql("insert into cliente_pintura (cli_cedula, cli_nombre, cli_dv, cli_telefono, cli_direccion, cli_borrado) "
                + "values ('9907011', 'CLIENTE PRUEBA LINEAS', 1, '0981', 'CALLE 1', 0)");
        Window pantalla = Pantalla.abrir("formularios.Pinturas.FormAbmClientesPintura");
        JLabel buscar = Pantalla.campo(pantalla, "lblbuscar");
        // A JLabel has no doClick, so a synthetic single MOUSE_CLICKED event is handed straight to
        // each of its mouse listeners. abrirDesde waits for the DlgBuscadorCientePintura this
        // opens.
        DlgBuscadorCientePintura b = Dialogos.abrirDesde(() -> {
            MouseEvent e = new MouseEvent(buscar, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false);
            for (MouseListener l : buscar.getMouseListeners()) {
                l.mouseClicked(e);
            }
        }, DlgBuscadorCientePintura.class);
        // A prefix of the seeded name is used as the search text and the first match is chosen,
        // which fills the form's fields checked below.
        Dialogos.elegirPrimero(b, "CLIENTE PRUEBA LIN");
        assertEquals("CLIENTE PRUEBA LINEAS", ((JTextField) Pantalla.campo(pantalla, "txtnombre")).getText().trim());
        assertEquals("CALLE 1", ((JTextField) Pantalla.campo(pantalla, "txtdireccion")).getText().trim());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** A save the database refuses (no DV) says so and keeps what was typed, to correct it. */
    @Test
    void elGuardadoFallidoConservaLosDatos() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.Pinturas.FormAbmClientesPintura");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            // Every text field gets the same value so any of them can be read back afterwards.
            // Only txtdv is emptied, which is what makes the database refuse the save.
            String[] campos = {"txtcedula", "txtnombre", "txtruc", "txtelefono", "txtdireccion", "txtobs"};
            for (String c : campos) {
                ((javax.swing.text.JTextComponent) Pantalla.campo(pantalla, c)).setText("9907012");
            }
            ((JTextField) Pantalla.campo(pantalla, "txtdv")).setText("");
            ((JButton) Pantalla.campo(pantalla, "btnGuardar")).doClick();
            return null;
        });
        // The notice is matched as exact text, accent and exclamation marks included, and the list
        // of notices is printed on failure.
        assertTrue(Pantalla.avisos.contains("NO SE PUDO GUARDAR LA OPERACIÓN!!"), Pantalla.avisos.toString());
        assertEquals("9907012", ((JTextField) Pantalla.campo(pantalla, "txtnombre")).getText());
        assertEquals("9907012", ((JTextField) Pantalla.campo(pantalla, "txtcedula")).getText());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
