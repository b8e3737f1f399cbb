/*
 * Checks the equipment expense screen: saving with and without a description, and the expense type
 * it opens on. Setup clears earlier test rows and adds an expense type. Cleanup removes the saved
 * expense, the type and any ingresoegreso entry whose description starts with 'GASTO POR '
 * followed by the motive. The first test clicks save twice through the screen's static fields,
 * then reads the saved row back over JDBC.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormGastoEquipamientoTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into tip_gasto (tg_descripcion, tg_borrado) values ('DLGQ REPUESTOS', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        // An ingresoegreso entry with origin GASTO that names the test motive in its description
        // is removed first, before the expense itself.
        Dialogos.sql("delete from ingresoegreso where ie_origen = 'GASTO' and ie_descripcion like 'GASTO POR GASTO DLGQ%'");
        Dialogos.sql("delete from gasto where g_motivo like 'GASTO DLGQ%'");
        Dialogos.sql("delete from tip_gasto where tg_descripcion like 'DLGQ%'");
    }

    /** An expense with its invoice is saved (gasto); without a description nothing is saved. */
    @Test
    void elGastoSeGrabaConSuFactura() throws Exception {
        FormGastoEquipamiento p = Pantalla.abrir("View.FormGastoEquipamiento");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            // On the first click the description is empty, so the only expected result is the
            // description warning.
            FormGastoEquipamiento.txtMonto.setText("85000");
            FormGastoEquipamiento.txtDescripcion.setText("");
            FormGastoEquipamiento.txtFactura.setText("001-001-0001234");
            FormGastoEquipamiento.btnGrabar.doClick();
            FormGastoEquipamiento.txtMonto.setText("85000");
            FormGastoEquipamiento.txtDescripcion.setText("GASTO DLGQ CAMBIO DE ACEITE");
            FormGastoEquipamiento.txtFactura.setText("001-001-0001234");
            FormGastoEquipamiento.btnGrabar.doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("favor ingresar descripcion del gasto!!!"), Pantalla.avisos.toString());
        assertTrue(Pantalla.avisos.contains("Guardado con Exito!"), Pantalla.avisos.toString());
        // The query matches the exact motive, so only the row from the second click is found.
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select g_monto, g_numfactura, g_usuario from gasto where g_motivo = 'GASTO DLGQ CAMBIO DE ACEITE'")) {
            assertTrue(rs.next());
            assertEquals(85000, rs.getDouble(1), 0.001);
            // Compared after trim, so any padding in the stored column does not matter.
            assertEquals("001-001-0001234", rs.getString(2).trim());
        }
        p.dispose();
    }

    /** The screen opens on the expense type it saves, type 11, which the schema holds. */
    @Test
    void abreConElTipoDeGastoOnce() throws Exception {
        FormGastoEquipamiento p = Pantalla.abrir("View.FormGastoEquipamiento");
        javax.swing.JComboBox<?> tipo = Pantalla.campo(p, "cmbTipoDeGasto");
        assertEquals("11 - EQUIPAMIENTOS", Dialogos.enEdt(() -> String.valueOf(tipo.getSelectedItem())));
        p.dispose();
    }
}
