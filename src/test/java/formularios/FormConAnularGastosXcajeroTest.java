/*
 * Seeds three guarani expenses in May 2002 whose reasons share the prefix PRUEBA FORM1: one live
 * and open, one deleted, one closed. Both tests search FormConAnularGastosXcajero with the same
 * range and a lower-case reason filter, and only the live open expense may appear. The second test
 * also picks the second currency entry and checks the formatted total label.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** The cashier's expenses that can be voided: live, not closed, in the date range, filtered by reason. */
class FormConAnularGastosXcajeroTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // Only 990571 has both g_borrado 0 and g_cierre 0. 990572 differs in g_borrado only and
        // 990573 in g_cierre only.
        Dialogos.sql("insert into gasto (g_nro, g_fecha, g_monto, g_motivo, g_moneda, g_borrado, g_usuario, g_cierre) values "
                + "(990571, '10/05/2002', 35000, 'PRUEBA FORM1 COMBUSTIBLE', 1, 0, 1, 0), "
                + "(990572, '10/05/2002', 12000, 'PRUEBA FORM1 BORRADO', 1, 1, 1, 0), "
                + "(990573, '10/05/2002', 18000, 'PRUEBA FORM1 CERRADO', 1, 0, 1, 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from gasto where g_nro in (990571, 990572, 990573)");
    }

    @Test
    void listaSoloLosGastosAnulables() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormConAnularGastosXcajero");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtFechainicial")).setText("01/05/2002");
            ((JTextField) Pantalla.campo(pantalla, "txtFechafinal")).setText("31/05/2002");
            ((JTextField) Pantalla.campo(pantalla, "txtMotivo")).setText("prueba form1");
            ((AbstractButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tabla1");
        // The lower-case filter still matches the upper-case reasons, and the deleted and closed
        // expenses are left out.
        assertEquals(1, tabla.getRowCount());
        // The first column holds the expense number as text, and the third holds the reason.
        assertEquals("990571", tabla.getValueAt(0, 0));
        assertTrue(tabla.getValueAt(0, 2).toString().contains("COMBUSTIBLE"));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** With GUARANI chosen the total is the sum of the guarani expenses listed, not converted. */
    @Test
    void elTotalEnGuaraniesNoSeConvierte() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormConAnularGastosXcajero");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtFechainicial")).setText("01/05/2002");
            ((JTextField) Pantalla.campo(pantalla, "txtFechafinal")).setText("31/05/2002");
            ((JTextField) Pantalla.campo(pantalla, "txtMotivo")).setText("prueba form1");
            ((javax.swing.JComboBox<?>) Pantalla.campo(pantalla, "cmbMoneda")).setSelectedIndex(1);
            ((AbstractButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            return null;
        });
        // With index 1 of cmbMoneda chosen, the same single expense must still be listed.
        assertEquals(1, ((JTable) Pantalla.campo(pantalla, "tabla1")).getRowCount());
        // The 35000 expense is shown with a dot between thousands, a comma and two decimals, and
        // no conversion changes it.
        assertEquals("35.000,00", ((javax.swing.JLabel) Pantalla.campo(pantalla, "lbTotgasto")).getText());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
