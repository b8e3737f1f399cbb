/*
 * Tests the note-count dialog opened from the parts count screen. A row for a 50.000 guarani note
 * is added and selected. A synthetic double click on the table opens FIngresoCantBilletes.
 * Entering 4 and accepting must set the dialog's static nro and update the row's count and total.
 */
package formularios.Caja;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

import formularios.Repuestos.FormConteoRepuestos;
import soporte.Dialogos;
import soporte.Pantalla;

class FIngresoCantBilletesTest {

    /** A double click on a row of FormConteoRepuestos asks the count of notes; the row total follows it. */
    @Test
    void laCantidadIngresadaMultiplicaElBillete() throws Exception {
        FormConteoRepuestos pantalla = Pantalla.abrir("formularios.Repuestos.FormConteoRepuestos");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        DefaultTableModel modelo = Pantalla.campo(pantalla, "modelo");
        Dialogos.enEdt(() -> {
            // Columns are count, note value, currency and row total; the row starts at 1 × 50.000.
            modelo.addRow(new Object[]{"1", "50.000,00", "GUARANIES", "50.000,00"});
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        // A MOUSE_CLICKED event with clickCount 2 at (5, 5), inside row 0, stands for the double
        // click that opens the dialog.
        FIngresoCantBilletes dialogo = Dialogos.abrirDesde(() -> tabla.dispatchEvent(new MouseEvent(tabla,
                MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)), FIngresoCantBilletes.class);
        // nro is static and is expected to be 0 while the dialog waits for input.
        assertEquals(0, FIngresoCantBilletes.nro);
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(dialogo, "txtCantidad")).setText("4");
            ((JButton) Pantalla.campo(dialogo, "btnAceptar")).doClick();
            return null;
        });
        Dialogos.esperarCierre(dialogo);
        assertEquals(4, FIngresoCantBilletes.nro);
        assertEquals("4", modelo.getValueAt(0, 0).toString());
        // The row total follows the count: 4 × 50.000 = 200.000,00.
        assertEquals("200.000,00", modelo.getValueAt(0, 3));
        pantalla.dispose();
    }
}
