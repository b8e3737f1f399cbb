/*
 * Drives the plate listing screen on the live database with fixed-key rows that each test inserts
 * and deletes. The first test saves the plate stock of one credit through the change dialog, first
 * to 1 and then back to 0, and reads venc_stockchapa after each save. The second filters the list
 * by chassis for a credit with three instalments, first cancelled and then active, and checks the
 * row count, client count, debt and last payment.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import formularios.Listados.CambioStockChapa;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;
import Util.utGen;

/** F8 of the plate listing: the plate of the credit moves between the company and the client (the stock filter of the list). */
class FormListadoChapaTest {

    @BeforeEach
    void datos() throws Exception {
        // Cleans first so rows left by an interrupted run cannot collide with the fixed keys.
        borrar();
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_stockchapa, venc_chapa) values (990621, 0, 0, 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacre where venc_nro = 990621");
        Dialogos.sql("delete from vencuota where vcta_nrocredito = 996500");
        Dialogos.sql("delete from ventacre where venc_nro = 996500");
        Dialogos.sql("delete from clientes where cli_cedula = '996500'");
    }

    /**
     * Reads the stock of credit 990621; the assertion fails the test if the row is missing.
     */
    private static int stock() throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select venc_stockchapa from ventacre where venc_nro = 990621")) {
            assertTrue(rs.next());
            return rs.getInt(1);
        }
    }

    @Test
    void laChapaPasaALaEmpresaYVuelveAlCliente() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormListadoChapa");
        // destino 1 moves the plate from the stored 0, then 0 brings it back, so each pass starts
        // from what the previous one saved and the combo must show 1 - destino.
        for (int destino : new int[]{1, 0}) {
            Dialogos.enEdt(() -> {
                // Built with false, non-modal, so setVisible returns at once and the change and
                // save run in the same event-thread task.
                CambioStockChapa d = new CambioStockChapa(pantalla, false);
                d.pasarCodigo("990621");
                JComboBox<?> cmb = Pantalla.campo(d, "cmbStock");
                // the dialog opens showing where the plate is now
                assertEquals(1 - destino, cmb.getSelectedIndex());
                d.setVisible(true);
                cmb.setSelectedIndex(destino);
                ((JButton) Pantalla.campo(d, "btnGuardar")).doClick();
                return null;
            });
            assertEquals(destino, stock());
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** A credit with three instalments is listed once, its debt is its balance, and the last payment shown is the latest. */
    @Test
    void unCreditoConVariasCuotasSaleUnaVez() throws Exception {
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (996500, '996500', 'ANA', 'CHAPA')");
        // Cancelled credit with 1000000 total, 400000 delivered and 100000 of expenses; its
        // chassis is what the filter types.
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_fecha, venc_chapa, venc_cancelado, venc_moneda, venc_totalc, venc_entretot, venc_gasto, venc_chasis, venc_tipo) "
                + "values (996500, 0, '996500', '01/02/2020', 1, 1, 1, 1000000, 400000, 100000, 'CHASIS996500', 'AUTO')");
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_cliente, vcta_fechaultpago) values "
                + "(996501, 996500, 1, '996500', '05/03/2020'), (996502, 996500, 2, '996500', '05/04/2020'), (996503, 996500, 3, '996500', '')");
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormListadoChapa");
        // 1000000 less 400000 delivered is the 600000 expected; the 100000 of expenses is not
        // added.
        String deuda = new utGen().cambDecimal(600000);
        Dialogos.enEdt(() -> {
            ((AbstractButton) Pantalla.campo(pantalla, "chkChasis")).setSelected(true);
            ((JTextField) Pantalla.campo(pantalla, "txtChasis")).setText("CHASIS996500");
            ((JComboBox<?>) Pantalla.campo(pantalla, "comboCancelado")).setSelectedIndex(1);
            ((AbstractButton) Pantalla.campo(pantalla, "rbCancelado")).doClick();
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(1, tabla.getRowCount());
            assertEquals("1", ((JLabel) Pantalla.campo(pantalla, "lbCantclientes")).getText());
            assertEquals(deuda, ((JTextField) Pantalla.campo(pantalla, "txtDeudaGuarani")).getText());
            return null;
        });
        // Made active so the rbActivo filter must find the same credit with the same debt.
        Dialogos.sql("update ventacre set venc_cancelado = 0 where venc_nro = 996500");
        Dialogos.enEdt(() -> {
            ((AbstractButton) Pantalla.campo(pantalla, "rbActivo")).doClick();
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(1, tabla.getRowCount());
            // Column 12 holds the last payment: 05/04/2020 is later than 05/03/2020, and the empty
            // date of instalment 3 is not taken.
            assertEquals("05/04/2020", tabla.getValueAt(0, 12));
            assertEquals(deuda, ((JTextField) Pantalla.campo(pantalla, "txtDeudaGuarani")).getText());
            return null;
        });
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
