/*
 * Checks the client statement screen on one credit sale of 500000 and one payment of 100000
 * against it. Each test types the client code and presses Enter in its field, which fills the
 * table. Rows are then found by their text in column 1, and the sale is expected above the
 * payment. The second test also checks that a double-click opens the article list only from the
 * sale's number.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Statement of a client's credits: the credit sale, then each payment with the balance that remains. */
class FormConCreditosConCobrosTest {

    private static final String CED = "9909950";
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990995, ?, 'RAUL', 'EXTRACT8')", CED);
        // Sale 990956 is confirmed and undeleted, and its credit row reuses the same number as
        // venc_numventa.
        Dialogos.sql("insert into ventacab (ven_nro, ven_fecha, ven_hora, ven_tipo, ven_total, ven_cliente, ven_confirmado, ven_borrado) values (990956, '01/07/2031', '09:00', 2, 500000, ?, 1, 0)", CED);
        Dialogos.sql("insert into ventacre (venc_nro, venc_cliente, venc_numventa, venc_totalc, venc_inientrega, venc_tipoperacion, venc_cancelado, venc_borrado) values (990956, ?, 990956, 500000, 0, 2, 0, 0)", CED);
        // The payment points at the sale through pven_numventa and carries receipt number '7001'.
        Dialogos.sql("insert into pagoventa (pven_nro, pven_numventa, pven_tipventa, pven_fecha, pven_hora, pven_cliente, pven_montorgs, pven_totalgs, pven_borrado, pven_nrosuboperacion, pven_nrorecibo) "
                + "values (990956, 990956, 4, '01/08/2031', '10:00', ?, 100000, 100000, 0, 1, '7001')", CED);
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        // Teardown deletes the payment before the credit and the sale.
        Dialogos.sql("delete from pagoventa where pven_nro = 990956");
        Dialogos.sql("delete from ventacre where venc_nro = 990956");
        Dialogos.sql("delete from ventacab where ven_nro = 990956");
        Dialogos.sql("delete from clientes where cli_cod = 990995");
    }

    @Test
    void extractoConLaVentaYElPago() throws Exception {
        FormConCreditosConCobros pantalla = Pantalla.abrir("View.FormConCreditosConCobros");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtCodCliente", CED);
            Dialogos.tecla(Pantalla.campo(pantalla, "txtCodCliente"), KeyEvent.VK_ENTER);
            JTable tabla = Pantalla.campo(pantalla, "table");
            int venta = DatosView.fila(tabla, 1, "990956");
            int pago = DatosView.fila(tabla, 1, "PAGO");
            // The message prints both row indexes, so a failure shows which row was missing or out
            // of order.
            assertTrue(venta >= 0 && pago > venta, "venta " + venta + " pago " + pago);
            assertEquals("7001", tabla.getValueAt(pago, 2));
            // Column 5 of the payment row is the balance after it: 500000 - 100000 = 400000.
            assertEquals(ut.cambDecimal(400000), tabla.getValueAt(pago, 5));
            return null;
        });
        pantalla.dispose();
    }

    /** A double-click opens the article list on the sale number, and none on the receipt number. */
    @Test
    void soloElNumeroDeVentaAbreSusArticulos() throws Exception {
        FormConCreditosConCobros pantalla = Pantalla.abrir("View.FormConCreditosConCobros");
        JTable tabla = Pantalla.campo(pantalla, "table");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtCodCliente", CED);
            Dialogos.tecla(Pantalla.campo(pantalla, "txtCodCliente"), KeyEvent.VK_ENTER);
            return null;
        });
        assertTrue(DatosView.abreArticulos(tabla, DatosView.fila(tabla, 1, "990956"), 1));
        // The payment row is found by 'PAGO' in column 1, and the double-click goes to column 2,
        // the receipt number column checked above.
        assertFalse(DatosView.abreArticulos(tabla, DatosView.fila(tabla, 1, "PAGO"), 2));
        pantalla.dispose();
    }
}
