/*
 * Checks what a double click on the first instalment of FormGenerarCuotaCredito does. The click
 * opens FIngresoMontoCuota. Entering 400 against a total of 1.000,00 turns that row into type "R"
 * with 400,00. The other two rows are recalculated from what is left.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

import formularios.Repuestos.FormGenerarCuotaCredito;
import soporte.Dialogos;
import soporte.Pantalla;

class FIngresoMontoCuotaTest {

    /** A double click on an instalment of FormGenerarCuotaCredito asks the amount: it becomes a fixed refuerzo. */
    @Test
    void elMontoIngresadoHaceDeLaCuotaUnRefuerzo() throws Exception {
        FormGenerarCuotaCredito pantalla = Pantalla.abrir("formularios.Repuestos.FormGenerarCuotaCredito");
        JTable tabla = Pantalla.campo(pantalla, "jTable1");
        DefaultTableModel modelo = Pantalla.campo(pantalla, "modeloCuota");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtTotal")).setText("1.000,00");
            for (int i = 1; i <= 3; i++) {
                // Builds the dates 10/01/2030 to 10/03/2030, each at 333,33 with type "C".
                modelo.addRow(new String[]{String.valueOf(i), "10/0" + i + "/2030", "333,33", "C"});
            }
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        // Sends a MOUSE_CLICKED event with a click count of 2 at point (5,5). That point lies in
        // the first row, which is the selected row 0.
        FIngresoMontoCuota dialogo = Dialogos.abrirDesde(() -> tabla.dispatchEvent(new MouseEvent(tabla,
                MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)), FIngresoMontoCuota.class);
        // Before anything is entered, the dialog's static amount reads -1.
        assertEquals(-1, FIngresoMontoCuota.monto);
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(dialogo, "txtMonto")).setText("400");
            ((JButton) Pantalla.campo(dialogo, "btnAceptar")).doClick();
            return null;
        });
        Dialogos.esperarCierre(dialogo);
        assertEquals(400.0, FIngresoMontoCuota.monto);
        assertEquals("R", modelo.getValueAt(0, 3));
        // Worked case: 1000 minus 400 leaves 600, which is shared by the 2 remaining rows as
        // 300,00 each.
        assertEquals("400,00", modelo.getValueAt(0, 2));
        assertEquals("300,00", modelo.getValueAt(1, 2));
        assertEquals("300,00", modelo.getValueAt(2, 2));
        pantalla.dispose();
    }
}
