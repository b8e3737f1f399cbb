/*
 * Covers three uses of the arrears listing for one client who has a judicial credit 990521 and a
 * non-judicial credit 990522: the judicial list opened by jButton3, the main search by client
 * code, and the collector's print. Due dates are built relative to today with hace, so the
 * days-overdue figures stay fixed whatever day the tests run. Credits and instalments are seeded
 * before each test and removed after it. The print test seeds its own client and removes it in a
 * finally block.
 */
package formularios.Listados;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import formularios.FormClimorosoJudiciales;
import soporte.Dialogos;
import soporte.Pantalla;

/** LISTADO JUDICIALES of the arrears listing: only judicial credits, with their overdue amount. */
class FormClimorosoVentaCreNewTest {

    /**
     * Returns today's date minus the given number of days, formatted dd/MM/yyyy. A negative count
     * gives a future date, so hace(-30) is thirty days ahead.
     */
    private static String hace(int dias) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -dias);
        return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
    }

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990521, '990521', 'JUAN', 'JUDICIALFORMUNO')");
        // 990521 is judicial, 990522 is not
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_moneda, venc_judiciales, venc_borrado, venc_cancelado) values (990521, 0, '990521', 1, 1, 0, 0), (990522, 0, '990521', 1, 0, 0, 0)");
        // Each triple is instalment number, credit and days ago. The judicial credit gets one
        // overdue and one future instalment, and the other credit gets one overdue instalment.
        Object[][] cuotas = {{990521, 990521, 30}, {990522, 990521, -30}, {990523, 990522, 30}};
        for (Object[] c : cuotas) {
            Dialogos.sql("insert into vencuota (vcta_nro, vcta_nrocredito, vcta_cliente, vcta_fechavenci, vcta_totcuota, vcta_pagado, vcta_borrado) values (?, ?, '990521', ?, 250000, 0, 0)",
                    c[0], c[1], hace((Integer) c[2]));
        }
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from vencuota where vcta_nrocredito in (990521, 990522)");
        Dialogos.sql("delete from ventacre where venc_nro in (990521, 990522)");
        Dialogos.sql("delete from clientes where cli_cedula = '990521'");
    }

    @Test
    void listaSoloLosJudicialesConSuVencido() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.Listados.FormClimorosoVentaCreNew");
        AbstractButton b = Pantalla.campo(pantalla, "jButton3");
        FormClimorosoJudiciales lista = Dialogos.abrirDesde(b::doClick, FormClimorosoJudiciales.class);
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(lista, "txtCliente")).setText("JUDICIALFORMUNO");
            ((JButton) Pantalla.campo(lista, "btnBuscar")).doClick();
            return null;
        });
        JTable tabla = Pantalla.campo(lista, "tabla");
        // Only judicial credit 990521 is listed, although credit 990522 of the same client also
        // has an overdue instalment.
        assertEquals(1, tabla.getRowCount());
        assertEquals(990521, tabla.getValueAt(0, 0));
        // Column 4 is 1 and column 5 starts with 250.000: one instalment of 250000 is overdue, and
        // the instalment due in 30 days adds nothing.
        assertEquals(1, tabla.getValueAt(0, 4));
        assertTrue(tabla.getValueAt(0, 5).toString().startsWith("250.000"));
        assertTrue(((JLabel) Pantalla.campo(lista, "lblTotalGs")).getText().contains("250.000"));
        Dialogos.enEdt(() -> { lista.dispose(); pantalla.dispose(); return null; });
    }

    /** The main list keeps every pending instalment of the client, also those with no payment yet (no last payment date). */
    @Test
    void lasCuotasSinPagoQuedanEnLaLista() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.Listados.FormClimorosoVentaCreNew");
        Dialogos.enEdt(() -> {
            ((AbstractButton) Pantalla.campo(pantalla, "chkCliente")).setSelected(true);
            ((JTextField) Pantalla.campo(pantalla, "txtCodCliente")).setText("990521");
            ((AbstractButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        // Rows are picked out by the seeded due dates, and any other row in the table is ignored.
        int cuotas = 0;
        for (int i = 0; i < tabla.getRowCount(); i++) {
            String vence = String.valueOf(tabla.getValueAt(i, 5)).trim();
            if (vence.equals(hace(30)) || vence.equals(hace(-30))) {
                cuotas++;
                // Column 4 is expected to read 30 for the instalments due 30 days ago and 0 for
                // the one due in 30 days.
                assertEquals(vence.equals(hace(30)) ? "30" : "0", tabla.getValueAt(i, 4));
            }
        }
        // All three seeded instalments appear: two overdue, one per credit, and the future one.
        // None of them has a last payment date.
        assertEquals(3, cuotas);
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
    /** The collector's print lists, for each credit, its own pending instalments. */
    @Test
    void imprimirListaLasCuotasDeCadaCredito() throws Exception {
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (996601, '996601', 'LUIS', 'COBRADORIMPRIME')");
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_moneda, venc_tipoperacion, venc_borrado, venc_cancelado) values "
                + "(996601, 0, '996601', 1, 0, 0, 0), (996602, 0, '996601', 1, 0, 0, 0)");
        // Credit 996601 has one instalment of 250000 due in 30 days, and credit 996602 has one of
        // 300000 due in 60 days.
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_numcuota, vcta_numventa, vcta_nrocredito, vcta_cliente, vcta_fechavenci, vcta_totcuota, vcta_pagado, vcta_borrado) values "
                + "(996601, 1, 0, 996601, '996601', ?, 250000, 0, 0), (996602, 1, 0, 996602, '996601', ?, 300000, 0, 0)", hace(-30), hace(-60));
        // These numbers are outside the ones borrar deletes. The finally block therefore removes
        // them itself, even when an assertion fails.
        try {
            java.awt.Window pantalla = Pantalla.abrir("formularios.Listados.FormClimorosoVentaCreNew");
            Dialogos.enEdt(() -> {
                ((AbstractButton) Pantalla.campo(pantalla, "chkCliente")).setSelected(true);
                ((JTextField) Pantalla.campo(pantalla, "txtCodCliente")).setText("996601");
                ((AbstractButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
                return null;
            });
            AbstractButton imprimir = Pantalla.campo(pantalla, "btnImprimir");
            // Printing opens a JasperViewer, and the rows behind the print are read back from the
            // screen's lisCobrador field.
            net.sf.jasperreports.view.JasperViewer visor = Dialogos.abrirDesde(imprimir::doClick, net.sf.jasperreports.view.JasperViewer.class);
            java.util.List<String[]> cobrador = Pantalla.campo(pantalla, "lisCobrador");
            assertEquals(1, cobrador.size());
            assertEquals("996601", cobrador.get(0)[0]);
            // The fifth field lists only the 250000 instalment, with its number and due date, and
            // not the 300000 instalment of the other credit.
            assertEquals("1 - " + hace(-30) + " TOT.:" + new Util.utGen().cambDecimal(250000) + "\n", cobrador.get(0)[4]);
            Dialogos.enEdt(() -> { visor.dispose(); pantalla.dispose(); return null; });
        } finally {
            Dialogos.sql("delete from vencuota where vcta_nrocredito in (996601, 996602)");
            Dialogos.sql("delete from ventacre where venc_nro in (996601, 996602)");
            Dialogos.sql("delete from clientes where cli_cod = 996601");
        }
    }
}
