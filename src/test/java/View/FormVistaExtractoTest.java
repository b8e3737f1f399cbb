/*
 * Checks both client statement screens, which share most tests through parameterization. A client,
 * one credit of two unpaid installments and its initial-debt row are seeded around each test. The
 * helpers chain together: buscarCliente searches the client and counts credits, abrirConCredito
 * also checks the credit number, and conCuotas selects the credit and counts its installments.
 * Further tests print the statement and pass the chosen credit to the bank payment screen.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import formularios.PagoBanco.FormPagoBanco;
import soporte.Dialogos;
import soporte.Impresora;
import soporte.Pantalla;

/**
 * The client statements (FormVistaExtracto, FormVistaCobroCobranzaBanco): the client's credits
 * are listed and the credit chosen shows its installments; the bank collection view hands the
 * chosen credit to the bank payment (FormPagoBanco).
 */
class FormVistaExtractoTest {

    /**
     * The client's cédula. It also serves as the client key in the credit, initial-debt and
     * installment rows.
     */
    static final String CED = "9772210";

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (977221, ?, 'ELSA', 'EXTRACTO')", CED);
        // Credit type 8 with 2 installments and a total of 200000, matching the two installments
        // of 100000 seeded next.
        Dialogos.sql("insert into ventacre (venc_nro, venc_cliente, venc_tipoperacion, venc_borrado, venc_cancelado, venc_numventa, venc_cantcuota, venc_totalc) "
                + "values (977221, ?, 8, 0, 0, 977221, 2, 200000)", CED);
        // The initial-debt row is tied to the credit through dini_numcredito.
        Dialogos.sql("insert into deuinicial (dini_nro, dini_numcredito, dini_producto, dini_cliente, dini_borrado) values (977221, 977221, 'MOTO DLGE', ?, 0)", CED);
        cuota(977221, 1, "01/02/2030");
        cuota(977222, 2, "01/03/2030");
    }

    /**
     * Seeds one unpaid installment of 100000 for the seeded credit.
     */
    static void cuota(int nro, int num, String vence) throws Exception {
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_numcuota, vcta_cliente, vcta_nrocredito, vcta_fechavenci, vcta_totcuota, vcta_entrega, vcta_pagado, vcta_borrado) "
                + "values (?, ?, ?, 977221, ?, 100000, 0, 0, 0)", nro, num, CED, vence);
    }

    @AfterEach
    void borrar() throws Exception {
        // Installments, initial debt and credits are deleted before the client.
        Dialogos.sql("delete from vencuota where vcta_cliente = ?", CED);
        Dialogos.sql("delete from deuinicial where dini_nro = 977221");
        Dialogos.sql("delete from ventacre where venc_cliente = ?", CED);
        Dialogos.sql("delete from clientes where cli_cod = 977221");
    }

    /** Opens the screen, searches the client by its cédula and checks the number of credits listed. */
    private Window buscarCliente(String pantalla, int creditos) throws Exception {
        Window p = Pantalla.abrir(pantalla);
        JTable tabla1 = Pantalla.campo(p, "tabla1");
        Dialogos.enEdt(() -> {
            // txtCodCliente is read through reflection with get(null), so it must be a public
            // static field of the screen.
            JTextField ced = (JTextField) p.getClass().getField("txtCodCliente").get(null);
            ced.setText(CED);
            // Enter in the cédula field runs the client search.
            Dialogos.tecla(ced, KeyEvent.VK_ENTER);
            return null;
        });
        // The collected messages are added to the failure text.
        assertEquals(creditos, tabla1.getRowCount(), pantalla + " " + Pantalla.avisos);
        return p;
    }

    private Window abrirConCredito(String pantalla) throws Exception {
        Window p = buscarCliente(pantalla, 1);
        JTable tabla1 = Pantalla.campo(p, "tabla1");
        // Column 3 holds the credit number.
        assertEquals("977221", tabla1.getValueAt(0, 3).toString().trim());
        return p;
    }

    @ParameterizedTest
    @ValueSource(strings = {"View.FormVistaExtracto", "View.FormVistaCobroCobranzaBanco"})
    void elCreditoElegidoMuestraSusCuotas(String pantalla) throws Exception {
        // conCuotas carries all the checks, and the screen is closed after it.
        conCuotas(pantalla).dispose();
    }

    /** An insurance credit (type 12) with no chassis is listed beside the client's other credit. */
    @ParameterizedTest
    @ValueSource(strings = {"View.FormVistaExtracto", "View.FormVistaCobroCobranzaBanco"})
    void elSeguroSinChasisSeLista(String pantalla) throws Exception {
        // A second credit, type 12, with one installment, so the client now has two credits
        // listed.
        Dialogos.sql("insert into ventacre (venc_nro, venc_cliente, venc_tipoperacion, venc_borrado, venc_cancelado, venc_numventa, venc_cantcuota, venc_totalc) "
                + "values (996300, ?, 12, 0, 0, 996300, 1, 50000)", CED);
        try {
            buscarCliente(pantalla, 2).dispose();
        } finally {
            Dialogos.sql("delete from ventacre where venc_nro = 996300");
        }
    }

    /** The statement's installments are printed (the print dialog approved) on the virtual printer. */
    @Test
    void elExtractoSeImprime() throws Exception {
        Window p = conCuotas("View.FormVistaExtracto");
        JButton imprimir = Pantalla.campo(p, "btnimprimir");
        // The click is posted with invokeLater, not run through enEdt, so the test thread can go
        // on to wait in Impresora.pdf while the print dialog is open.
        SwingUtilities.invokeLater(() -> {
            p.setVisible(true); // the table prints as laid out on screen
            imprimir.doClick();
        });
        // The text searched for is the second installment's due date. The printed output must
        // contain the word EXTRACTO.
        assertTrue(Impresora.pdf("01/03/2030").contains("EXTRACTO"));
        p.dispose();
    }

    private Window conCuotas(String pantalla) throws Exception {
        Window p = abrirConCredito(pantalla);
        JTable tabla1 = Pantalla.campo(p, "tabla1");
        JTable tabla2 = Pantalla.campo(p, "tabla2");
        Dialogos.enEdt(() -> {
            tabla1.setRowSelectionInterval(0, 0);
            // A synthetic press at (5, 5) with a click count of 1.
            MouseEvent e = new MouseEvent(tabla1, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 5, 1, false);
            for (java.awt.event.MouseListener l : tabla1.getMouseListeners()) {
                // Only listeners from the View package are called, which skips the table's own
                // Swing listeners.
                if (l.getClass().getName().startsWith("View.")) {
                    l.mousePressed(e);
                }
            }
            return null;
        });
        // The credit's two seeded installments fill the second table.
        assertEquals(2, tabla2.getRowCount(), pantalla);
        return p;
    }

    /** The bank collection view passes the credit chosen to the bank payment screen. */
    @Test
    void elCreditoElegidoPasaAlPagoPorBanco() throws Exception {
        Window p = abrirConCredito("View.FormVistaCobroCobranzaBanco");
        JTable tabla1 = Pantalla.campo(p, "tabla1");
        Dialogos.enEdt(() -> {
            tabla1.setRowSelectionInterval(0, 0);
            ((javax.swing.JButton) Pantalla.campo(p, "btnseleccionar")).doClick();
            return null;
        });
        // The credit number arrives in FormPagoBanco's static txtcredito field and in its static
        // nro_venta field.
        assertEquals("977221", FormPagoBanco.txtcredito.getText().trim());
        assertEquals("977221", FormPagoBanco.nro_venta.trim());
    }
}
