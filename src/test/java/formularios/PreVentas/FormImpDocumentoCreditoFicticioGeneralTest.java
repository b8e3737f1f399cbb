/*
 * Tests the fictitious credit document screens of pre-sales against the live database: opening the
 * document for a sale, opening the general window from the menu, the credit approval form, and
 * printing a contract with an amount added on screen. The setup seeds one client with a sale, its
 * credit, two instalments and two deliveries, all under code 970061. The credit and its
 * instalments are marked as deleted so the test can see the document restore them. The teardown
 * removes the dependent rows before the sale and the client, then empties the shared static
 * delivery model. The last two tests seed their own rows and remove them in finally blocks.
 */
package formularios.PreVentas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/**
 * Several tests read and write static fields of the forms, such as modeloEntrega and
 * txtTotalTotal, so that state carries over between tests unless it is reset as borrar does.
 */
class FormImpDocumentoCreditoFicticioGeneralTest {

    /** Today, from the clock: the suite passes on any day. */
    private static final String HOY = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());

    @BeforeEach
    void datos() throws Exception {
        // Deleting first lets the inserts work even after a run that stopped before its teardown.
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (970061, '9700061', 'PEDRO', 'DLGF')");
        Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_tipo, ven_total, ven_moneda, ven_confirmado, ven_borrado, ven_fecha) values (970061, '9700061', 3, 1000000, 1, 4, 0, '" + HOY + "')");
        // The credit and its instalments are stored with borrado 1, so the first test can check
        // that opening the document sets them back to 0.
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_tipoperacion, venc_borrado, venc_totalc, venc_saldo, venc_fecha) values (970061, 970061, '9700061', 0, 1, 1000000, 1000000, '" + HOY + "')");
        // Instalment 0 for 200000 matches the two deliveries below, and instalment 1 carries the
        // remaining 800000 of the 1000000 total.
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numventa, vcta_numcuota, vcta_cliente, vcta_totcuota, vcta_borrado, vcta_fechavenci) values "
                + "(970061, 970061, 970061, 0, '9700061', 200000, 1, '" + HOY + "'), (970062, 970061, 970061, 1, '9700061', 800000, 1, '12/01/2027')");
        // The cash delivery of 150000 and the vehicle delivery of 50000 add up to 200000, the
        // delivery total checked later.
        Dialogos.sql("insert into presupuesto_entrega (pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_montocargado, pen_monto, pen_moneda, pen_borrado) values "
                + "(970061, 970061, 'EFECTIVO', 'ENTREGA DLGF', 150000, 150000, 1, 0), (970062, 970061, 'VEHICULO', 'USADO DLGF', 50000, 50000, 1, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from presupuesto_entrega where pen_venta = 970061");
        Dialogos.sql("delete from vencuota where vcta_nrocredito = 970061");
        Dialogos.sql("delete from ventacre where venc_nro = 970061");
        Dialogos.sql("delete from ventacab where ven_nro = 970061");
        Dialogos.sql("delete from clientes where cli_cod = 970061");
        // modeloEntrega is static, so without this reset its rows would carry into the next test's
        // row count.
        FormImpDocumentoCreditoFicticioGeneral.modeloEntrega.setRowCount(0);
    }

    /** Opened for a credit sale (operation 1) it restores the credit, shows the client, and lists the deliveries with the balance left. */
    @Test
    void cargaElCreditoYLasEntregas() throws Exception {
        // Only constructing the document for sale 970061 with operation 1 happens before the
        // database check, so the restore must come from the constructor.
        FormImpDocumentoCreditoFicticio doc = Dialogos.enEdt(() -> new FormImpDocumentoCreditoFicticio(null, false, 970061, 1));
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select venc_borrado, (select sum(vcta_borrado) from vencuota where vcta_nrocredito = 970061) from ventacre where venc_nro = 970061")) {
            rs.next();
            assertEquals(0, rs.getInt(1));
            // The second column sums vcta_borrado over both instalments, so 0 means that each
            // instalment was restored.
            assertEquals(0, rs.getInt(2));
        }
        assertEquals("9700061 - PEDRO DLGF", ((JLabel) Pantalla.campo(doc, "lbCliente")).getText().trim());
        Dialogos.enEdt(() -> {
            // The total is set by hand before mostrar, so the balance is computed from
            // 1.000.000,00: 1000000 − 200000 = 800000.
            FormImpDocumentoCreditoFicticio.txtTotalTotal.setText("1.000.000,00");
            FormImpDocumentoCreditoFicticio.mostrar("970061");
            return null;
        });
        assertEquals(2, FormImpDocumentoCreditoFicticioGeneral.modeloEntrega.getRowCount());
        assertEquals("200.000,00", FormImpDocumentoCreditoFicticioGeneral.txtTotalEntrega.getText());
        assertEquals("800.000,00", FormImpDocumentoCreditoFicticioGeneral.txtTotalSaldo.getText());
        doc.dispose();
    }

    /** From the main window (no sale) it still opens, with no client. */
    @Test
    void abreDesdeElMenuSinVenta() throws Exception {
        // Opened with no sale, the shared delivery model must stay empty.
        FormImpDocumentoCreditoFicticioGeneral pantalla = Pantalla.abrir("formularios.PreVentas.FormImpDocumentoCreditoFicticioGeneral");
        assertEquals(0, FormImpDocumentoCreditoFicticioGeneral.modeloEntrega.getRowCount());
        pantalla.dispose();
    }

    /** The client's credit approval is created from the documents and changed on a second pass; the contract check then finds it. */
    @Test
    void laAprobacionDelClienteSeCreaYSeCambia() throws Exception {
        // The finally block removes the approval even when an assertion fails, because neither the
        // setup nor the teardown touches aprobacion_creditos.
        try {
            FormAprobacion nueva = Dialogos.enEdt(() -> new FormAprobacion(null, false));
            Dialogos.enEdt(() -> {
                // The form is logged in, given the client through buscaCliente and loaded by
                // pasarID before the label is read. The 5 passed here is the vendedorid checked at
                // the end.
                nueva.Login(1, true, null);
                nueva.buscaCliente("9700061", 5);
                nueva.pasarID("9700061");
                assertEquals("APROBACION: NUEVA", ((JLabel) Pantalla.campo(nueva, "lbAprobacion")).getText());
                ((javax.swing.JComboBox<?>) Pantalla.campo(nueva, "cmbEstado")).setSelectedIndex(1);
                ((javax.swing.JTextField) Pantalla.campo(nueva, "txtMotivo")).setText("ingresos verificados");
                ((javax.swing.JButton) Pantalla.campo(nueva, "btnGuardar")).doClick();
                return null;
            });
            // After saving with state index 1, creditoaprobado must return a positive value for
            // the client.
            assertEquals(true, Controler.DAOAprobacion.creditoaprobado("9700061") > 0);
            // A fresh form loads the same client again. The saved motive comes back in upper case,
            // and saving state index 2 must change the existing record.
            FormAprobacion cambio = Dialogos.enEdt(() -> new FormAprobacion(null, false));
            Dialogos.enEdt(() -> {
                cambio.buscaCliente("9700061", 5);
                cambio.pasarID("9700061");
                assertEquals("INGRESOS VERIFICADOS", ((javax.swing.JTextField) Pantalla.campo(cambio, "txtMotivo")).getText());
                ((javax.swing.JComboBox<?>) Pantalla.campo(cambio, "cmbEstado")).setSelectedIndex(2);
                ((javax.swing.JButton) Pantalla.campo(cambio, "btnGuardar")).doClick();
                return null;
            });
            try (Connection con = Conexion.conectar();
                    ResultSet rs = con.createStatement().executeQuery("select count(*), max(estado), max(vendedorid) from aprobacion_creditos where cedula = '9700061'")) {
                rs.next();
                // One row with estado 2 and vendedorid 5 shows that the second save updated the
                // first record instead of adding another, and creditoaprobado then returns 0.
                assertEquals(1, rs.getInt(1));
                assertEquals(2, rs.getInt(2));
                assertEquals(5, rs.getInt(3));
            }
            assertEquals(0, Controler.DAOAprobacion.creditoaprobado("9700061"));
        } finally {
            Dialogos.sql("delete from aprobacion_creditos where cedula = '9700061'");
        }
    }

    /**
     * The contract is printed with an amount added on screen: a sale of one line keeps its line at
     * the sale's total, and a sale of two lines keeps each line's own total.
     */
    @Test
    void elContratoNoLlevaElTotalDePantallaALasLineas() throws Exception {
        try {
            // Two sales for one client, each with total 5000000 and a 4000000 balance. Sale
            // 9937431 has two lines, 4600000 and 400000, and sale 9937432 has one line of 4600000.
            Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_ruc, cli_nombre, cli_apelli) values (9937431, '99374311', '99374311', 'ANA', 'DLGE')");
            for (int venta : new int[]{9937431, 9937432}) {
                Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_tipo, ven_total, ven_moneda, ven_confirmado, ven_borrado, ven_fecha) values (?, '99374311', 3, 5000000, 1, 4, 0, ?)", venta, HOY);
                Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_borrado, venc_totalc, venc_saldo, venc_fecha) values (?, ?, '99374311', 0, 5000000, 4000000, ?)", venta, venta, HOY);
                Dialogos.sql("insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numventa, vcta_numcuota, vcta_cliente, vcta_totcuota, vcta_borrado, vcta_fechavenci) values (?, ?, ?, 1, '99374311', 4000000, 0, ?)", venta, venta, venta, HOY);
                Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_total, det_borrado) values (?, 'MOTO DLGE', 1, 4600000, 4600000, 0)", venta);
            }
            Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_total, det_borrado) values (9937431, 'CASCO DLGE', 1, 400000, 400000, 0)");
            for (int venta : new int[]{9937431, 9937432}) {
                // Each sale gets its own document, made visible through abrirDesde so that it is
                // showing before its fields are set.
                FormImpDocumentoCreditoFicticio doc = Dialogos.enEdt(() -> new FormImpDocumentoCreditoFicticio(null, false, venta, 1));
                Dialogos.abrirDesde(() -> doc.setVisible(true), FormImpDocumentoCreditoFicticio.class);
                Pantalla.avisos.clear();
                Dialogos.enEdt(() -> {
                    FormImpDocumentoCreditoFicticio.txtTotal.setText("5.000.000,00");
                    FormImpDocumentoCreditoFicticio.txtMontoAumentar.setText("500.000,00");
                    // montoFinal applies the 500.000,00 added amount to the 5.000.000,00 total
                    // before the contract button is clicked.
                    FormImpDocumentoCreditoFicticio.montoFinal();
                    ((javax.swing.JButton) Pantalla.campo(doc, "btnImpContranto")).doClick();
                    return null;
                });
                // The notice can arrive after the click returns, so the list is polled every 50 ms
                // for up to 15 seconds. The assertion then requires that notice to be the only
                // one.
                long fin = System.currentTimeMillis() + 15000;
                while (!Pantalla.avisos.toString().contains("VERIFIQUE MANTENIMIENTO") && System.currentTimeMillis() < fin) {
                    Thread.sleep(50);
                }
                assertEquals("[VERIFIQUE MANTENIMIENTO!!!]", Pantalla.avisos.toString());
                Dialogos.enEdt(() -> { doc.dispose(); return null; });
            }
            // string_agg lists each line ordered by sale and product. The one-line sale ends at
            // its sale total of 5000000, while the two-line sale keeps 400000 and 4600000, and
            // neither carries the on-screen amount.
            try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                    "select string_agg(det_nro || ' ' || trim(det_codprod) || '=' || det_total, ', ' order by det_nro, det_codprod) from ventadet where det_nro in (9937431, 9937432)")) {
                rs.next();
                assertEquals("9937431 CASCO DLGE=400000, 9937431 MOTO DLGE=4600000, 9937432 MOTO DLGE=5000000", rs.getString(1));
            }
        } finally {
            // The cleanup also removes any impresion rows the print logged for either sale, then
            // deletes the dependent sale data before the sales and the client.
            Dialogos.sql("delete from impresion where imp_codigooperacion in (9937431, 9937432)");
            Dialogos.sql("delete from ventadet where det_nro in (9937431, 9937432)");
            Dialogos.sql("delete from vencuota where vcta_nrocredito in (9937431, 9937432)");
            Dialogos.sql("delete from ventacre where venc_nro in (9937431, 9937432)");
            Dialogos.sql("delete from ventacab where ven_nro in (9937431, 9937432)");
            Dialogos.sql("delete from clientes where cli_cod = 9937431");
        }
    }
}
