/*
 * Tests the balance detail screen and the dialogs that edit its lines. Before each test, balance
 * BAL is inserted for month 2, year 2026, with a rate of 7300. It gets one guarani line (amount
 * 1000, previous balance 500) and one dollar line (amount 20). The tests cover opening the latest
 * balance, changing a line's amount, adding a manual line, refusing a bad amount, and linking a
 * line to expense and income types whose difference is written back. Cleanup deletes the detail
 * lines, then the header, and resets the form's static codigo.
 */
package formularios.Balance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormListadoDetalleBalanceTest {

    /**
     * Fixed id shared by the header and the detail rows, so cleanup can find everything by it.
     */
    private static final int BAL = 970001;

    @BeforeEach
    void balance() throws Exception {
        borrar();
        Dialogos.sql("insert into listadobalances (lib_id, lib_mes, lib_ano, lib_borrado, lib_cotizacion) values (?, 2, 2026, 0, 7300)", BAL);
        Dialogos.sql("insert into listadobalances_detalle (lid_listadobalancesid, lid_tipo, lid_moneda, lid_descripcion, lid_credito, lid_debito, lid_saldoanterioactivo, lid_indice, lid_patrimonio, lid_borrado) "
                + "values (?, 'TABLA MANUAL', 1, 'CAJA DLGD', 1000, 0, 500, '1', 0, 0)", BAL);
        Dialogos.sql("insert into listadobalances_detalle (lid_listadobalancesid, lid_tipo, lid_moneda, lid_descripcion, lid_credito, lid_debito, lid_indice, lid_patrimonio, lid_borrado) "
                + "values (?, 'TABLA MANUAL', 2, 'BANCO US DLGD', 20, 0, '2', 0, 0)", BAL);
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from listadobalances_detalle where lid_listadobalancesid = ?", BAL);
        Dialogos.sql("delete from listadobalances where lib_id = ?", BAL);
        // codigo is static on the form, so it is reset to 0. Otherwise a value set by one test
        // would decide which balance the next open shows.
        FormListadoDetalleBalance.codigo = 0;
    }

    /**
     * Returns lid_id of the first row with that description. It expects the row to exist, because
     * rs.next() is not checked.
     */
    private static int lineaId(String descripcion) throws Exception {
        try (Connection con = Conexion.conectar();
                java.sql.PreparedStatement ps = con.prepareStatement("select lid_id from listadobalances_detalle where lid_descripcion = ?")) {
            ps.setString(1, descripcion);
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getInt(1);
        }
    }

    /** Opened from the menu it shows the latest balance: guaranies and dollar lines, totals = amount + previous balance. */
    @Test
    void muestraElUltimoBalancePorMoneda() throws Exception {
        FormListadoDetalleBalance pantalla = Pantalla.abrir("formularios.Balance.FormListadoDetalleBalance");
        Dialogos.enEdt(() -> {
            pantalla.setVisible(true);
            return null;
        });
        // Two empty enEdt rounds before the checks, so the reads come after both calls return.
        Dialogos.enEdt(() -> null);
        Dialogos.enEdt(() -> null);
        assertEquals(BAL, FormListadoDetalleBalance.codigo);
        // The period is expected to be March 2026, the month after lib_mes 2, from day 01 to day
        // 31.
        assertEquals("01/03/2026", FormListadoDetalleBalance.desde);
        assertEquals("31/03/2026", FormListadoDetalleBalance.hasta);
        assertEquals("7.300,00", ((JTextField) Pantalla.campo(pantalla, "txtcotizacion")).getText());
        assertEquals(1, FormListadoDetalleBalance.modeloGs.getRowCount());
        assertEquals("CAJA DLGD", FormListadoDetalleBalance.modeloGs.getValueAt(0, 1).toString().trim());
        // Column 6 is amount plus previous balance: 1000 + 500 = 1.500,00.
        assertEquals("1.500,00", FormListadoDetalleBalance.modeloGs.getValueAt(0, 6));
        // The dollar line goes to the separate modeloUs, so each currency model has one row.
        assertEquals(1, FormListadoDetalleBalance.modeloUs.getRowCount());
        pantalla.dispose();
    }

    /** Changing the amount of a line stores it and its total (amount + previous balance); a manual line is added. */
    @Test
    void cambiarMontoYCargarLineaManual() throws Exception {
        int id = lineaId("CAJA DLGD");
        FormCambioMonto cambio = Dialogos.enEdt(() -> new FormCambioMonto(null, false));
        Dialogos.enEdt(() -> {
            cambio.txtId.setText(String.valueOf(id));
            cambio.cargar();
            // cargar shows the stored 1000 as 1.000,00, and the field is then replaced with
            // 2.000,00.
            assertEquals("1.000,00", ((JTextField) Pantalla.campo(cambio, "txtActivo")).getText());
            ((JTextField) Pantalla.campo(cambio, "txtActivo")).setText("2.000,00");
            assertTrue(cambio.guardar());
            return null;
        });
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select lid_credito, lid_total_activo from listadobalances_detalle where lid_id = " + id)) {
            rs.next();
            assertEquals(2000.0, rs.getDouble(1), 0.001);
            // The new total is 2000 + 500 = 2500, where 500 is the previous balance inserted for
            // this line.
            assertEquals(2500.0, rs.getDouble(2), 0.001);
        }
        FormCargarManual manual = Dialogos.enEdt(() -> new FormCargarManual(null, false));
        Dialogos.enEdt(() -> {
            // The new manual line is attached to BAL, so the AfterEach delete by
            // lid_listadobalancesid removes it too.
            manual.pasarid(BAL);
            ((JTextField) Pantalla.campo(manual, "txtDescripcion")).setText("deuda dlgd");
            ((JTextField) Pantalla.campo(manual, "txtPasivo")).setText("300,00");
            ((JButton) Pantalla.campo(manual, "btnGuardar")).doClick();
            return null;
        });
        // codigo is set before opening so the screen loads BAL; buscarGs then reloads the guarani
        // lines.
        FormListadoDetalleBalance.codigo = BAL;
        FormListadoDetalleBalance pantalla = Pantalla.abrir("formularios.Balance.FormListadoDetalleBalance");
        Dialogos.enEdt(() -> {
            FormListadoDetalleBalance.buscarGs();
            return null;
        });
        assertEquals(2, FormListadoDetalleBalance.modeloGs.getRowCount());
        // The description typed in lower case is stored upper case, as the second guarani row.
        assertEquals("DEUDA DLGD", FormListadoDetalleBalance.modeloGs.getValueAt(1, 1).toString().trim());
        assertEquals("TABLA MANUAL", FormListadoDetalleBalance.modeloGs.getValueAt(1, 8).toString().trim());
        pantalla.dispose();
    }

    /** A non-numeric amount is refused and the line keeps its value. */
    @Test
    void montoInvalidoNoCambiaLaLinea() throws Exception {
        int id = lineaId("CAJA DLGD");
        Pantalla.avisos.clear();
        FormCambioMonto cambio = Dialogos.enEdt(() -> new FormCambioMonto(null, false));
        boolean guardo = Dialogos.enEdt(() -> {
            cambio.txtId.setText(String.valueOf(id));
            cambio.cargar();
            ((JTextField) Pantalla.campo(cambio, "txtActivo")).setText("abc");
            return cambio.guardar();
        });
        // guardar returns false for "abc", and the stored amount stays 1000.
        assertEquals(false, guardo);
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select lid_credito from listadobalances_detalle where lid_id = " + id)) {
            rs.next();
            assertEquals(1000.0, rs.getDouble(1), 0.001);
        }
        cambio.dispose();
    }

    /** AGREGAR CODIGO turns a manual line into a GASTOS X OTROS INGRESOS line; its detail lists the period's incomes and expenses and writes the difference back. */
    @Test
    void codigoDeGastoEIngresoYSuDetalle() throws Exception {
        // Source data for the period: income 900000 in guaranies and 100 in dollars, and one
        // guarani expense of 200000, all in March 2026.
        Dialogos.sql("insert into tip_gasto (tg_codigo, tg_descripcion, tg_borrado) values (982301, 'GASTO DLGD', 0)");
        Dialogos.sql("insert into tip_ingreso (ti_codigo, ti_descripcion, ti_borrado) values (982302, 'INGRESO DLGD', 0)");
        Dialogos.sql("insert into otros_ingresos (oi_codigo, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_borrado) values (982301, 'ALQUILER DLGD', '2026-03-10', 900000, 982302, 1, 0), (982302, 'ALQ US DLGD', '2026-03-11', 100, 982302, 2, 0)");
        Dialogos.sql("insert into gasto (g_nro, g_fecha, g_monto, g_motivo, g_moneda, g_borrado, g_tipgasto) values (982301, '15/03/2026', 200000, 'LUZ DLGD', 1, 0, 982301)");
        try {
            int id = lineaId("CAJA DLGD");
            formularios.Balance.FormAdministrarGastozIngresos codigos = Dialogos.enEdt(() -> new formularios.Balance.FormAdministrarGastozIngresos(null, false));
            Dialogos.enEdt(() -> {
                // Combo items are matched by their "code - description" text, so those strings
                // must match exactly.
                codigos.pasardatos(id, "CAJA DLGD", 1);
                javax.swing.JComboBox<?> g = Pantalla.campo(codigos, "cmbGasto");
                javax.swing.JComboBox<?> i = Pantalla.campo(codigos, "cmbIngreso");
                g.setSelectedItem("982301 - GASTO DLGD");
                i.setSelectedItem("982302 - INGRESO DLGD");
                ((javax.swing.JComboBox<?>) Pantalla.campo(codigos, "cmbTipo")).setSelectedIndex(1);
                ((JButton) Pantalla.campo(codigos, "btnGuardar")).doClick();
                return null;
            });
            int gib;
            try (Connection con = Conexion.conectar();
                    ResultSet rs = con.createStatement().executeQuery("select lid_tipo, lid_gastoxingresos from listadobalances_detalle where lid_id = " + id)) {
                rs.next();
                assertEquals("GASTOS X OTROS INGRESOS", rs.getString(1));
                // lid_gastoxingresos holds the id of the link row that was created. It is kept so
                // that row can be deleted at the end.
                gib = rs.getInt(2);
                assertTrue(gib > 0);
            }
            formularios.Caja.FormSaldoGastosOtrosIngresosNew saldo = Dialogos.enEdt(() -> new formularios.Caja.FormSaldoGastosOtrosIngresosNew(null, false, 0, 0));
            Dialogos.enEdt(() -> {
                // With a rate of 7.000,00 the difference is 900000 + 100 × 7000 − 200000 =
                // 1.400.000. The total adds the 500,00 passed in: 1.400.500. The three table rows
                // are the two incomes and the expense.
                saldo.filtrargastoxingresos("982301", "982302", "01/03/2026", "31/03/2026", "7.000,00", 1, "500,00", "0,00", id, 1);
                assertEquals(3, ((javax.swing.JTable) Pantalla.campo(saldo, "tabla")).getRowCount());
                assertEquals("DIFERENCIA: 1.400.000,00", ((javax.swing.JLabel) Pantalla.campo(saldo, "lbDiferencia")).getText());
                assertEquals("TOTAL: 1.400.500,00", ((javax.swing.JLabel) Pantalla.campo(saldo, "lbTotal")).getText());
                ((JButton) Pantalla.campo(saldo, "btnActualizar")).doClick();
                return null;
            });
            try (Connection con = Conexion.conectar();
                    ResultSet rs = con.createStatement().executeQuery("select lid_credito from listadobalances_detalle where lid_id = " + id)) {
                rs.next();
                assertEquals(1400000.0, rs.getDouble(1), 0.001);
            }
            saldo.dispose();
            // Runs only if the steps above succeed. The finally block then removes the source
            // rows, with each row deleted before the type it refers to.
            Dialogos.sql("delete from gastoxingreso_balance where gib_id = ?", gib);
        } finally {
            Dialogos.sql("delete from gasto where g_nro = 982301");
            Dialogos.sql("delete from otros_ingresos where oi_codigo in (982301, 982302)");
            Dialogos.sql("delete from tip_ingreso where ti_codigo = 982302");
            Dialogos.sql("delete from tip_gasto where tg_codigo = 982301");
        }
    }
}
