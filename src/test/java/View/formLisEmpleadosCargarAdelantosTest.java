/*
 * Drives the employee list screen against one seeded employee (990851), two companies taken from
 * deposito, and three advances. The first test searches by surname and opens
 * FormModificarCargoyPrecio by replaying a double click on the table. It then changes position,
 * salary and company and checks both the database and the refreshed table row. The second test
 * opens formLisEmpleadosSueldo from jButton3 and checks salary, advances and the amount left.
 * @BeforeEach calls borrar first, so leftovers of an aborted run cannot collide with the inserted
 * keys.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Employee list: finds an employee, edits position and salary with a double click, and lists what salaried staff still have to collect. */
class formLisEmpleadosCargarAdelantosTest {

    /**
     * cambDecimal builds the expected text of amounts; it is used both to type the new salary and
     * to compare table cells and labels.
     */
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // Two deposito rows act as companies: the employee starts with 990851 and the edit moves
        // it to 990852.
        Dialogos.sql("insert into deposito (dep_nro, dep_descripcion, dep_borrado) values (990851, 'EMPRESA T8', 0), (990852, 'OTRA T8', 0)");
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_cargo, emp_tele1, emp_sueldo, emp_sueldoxdia, emp_empresa, emp_borrado, emp_fechaingre) "
                + "values (990851, 'PEDRO', 'EMPLEATEST', '990851', 'CAJERO', '0981', 3000000, 0, 990851, 0, '01/01/2026')");
        // Of the three advances only 990851 (500000) is neither liquidated nor deleted, so it is
        // the only one the salary listing should subtract.
        Dialogos.sql("insert into adelanto (ad_nro, ad_empleado, ad_borrado, ad_fecha, ad_monto, ad_liquidado, ad_tipo) values "
                + "(990851, 990851, 0, '01/07/2031', 500000, 0, 0), (990852, 990851, 0, '02/07/2031', 200000, 1, 0), (990853, 990851, 1, '03/07/2031', 900000, 0, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from adelanto where ad_empleado = 990851");
        Dialogos.sql("delete from empleado where emp_nro = 990851");
        Dialogos.sql("delete from deposito where dep_nro in (990851, 990852)");
    }

    @Test
    void buscaYModificaCargoYSalario() throws Exception {
        formLisEmpleadosCargarAdelantos pantalla = Pantalla.abrir("View.formLisEmpleadosCargarAdelantos");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtBusca", "EMPLEATEST");
            DatosView.clic(pantalla, "jButton1");
            assertEquals(1, tabla.getRowCount());
            assertEquals("PEDRO EMPLEATEST", tabla.getValueAt(0, 1));
            assertEquals("CAJERO", tabla.getValueAt(0, 2));
            // The company cell is trimmed and the spaces before '-' are collapsed, so padding of
            // the description does not affect the comparison.
            assertEquals("EMPRESA T8 - 990851", tabla.getValueAt(0, 7).toString().trim().replaceAll(" +-", " -"));
            // Selecting row 0 gives the double-click handler an employee to edit.
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        FormModificarCargoyPrecio editor = Dialogos.abrirDesde(() -> {
            MouseEvent doble = new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false);
            for (MouseListener l : tabla.getMouseListeners()) {
                l.mouseClicked(doble);
            }
        }, FormModificarCargoyPrecio.class);
        Dialogos.enEdt(() -> {
            // The editor arrives filled from the selected row, with jTextField3 holding the
            // employee number.
            assertEquals("990851", editor.jTextField3.getText());
            assertEquals("CAJERO", editor.txtCargo.getText());
            javax.swing.JComboBox<?> empresa = Pantalla.campo(editor, "cmbDeposito");
            assertTrue(empresa.getSelectedItem().toString().startsWith("990851 - "));
            // The position is typed in lower case, and the stored value is later expected in upper
            // case.
            editor.txtCargo.setText("encargado");
            editor.txtSueldo.setText(ut.cambDecimal(3500000));
            // The combo items read "number - description", so the new company is chosen by that
            // exact text.
            empresa.setSelectedItem("990852 - OTRA T8");
            DatosView.clic(editor, "btnGuardar");
            return null;
        });
        // The database is checked only after the editor has closed.
        Dialogos.esperarCierre(editor);
        assertEquals("ENCARGADO", DatosView.uno("select trim(emp_cargo) from empleado where emp_nro = 990851"));
        // emp_sueldo is cast to bigint so the comparison does not depend on how many decimals the
        // column shows.
        assertEquals("3500000", DatosView.uno("select emp_sueldo::bigint from empleado where emp_nro = 990851"));
        assertEquals("990852", DatosView.uno("select emp_empresa from empleado where emp_nro = 990851"));
        Dialogos.enEdt(() -> {
            // The list row shows the new position without a new search.
            assertEquals("ENCARGADO", tabla.getValueAt(0, 2));
            return null;
        });
        pantalla.dispose();
    }

    @Test
    void loQueLosAsalariadosTienenPorCobrar() throws Exception {
        formLisEmpleadosCargarAdelantos pantalla = Pantalla.abrir("View.formLisEmpleadosCargarAdelantos");
        formLisEmpleadosSueldo sueldos = Dialogos.abrirDesde(() -> {
            try {
                // The checked exception from DatosView.clic is rethrown unchecked so the test
                // still fails on it.
                DatosView.clic(pantalla, "jButton3");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, formLisEmpleadosSueldo.class);
        Dialogos.enEdt(() -> {
            DatosView.texto(sueldos, "txtBusca", "EMPLEATEST");
            DatosView.clic(sueldos, "btnBuscar");
            JTable tabla = Pantalla.campo(sueldos, "tabla");
            assertEquals(1, tabla.getRowCount());
            // Columns 4, 5 and 6 hold salary, open advances and the difference: 3000000 - 500000 =
            // 2500000, which is also the total label for this single row.
            assertEquals(ut.cambDecimal(3000000), tabla.getValueAt(0, 4));
            assertEquals(ut.cambDecimal(500000), tabla.getValueAt(0, 5));
            assertEquals(ut.cambDecimal(2500000), tabla.getValueAt(0, 6));
            assertEquals(ut.cambDecimal(2500000), ((JLabel) Pantalla.campo(sueldos, "lbTotalCobrar")).getText());
            sueldos.dispose();
            return null;
        });
        pantalla.dispose();
    }
}
