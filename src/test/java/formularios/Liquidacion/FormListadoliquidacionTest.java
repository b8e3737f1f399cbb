/*
 * Drives the settlements listing end to end. It finds settlement 9719 by employee, selects its row
 * and annuls it through the confirmation dialog. It then reads the database to check that the
 * settlement and its debt line are flagged deleted and that one row was added to
 * borrarliquidacion. Finally it checks that the listing was emptied. The seeded rows for 9719 are
 * removed before and after the test.
 */
package formularios.Liquidacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Employees' settlements: the month's settlement of an employee is listed, and annulling it marks it and its debt lines deleted. */
class FormListadoliquidacionTest {

    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        // Dependent rows are cleared before the rows they refer to: borrarliquidacion and the debt
        // lines first, then the settlement, then the employee.
        Dialogos.sql("delete from borrarliquidacion where codigoliquidacion = 9719");
        Dialogos.sql("delete from detalle_liq_deuda where d_liq = 9719");
        Dialogos.sql("delete from liquidacion_empleado where lie_id = 9719");
        Dialogos.sql("delete from empleado where emp_nro = 9719");
    }

    @Test
    void anulaLaLiquidacionListada() throws Exception {
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced) values (9719, 'EMPLEADO', 'T17', '9719001')");
        Dialogos.sql("insert into liquidacion_empleado (lie_id, lie_empleado, lie_moneda, lie_cobrar, lie_borrado) values (9719, 9719, 1, 850000, 0)");
        Dialogos.sql("insert into detalle_liq_deuda (d_liq, d_credito, d_descripcion, d_monto, d_moneda, d_borrado) values (9719, 1, 'CUOTA T17', 100000, 1, 0)");
        FormListadoliquidacion pantalla = Pantalla.abrir("formularios.Liquidacion.FormListadoliquidacion");
        JTable tabla = Pantalla.campo(pantalla, "taba_listado");
        Dialogos.enEdt(() -> {
            ((JCheckBox) Pantalla.campo(pantalla, "chkempleado")).setSelected(true);
            FormListadoliquidacion.txtcod.setText("9719");
            FormListadoliquidacion.btnBuscar.doClick();
            assertEquals(1, tabla.getRowCount());
            // Column 0 holds the settlement number as text.
            assertEquals("9719", tabla.getValueAt(0, 0));
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        // The annul button opens a DialogoAviso, and clicking its default button is what carries
        // out the annulment.
        DialogoAviso aviso = Dialogos.abrirDesde(((JButton) Pantalla.campo(pantalla, "btnAnular"))::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            aviso.getRootPane().getDefaultButton().doClick();
            return null;
        });
        Dialogos.esperarCierre(aviso);
        Dialogos.enEdt(() -> null);
        // The join gives one row per debt line. With one line seeded, the single row carries the
        // settlement flag, the line flag and the count of borrarliquidacion rows, and each is
        // expected to be 1.
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select lie_borrado, d_borrado, (select count(*) from borrarliquidacion where codigoliquidacion = 9719) "
                        + "from liquidacion_empleado join detalle_liq_deuda on d_liq = lie_id where lie_id = 9719")) {
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
            assertEquals(1, rs.getInt(2));
            assertEquals(1, rs.getInt(3));
        }
        Dialogos.enEdt(() -> {
            // After the annulment the listing no longer shows the settlement.
            assertEquals(0, tabla.getRowCount(), Pantalla.avisos.toString());
            pantalla.dispose();
            return null;
        });
    }
}
