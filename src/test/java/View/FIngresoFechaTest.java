/*
 * Checks the F key on the instalment table of FormGenerarCuotaCredito. Two instalments are added
 * straight to the table model and the second is selected. Pressing F must open FIngresoFecha
 * already filled with that row's date. An impossible date leaves the static FIngresoFecha.fecha
 * empty and the dialog open. A valid date closes the dialog and replaces only the selected row's
 * date in column 1.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

import formularios.Repuestos.FormGenerarCuotaCredito;
import soporte.Dialogos;
import soporte.Pantalla;

class FIngresoFechaTest {

    /** F on an instalment of FormGenerarCuotaCredito opens the date pre-filled; the new date replaces it. */
    @Test
    void laFechaIngresadaReemplazaLaDeLaCuota() throws Exception {
        FormGenerarCuotaCredito pantalla = Pantalla.abrir("formularios.Repuestos.FormGenerarCuotaCredito");
        JTable tabla = Pantalla.campo(pantalla, "jTable1");
        DefaultTableModel modelo = Pantalla.campo(pantalla, "modeloCuota");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtTotal")).setText("600,00");
            modelo.addRow(new String[]{"1", "10/01/2030", "300,00", "C"});
            modelo.addRow(new String[]{"2", "10/02/2030", "300,00", "C"});
            // Row 1 is selected, so a change to it can be told apart from the untouched row 0.
            tabla.setRowSelectionInterval(1, 1);
            return null;
        });
        // Presses F on the table and returns the FIngresoFecha dialog that the key opens.
        FIngresoFecha dialogo = Dialogos.abrirDesde(() -> Dialogos.tecla(tabla, KeyEvent.VK_F), FIngresoFecha.class);
        JTextField fecha = Pantalla.campo(dialogo, "txtFecha");
        assertEquals("10/02/2030", fecha.getText());
        Dialogos.enEdt(() -> {
            // There is no 31 February, so this date must be refused.
            fecha.setText("31/02/2030");
            ((JButton) Pantalla.campo(dialogo, "btnAceptar")).doClick();
            return null;
        });
        // An impossible date is refused and the dialog stays open.
        assertEquals("", FIngresoFecha.fecha);
        Dialogos.enEdt(() -> {
            fecha.setText("15/03/2030");
            ((JButton) Pantalla.campo(dialogo, "btnAceptar")).doClick();
            return null;
        });
        // The test waits for the dialog to close before it reads the static date and the model.
        Dialogos.esperarCierre(dialogo);
        assertEquals("15/03/2030", FIngresoFecha.fecha);
        assertEquals("15/03/2030", modelo.getValueAt(1, 1));
        // Row 0 keeps its original date.
        assertEquals("10/01/2030", modelo.getValueAt(0, 1));
        pantalla.dispose();
    }
}
