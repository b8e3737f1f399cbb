/*
 * Drives the employee-sales settlement screen against the live database. Each test seeds rows
 * through Dialogos.sql, opens the form with Pantalla.abrir and works its static controls on the
 * Swing event thread through Dialogos.enEdt. It then checks the table, the totals or the rows that
 * the generate action writes. The setup and the teardown share employee number 990195, and borrar
 * runs both before and after each test, so rows left by an interrupted run do not change the
 * counts. The second test uses its own code and cleans up in a finally block.
 */
package formularios.Mrperez;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** The debt generated for an employee's purchases is saved although the employee is not a client. */
class FormListadoVentasMrLiquidarTest {

    @BeforeEach
    void datos() throws Exception {
        // Clearing first removes rows left by a run that stopped before its teardown, so the
        // counts checked later start from zero.
        borrar();
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_borrado) values (990195, 'EMPLE', 'MRT8', '990195', 0)");
        // The sale is dated today, formatted dd/MM/yyyy, so it falls inside the from/to range the
        // test sets to today. Its mr_monto of 150000 is the balance later expected in ventacre.
        Dialogos.sql("insert into venta_mrperez (mr_empleado, mr_cedula, mr_monto, mr_fecha, mr_moneda, mr_estado, mr_tipo, mr_credito, mr_borrado) "
                + "values (990195, '990195', 150000, ?, 1, 0, 1, 0, 0)", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
    }

    @AfterEach
    void borrar() throws Exception {
        // The debt tables are matched by client text, and trim makes the match ignore spaces
        // around the stored code. They are emptied before the sale and employee rows.
        Dialogos.sql("delete from vencuota where trim(vcta_cliente) = '990195'");
        Dialogos.sql("delete from deuinicial where trim(dini_cliente) = '990195'");
        Dialogos.sql("delete from ventacre where trim(venc_cliente) = '990195'");
        Dialogos.sql("delete from venta_mrperez where mr_empleado = 990195");
        Dialogos.sql("delete from empleado where emp_nro = 990195");
    }

    @Test
    void generaLaDeudaDelEmpleado() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.Mrperez.FormListadoVentasMrLiquidar");
        Dialogos.enEdt(() -> {
            // Ticking the load-date filter with both bounds set to today limits the list to
            // today's sales. pasarID then narrows the list to employee 990195, and the assertions
            // show that it refreshes the table.
            FormListadoVentasMrLiquidar.chkFechaCarga.setSelected(true);
            FormListadoVentasMrLiquidar.txtDesdeFecha.setDate(new Date());
            FormListadoVentasMrLiquidar.txtHastaFecha.setDate(new Date());
            FormListadoVentasMrLiquidar.pasarID(990195);
            assertEquals(1, FormListadoVentasMrLiquidar.tabla.getRowCount());
            assertEquals("PENDIENTE", FormListadoVentasMrLiquidar.tabla.getValueAt(0, 6));
            // Column 7 is the tick that marks the row for generation, and column 6 holds the state
            // text checked above.
            FormListadoVentasMrLiquidar.tabla.setValueAt(true, 0, 7);
            return null;
        });
        // The notice list is cleared so that the failure message below reports only the notices
        // raised by the generate action.
        Pantalla.avisos.clear();
        javax.swing.JButton generar = Pantalla.campo(pantalla, "btnGenerar");
        // abrirDesde clicks the button and waits for the DialogoAviso it opens. Its default button
        // is then clicked on the event thread, and the test waits for the dialog to close before
        // it reads the database.
        DialogoAviso aviso = Dialogos.abrirDesde(generar::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> { aviso.getRootPane().getDefaultButton().doClick(); return null; });
        Dialogos.esperarCierre(aviso);
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select (select count(*) from ventacre where trim(venc_cliente) = '990195' and venc_saldo = 150000), "
                + "(select count(*) from vencuota where trim(vcta_cliente) = '990195'), (select count(*) from deuinicial where trim(dini_cliente) = '990195')")) {
            rs.next();
            // Exactly one matching row in ventacre (balance 150000), in vencuota and in deuinicial
            // gives "1 1 1". On a mismatch, the collected notices become the failure message.
            assertEquals("1 1 1", rs.getInt(1) + " " + rs.getInt(2) + " " + rs.getInt(3), Pantalla.avisos.toString());
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** A sale of an employee code with no employee record is listed, with the totals, instead of ending the list. */
    @Test
    void listaLaVentaDeUnEmpleadoSinFicha() throws Exception {
        // Code 993742 has no empleado row, so this test covers listing a sale with no employee
        // record. The finally block removes the sale even when an assertion fails.
        try {
            Dialogos.sql("insert into venta_mrperez (mr_empleado, mr_cedula, mr_monto, mr_fecha, mr_moneda, mr_estado, mr_tipo, mr_credito, mr_borrado) "
                    + "values (993742, '993742', 70000, ?, 1, 0, 1, 0, 0)", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
            Window pantalla = Pantalla.abrir("formularios.Mrperez.FormListadoVentasMrLiquidar");
            Dialogos.enEdt(() -> {
                FormListadoVentasMrLiquidar.chkFechaCarga.setSelected(true);
                FormListadoVentasMrLiquidar.txtDesdeFecha.setDate(new Date());
                FormListadoVentasMrLiquidar.txtHastaFecha.setDate(new Date());
                FormListadoVentasMrLiquidar.pasarID(993742);
                assertEquals(1, FormListadoVentasMrLiquidar.tabla.getRowCount());
                assertEquals("PENDIENTE", FormListadoVentasMrLiquidar.tabla.getValueAt(0, 6));
                // The single 70000 sale makes up the whole guarani total, shown with dot thousands
                // and comma decimals.
                assertEquals("70.000,00", FormListadoVentasMrLiquidar.txttotalguarani.getText());
                pantalla.dispose();
                return null;
            });
        } finally {
            Dialogos.sql("delete from venta_mrperez where mr_empleado = 993742");
        }
    }
}
