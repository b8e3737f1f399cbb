/*
 * Adds bill lines to the spare-parts cash count screen and checks the rows and the guaraní total,
 * including the refusal of a zero bill. No database rows are used, so there is no setup or
 * teardown.
 */
package formularios.Repuestos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Cash count of the spare-parts box: each bill line adds quantity x bill to the guaraní total; a bill of 0 is refused. */
class FormConteoRepuestosTest {

    @Test
    void sumaLosBilletesContados() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.Repuestos.FormConteoRepuestos");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        double total = Dialogos.enEdt(() -> {
            JTextField cantidad = Pantalla.campo(pantalla, "txtCantidad");
            JTextField billete = Pantalla.campo(pantalla, "txtBillete");
            JButton agregar = Pantalla.campo(pantalla, "btnAgregar");
            // 3 × 100.000 = 300.000 and 5 × 20.000 = 100.000, which gives the expected 400.000.
            cantidad.setText("3");
            billete.setText("100.000");
            agregar.doClick();
            cantidad.setText("5");
            billete.setText("20.000");
            agregar.doClick();
            // Clearing the recorded messages here leaves only what the zero-bill click produces
            // for the check below.
            Pantalla.avisos.clear();
            cantidad.setText("2");
            billete.setText("0");
            agregar.doClick();
            // The total label is read in the same event-thread task, after all three clicks, and
            // turned into a number by utGen.cambNumero.
            return new utGen().cambNumero(((JLabel) Pantalla.campo(pantalla, "txtGuaranies")).getText());
        });
        assertTrue(Pantalla.avisos.contains("El monto del billete debe ser mayor a 0"));
        // The refused line adds no row, so two rows remain.
        assertEquals(2, tabla.getRowCount());
        assertEquals(400000, total);
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
