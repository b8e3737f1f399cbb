/*
 * Drives the cash desk screen FormCaja1 and its payment dialogs against the database. A pending
 * cash sale is inserted before each test and removed after it. One test finds the sale's row,
 * double clicks it, pays through FormCajaCobro2, and checks the stored payment, change,
 * confirmation and refreshed listing. Another collects two credit down payments with a receipt
 * line written in between and checks that each keeps its own line. A third calls FormCajaCobro2
 * directly with too little cash. The static flag FormCaja1.mostrarImprimir is reset in cleanup,
 * and the helper uno reads one value from a query.
 */
package formularios.PreVentas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormCaja1Test {

    /** Today, from the clock: the suite passes on any day. */
    private static final String HOY = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());

    /**
     * Cleanup runs first, so leftovers from a stopped run cannot break inserts that use fixed
     * keys.
     */
    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into empresa (emp_cod, emp_nombre, emp_empresa) values (9701, 'EMPRESA DLGK', 'EMPRESA DLGK')");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (970051, '9700051', 'MARIA', 'DLGK')");
        // The sale takes its deposit from the first pancontrol row; with no such row nothing is
        // inserted. A ven_confirmado of 4 is the pending state that the tests expect to become 1
        // once paid.
        Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_tipo, ven_total, ven_efectivo, ven_moneda, ven_confirmado, ven_borrado, ven_empresa, ven_nropresupuesto, ven_deposito, ven_fecha, ven_hora) "
                + "select 970051, '9700051', 1, 250000, 250000, 1, 4, 0, 9701, 0, pc_deposito, '" + HOY + "', '10:00' from pancontrol limit 1");
    }

    @AfterEach
    void borrar() throws Exception {
        // Payments go first, then the sale, the client and the company.
        Dialogos.sql("delete from pagoventa where pven_numventa = 970051");
        Dialogos.sql("delete from ventacab where ven_nro = 970051");
        Dialogos.sql("delete from clientes where cli_cod = 970051");
        Dialogos.sql("delete from empresa where emp_cod = 9701");
        // Resets the static flag so a value left by one test cannot reach the next.
        FormCaja1.mostrarImprimir = 0;
    }

    /** The pending cash sale is collected: the payment is stored, the sale confirmed, the list refreshed and the document dialog opens. */
    @Test
    void laVentaContadoSeCobraYSeConfirma() throws Exception {
        FormCaja1 pantalla = Pantalla.abrir("formularios.PreVentas.FormCaja1");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        // Selects the sale's row and returns its index, or -1 when the listing lacks it.
        int fila = Dialogos.enEdt(() -> {
            for (int i = 0; i < tabla.getRowCount(); i++) {
                if (tabla.getValueAt(i, 0).toString().equals("970051")) {
                    tabla.setRowSelectionInterval(i, i);
                    return i;
                }
            }
            return -1;
        });
        // On failure, the notices raised while loading are shown.
        assertTrue(fila >= 0, Pantalla.avisos.toString());
        assertEquals("250.000,00", tabla.getValueAt(fila, 3));
        // Column 8 shows the company code and name joined by " - ".
        assertEquals("9701 - EMPRESA DLGK", tabla.getValueAt(fila, 8));
        // A double click dispatched to the table opens the payment dialog.
        FormCajaCobro2 cobro = Dialogos.abrirDesde(() -> tabla.dispatchEvent(new MouseEvent(tabla,
                MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)), FormCajaCobro2.class);
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(cobro, "txtEfectivo")).setText("300.000,00");
            ((JButton) Pantalla.campo(cobro, "btnAceptar")).doClick();
            return null;
        });
        // The document dialog opens as a result of accepting the payment, so the empty action only
        // waits for it.
        FormImpDocumentoContadoFicticio doc = Dialogos.abrirDesde(() -> { }, FormImpDocumentoContadoFicticio.class);
        assertEquals("250.000,00", FormImpDocumentoContadoFicticio.txtTotalTotal.getText());
        assertEquals("GUARANIES", FormImpDocumentoContadoFicticio.jLabel3.getText());
        Dialogos.enEdt(() -> {
            FormImpDocumentoContadoFicticio.txtMontoAumentar.setText("50.000,00");
            // Adding 50,000 and recalculating gives 250,000 + 50,000 = 300,000.
            FormImpDocumentoContadoFicticio.calcularTotal();
            return null;
        });
        assertEquals("300.000,00", FormImpDocumentoContadoFicticio.txtTotalTotal.getText());
        Dialogos.enEdt(() -> {
            doc.dispose();
            return null;
        });
        // The database is read only after the document dialog has closed.
        Dialogos.esperarCierre(doc);
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select pven_totalgs, pven_vuelto, ven_confirmado from pagoventa join ventacab on ven_nro = pven_numventa where pven_numventa = 970051")) {
            assertTrue(rs.next());
            assertEquals(250000.0, rs.getDouble(1), 0.001);
            assertEquals(50000.0, rs.getDouble(2), 0.001);
            assertEquals(1, rs.getInt(3));
        }
        // The confirmed sale must no longer appear in the refreshed listing.
        boolean sigue = false;
        for (int i = 0; i < tabla.getRowCount(); i++) {
            sigue |= tabla.getValueAt(i, 0).toString().equals("970051");
        }
        assertEquals(false, sigue);
        assertEquals(0, FormCaja1.mostrarImprimir);
        pantalla.dispose();
    }

    /**
     * Two credit sales pay their down payment at the desk, one after the other, with a receipt
     * line written the other way (its number given, as FormCajaCobro and FormCobrocliente do) in
     * between: each down payment keeps its receipt line.
     */
    @Test
    void dosEntregasGuardanSusLineasDeRecibo() throws Exception {
        // Clears this test's own keys first; the finally block clears them again even when an
        // assertion fails.
        borrarEntregas();
        try {
            Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_ruc, cli_nombre, cli_apelli) values (995402, '9954021', '9954021', 'ANA', 'DLGK')");
            for (int venta : new int[]{995411, 995412}) {
                // Each of the two is a pending type 3 sale of 5,000,000 with no cash, tied to the
                // first pancontrol deposit.
                Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_tipo, ven_total, ven_efectivo, ven_moneda, ven_confirmado, ven_borrado, ven_empresa, ven_nropresupuesto, ven_deposito, ven_fecha, ven_hora) "
                        + "select ?, '9954021', 3, 5000000, 0, 1, 4, 0, 9701, 0, pc_deposito, ?, '10:00' from pancontrol limit 1", venta, HOY);
                // The credit has a 1,000,000 down payment and leaves 4,000,000 as its balance.
                Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_moneda, venc_totalc, venc_inientrega, venc_saldo, venc_borrado, venc_cancelado) values (?, ?, '9954021', 1, 5000000, 1000000, 4000000, 0, 0)", venta, venta);
                // Instalment 0, for 1,000,000 and due today, is the down payment that the desk
                // collects.
                Dialogos.sql("insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numventa, vcta_numcuota, vcta_cliente, vcta_totcuota, vcta_entrega, vcta_fechavenci, vcta_borrado, vcta_pagado) values (?, ?, ?, 0, '9954021', 1000000, 0, ?, 0, 0)", venta, venta, venta, HOY);
            }
            FormCaja1 pantalla = Pantalla.abrir("formularios.PreVentas.FormCaja1");
            // Cleared so that the check below sees only notices raised by the two collections.
            Pantalla.avisos.clear();
            cobrarEntrega(pantalla, "995411");
            // The line written in between takes max(dr_nro)+1 as its number, for instalment 1 of
            // sale 995411, so the second collection has to number its own line after it.
            Dialogos.sql("insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_fecha, dr_borrado, dr_numcredito, dr_pagado, dr_montointeres) "
                    + "select (select coalesce(max(dr_nro),0)+1 from det_recibo), 0, 1, 1000, ?, 0, 995411, 1, 0", HOY);
            cobrarEntrega(pantalla, "995412");
            // Neither collection may raise a notice.
            assertEquals("[]", Pantalla.avisos.toString());
            // In dr_nro order the lines must be: 995411's down payment (instalment 0, 1,000,000),
            // the inserted line (instalment 1, 1,000), then 995412's down payment.
            assertEquals("995411|0|1000000|995411|1|1000|995412|0|1000000", uno("select string_agg(dr_numcredito || '|' || dr_nrocuota || '|' || dr_monto, '|' order by dr_nro) "
                    + "from det_recibo where dr_numcredito in (995411, 995412)"));
            // Each down payment line must point through dr_nropago to a payment of its own sale,
            // which gives exactly 2 matches.
            assertEquals("2", uno("select count(*) from det_recibo join pagoventa on pven_nro = dr_nropago where pven_numventa in (995411, 995412) and pven_numventa = dr_numcredito"));
            Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
        } finally {
            borrarEntregas();
        }
    }

    /** Double-clicks the credit sale's row: its down payment is collected, its receipt printed, its documents dialog closed. */
    private static void cobrarEntrega(FormCaja1 pantalla, String venta) throws Exception {
        // The sale's row is searched for by the number in column 0 and selected.
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        boolean hay = Dialogos.enEdt(() -> {
            for (int i = 0; i < tabla.getRowCount(); i++) {
                if (tabla.getValueAt(i, 0).toString().equals(venta)) {
                    tabla.setRowSelectionInterval(i, i);
                    return true;
                }
            }
            return false;
        });
        // A missing row fails with the sale number and the current notices.
        assertTrue(hay, venta + " " + Pantalla.avisos);
        // A dispatched double click on the selected credit sale opens the credit documents dialog.
        FormImpDocumentoCreditoFicticio doc = Dialogos.abrirDesde(() -> tabla.dispatchEvent(new MouseEvent(tabla,
                MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)), FormImpDocumentoCreditoFicticio.class);
        Dialogos.enEdt(() -> {
            doc.dispose();
            return null;
        });
        Dialogos.esperarCierre(doc);
        soporte.Impresora.pdf("NRO DE VENTA : " + venta);
        // After the down payment, the sale must be confirmed (1).
        assertEquals("1", uno("select ven_confirmado from ventacab where ven_nro = " + venta));
    }

    /**
     * Deletes receipt lines, payments, instalments, credits and sales before the client they refer
     * to.
     */
    private static void borrarEntregas() throws Exception {
        Dialogos.sql("delete from det_recibo where dr_numcredito in (995411, 995412)");
        Dialogos.sql("delete from pagoventa where pven_numventa in (995411, 995412)");
        Dialogos.sql("delete from vencuota where vcta_nrocredito in (995411, 995412)");
        Dialogos.sql("delete from ventacre where venc_nro in (995411, 995412)");
        Dialogos.sql("delete from ventacab where ven_nro in (995411, 995412)");
        Dialogos.sql("delete from clientes where cli_cod = 995402");
    }

    /**
     * Returns the first column of the first row as a string, or null when the query gives no row.
     */
    private static String uno(String sql) throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /** Cash below the total is refused: nothing is stored and the sale stays pending. */
    @Test
    void efectivoInsuficienteNoCobra() throws Exception {
        // The dialog is built directly with no parent, so FormCaja1 is not involved.
        FormCajaCobro2 cobro = Dialogos.enEdt(() -> new FormCajaCobro2(null, false));
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            // lPago receives the 250,000 total, the sale number and the cedula of the sale that
            // datos inserted.
            cobro.lPago(250000, 1, 970051, "9700051", 1, HOY);
            ((JTextField) Pantalla.campo(cobro, "txtEfectivo")).setText("100.000,00");
            ((JButton) Pantalla.campo(cobro, "btnAceptar")).doClick();
            return null;
        });
        // 100,000 does not cover 250,000, so a notice containing "no cubre" must be raised.
        assertTrue(Pantalla.avisos.stream().anyMatch(a -> a.contains("no cubre")));
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select ven_confirmado, (select count(*) from pagoventa where pven_numventa = 970051) from ventacab where ven_nro = 970051")) {
            rs.next();
            // The sale stays at 4 and no pagoventa row exists for it.
            assertEquals(4, rs.getInt(1));
            assertEquals(0, rs.getInt(2));
        }
        assertEquals(0, FormCaja1.mostrarImprimir);
        cobro.dispose();
    }
}
