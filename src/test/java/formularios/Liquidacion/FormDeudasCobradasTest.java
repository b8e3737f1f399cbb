/*
 * Checks the collected-debts screen filtered to one employee. The seeded debt lines of a
 * settlement must be listed with the deleted line left out, and the total field must show their
 * sum. Rows for employee 9720 are removed before and after each test, so reruns start clean.
 */
package formularios.Liquidacion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Debts collected in settlements: the month's debt lines of an employee's settlements are listed with their total. */
class FormDeudasCobradasTest {

    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        // Debt lines are deleted before their settlement, and the settlement before the employee.
        // Running the same deletes before each test also clears whatever an interrupted run left
        // behind.
        Dialogos.sql("delete from detalle_liq_deuda where d_liq = 9720");
        Dialogos.sql("delete from liquidacion_empleado where lie_id = 9720");
        Dialogos.sql("delete from empleado where emp_nro = 9720");
    }

    @Test
    void listaLasCuotasCobradasDelEmpleado() throws Exception {
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced) values (9720, 'EMPLEADO', 'T17', '9720001')");
        Dialogos.sql("insert into liquidacion_empleado (lie_id, lie_empleado, lie_moneda, lie_borrado) values (9720, 9720, 1, 0)");
        // The lines of 100000 and 50000 are live and the 70000 line has d_borrado 1, so the test
        // expects two rows and a total of 150000.
        Dialogos.sql("insert into detalle_liq_deuda (d_liq, d_credito, d_descripcion, d_monto, d_moneda, d_borrado) values (9720, 11, 'CUOTA 1 T17', 100000, 1, 0), "
                + "(9720, 12, 'CUOTA 2 T17', 50000, 1, 0), (9720, 13, 'CUOTA 3 T17 BORRADA', 70000, 1, 1)");
        FormDeudasCobradas pantalla = Pantalla.abrir("formularios.Liquidacion.FormDeudasCobradas");
        Dialogos.enEdt(() -> {
            ((JCheckBox) Pantalla.campo(pantalla, "chkempleado")).setSelected(true);
            FormDeudasCobradas.txtcod.setText("9720");
            FormDeudasCobradas.btnBuscar.doClick();
            JTable tabla = Pantalla.campo(pantalla, "taba_listado");
            // The collected warnings serve as the failure message, so a query problem is shown
            // when the row count is wrong.
            assertEquals(2, tabla.getRowCount(), Pantalla.avisos.toString());
            assertEquals("EMPLEADO T17", tabla.getValueAt(0, 2));
            assertEquals(new utGen().cambDecimal2(150000), ((JTextField) Pantalla.campo(pantalla, "txtTotalGs")).getText());
            pantalla.dispose();
            return null;
        });
    }
}
