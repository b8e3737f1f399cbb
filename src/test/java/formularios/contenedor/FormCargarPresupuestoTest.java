/*
 * Exercises the container budget screen only through its fields and buttons, with no database
 * access in these tests. Guarantee lines are added with jButton1 from a description and an amount
 * in dot-thousands, comma-decimal format. The tests then read the row count of tabla and the total
 * in txtGarantia, parsed or compared through utGen helpers. Other checks press btnCancelar, or
 * open a second screen after disposing the first.
 */
package formularios.contenedor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Container budget: each guarantee line added sums into the guarantee total; an empty line is ignored. */
class FormCargarPresupuestoTest {

    @Test
    void sumaLasGarantias() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.contenedor.FormCargarPresupuesto");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        // Dialogos.enEdt hands back the block's value, here the guarantee total parsed by
        // cambNumero.
        double total = Dialogos.enEdt(() -> {
            JTextField descripcion = Pantalla.campo(pantalla, "txtDescripcion");
            JTextField monto = Pantalla.campo(pantalla, "txtMontoAgregar");
            JButton agregar = Pantalla.campo(pantalla, "jButton1");
            descripcion.setText("GARANTIA MOTOR");
            // The dot groups thousands and the comma marks decimals: 1.500,50 plus 499,50 is 2000.
            monto.setText("1.500,50");
            agregar.doClick();
            descripcion.setText("GARANTIA CAJA");
            monto.setText("499,50");
            agregar.doClick();
            // A line with an empty description and a zero amount must add no row, so the table
            // stays at 2.
            descripcion.setText("");
            monto.setText("0");
            agregar.doClick();
            return new utGen().cambNumero(((JTextField) Pantalla.campo(pantalla, "txtGarantia")).getText());
        });
        assertEquals(2, tabla.getRowCount());
        // The tolerance absorbs rounding from parsing the decimals.
        assertEquals(2000, total, 0.001);
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** F8 CANCELAR leaves an empty budget: costs at zero, no lines, total zero. */
    @Test
    void cancelarVaciaElPresupuesto() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.contenedor.FormCargarPresupuesto");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtAlmacen")).setText("250,00");
            ((JTextField) Pantalla.campo(pantalla, "txtDescripcion")).setText("GARANTIA MOTOR");
            ((JTextField) Pantalla.campo(pantalla, "txtMontoAgregar")).setText("1.750,50");
            ((JButton) Pantalla.campo(pantalla, "jButton1")).doClick();
            ((JButton) Pantalla.campo(pantalla, "btnCancelar")).doClick();
            assertEquals(0, tabla.getRowCount());
            assertEquals("0,00", ((JTextField) Pantalla.campo(pantalla, "txtAlmacen")).getText());
            // The expected text comes from cambDecimal(0) so the check does not hard-code how zero
            // is formatted.
            assertEquals(new utGen().cambDecimal(0), ((JTextField) Pantalla.campo(pantalla, "txtGarantia")).getText());
            pantalla.dispose();
            return null;
        });
    }

    /** A budget opened after another one was closed starts with no lines and a zero total. */
    @Test
    void otroPresupuestoEmpiezaVacio() throws Exception {
        // The first screen gets a line and is then disposed; the second must start from nothing,
        // so no lines or total may carry over between openings.
        Window primero = Pantalla.abrir("formularios.contenedor.FormCargarPresupuesto");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(primero, "txtDescripcion")).setText("GARANTIA MOTOR");
            ((JTextField) Pantalla.campo(primero, "txtMontoAgregar")).setText("1.500,00");
            ((JButton) Pantalla.campo(primero, "jButton1")).doClick();
            primero.dispose();
            return null;
        });
        Window segundo = Pantalla.abrir("formularios.contenedor.FormCargarPresupuesto");
        Dialogos.enEdt(() -> {
            assertEquals(0, ((JTable) Pantalla.campo(segundo, "tabla")).getRowCount());
            assertEquals(new utGen().cambDecimal(0), ((JTextField) Pantalla.campo(segundo, "txtGarantia")).getText());
            segundo.dispose();
            return null;
        });
    }
}
