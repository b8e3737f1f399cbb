/*
 * Drives the plate-liquidation window through its Swing components and checks the rows its buttons
 * write to the database. Each test seeds rows with fixed keys through Dialogos.sql and acts on the
 * window inside Dialogos.enEdt. It then reads the stored result back over JDBC through entero.
 * datos and borrar wrap every test with the voided-expense rows. The two settlement tests also
 * delete their own rows before seeding and again in finally, so rows left by an interrupted run
 * cannot change their counts. Notices shown to the user collect in Pantalla.avisos, which is
 * cleared just before any action whose notice is checked.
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
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** The plate liquidation: voiding another expense takes it and its cash outflow out (FormAnulaGastosChapa1). */
class FormChapaLiquidarNewTest {

    /**
     * Seeds one unvoided expense (got_borrado 0) and its matching cash outflow in CAJA CHAPA, both
     * keyed by operation 990541. The expense amount is repeated as ie_credito, so both rows
     * describe one movement.
     */
    @BeforeEach
    void datos() throws Exception {
        // borrar runs first so leftovers from an interrupted run do not leave duplicate 990541
        // rows.
        borrar();
        Dialogos.sql("insert into gasto_otrochapa (got_nro, got_fecha, got_monto, got_motivo, got_moneda, got_borrado, got_usuario, got_caja) values (990541, '01/12/2026', 45000, 'PRUEBA FORM1 FOTOCOPIAS', 1, 0, 1, 'CAJA CHAPA')");
        Dialogos.sql("insert into ingresoegreso (ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_fecha, ie_borrado) values ('CAJA CHAPA', 990541, 'OTROS GASTO POR PRUEBA FORM1 FOTOCOPIAS', 1, 0, 45000, '01/12/2026', 0)");
    }

