/*
 * Opens the summary of overdue clients from the detailed arrears screen. It checks the single
 * credit line computed for client 996091 from three instalments: one fully paid, one partly paid
 * and overdue, and one due far in the future. The client, the credit and the instalments are
 * seeded before each test and removed after it.
 */
package formularios.Listados;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** The detailed list of overdue clients opens this summary: one line per credit with what is pending and overdue. */
class FormClimorosoVentaCreNew1Test {

    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        // Deleting first clears rows left by an interrupted run, since every run reuses the same
        // numbers.
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (996091, '996091', 'ELSA', 'DLGMOROSA')");
        Dialogos.sql("insert into ventacre (venc_nro, venc_fecha, venc_cliente, venc_moneda, venc_borrado, venc_cancelado) values (996091, '01/10/2019', '996091', 1, 0, 0)");
        // Instalment 1 is paid in full. Instalment 2 has 40000 of 100000 paid and fell due in
        // 2019. Instalment 3 falls due in 2099 with nothing paid.
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_numcuota, vcta_cliente, vcta_fechavenci, vcta_totcuota, vcta_entrega, vcta_nrocredito, vcta_pagado, vcta_borrado, vcta_fechaultpago) values "
                + "(996091, 1, '996091', '01/11/2019', 100000, 100000, 996091, 1, 0, '01/11/2019'), "
                + "(996092, 2, '996091', '01/12/2019', 100000, 40000, 996091, 0, 0, '05/12/2019'), "
                + "(996093, 3, '996091', '01/01/2099', 100000, 0, 996091, 0, 0, null)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from vencuota where vcta_nrocredito = 996091");
        Dialogos.sql("delete from ventacre where venc_nro = 996091");
        Dialogos.sql("delete from clientes where cli_cod = 996091");
    }

    @Test
    void resumeElCreditoPendienteDelCliente() throws Exception {
        java.awt.Window detallado = Pantalla.abrir("formularios.Listados.FormClimorosoVentaCreNew");
        // The summary is reached through jButton5 of the detailed screen, and any failure there is
        // rethrown unchecked.
        FormClimorosoVentaCreNew1 resumen = Dialogos.abrirDesde(() -> {
            try {
                ((JButton) Pantalla.campo(detallado, "jButton5")).doClick();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, FormClimorosoVentaCreNew1.class);
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(resumen, "txtCodCliente")).setText("996091");
            ((JButton) Pantalla.campo(resumen, "jButtonBuscar")).doClick();
            JTable tabla = Pantalla.campo(resumen, "tabla");
            assertEquals(1, tabla.getRowCount());
            assertEquals(996091, tabla.getValueAt(0, 0));
            assertEquals("996091 - ELSA DLGMOROSA", tabla.getValueAt(0, 2));
            assertEquals("GUARANIES", tabla.getValueAt(0, 3));
            // Two unpaid instalments, 2 and 3, are pending, and only instalment 2 is overdue.
            assertEquals(2, tabla.getValueAt(0, 4));
            assertEquals(1, tabla.getValueAt(0, 5));
            // Pending is the 60000 left on instalment 2 plus the 100000 of instalment 3, giving
            // 160000. Overdue is only the 60000.
            assertEquals(ut.cambDecimal(160000), tabla.getValueAt(0, 6));
            assertEquals(ut.cambDecimal(60000), tabla.getValueAt(0, 7));
            // This is the latest last-payment date among the instalments: 05/12/2019, which is
            // later than 01/11/2019.
            assertEquals("05/12/2019", tabla.getValueAt(0, 8));
            assertEquals("TOTAL GUARANI: " + ut.cambDecimal(160000), ((JLabel) Pantalla.campo(resumen, "lbTotalGuarani")).getText());
            resumen.dispose();
            return null;
        });
        Dialogos.esperarCierre(resumen);
        Dialogos.enEdt(() -> { detallado.dispose(); return null; });
    }
}
