/*
 * Opens the reason dialog, types a reason into its text area and presses Enter, then checks that
 * the reason reached the static FormDesistir.motivo and that the dialog was disposed.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.event.KeyEvent;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** The reason typed is handed to the desistance screen (FormDesistir.motivo) when Enter closes the dialog. */
class FormMotivoCancelarPagoTest {

    @Test
    void enterEntregaElMotivo() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormMotivoCancelarPago");
        Dialogos.enEdt(() -> {
            pantalla.setVisible(true);
            JTextArea txt = Pantalla.campo(pantalla, "txtMotanulacion");
            txt.setText("EL CLIENTE DEVOLVIO EL VEHICULO");
            Dialogos.tecla(txt, KeyEvent.VK_ENTER);
            return null;
        });
        assertEquals("EL CLIENTE DEVOLVIO EL VEHICULO", FormDesistir.motivo);
        // Not displayable means the dialog was disposed, not just hidden.
        assertFalse(pantalla.isDisplayable());
    }
}
