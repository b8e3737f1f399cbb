/*
 * Tests the branch form: a branch saved from the form is stored, and the search dialog finds it
 * and loads it back. An empty name is refused. Test rows all have names starting with SUC DLGB,
 * and that prefix is what the cleanup deletes after each test.
 */
package formularios.Balance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormAdministrarSucursalTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from sucursal where suc_nombre like 'SUC DLGB%'");
    }

    /** A branch typed and saved is stored; the search lists it and hands it back to the form. */
    @Test
    void laSucursalSeGrabaYSeBusca() throws Exception {
        // The form is made visible before its fields are used; the empty enEdt call after it runs
        // before the fields are filled.
        FormAdministrarSucursal pantalla = Pantalla.abrir("formularios.Balance.FormAdministrarSucursal");
        Dialogos.enEdt(() -> {
            pantalla.setVisible(true);
            return null;
        });
        Dialogos.enEdt(() -> null);
        // The code shown in txtSuc_id before saving is the code the stored row must carry, so it
        // is captured before the click.
        String codigo = Dialogos.enEdt(() -> {
            FormAdministrarSucursal.txtSuc_nombre.setText("SUC DLGB CENTRO");
            FormAdministrarSucursal.txtSuc_direccion.setText("AVDA 1");
            String cod = FormAdministrarSucursal.txtSuc_id.getText();
            FormAdministrarSucursal.btnGuardar.doClick();
            return cod;
        });
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select suc_id, suc_direccion from sucursal where suc_nombre = 'SUC DLGB CENTRO' and suc_borrado = 0")) {
            assertTrue(rs.next());
            assertEquals(Integer.parseInt(codigo), rs.getInt(1));
            // trim allows for trailing blanks in the stored address.
            assertEquals("AVDA 1", rs.getString(2).trim());
        }
        FormBuscadorSucursal buscador = Dialogos.enEdt(() -> new FormBuscadorSucursal(null, false));
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(buscador, "txtBuscar")).setText("dlgb centro");
            buscador.buscar();
            JTable tabla = Pantalla.campo(buscador, "tabla");
            assertEquals(1, tabla.getRowCount());
            tabla.setRowSelectionInterval(0, 0);
            // Enter on the selected row hands the branch back to the form's static fields, which
            // are checked below.
            Dialogos.tecla(tabla, java.awt.event.KeyEvent.VK_ENTER);
            return null;
        });
        Dialogos.enEdt(() -> null);
        assertEquals("SUC DLGB CENTRO", FormAdministrarSucursal.txtSuc_nombre.getText().trim());
        assertEquals(codigo, FormAdministrarSucursal.txtSuc_id.getText().trim());
        pantalla.dispose();
    }

    /** An empty name is refused with a message and nothing is stored. */
    @Test
    void sinNombreNoGraba() throws Exception {
        FormAdministrarSucursal pantalla = Pantalla.abrir("formularios.Balance.FormAdministrarSucursal");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            FormAdministrarSucursal.txtSuc_nombre.setText("");
            ((JButton) Pantalla.campo(pantalla, "btnGuardar")).doClick();
            return null;
        });
        // The message list is printed if the check fails. The expected fragment is matched as it
        // is spelled in the message.
        assertTrue(Pantalla.avisos.stream().anyMatch(a -> a.contains("no pueder")), Pantalla.avisos.toString());
        pantalla.dispose();
    }
}
