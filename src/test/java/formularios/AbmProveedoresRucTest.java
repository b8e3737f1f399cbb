/*
 * Builds AbmProveedores with no owner dialog and sets the RUC field with surrounding spaces. It
 * calls each focus listener's focusLost directly, then checks that the text was trimmed and the
 * check digit field filled. The screen is disposed in finally, even when an assertion fails.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import soporte.Pantalla;

/**
 * The supplier screen writes the RUC check digit when the RUC field loses focus (calculoDV, through
 * CalculoRuc).
 */
class AbmProveedoresRucTest {

    @Test
    void alSalirDelRucEscribeElDigitoVerificador() throws Exception {
        AbmProveedores p = new AbmProveedores((JDialog) null);
        try {
            JTextField ruc = Pantalla.campo(p, "jTxtRuc");
            JTextField dv = Pantalla.campo(p, "jTxtDv");
            ruc.setText(" 80000519 ");
            for (FocusListener l : ruc.getFocusListeners()) {
                l.focusLost(new FocusEvent(ruc, FocusEvent.FOCUS_LOST));
            }
            assertEquals("80000519", ruc.getText());
            assertEquals("8", dv.getText());
        } finally {
            p.dispose();
        }
    }
}
