/*
 * Drives the income-type screen with two saves through the add button, the second using the first
 * description in lower case with a trailing space. It also deletes an inserted code, confirmed
 * through the warning dialog. Results are checked through the messages Pantalla.avisos records and
 * by reading detalle_cajachapa.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** The income types of the plate box (detalle_cajachapa): a new one is saved once; the same description again is refused. */
class FormTipoingreso1Test {

    /**
     * Matches by description prefix, which covers the rows of both tests.
     */
    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from detalle_cajachapa where dec_descripcion like 'PRUEBA FORM1%'");
    }

    private static int cuantos() throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select count(*) from detalle_cajachapa where dec_descripcion like 'PRUEBA FORM1%'")) {
            rs.next();
            return rs.getInt(1);
        }
    }

    /**
     * Add mode first, then the description, then save, all in one event-thread task.
     */
    private static void grabar(java.awt.Window pantalla, String descripcion) throws Exception {
        Dialogos.enEdt(() -> {
            ((AbstractButton) Pantalla.campo(pantalla, "jBtnAgregar")).doClick();
            ((JTextField) Pantalla.campo(pantalla, "jTxtDescripcion")).setText(descripcion);
            ((AbstractButton) Pantalla.campo(pantalla, "jBtnGrabar")).doClick();
            return null;
        });
    }

    @Test
    void altaUnicaPorDescripcion() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormTipoingreso1");
        // Cleared so only the messages of this test are checked.
        Pantalla.avisos.clear();
        grabar(pantalla, "PRUEBA FORM1 TRAMITE");
        assertTrue(Pantalla.avisos.contains("registro creado .!"), Pantalla.avisos.toString());
        assertEquals(1, cuantos());
        // Different case and a trailing space must still count as the same description, so the
        // count stays at 1.
        grabar(pantalla, "prueba form1 tramite ");
        assertTrue(Pantalla.avisos.contains("registro ya ingresado .!"));
        assertEquals(1, cuantos());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** BORRAR with a code, once confirmed, marks the type deleted. */
    @Test
    void borrarMarcaElTipoBorrado() throws Exception {
        Dialogos.sql("insert into detalle_cajachapa (dec_codigo, dec_descripcion, dec_borrado) values (990931, 'PRUEBA FORM1 BORRAR', 0)");
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormTipoingreso1");
        Pantalla.avisos.clear();
        JTextField codigo = Pantalla.campo(pantalla, "txtCodigo");
        // abrirDesde runs the steps and returns the DialogoAviso they open; the checked exception
        // of Pantalla.campo is rethrown unchecked inside the action.
        Util.DialogoAviso aviso = Dialogos.abrirDesde(() -> {
            try {
                ((AbstractButton) Pantalla.campo(pantalla, "jBtnBorrar")).doClick();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // The code is entered after BORRAR, and the focus-lost listeners are fired by hand, as
            // no real focus change happens.
            codigo.setText("990931");
            for (java.awt.event.FocusListener l : codigo.getFocusListeners()) {
                l.focusLost(new java.awt.event.FocusEvent(codigo, java.awt.event.FocusEvent.FOCUS_LOST));
            }

        }, Util.DialogoAviso.class);
        // Confirms with the dialog's default button.
        Dialogos.enEdt(() -> { aviso.getRootPane().getDefaultButton().doClick(); return null; });
        Dialogos.esperarCierre(aviso);
        // An empty task on the event thread, so work queued there before it has run when the
        // checks start.
        Dialogos.enEdt(() -> null);
        assertTrue(Pantalla.avisos.contains("registro eliminado .!"), Pantalla.avisos.toString());
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select dec_borrado from detalle_cajachapa where dec_codigo = 990931")) {
            rs.next();
            // The row stays, with dec_borrado set to 1, rather than being removed.
            assertEquals(1, rs.getInt(1));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
