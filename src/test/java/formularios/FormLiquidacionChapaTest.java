/*
 * Drives the plate desk screens and their dialogs, and checks what each one writes to the
 * database. The dialogs covered are other expenses, other incomes and the chassis budget. Dialogs
 * are opened with `abrirDialogo` from a named button, filled on the event thread, and checked with
 * `numero` queries. `borrar` removes rows by the "PRUEBA FORM1" text and the test chassis. The
 * totals test seeds and removes its own credits.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** The plate desk screens: their other expenses, other incomes and budget dialogs. */
class FormLiquidacionChapaTest {

    @AfterEach
    void borrar() throws Exception {
        // The `ingresoegreso` pattern has a leading `%` because the saved description starts with
        // other text, such as "OTROS GASTO POR ".
        Dialogos.sql("delete from gasto_otrochapa where got_motivo like 'PRUEBA FORM1%'");
        Dialogos.sql("delete from ingresoegreso where ie_descripcion like '%PRUEBA FORM1%'");
        Dialogos.sql("delete from presupuestochapa where prc_chasis in ('CHASISFORM1', 'CHASIS996601', 'CHASIS996602')");
    }

    /**
     * Returns the first column of the first row as a double, or -1 when the query returns no row.
     * A missing row therefore fails any equality with a positive amount.
     */
    private static double numero(String sql) throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getDouble(1) : -1;
        }
    }

    /**
     * Finds the button by its field name, clicks it, and returns the window of type `tipo` that
     * the click opens.
     */
    private static <T extends java.awt.Window> T abrirDialogo(Object pantalla, String boton, Class<T> tipo) throws Exception {
        AbstractButton b = Pantalla.campo(pantalla, boton);
        return Dialogos.abrirDesde(b::doClick, tipo);
    }

    /**
     * OTROS GASTOS writes the expense and its cash outflow; an amount of zero is refused. The four
     * plate screens open the same dialog from their OTROS GASTOS button.
     */
    @ParameterizedTest
    @ValueSource(strings = {"formularios.FormLiquidacionChapa", "formularios.FormClimorosoCedulaVerde",
        "formularios.FormListadoChapa", "formularios.FormListadoChapaNUEVO"})
    void otroGastoGrabaGastoYEgreso(String clase) throws Exception {
        java.awt.Window pantalla = Pantalla.abrir(clase);
        FormOtroGastoChapa gasto = abrirDialogo(pantalla, "jToggleButton1", FormOtroGastoChapa.class);
        // Cleared so the warning check below refers to the zero-amount attempt only.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(gasto, "txtMotivo")).setText("PRUEBA FORM1 gestor");
            ((JTextField) Pantalla.campo(gasto, "txtMonto")).setText("0");
            ((JButton) Pantalla.campo(gasto, "btnGuardar")).doClick();
            return null;
        });
        // The zero amount is refused with a warning and no expense row is written.
        assertTrue(Pantalla.avisos.contains("Ingrese un monto mayor a cero"));
        assertEquals(0, numero("select count(*) from gasto_otrochapa where got_motivo like 'PRUEBA FORM1%'"));
        // The same dialog is reused, since a refused save leaves it open.
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(gasto, "txtMonto")).setText("150.000");
            ((JButton) Pantalla.campo(gasto, "btnGuardar")).doClick();
            return null;
        });
        // The reason is stored upper-cased, "PRUEBA FORM1 GESTOR", and "150.000" is stored as
        // 150000.
        assertEquals(150000, numero("select got_monto from gasto_otrochapa where got_motivo = 'PRUEBA FORM1 GESTOR' and got_borrado = 0"));
        // the outflow of the plate box: credito holds the amount, debito nothing
        assertEquals(150000, numero("select ie_credito from ingresoegreso where ie_origen = 'CAJA CHAPA' and ie_descripcion = 'OTROS GASTO POR PRUEBA FORM1 GESTOR' and ie_debito = 0"));
        Dialogos.enEdt(() -> { gasto.dispose(); pantalla.dispose(); return null; });
    }

    /** OTROS INGRESOS writes a cash inflow of the plate box. */
    @Test
    void otroIngresoGrabaIngreso() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormLiquidacionChapa");
        // On this screen `jButton2` opens the incomes dialog `FormOtroGastoChapa1`.
        FormOtroGastoChapa1 ingreso = abrirDialogo(pantalla, "jButton2", FormOtroGastoChapa1.class);
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(ingreso, "txtMotivo")).setText("PRUEBA FORM1 venta repuesto");
            ((JTextField) Pantalla.campo(ingreso, "txtMonto")).setText("80.000");
            ((JButton) Pantalla.campo(ingreso, "btnGuardar")).doClick();
            return null;
        });
        // An income goes to the debit side, with "OTROS INGRESOS POR " in front of the upper-cased
        // reason.
        assertEquals(80000, numero("select ie_debito from ingresoegreso where ie_descripcion = 'OTROS INGRESOS POR PRUEBA FORM1 VENTA REPUESTO' and ie_credito = 0"));
        Dialogos.enEdt(() -> { ingreso.dispose(); pantalla.dispose(); return null; });
    }

    /** PRESUPUESTO stores the amounts per item and their total for the chassis; saving again updates the same row. */
    @Test
    void presupuestoGuardaItemsYTotal() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormLiquidacionChapa");
        // `jButton1` opens the budget dialog.
        FormPresupuestoChapa presupuesto = abrirDialogo(pantalla, "jButton1", FormPresupuestoChapa.class);
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(presupuesto, "txtChasis")).setText("CHASISFORM1");
            ((JButton) Pantalla.campo(presupuesto, "btnBuscar")).doClick();
            JTable tabla = Pantalla.campo(presupuesto, "tabla");
            // Row 0 feeds `prc_totalinterdiccion` and row 1 feeds `prc_totalverificacion`, as the
            // assertions below show.
            tabla.setValueAt("100.000", 0, 1);
            tabla.setValueAt("50.000", 1, 1);
            ((JButton) Pantalla.campo(presupuesto, "btnGuardar")).doClick();
            // The second save with row 1 changed must replace the first: one row, total 100000 +
            // 70000 = 170000, not a second record.
            tabla.setValueAt("70.000", 1, 1);
            ((JButton) Pantalla.campo(presupuesto, "btnGuardar")).doClick();
            return null;
        });
        assertEquals(1, numero("select count(*) from presupuestochapa where prc_chasis = 'CHASISFORM1'"));
        assertEquals(100000, numero("select prc_totalinterdiccion from presupuestochapa where prc_chasis = 'CHASISFORM1'"));
        assertEquals(70000, numero("select prc_totalverificacion from presupuestochapa where prc_chasis = 'CHASISFORM1'"));
        assertEquals(170000, numero("select prc_total from presupuestochapa where prc_chasis = 'CHASISFORM1'"));
        Dialogos.enEdt(() -> { presupuesto.dispose(); pantalla.dispose(); return null; });
    }

    /** A budget saved after the chassis is changed goes to the new chassis, not to the one searched before. */
    @Test
    void presupuestoDeOtroChasisNoPisaElBuscado() throws Exception {
        // An existing budget of 100000 for CHASIS996601, which must keep its total after the save
        // below.
        Dialogos.sql("insert into presupuestochapa (prc_id, prc_chasis, prc_totalinterdiccion, prc_total, prc_borrado) values (996601, 'CHASIS996601', 100000, 100000, 0)");
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormLiquidacionChapa");
        FormPresupuestoChapa presupuesto = abrirDialogo(pantalla, "jButton1", FormPresupuestoChapa.class);
        Dialogos.enEdt(() -> {
            JTextField chasis = Pantalla.campo(presupuesto, "txtChasis");
            chasis.setText("CHASIS996601");
            ((JButton) Pantalla.campo(presupuesto, "btnBuscar")).doClick();
            // The chassis is changed after the search, so the grid still holds the 100000 loaded
            // for CHASIS996601. The expected new total of 100000 + 30000 = 130000 depends on that.
            chasis.setText("CHASIS996602");
            ((JTable) Pantalla.campo(presupuesto, "tabla")).setValueAt("30.000", 1, 1);
            ((JButton) Pantalla.campo(presupuesto, "btnGuardar")).doClick();
            return null;
        });
        assertEquals(100000, numero("select prc_total from presupuestochapa where prc_id = 996601 and prc_chasis = 'CHASIS996601'"));
        assertEquals(130000, numero("select prc_total from presupuestochapa where prc_chasis = 'CHASIS996602'"));
        Dialogos.enEdt(() -> { presupuesto.dispose(); pantalla.dispose(); return null; });
    }

    /** BUSCAR fills the totals per currency: operations, expenses, their difference and the debt. */
    @Test
    void buscarLlenaLosTotalesPorMoneda() throws Exception {
        // These credits are not covered by `borrar`, so leftovers are cleared here and again in
        // the `finally` block, even when an assertion fails.
        Dialogos.sql("delete from ventacre where venc_nro in (990911, 990912, 990913)");
        Dialogos.sql("delete from clientes where cli_cod = 990911");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990911, '990911', 'ANA', 'LIQCHAPA')");
        // Three credits of the client in April 2009. In guaranies, totals 500000 and 200000 with
        // 300000 and 200000 paid and expenses 120000 and 30000. In dollars, total 1000 with 400
        // paid and expense 100.
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_fecha, venc_chapa, venc_cancelado, venc_borrado, venc_moneda, venc_totalc, venc_entretot, venc_gasto) values "
                + "(990911, 0, '990911', '10/04/2009', 1, 1, 0, 1, 500000, 300000, 120000), (990912, 0, '990911', '11/04/2009', 1, 1, 0, 1, 200000, 200000, 30000), "
                + "(990913, 0, '990911', '12/04/2009', 1, 1, 0, 2, 1000, 400, 100)");
        try {
            java.awt.Window pantalla = Pantalla.abrir("formularios.FormLiquidacionChapa");
            Util.utGen ut = new Util.utGen();
            Dialogos.enEdt(() -> {
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("dd/MM/yyyy");
                ((com.toedter.calendar.JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(f.parse("01/04/2009"));
                ((com.toedter.calendar.JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(f.parse("30/04/2009"));
                ((AbstractButton) Pantalla.campo(pantalla, "chkCliente")).setSelected(true);
                ((JTextField) Pantalla.campo(pantalla, "txtCodCliente")).setText("990911");
                ((JButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
                assertEquals(3, ((JTable) Pantalla.campo(pantalla, "tabla")).getRowCount());
                // Guarani operations: 500000 + 200000 = 700000.
                assertEquals(ut.cambDecimal(700000), ((JTextField) Pantalla.campo(pantalla, "txtOpeGuarani")).getText());
                // Guarani expenses: 120000 + 30000 = 150000.
                assertEquals(ut.cambDecimal(150000), ((JTextField) Pantalla.campo(pantalla, "txtGastoGuarani")).getText());
                // Guarani difference: 700000 − 150000 = 550000.
                assertEquals(ut.cambDecimal(550000), ((JTextField) Pantalla.campo(pantalla, "txtGananciaGuarani")).getText());
                // Guarani debt is total less paid, per credit: (500000 − 300000) + (200000 −
                // 200000) = 200000.
                assertEquals(ut.cambDecimal(200000), ((JTextField) Pantalla.campo(pantalla, "txtDeudaGuarani")).getText());
                assertEquals(ut.cambDecimal(1000), ((JTextField) Pantalla.campo(pantalla, "txtOpeDolar")).getText());
                assertEquals(ut.cambDecimal(100), ((JTextField) Pantalla.campo(pantalla, "txtGastoDolar")).getText());
                // Dollar difference: 1000 − 100 = 900.
                assertEquals(ut.cambDecimal(900), ((JTextField) Pantalla.campo(pantalla, "txtGananciaDolar")).getText());
                // Dollar debt: 1000 − 400 = 600.
                assertEquals(ut.cambDecimal(600), ((JTextField) Pantalla.campo(pantalla, "txtDeudaDolar")).getText());
                pantalla.dispose();
                return null;
            });
        } finally {
            Dialogos.sql("delete from ventacre where venc_nro in (990911, 990912, 990913)");
            Dialogos.sql("delete from clientes where cli_cod = 990911");
        }
    }
}
