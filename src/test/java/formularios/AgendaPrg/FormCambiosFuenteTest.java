/*
 * Tests FormCambiosFuente through its static text fields and buttons and through reads of
 * gestion_cambios_fuente. One test checks that an empty screen name blocks saving and that a full
 * entry is stored in upper case. Another finds a seeded change (990801) with
 * FormBuscadorCambiosFuente and deletes it after confirming a DialogoAviso. The third saves two
 * changes in a row and checks that the second kept neither the first's duration nor its date. The
 * @AfterEach removes rows by each test's name prefix or number.
 */
package formularios.AgendaPrg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** A requested change to a screen is recorded in gestion_cambios_fuente; without a screen name nothing is saved. */
class FormCambiosFuenteTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from gestion_cambios_fuente where gcf_formulario like 'PRUEBA FORM1%'");
        Dialogos.sql("delete from gestion_cambios_fuente where gcf_nro = 990801");
        Dialogos.sql("delete from gestion_cambios_fuente where gcf_formulario like 'W2 996300%'");
    }

    /**
     * Returns the description of a matching row joined with the match count from count(*) over (),
     * e.g. "AGREGAR COLUMNA CHASIS|1", or "" when nothing matches, so one query shows both content
     * and duplicates.
     */
    private static String fila() throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select gcf_descripcion, count(*) over () from gestion_cambios_fuente where gcf_formulario like 'PRUEBA FORM1%'")) {
            return rs.next() ? rs.getString(1) + "|" + rs.getInt(2) : "";
        }
    }

    @Test
    void guardarRegistraElCambio() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.AgendaPrg.FormCambiosFuente");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            // An empty name with a description filled in must be refused.
            FormCambiosFuente.txtNombre.setText("");
            FormCambiosFuente.txtObservacion.setText("agregar columna");
            FormCambiosFuente.btnGuardar.doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Ingrese el formulario y la descripcion del cambio"));
        // "" means no 'PRUEBA FORM1%' row was written by the refused attempt.
        assertEquals("", fila());
        Dialogos.enEdt(() -> {
            FormCambiosFuente.txtNombre.setText("prueba form1 listado chapa");
            FormCambiosFuente.txtObservacion.setText("agregar columna chasis");
            FormCambiosFuente.btnGuardar.doClick();
            return null;
        });
        // Count 1 shows that the refused attempt stored nothing and that the save happened once.
        assertEquals("AGREGAR COLUMNA CHASIS|1", fila());
        // the form is ready for the next change
        assertEquals("", FormCambiosFuente.txtNombre.getText());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** BUSCAR hands the chosen change to the screen, and BORRAR deletes it. */
    @Test
    void buscarYBorrarElCambio() throws Exception {
        // Cleared first because this test inserts the fixed gcf_nro 990801, which a leftover row
        // could already hold.
        borrar();
        Dialogos.sql("insert into gestion_cambios_fuente (gcf_nro, gcf_formulario, gcf_descripcion) values (990801, 'PRUEBA FORM2', 'QUITAR COLUMNA')");
        java.awt.Window pantalla = Pantalla.abrir("formularios.AgendaPrg.FormCambiosFuente");
        javax.swing.JButton buscar = Pantalla.campo(pantalla, "btnBuscar");
        FormBuscadorCambiosFuente buscador = Dialogos.abrirDesde(buscar::doClick, FormBuscadorCambiosFuente.class);
        // Choosing the seeded row in the search dialog must copy its number into txtId.
        Dialogos.elegirPrimero(buscador, "990801");
        assertEquals("990801", FormCambiosFuente.txtId.getText());
        Util.DialogoAviso aviso = Dialogos.abrirDesde(FormCambiosFuente.btnBorrar::doClick, Util.DialogoAviso.class);
        // The confirmation is accepted through the dialog's default button.
        Dialogos.enEdt(() -> { aviso.getRootPane().getDefaultButton().doClick(); return null; });
        Dialogos.esperarCierre(aviso);
        Dialogos.enEdt(() -> null);
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select count(*) from gestion_cambios_fuente where gcf_nro = 990801")) {
            rs.next();
            assertEquals(0, rs.getInt(1));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** The duration and fixed date typed for one change are not stored again with the next one. */
    @Test
    void laDuracionYLaFechaNoPasanAlSiguienteCambio() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.AgendaPrg.FormCambiosFuente");
        Dialogos.enEdt(() -> {
            // Both saves run back to back in one block, with no reload of the screen between them.
            FormCambiosFuente.txtNombre.setText("w2 996300 uno");
            FormCambiosFuente.txtObservacion.setText("primer cambio");
            ((JTextField) Pantalla.campo(pantalla, "txtDuracion")).setText("01:30:00");
            ((JTextField) Pantalla.campo(pantalla, "txtFechafijada")).setText("20/12/2030");
            FormCambiosFuente.btnGuardar.doClick();
            FormCambiosFuente.txtNombre.setText("w2 996300 dos");
            FormCambiosFuente.txtObservacion.setText("segundo cambio");
            FormCambiosFuente.btnGuardar.doClick();
            return null;
        });
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select gcf_duracion, gcf_observacion from gestion_cambios_fuente where gcf_formulario = 'W2 996300 DOS'")) {
            assertTrue(rs.next());
            // The second row's duration must not contain "01" from "01:30:00", and its observation
            // keeps only the "FECHA FIJADA:" label with no date after it.
            assertFalse(rs.getString(1).contains("01"), rs.getString(1));
            assertEquals("FECHA FIJADA:", rs.getString(2).trim());
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
