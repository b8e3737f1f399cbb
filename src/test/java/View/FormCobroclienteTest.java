/*
 * Seeds insurance credit 996061 with two unpaid instalments of 300000 and searches it in
 * FormCobroSeguro. A press on the credit row loads the instalments into the second table, and
 * btnCobracuota opens FormCobrocliente for the first pending instalment. Paying it with 350.000 in
 * cash closes the dialog. Three single-value queries through uno then check the instalments, the
 * payment row and the receipt line.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/**
 * The insurance collection collects the first pending instalment of the chosen credit with this
 * dialog: the instalment is paid, and the payment and its receipt line are recorded.
 */
class FormCobroclienteTest {

    /**
     * The same value is used as cedula, as client code typed into the search field, and as the
     * payment's client.
     */
    private static final String CED = "996061";

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (996061, ?, 'TERESA', 'DLGCUOTA')", CED);
        // Insurance credit (venc_seguro 1, type 12) with no sale, for 600000.
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_moneda, venc_borrado, venc_cancelado, venc_seguro, venc_tipoperacion, venc_totalc, venc_saldo, venc_chasis) values "
                + "(996061, 0, ?, 1, 0, 0, 1, 12, 600000, 600000, 'CHDLG61')", CED);
        // Both instalments are unpaid with no amount delivered, numbered 1 and 2, so the first
        // pending one is instalment 1.
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_numcuota, vcta_cliente, vcta_fechavenci, vcta_totcuota, vcta_entrega, vcta_nrocredito, vcta_pagado, vcta_borrado) values "
                + "(996061, 1, ?, '01/01/2099', 300000, 0, 996061, 0, 0), (996062, 2, ?, '01/02/2099', 300000, 0, 996061, 0, 0)", CED, CED);
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        // Deletes go from receipt lines and payments back to the credit and the client, the
        // reverse of how the test's rows are created.
        Dialogos.sql("delete from det_recibo where dr_numcredito = 996061");
        Dialogos.sql("delete from pagoventa where pven_numventa = 996061");
        Dialogos.sql("delete from vencuota where vcta_nrocredito = 996061");
        Dialogos.sql("delete from ventacre where venc_nro = 996061");
        Dialogos.sql("delete from clientes where cli_cod = 996061");
    }

    @Test
    void cobraLaPrimeraCuotaPendiente() throws Exception {
        FormCobroSeguro cobranza = Pantalla.abrir("View.FormCobroSeguro");
        JTable creditos = Pantalla.campo(cobranza, "tabla1");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(cobranza, "txtCodCliente")).setText(CED);
            Dialogos.tecla(Pantalla.campo(cobranza, "txtCodCliente"), KeyEvent.VK_ENTER);
            assertEquals(1, creditos.getRowCount());
            creditos.setRowSelectionInterval(0, 0);
            // A single left-button press on the selected row is what the test sends to load that
            // credit's instalments into tabla2.
            creditos.dispatchEvent(new MouseEvent(creditos, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
            assertEquals(2, ((JTable) Pantalla.campo(cobranza, "tabla2")).getRowCount());
            return null;
        });
        FormCobrocliente cobro = Dialogos.abrirDesde(() -> {
            try {
                ((JButton) Pantalla.campo(cobranza, "btnCobracuota")).doClick();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, FormCobrocliente.class);
        Dialogos.enEdt(() -> {
            // The title names instalment 1 and credit 996061, showing the first pending instalment
            // was chosen.
            assertEquals("COBRO DE CUOTA NRO. 1 - CREDITO 996061", ((JLabel) Pantalla.campo(cobro, "lbTitulo")).getText());
            // The formatted amount is parsed back with cambNumero so it can be compared as the
            // number 300000.
            assertEquals(300000, new Util.utGen().cambNumero(((JTextField) Pantalla.campo(cobro, "txtMonto")).getText()));
            ((JTextField) Pantalla.campo(cobro, "txtEfectivo")).setText("350.000");
            ((JButton) Pantalla.campo(cobro, "btnAceptar")).doClick();
            return null;
        });
        Dialogos.esperarCierre(cobro);
        // Aggregated in instalment order: "1|300000" means the first is paid with 300000
        // delivered, and "0|0" means the second is untouched.
        assertEquals("1|300000,0|0", uno("select string_agg(vcta_pagado || '|' || vcta_entrega, ',' order by vcta_numcuota) from vencuota where vcta_nrocredito = 996061"));
        // A type 4 payment of 300000 with 50000 change, for the test cedula.
        assertEquals("4|300000|50000|" + CED, uno("select pven_tipventa || '|' || pven_totalgs || '|' || pven_vuelto || '|' || trim(pven_cliente) from pagoventa where pven_numventa = 996061"));
        // One receipt line for instalment 1, amount 300000, marked paid.
        assertEquals("1|300000|1", uno("select dr_nrocuota || '|' || dr_monto || '|' || dr_pagado from det_recibo where dr_numcredito = 996061"));
        Dialogos.enEdt(() -> { cobranza.dispose(); return null; });
    }

    /**
     * Returns the first column of the first row, or null when the query gives no rows; further
     * rows are ignored.
     */
    private static String uno(String sql) throws Exception {
        try (java.sql.Connection con = jdbc.Conexion.conectar(); java.sql.ResultSet rs = con.createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