    /**
     * Runs after every test in the class, including the settlement tests that never touch these
     * rows.
     */
    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from gasto_otrochapa where got_nro = 990541");
        Dialogos.sql("delete from ingresoegreso where ie_codoperacion = 990541 and ie_origen = 'CAJA CHAPA'");
    }

    /**
     * Returns the first column of the first row as an int, or -1 when the query yields no row. A
     * missing row therefore fails an assertEquals against 0 or 1 instead of throwing. It opens its
     * own connection on each call.
     */
    private static int entero(String sql) throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getInt(1) : -1;
        }
    }

    @Test
    void anularGastoMarcaGastoYEgreso() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormChapaLiquidarNew");
        AbstractButton b = Pantalla.campo(pantalla, "jButton1");
        // abrirDesde performs the click on the liquidation window's jButton1 and hands back the
        // FormAnulaGastosChapa1 window that click opens.
        FormAnulaGastosChapa1 anula = Dialogos.abrirDesde(b::doClick, FormAnulaGastosChapa1.class);
        // Cleared once the dialog is up, so only notices from the voiding attempts below are
        // checked.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            JTable tabla = Pantalla.campo(anula, "tabla");
            // The row is located by matching column 0 against the seeded number, because other
            // unvoided expenses in the database can be listed too. fila stays -1 when the expense
            // is not listed, which fails the assertion.
            int fila = -1;
            for (int i = 0; i < tabla.getRowCount(); i++) {
                if (tabla.getValueAt(i, 0).toString().equals("990541")) {
                    fila = i;
                }
            }
            assertTrue(fila >= 0);
            tabla.setRowSelectionInterval(fila, fila);
            // without a reason nothing is voided
            ((JButton) Pantalla.campo(anula, "btnAnular")).doClick();
            return null;
        });
        // The reason prompt must appear, and the next check shows got_borrado is still 0, so the
        // click without a reason wrote nothing.
        assertTrue(Pantalla.avisos.contains("Ingrese el motivo de la anulacion"));
        assertEquals(0, entero("select got_borrado from gasto_otrochapa where got_nro = 990541"));
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(anula, "txtMotivo")).setText("cargado dos veces");
            ((JButton) Pantalla.campo(anula, "btnAnular")).doClick();
            return null;
        });
        // Both rows are marked once a reason is given. ie_motivoelimina is matched in upper case,
        // so the typed reason must be stored uppercased for the second query to find a row.
        assertEquals(1, entero("select got_borrado from gasto_otrochapa where got_nro = 990541"));
        assertEquals(1, entero("select ie_borrado from ingresoegreso where ie_codoperacion = 990541 and ie_origen = 'CAJA CHAPA' and ie_motivoelimina = 'CARGADO DOS VECES'"));
        // the voided expense is no longer listed
        JTable tabla = Pantalla.campo(anula, "tabla");
        // Each remaining row is checked, so the assertion holds whether the table is empty or
        // still lists other expenses.
        for (int i = 0; i < tabla.getRowCount(); i++) {
            assertTrue(!tabla.getValueAt(i, 0).toString().equals("990541"));
        }
        // The dialog is disposed before the window that opened it, both on the event thread.
        Dialogos.enEdt(() -> { anula.dispose(); pantalla.dispose(); return null; });
    }

    /** Settling a paid plate account records the share of each of the four partners under one settlement number. */
    @Test
    void liquidarGrabaLasCuatroPartes() throws Exception {
        // The current day in dd/MM/yyyy form, bound to venc_ultimopago through the ? placeholder
        // of the insert below.
        String hoy = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        try {
            // Also run before seeding, in case an earlier run stopped before reaching its finally
            // block.
            borrarLiquidacion();
            Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990191, '990191', 'LIQ', 'CHAPAT8')");
            // The credit is seeded as cancelled with zero debt and venc_liquidado 0, and is tied
            // to a budget and a vehicle by the chasis T8LIQ1.
            Dialogos.sql("insert into ventacre (venc_nro, venc_cliente, venc_chasis, venc_chapa, venc_borrado, venc_deuda, venc_cancelado, venc_moneda, "
                    + "venc_totalc, venc_entretot, venc_gasto, venc_costo, venc_ultimopago, venc_liquidado) values (990191, '990191', 'T8LIQ1', 1, 0, 0, 1, 1, 1009191, 1009191, 5000, 5000, ?, 0)", hoy);
            Dialogos.sql("insert into presupuestochapa (prc_id, prc_chasis, prc_borrado) values (990191, 'T8LIQ1', 0)");
            Dialogos.sql("insert into vehiculo (ve_nro, ve_nrochasis, ve_0km_moto) values (990191, 'T8LIQ1', 0)");
            java.awt.Window pantalla = Pantalla.abrir("formularios.FormChapaLiquidarNew");
            Dialogos.enEdt(() -> {
                ((javax.swing.JCheckBox) Pantalla.campo(pantalla, "chkChasis")).setSelected(true);
                ((JTextField) Pantalla.campo(pantalla, "txtChasis")).setText("T8LIQ1");
                ((JButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
                // Asserting exactly one row inside the event-thread block stops the test before
                // LIQUIDAR if the chasis search found none, or more than one.
                assertEquals(1, ((JTable) Pantalla.campo(pantalla, "tabla")).getRowCount());
                ((JButton) Pantalla.campo(pantalla, "btnLiquidar")).doClick();
                pantalla.dispose();
                return null;
            });
            // The subquery follows venc_liquidado, which the settlement sets to its settlement
            // number. Exactly four liquidacionchapa rows must share that number, and each must
            // carry 251048.
            assertEquals(4, entero("select count(*) from liquidacionchapa where lic_id = (select venc_liquidado from ventacre where venc_nro = 990191) and lic_monto = 251048"));
        } finally {
            // Runs even when an assertion fails. It removes the settlement rows together with the
            // expense and cash rows the settlement writes.
            borrarLiquidacion();
        }
    }

    /** With the settlement date cleared LIQUIDAR CUENTAS asks to check it and settles nothing. */
    @Test
    void laFechaDeLiquidacionVaciaNoLiquida() throws Exception {
        String hoy = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        try {
            // Clears 993701 rows that an interrupted run may have left before the seeding below.
            borrarSinFecha();
            Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (993701, '993701', 'LIQ', 'SINFECHA')");
            Dialogos.sql("insert into ventacre (venc_nro, venc_cliente, venc_chasis, venc_chapa, venc_borrado, venc_deuda, venc_cancelado, venc_moneda, "
                    + "venc_totalc, venc_entretot, venc_gasto, venc_costo, venc_ultimopago, venc_liquidado) values (993701, '993701', 'K37LIQ1', 1, 0, 0, 1, 1, 1000000, 1000000, 5000, 5000, ?, 0)", hoy);
            Dialogos.sql("insert into presupuestochapa (prc_id, prc_chasis, prc_borrado) values (993701, 'K37LIQ1', 0)");
            Dialogos.sql("insert into vehiculo (ve_nro, ve_nrochasis, ve_0km_moto) values (993701, 'K37LIQ1', 0)");
            java.awt.Window pantalla = Pantalla.abrir("formularios.FormChapaLiquidarNew");
            Pantalla.avisos.clear();
            Dialogos.enEdt(() -> {
                ((javax.swing.JCheckBox) Pantalla.campo(pantalla, "chkChasis")).setSelected(true);
                ((JTextField) Pantalla.campo(pantalla, "txtChasis")).setText("K37LIQ1");
                ((JButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
                // One matching row must be listed, or the empty-date check below would act on
                // nothing.
                assertEquals(1, ((JTable) Pantalla.campo(pantalla, "tabla")).getRowCount());
                ((com.toedter.calendar.JDateChooser) Pantalla.campo(pantalla, "txtLiquidacion")).setDate(null);
                ((JButton) Pantalla.campo(pantalla, "btnLiquidar")).doClick();
                pantalla.dispose();
                return null;
            });
            // The collected notices are passed as the failure message, so a failing run shows what
            // was actually displayed.
            assertTrue(Pantalla.avisos.contains("Verifique fecha de liquidacion"), Pantalla.avisos.toString());
            // venc_liquidado still 0 shows that no settlement number was assigned to the credit.
            assertEquals(0, entero("select venc_liquidado from ventacre where venc_nro = 993701"));
        } finally {
            borrarSinFecha();
        }
    }

    /**
     * Removes every row the empty-date test seeds. That test never reaches a settlement, so there
     * are no liquidacionchapa rows to delete.
     */
    private static void borrarSinFecha() throws Exception {
        Dialogos.sql("delete from ventacre where venc_nro = 993701");
        Dialogos.sql("delete from presupuestochapa where prc_id = 993701");
        Dialogos.sql("delete from vehiculo where ve_nro = 993701");
        Dialogos.sql("delete from clientes where cli_cod = 993701");
    }

    private static void borrarLiquidacion() throws Exception {
        // Settlement rows are found through the credit's venc_liquidado, so this delete must run
        // before the credit row is deleted below. The > 0 guard keeps it from matching rows with
        // id 0 when the credit was never settled.
        Dialogos.sql("delete from liquidacionchapa where lic_id = (select venc_liquidado from ventacre where venc_nro = 990191 and venc_liquidado > 0)");
        // The generated expense and cash rows have no fixed key, so they are matched by the 251048
        // amount and the text prefix of their description.
        Dialogos.sql("delete from gasto_otrochapa where got_monto = 251048 and got_motivo like 'Liquidacion de Saldo de %'");
        Dialogos.sql("delete from ingresoegreso where ie_origen = 'CAJA CHAPA' and ie_credito = 251048 and ie_descripcion like 'OTROS GASTO POR Liquidacion de Saldo de %'");
        Dialogos.sql("delete from ventacre where venc_nro = 990191");
        Dialogos.sql("delete from presupuestochapa where prc_id = 990191");
        Dialogos.sql("delete from vehiculo where ve_nro = 990191");
        Dialogos.sql("delete from clientes where cli_cod = 990191");
    }
}
