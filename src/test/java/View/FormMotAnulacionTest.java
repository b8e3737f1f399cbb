/*
 * Drives voiding from the fuel-consumption screen. The void button is expected to raise a notice,
 * and that notice's default button opens the reason dialog. A short reason is tried first and must
 * leave the dialog open. A valid reason then closes it, and the test checks both the returned
 * anulacion and the stored row. The stored row must carry operation 5 and the logged-in user's
 * code.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormMotAnulacionTest {

    /**
     * The reason doubles as the key the cleanup deletes by, so it must not match real voids.
     */
    private static final String MOTIVO = "CARGA DUPLICADA DLGB";

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from anulacion where an_motivo = ?", MOTIVO);
    }

    /** Voiding the last fuel load of FormConCombustible asks the reason; the dialog records the anulacion. */
    @Test
    void elMotivoQuedaRegistradoEnAnulacion() throws Exception {
        FormConCombustible pantalla = Pantalla.abrir("View.FormConCombustible");
        JButton anular = Pantalla.campo(pantalla, "jButtonAnular");
        DialogoAviso aviso = Dialogos.abrirDesde(anular::doClick, DialogoAviso.class);
        // The notice is answered through its root pane's default button rather than by finding a
        // button by label.
        FormMotAnulacion dialogo = Dialogos.abrirDesde(() -> aviso.getRootPane().getDefaultButton().doClick(), FormMotAnulacion.class);
        Dialogos.enEdt(() -> {
            ((JTextArea) Pantalla.campo(dialogo, "txtMotanulacion")).setText("CORTO");
            ((JButton) Pantalla.campo(dialogo, "btnAceptar")).doClick();
            return null;
        });
        // A reason of five letters or less is refused and the dialog stays open.
        assertEquals(true, dialogo.isShowing());
        Dialogos.enEdt(() -> {
            ((JTextArea) Pantalla.campo(dialogo, "txtMotanulacion")).setText(MOTIVO);
            ((JButton) Pantalla.campo(dialogo, "btnAceptar")).doClick();
            return null;
        });
        Dialogos.esperarCierre(dialogo);
        assertEquals(MOTIVO, dialogo.getAnulacion().getMotivo());
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select an_operacion, an_usuario from anulacion where an_motivo = ?")) {
            ps.setString(1, MOTIVO);
            try (ResultSet rs = ps.executeQuery()) {
                // The result of next() is not checked; if no row was written, getInt throws and
                // the test fails there.
                rs.next();
                // 5 is the operation code the test expects a fuel-load void to be recorded under.
                assertEquals(5, rs.getInt("an_operacion"));
                assertEquals(Conexion.getUsua().getCodigo(), rs.getInt("an_usuario"));
            }
        }
        // Only the main screen is disposed here; the reason dialog has already closed.
        pantalla.dispose();
    }
}
