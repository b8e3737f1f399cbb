/*
 * Checks the advance detail screen for one expense. Setup inserts two employees and two expenses.
 * Expense 997001 is 400000 in currency 1, split 250000 and 150000 between the two employees.
 * Expense 997002 is 5 in currency 2, all assigned to the first employee. Only the lines of 997001
 * should appear when that expense is requested.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** The advance detail lists each employee's share of one advance expense, with its currency, and shows the given total. */
class FormDetalleAdelantoTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into empleado (emp_nro, emp_numced, emp_nombre, emp_apelli) values (997001, 'RT997001', 'JUAN', 'ADELANTORT'), (997002, 'RT997002', 'PEDRO', 'ADELANTORT')");
        // Expense 997002 and its line exist to show that buscar filters by expense number.
        Dialogos.sql("insert into gasto (g_nro, g_fecha, g_fechacarga, g_monto, g_motivo, g_moneda, g_borrado, g_usuario) values "
                + "(997001, '01/02/2021', '01/02/2021', 400000, 'ADELANTO RT', 1, 0, 1), (997002, '01/02/2021', '01/02/2021', 5, 'OTRO RT', 2, 0, 1)");
        Dialogos.sql("insert into detalle_gasto (dg_empleado, dg_moneda, dg_monto, dg_gasto) values (997001, 1, 250000, 997001), "
                + "(997002, 1, 150000, 997001), (997001, 2, 5, 997002)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from detalle_gasto where dg_gasto in (997001, 997002)");
        Dialogos.sql("delete from gasto where g_nro in (997001, 997002)");
        Dialogos.sql("delete from empleado where emp_nro in (997001, 997002)");
    }

    @Test
    void muestraElDetalleDelAdelanto() throws Exception {
        FormDetalleAdelanto pantalla = Pantalla.abrir("View.FormDetalleAdelanto");
        utGen ut = new utGen();
        Dialogos.enEdt(() -> {
            // Takes the expense number and the total text; the total is displayed exactly as
            // given.
            pantalla.buscar(997001, "400.000");
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(2, tabla.getRowCount());
            // Rows are found by the name in column 1, so their order does not matter.
            int f = DatosView.fila(tabla, 1, "JUAN ADELANTORT");
            assertEquals("997001", tabla.getValueAt(f, 0));
            // Amounts use cambDecimal2 formatting, and currency 1 shows as GUARANIES.
            assertEquals(ut.cambDecimal2(250000), tabla.getValueAt(f, 2));
            assertEquals("GUARANIES", tabla.getValueAt(f, 3));
            // The date cell is trimmed before comparing.
            assertEquals("01/02/2021", tabla.getValueAt(f, 4).toString().trim());
            assertEquals(ut.cambDecimal2(150000), tabla.getValueAt(DatosView.fila(tabla, 1, "PEDRO ADELANTORT"), 2));
            // lbTotalguarani is read as a static field of the class.
            assertEquals("400.000", FormDetalleAdelanto.lbTotalguarani.getText());
            pantalla.dispose();
            return null;
        });
    }
}
