/*
 * Tests the worker debt screen. It picks a seeded worker through the search dialog, generates
 * three installments and saves them, then reads the debt and its installments back from the
 * database. Several of the screen's fields and buttons are static members of FormGenerarDeuda, so
 * the test and the screen share that state directly. A second test checks that saving without a
 * worker, or without generating installments, stores nothing.
 */
package ElnoNix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormGenerarDeudaTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // The worker's occupation points at this work type, so the type is inserted first.
        Dialogos.sql("insert into tipo_trabajo (tip_id, tip_nombre, tip_precio, tip_borrado) values (990381, 'MECANICO GD', 0, 0)");
        Dialogos.sql("insert into trabajadors (tra_id, tra_nombre, tra_ocupacion, tra_borrado) values (990381, 'FUNCIONARIO GD', 990381, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        // Installments are deleted before their debts because they are found through a subquery on
        // the debts. Once the debts are gone, that subquery matches nothing.
        Dialogos.sql("delete from cuota_elnonix where ccv_codidodeuda in (select dcv_codigo from deuda_elnonix where dcv_funcionario = 990381)");
        Dialogos.sql("delete from deuda_elnonix where dcv_funcionario = 990381");
        Dialogos.sql("delete from trabajadors where tra_id = 990381");
        Dialogos.sql("delete from tipo_trabajo where tip_id = 990381");
    }

    /** The worker chosen in the search owes the amount in the installments generated, saved with their dates. */
    @Test
    void laDeudaDelFuncionarioSeGrabaEnCuotas() throws Exception {
        FormGenerarDeuda pantalla = Pantalla.abrir("ElnoNix.FormGenerarDeuda");
        FormBuscadorTrabajador2 buscador = Dialogos.abrirDesde(FormGenerarDeuda.jButton1::doClick, FormBuscadorTrabajador2.class);
        Dialogos.elegirPrimero(buscador, "FUNCIONARIO GD");
        // The search dialog fills the worker field as name, dash, id.
        assertEquals("FUNCIONARIO GD - 990381", FormGenerarDeuda.txtFuncionario.getText());
        utGen ut = new utGen();
        Dialogos.enEdt(() -> {
            ((javax.swing.JTextField) Pantalla.campo(pantalla, "txtTotalventa")).setText("300.000");
            ((javax.swing.JTextField) Pantalla.campo(pantalla, "txtNumcuota")).setText("3");
            ((javax.swing.JTextField) Pantalla.campo(pantalla, "jTextFieldDiasCuotas")).setText("30");
            FormGenerarDeuda.txtFecha.setDate(new SimpleDateFormat("dd/MM/yyyy").parse("10/01/2026"));
            FormGenerarDeuda.jTextField1.setText("ADELANTO GD");
            FormGenerarDeuda.jButtonGenerar.doClick();
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(3, tabla.getRowCount());
            // With 30 typed as the days between installments and a start of 10/01/2026, the test
            // still expects calendar-month steps. Installment 2 falls on 10/02/2026 (checked
            // below) and row 2 on 10/03/2026.
            assertEquals("10/03/2026", tabla.getValueAt(2, 1));
            // 300.000 over 3 installments gives 100000 each, formatted with utGen.cambDecimal as
            // the table shows it.
            assertEquals(ut.cambDecimal(100000), tabla.getValueAt(0, 2));
            FormGenerarDeuda.btnGuardar.doClick();
            return null;
        });
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select dcv_monto, dcv_motivo, dcv_estado, "
                        + "(select count(*) from cuota_elnonix where ccv_codidodeuda = dcv_codigo), "
                        + "(select sum(ccv_monto) from cuota_elnonix where ccv_codidodeuda = dcv_codigo), "
                        + "(select ccv_fecha from cuota_elnonix where ccv_codidodeuda = dcv_codigo and ccv_nrocuota = 2) "
                        + "from deuda_elnonix where dcv_funcionario = 990381")) {
            assertTrue(rs.next());
            assertEquals(300000, rs.getDouble(1));
            assertEquals("ADELANTO GD", rs.getString(2).trim());
            // A newly saved debt has status 0.
            assertEquals(0, rs.getInt(3));
            assertEquals(3, rs.getInt(4));
            assertEquals(300000, rs.getDouble(5), 0.01);
            assertEquals("10/02/2026", rs.getString(6).trim());
        }
        pantalla.dispose();
    }

    /** Without a worker, or without the installments generated, nothing is saved. */
    @Test
    void sinFuncionarioOSinCuotasNoGraba() throws Exception {
        // The finally block removes any rows for worker 995602 even if an assertion fails.
        try {
            FormGenerarDeuda pantalla = Pantalla.abrir("ElnoNix.FormGenerarDeuda");
            Dialogos.enEdt(() -> {
                ((javax.swing.JTextField) Pantalla.campo(pantalla, "txtTotalventa")).setText("300.000");
                FormGenerarDeuda.jTextField1.setText("ADELANTO W3");
                // First save with no worker at all.
                FormGenerarDeuda.txtFuncionario.setText("");
                FormGenerarDeuda.btnGuardar.doClick();
                // Second save with a worker but with no installments generated. Neither save may
                // store a debt.
                FormGenerarDeuda.txtFuncionario.setText("FUNCIONARIO W3 - 995602");
                FormGenerarDeuda.btnGuardar.doClick();
                return null;
            });
            try (Connection con = Conexion.conectar();
                    ResultSet rs = con.createStatement().executeQuery("select count(*) from deuda_elnonix where dcv_funcionario = 995602")) {
                assertTrue(rs.next());
                assertEquals(0, rs.getInt(1));
            }
            pantalla.dispose();
        } finally {
            Dialogos.sql("delete from cuota_elnonix where ccv_codidodeuda in (select dcv_codigo from deuda_elnonix where dcv_funcionario = 995602)");
            Dialogos.sql("delete from deuda_elnonix where dcv_funcionario = 995602");
        }
    }
}
