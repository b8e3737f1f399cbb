/*
 * Checks the sale reprint reached from the cash desk's IMPRIMIR LEGAL button. A client, a
 * confirmed sale header and two detail lines are seeded under the same number before each test and
 * removed after it. The test opens the cash desk, clicks the button to obtain the reprint dialog,
 * then types the sale number and searches. It checks the client label, the total label, the items
 * table and the print button.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

/** IMPRIMIR LEGAL of the cash desk opens this reprint: the sale entered is shown with its items, ready to print. */
class FormReVentaTest {

    /**
     * Formats the expected amounts the same way the screen formats them, so the string comparisons
     * do not depend on the number format in use.
     */
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        // Cleans up first, so rows left behind by an interrupted run cannot clash with the inserts
        // on the same keys.
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (996081, '996081', 'NILDA', 'DLGREVENTA')");
        // The header total of 33000 is the sum of the two detail lines inserted next: 22000 +
        // 11000.
        Dialogos.sql("insert into ventacab (ven_nro, ven_fecha, ven_tipo, ven_moneda, ven_total, ven_cliente, ven_confirmado, ven_borrado) values "
                + "(996081, '05/05/2031', 1, 1, 33000, '996081', 1, 0)");
        // The first line is 2 × 11000 = 22000 at a tax rate of 10. The second is 1 × 11000 = 11000
        // at a rate of 0.
        Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_total, det_iva, det_borrado) values "
                + "(996081, 'DLGREV1', 2, 11000, 22000, 10, 0), (996081, 'DLGREV2', 1, 11000, 11000, 0, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        // borrar is also the first step of datos, so this configuration load runs ahead of every
        // statement of the test.
        jdbc.Conexion.getConf();
        // Rows are deleted in reverse order of insertion: the details, then the header, then the
        // client.
        Dialogos.sql("delete from ventadet where det_nro = 996081");
        Dialogos.sql("delete from ventacab where ven_nro = 996081");
        Dialogos.sql("delete from clientes where cli_cod = 996081");
    }

    @Test
    void muestraLaVentaPedidaConSusItems() throws Exception {
        // The cash desk window stays open until the end and is disposed only after the reprint
        // dialog has closed.
        java.awt.Window caja = Pantalla.abrir("View.FormCajaConListaitems");
        // abrirDesde runs the action and returns the FormReVenta window it opens. The checked
        // exception from Pantalla.campo is wrapped because the action cannot throw it.
        FormReVenta reventa = Dialogos.abrirDesde(() -> {
            try {
                ((JButton) Pantalla.campo(caja, "btnImpLegal")).doClick();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, FormReVenta.class);
        // Everything that reads or changes the dialog runs on the event thread. The block returns
        // null because enEdt expects a result.
        Dialogos.enEdt(() -> {
            JButton imprimir = Pantalla.campo(reventa, "btnImprimir");
            // Printing stays disabled until a sale has been loaded. The same button must be
            // enabled once the search has succeeded.
            assertTrue(!imprimir.isEnabled());
            ((JTextField) Pantalla.campo(reventa, "txtNumventa")).setText("996081");
            ((JButton) Pantalla.campo(reventa, "btnBuscar")).doClick();
            // The label joins the client code, the first name, the surname and the sale date in
            // one fixed layout.
            assertEquals("CLIENTE: 996081 - NILDA DLGREVENTA   FECHA: 05/05/2031", ((JLabel) Pantalla.campo(reventa, "lbCliente")).getText());
            assertEquals("TOTAL: " + ut.cambDecimal(33000), ((JLabel) Pantalla.campo(reventa, "lbTotal")).getText());
            JTable tabla = Pantalla.campo(reventa, "tabla");
            assertEquals(2, tabla.getRowCount());
            // The row order of the items is not fixed. diez is the row holding DLGREV1: 0 if it
            // comes first, otherwise 1. For example, with DLGREV1 in row 1, diez = 1 and DLGREV2
            // is row 1 - 1 = 0.
            int diez = "DLGREV1".equals(tabla.getValueAt(0, 1)) ? 0 : 1;
            // Column 5 of the DLGREV1 row shows its line total of 2 × 11000 = 22000.
            assertEquals(ut.cambDecimal(22000), tabla.getValueAt(diez, 5));
            // Column 3 of the DLGREV2 row shows 11000.
            assertEquals(ut.cambDecimal(11000), tabla.getValueAt(1 - diez, 3));
            assertTrue(imprimir.isEnabled());
            // The dialog is disposed on the event thread. The test thread then waits for it to
            // close before disposing the cash desk.
            reventa.dispose();
            return null;
        });
        Dialogos.esperarCierre(reventa);
        Dialogos.enEdt(() -> { caja.dispose(); return null; });
    }
}
