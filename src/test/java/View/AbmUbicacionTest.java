/*
 * Opens the pharmacy inventory screen, presses its new-location button to get an AbmUbicacion
 * dialog, and in one event-thread task types a description, reads the proposed code, saves and
 * exits. The test then checks that ubicacion holds the upper-cased description with that code and
 * that the inventory's location combo lists it; cleanup removes every location starting with
 * ESTANTE DLGA.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class AbmUbicacionTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ubicacion where ub_descri like 'ESTANTE DLGA%'");
    }

    /** A location added from the pharmacy inventory is saved and appears in its location list. */
    @Test
    void laUbicacionNuevaSeGrabaYApareceEnElInventario() throws Exception {
        FormInvenFarma pantalla = Pantalla.abrir("View.FormInvenFarma");
        JButton btn = Pantalla.campo(pantalla, "jButtonNubicacion");
        AbmUbicacion abm = Dialogos.abrirDesde(btn::doClick, AbmUbicacion.class);
        String codigo = Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(abm, "txtDescripcion")).setText("Estante Dlga 9");
            // Read before saving, because the saved ub_cod must equal this proposed code.
            String cod = ((JTextField) Pantalla.campo(abm, "txtCodigo")).getText();
            ((JButton) Pantalla.campo(abm, "btnGrabar")).doClick();
            ((JButton) Pantalla.campo(abm, "btnSalir")).doClick();
            return cod;
        });
        Dialogos.esperarCierre(abm);
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select ub_cod from ubicacion where trim(ub_descri) = 'ESTANTE DLGA 9'")) {
            assertTrue(rs.next());
            assertTrue(rs.getInt(1) == Integer.parseInt(codigo));
        }
        JComboBox<?> cmb = Pantalla.campo(pantalla, "cmbUbicacion");
        boolean esta = false;
        for (int i = 0; i < cmb.getItemCount(); i++) {
            // Combo items are trimmed before comparing with "code - ESTANTE DLGA 9", for example
            // "7 - ESTANTE DLGA 9"; the loop checks every item.
            esta |= cmb.getItemAt(i).toString().trim().equals(codigo + " - ESTANTE DLGA 9");
        }
        assertTrue(esta);
        pantalla.dispose();
    }
}
