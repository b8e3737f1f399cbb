/*
 * Saves one change through the static fields of FormCambiosFuente, looks up the record's gcf_nro,
 * and checks that txtId then shows that number plus one. The name is typed in lower case but
 * searched as 'W20 SLIP%', so it is expected to be stored in upper case.
 */
package formularios.AgendaPrg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** After a change is saved, the code shown for the next one is one past the saved record's number. */
class FormCambiosFuenteCodigoSiguienteTest {

    /**
     * Runs before and after each test, so rows left by an aborted run are cleared as well.
     */
    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from gestion_cambios_fuente where gcf_formulario like 'W20 SLIP%'");
    }

    /**
     * Returns the first column of the first row as text, or null when nothing matches.
     */
    private static String uno(String sql) throws Exception {
        try (java.sql.Connection con = jdbc.Conexion.conectar(); java.sql.ResultSet rs = con.createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    @Test
    void elCodigoSiguienteSigueAlGuardado() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.AgendaPrg.FormCambiosFuente");
        Dialogos.enEdt(() -> {
            FormCambiosFuente.txtNombre.setText("w20 slip listado");
            FormCambiosFuente.txtObservacion.setText("numerar los cambios");
            FormCambiosFuente.btnGuardar.doClick();
            return null;
        });
        // For example, if the saved record got 57, txtId must read "58".
        int guardado = Integer.parseInt(uno("select gcf_nro from gestion_cambios_fuente where gcf_formulario like 'W20 SLIP%'"));
        assertEquals(String.valueOf(guardado + 1), ((JTextField) Pantalla.campo(pantalla, "txtId")).getText());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
