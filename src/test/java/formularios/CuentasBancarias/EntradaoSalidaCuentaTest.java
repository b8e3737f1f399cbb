/*
 * Checks that movement types managed from the bank entry screen reach its origin combo. The
 * screen's jButton1 opens FormAdministrarMovimientoBanco, where two types are saved and one of
 * them is then deleted. Afterwards the database must hold one flagged row and one active row, and
 * the entry screen's combo must list only the active one. Cleanup matches the uppercase form in
 * which the types end up stored.
 */
package formularios.CuentasBancarias;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class EntradaoSalidaCuentaTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from tipomovimiento_banco where tmb_descripcion like 'MOV DLGE2%'");
    }

    /** A movement type added from the entry screen is stored and offered as origin; a deleted one is no longer listed. */
    @Test
    void elTipoDeMovimientoNuevoApareceComoOrigen() throws Exception {
        EntradaoSalidaCuenta pantalla = Pantalla.abrir("formularios.CuentasBancarias.EntradaoSalidaCuenta");
        JButton tipos = Pantalla.campo(pantalla, "jButton1");
        FormAdministrarMovimientoBanco abm = Dialogos.abrirDesde(tipos::doClick, FormAdministrarMovimientoBanco.class);
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(abm, "txtDescripcion")).setText("mov dlge2 intereses");
            ((JButton) Pantalla.campo(abm, "btnGuardar")).doClick();
            ((JTextField) Pantalla.campo(abm, "txtDescripcion")).setText("mov dlge2 borrar");
            ((JButton) Pantalla.campo(abm, "btnGuardar")).doClick();
            // The descriptions were typed in lowercase but the table shows them in uppercase, so
            // the row to delete is found by its uppercase text.
            JTable tabla = Pantalla.campo(abm, "tabla");
            for (int i = 0; i < tabla.getRowCount(); i++) {
                if (tabla.getValueAt(i, 1).equals("MOV DLGE2 BORRAR")) {
                    tabla.setRowSelectionInterval(i, i);
                    // The row is selected, and a single click is sent at that row's height, so the
                    // form's click handling loads it before Borrar is pressed.
                    tabla.dispatchEvent(new java.awt.event.MouseEvent(tabla, java.awt.event.MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, tabla.getCellRect(i, 0, true).y + 2, 1, false));
                }
            }
            ((JButton) Pantalla.campo(abm, "btnBorrar")).doClick();
            abm.dispose();
            return null;
        });
        Dialogos.esperarCierre(abm);
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select tmb_borrado from tipomovimiento_banco where tmb_descripcion like 'MOV DLGE2%' order by tmb_descripcion")) {
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
            assertTrue(rs.next());
            assertEquals(0, rs.getInt(1));
        }
        // Read only after the dialog has closed, so the combo must reflect both changes.
        JComboBox<?> origen = Pantalla.campo(pantalla, "cmbOrigen");
        boolean nuevo = false, borrado = false;
        for (int i = 0; i < origen.getItemCount(); i++) {
            nuevo |= origen.getItemAt(i).toString().contains("MOV DLGE2 INTERESES");
            borrado |= origen.getItemAt(i).toString().contains("MOV DLGE2 BORRAR");
        }
        assertTrue(nuevo);
        assertEquals(false, borrado);
        pantalla.dispose();
    }
}
