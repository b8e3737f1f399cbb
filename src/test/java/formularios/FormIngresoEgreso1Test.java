/*
 * Opens the insurance collection screen and, from its button, the income/expense dialog. It saves
 * a dollar expense, finds it in the dialog's table and then reads the stored row from
 * `ingresoegreso`. It checks the currency, the debit and credit sides, and that the user is the
 * one logged into `jdbc.Conexion`. Rows of origin `FormIngresoEgreso1.ORIGEN` with "DLGTEST" in
 * the description are removed before and after the test.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** The insurance collection opens the cash income/expense entry; what is entered there is saved under the collector's user. */
class FormIngresoEgreso1Test {

    /**
     * Running both before and after keeps a leftover row from an earlier run from matching the
     * lookups below a second time.
     */
    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        // The `%DLGTEST%` pattern matches because the form stores the description upper-cased
        // behind a type prefix, for example "EGRESO: DLGTEST TAXI".
        Dialogos.sql("delete from ingresoegreso where ie_origen = ? and ie_descripcion like ?", FormIngresoEgreso1.ORIGEN, "%DLGTEST%");
    }

    @Test
    void elEgresoQuedaGrabadoConElUsuarioDeLaCobranza() throws Exception {
        java.awt.Window cobranza = Pantalla.abrir("View.FormCobroSeguro");
        // `Pantalla.campo` throws a checked exception that a `Runnable` cannot pass on, so it is
        // wrapped.
        FormIngresoEgreso1 dialogo = Dialogos.abrirDesde(() -> {
            try {
                ((JButton) Pantalla.campo(cobranza, "btnIngresoEgreso")).doClick();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, FormIngresoEgreso1.class);
        Dialogos.enEdt(() -> {
            ((JComboBox<?>) Pantalla.campo(dialogo, "cmbTipo")).setSelectedIndex(1);
            ((JComboBox<?>) Pantalla.campo(dialogo, "cmbMoneda")).setSelectedIndex(1);
            ((JTextField) Pantalla.campo(dialogo, "txtDescripcion")).setText("dlgtest taxi");
            ((JTextField) Pantalla.campo(dialogo, "txtMonto")).setText("50");
            ((JButton) Pantalla.campo(dialogo, "btnGrabar")).doClick();
            JTable tabla = Pantalla.campo(dialogo, "tabla");
            // The last matching row wins. If none matches, `fila` stays -1 and `getValueAt`
            // throws, which fails the test.
            int fila = -1;
            for (int i = 0; i < tabla.getRowCount(); i++) {
                if ("EGRESO: DLGTEST TAXI".equals(tabla.getValueAt(i, 1))) {
                    fila = i;
                }
            }
            assertEquals("DOLARES", tabla.getValueAt(fila, 2));
            return null;
        });
        try (java.sql.Connection con = jdbc.Conexion.conectar(); java.sql.PreparedStatement ps = con.prepareStatement(
                "select ie_moneda, ie_debito, ie_credito, ie_usuario from ingresoegreso where ie_origen = ? and ie_descripcion = ?")) {
            ps.setString(1, FormIngresoEgreso1.ORIGEN);
            ps.setString(2, "EGRESO: DLGTEST TAXI");
            java.sql.ResultSet rs = ps.executeQuery();
            rs.next();
            // All four values are joined so one assertion covers them: currency 2, debit 0.0, the
            // 50 expense on the credit side, and the current user's code.
            assertEquals("2|0.0|50.0|" + jdbc.Conexion.getUsua().getCodigo(),
                    rs.getInt(1) + "|" + rs.getDouble(2) + "|" + rs.getDouble(3) + "|" + rs.getInt(4));
        }
        Dialogos.enEdt(() -> {
            dialogo.dispose();
            return null;
        });
        // The dialog must be fully closed before the collection screen that opened it is disposed.
        Dialogos.esperarCierre(dialogo);
        Dialogos.enEdt(() -> { cobranza.dispose(); return null; });
    }
}
