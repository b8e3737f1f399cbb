/*
 * Checks the older credit listing for one client. The data is a credit of 1000 with 400 delivered
 * and two instalments of 500, the first paid 400 by receipt 997055. The first test searches by the
 * client's id number and finds rows by their text in given columns: the client header, the credit
 * header, the receipt row, the unpaid instalment and the TOTALES row. It then checks the three
 * total labels. The second test runs the search inside Dialogos.enEdt and then calls abreArticulos
 * outside that block.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** For one client, the listing groups each credit's instalments with their receipts and closes with the credit totals. */
class FormConCreditosConCobrosAnteriorTest {

    private static final String CED = "997001";

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // The client's id number CED ties the rows below together, since the credit, the
        // instalments and the payment all store it as their client.
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (997001, ?, 'ANA', 'ROOTTEST')", CED);
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_totalc, venc_entretot, venc_saldo, venc_borrado) values (997001, 0, ?, 1000, 400, 600, 0)", CED);
        Dialogos.sql("insert into vencuota (vcta_nro, vcta_numcuota, vcta_numventa, vcta_cliente, vcta_totcuota, vcta_nrocredito, vcta_fechavenci) values "
                + "(997001, 1, 0, ?, 500, 997001, '01/02/2020'), (997002, 2, 0, ?, 500, 997001, '01/03/2020')", CED, CED);
        Dialogos.sql("insert into pagoventa (pven_nro, pven_nrorecibo, pven_cliente, pven_borrado) values (997001, 997055, ?, 0)", CED);
        Dialogos.sql("insert into det_recibo (dr_nro, dr_nropago, dr_nrocuota, dr_monto, dr_montointeres, dr_fecha, dr_numcredito) values "
                + "(997001, 997001, 1, 400, 0, '05/02/2020', 997001)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        // Deletes run from the receipt detail up through the payment, instalments and credit to
        // the client.
        Dialogos.sql("delete from det_recibo where dr_nro = 997001");
        Dialogos.sql("delete from pagoventa where pven_nro = 997001");
        Dialogos.sql("delete from vencuota where vcta_nro in (997001, 997002)");
        Dialogos.sql("delete from ventacre where venc_nro = 997001");
        Dialogos.sql("delete from clientes where cli_cod = 997001");
    }

    @Test
    void listaLasCuotasConSusRecibosYTotales() throws Exception {
        FormConCreditosConCobrosAnterior pantalla = Pantalla.abrir("View.FormConCreditosConCobrosAnterior");
        utGen ut = new utGen();
        Dialogos.enEdt(() -> {
            pantalla.buscaCliente(CED);
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "table");
            assertTrue(DatosView.fila(tabla, 0, "ANA ROOTTEST - " + CED) >= 0);
            assertTrue(DatosView.fila(tabla, 0, "CREDITO NRO: 997001") >= 0);
            // Column 1 of the receipt row holds receipt number 997055; column 2 shows that it
            // belongs to instalment 1.
            int f = DatosView.fila(tabla, 1, "997055");
            assertTrue(f >= 0);
            assertEquals("1", tabla.getValueAt(f, 2));
            assertEquals(ut.cambDecimal(400), tabla.getValueAt(f, 4));
            // Column 6 is what the instalment still owes: 500 - 400 = 100.
            assertEquals(ut.cambDecimal(100), tabla.getValueAt(f, 6));
            // the unpaid instalment is listed with nothing delivered
            int g = DatosView.fila(tabla, 2, "2");
            // With no receipt, the full 500 remains.
            assertEquals(ut.cambDecimal(500), tabla.getValueAt(g, 6));
            int t = DatosView.fila(tabla, 0, "TOTALES");
            // The TOTALES row sums the remaining amounts: 100 + 500 = 600, equal to venc_saldo.
            assertEquals(ut.cambDecimal(600), tabla.getValueAt(t, 6));
            // The labels show the credit's total, delivered amount and balance: 1000, 400 and 600.
            assertEquals(ut.cambDecimal(1000), ((JLabel) Pantalla.campo(pantalla, "lbTotal")).getText());
            assertEquals(ut.cambDecimal(400), ((JLabel) Pantalla.campo(pantalla, "lbTotentrega")).getText());
            assertEquals(ut.cambDecimal(600), ((JLabel) Pantalla.campo(pantalla, "lbTotsaldo")).getText());
            pantalla.dispose();
            return null;
        });
    }

    /** A double-click on a receipt number opens no sale's article list: the number is not a sale number. */
    @Test
    void elReciboNoAbreLosArticulosDeUnaVenta() throws Exception {
        FormConCreditosConCobrosAnterior pantalla = Pantalla.abrir("View.FormConCreditosConCobrosAnterior");
        JTable tabla = Pantalla.campo(pantalla, "table");
        Dialogos.enEdt(() -> {
            pantalla.buscaCliente(CED);
            DatosView.clic(pantalla, "btnBuscar");
            return null;
        });
        // The row is looked up after the enEdt block returns. abreArticulos must report false, so
        // no article list opens from column 1 of the receipt row.
        assertFalse(DatosView.abreArticulos(tabla, DatosView.fila(tabla, 1, "997055"), 1));
        pantalla.dispose();
    }
}
