/*
 * Opens AbmCuenta, presses its new-bank button to get an AbmBanco dialog, and in one event-thread
 * task types a description, reads the proposed code, saves and exits. The test then checks that
 * banco holds the description with that code and that AbmCuenta's bank combo lists it.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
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

class AbmBancoTest {

    @AfterEach
    void borrar() throws Exception {
        // The prefix is in upper case because the typed "Banco Dlga Prueba" is expected to be
        // stored upper-cased.
        Dialogos.sql("delete from banco where ban_descripcion like 'BANCO DLGA%'");
    }

    /** A bank added from AbmCuenta's "N. BANCO" is saved and appears in AbmCuenta's bank list. */
    @Test
    void elBancoNuevoSeGrabaYApareceEnAbmCuenta() throws Exception {
        AbmCuenta pantalla = Pantalla.abrir("View.AbmCuenta");
        JButton btn = Pantalla.campo(pantalla, "jButtonNuevobanco");
        AbmBanco abm = Dialogos.abrirDesde(btn::doClick, AbmBanco.class);
        String codigo = Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(abm, "txtDescripcion")).setText("Banco Dlga Prueba");
            // The code is read before saving, and the saved ban_nro must equal this proposed
            // value.
            String cod = ((JTextField) Pantalla.campo(abm, "txtCodigo")).getText();
            ((JButton) Pantalla.campo(abm, "btnGrabar")).doClick();
            ((JButton) Pantalla.campo(abm, "btnSalir")).doClick();
            return cod;
        });
        Dialogos.esperarCierre(abm);
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select ban_nro from banco where ban_descripcion = 'BANCO DLGA PRUEBA'")) {
            assertTrue(rs.next());
            assertEquals(Integer.parseInt(codigo), rs.getInt(1));
        }
        JComboBox<?> cmb = Pantalla.campo(pantalla, "cmbBanco");
        boolean esta = false;
        for (int i = 0; i < cmb.getItemCount(); i++) {
            // The combo item must read "code - DESCRIPTION", for example "12 - BANCO DLGA PRUEBA";
            // |= keeps a match once found while the loop checks every item.
            esta |= cmb.getItemAt(i).toString().equals(codigo + " - BANCO DLGA PRUEBA");
        }
        assertTrue(esta);
        pantalla.dispose();
    }
}
