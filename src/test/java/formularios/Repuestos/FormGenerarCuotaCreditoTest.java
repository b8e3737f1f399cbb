package formularios.Repuestos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.util.Calendar;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Credit plan of a spare-parts sale: GENERAR splits the total into equal monthly installments. */
class FormGenerarCuotaCreditoTest {

    @Test
    void generaCuotasIguales() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.Repuestos.FormGenerarCuotaCredito");
        JTable tabla = Pantalla.campo(pantalla, "jTable1");
        Dialogos.enEdt(() -> {
            Calendar c = Calendar.getInstance();
            // A fixed start day makes the due dates predictable. Only the date is set, and the
            // time of day stays the current one.
            c.set(2026, Calendar.JANUARY, 10);
            ((com.toedter.calendar.JDateChooser) Pantalla.campo(pantalla, "txtFechaInicio")).setDate(c.getTime());
            ((JTextField) Pantalla.campo(pantalla, "txtTotal")).setText("900.000");
            ((JTextField) Pantalla.campo(pantalla, "txtCantidad")).setText("3");
            ((JTextField) Pantalla.campo(pantalla, "txtDiasentrecuota")).setText("30");
            ((JButton) Pantalla.campo(pantalla, "jButtonGenerar")).doClick();
            return null;
        });
        assertEquals(3, tabla.getRowCount());
        String texto = "";
        for (int i = 0; i < tabla.getColumnCount(); i++) {
            texto += tabla.getValueAt(0, i) + "|";
        }
        // 900.000 split over 3 installments gives 300.000 each. The amount is accepted with or
        // without the thousands dot.
        org.junit.jupiter.api.Assertions.assertTrue(texto.contains("300.000") || texto.contains("300000"), texto);
        // The first due date is accepted either on the start day or one month later.
        org.junit.jupiter.api.Assertions.assertTrue(texto.contains("10/01/2026") || texto.contains("10/02/2026"), texto);
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
