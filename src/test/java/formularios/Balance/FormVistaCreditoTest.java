/*
 * Checks the credit lookup screen. Setup adds a client and one type 8 credit with a total of 1000
 * and a balance of 600. creditosDelCliente types the client's document number and presses Enter to
 * list that client's credits. The tests then either move the chosen credit into
 * FormListadoCreditoManual or count the rows listed. The manual list's model is static, so borrar
 * empties it along with the inserted rows.
 */
package formularios.Balance;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormVistaCreditoTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (970001, '9700001', 'ANA', 'DLGV')");
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_tipoperacion, venc_borrado, venc_fecha, venc_totalc, venc_saldo, venc_cancelado) "
                + "values (970001, 970001, '9700001', 8, 0, '01/02/2026', 1000, 600, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacre where venc_nro in (970001, 993737)");
        Dialogos.sql("delete from clientes where cli_cod = 970001");
        // The model outlives any one window, so without this reset the rows from one test would
        // show up in the next.
        FormListadoCreditoManual.modelo.setRowCount(0);
    }

    /** Opens the screen with the test client's credits listed. */
    private FormVistaCredito creditosDelCliente() throws Exception {
        FormVistaCredito pantalla = Pantalla.abrir("formularios.Balance.FormVistaCredito");
        Dialogos.enEdt(() -> {
            JTextField ced = Pantalla.campo(pantalla, "txtCodCliente");
            ced.setText("9700001");
            Dialogos.tecla(ced, KeyEvent.VK_ENTER);
            return null;
        });
        return pantalla;
    }

    /** The client's credits are listed; the one chosen goes to the manual credit list with its balance. */
    @Test
    void elCreditoElegidoPasaAlListadoManual() throws Exception {
        // The target list is opened before the transfer so its total label is there to be read
        // afterwards.
        FormListadoCreditoManual listado = Dialogos.enEdt(() -> new FormListadoCreditoManual(null, false));
        FormVistaCredito pantalla = creditosDelCliente();
        JTable tabla = Pantalla.campo(pantalla, "tabla1");
        Dialogos.enEdt(() -> {
            assertEquals(1, tabla.getRowCount());
            // Column 3 holds the credit number 970001 of the only credit listed.
            assertEquals("970001", tabla.getValueAt(0, 3).toString());
            tabla.setRowSelectionInterval(0, 0);
            ((JButton) Pantalla.campo(pantalla, "btnimprimir")).doClick();
            return null;
        });
        assertEquals(1, FormListadoCreditoManual.modelo.getRowCount());
        // The balance of 600 on the 1000 credit, formatted with a comma for decimals, lands in
        // column 5 and in the total label.
        assertEquals("600,00", FormListadoCreditoManual.modelo.getValueAt(0, 5));
        assertEquals("TOTAL SALDO: 600,00", ((javax.swing.JLabel) Pantalla.campo(listado, "lbTotal")).getText());
        listado.dispose();
    }

    /** An insurance credit (type 12) with no chassis is listed with the client's other credits. */
    @Test
    void elSeguroSinChasisSeLista() throws Exception {
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_tipoperacion, venc_borrado, venc_fecha, venc_totalc, venc_saldo, venc_cancelado) "
                + "values (993737, 993737, '9700001', 12, 0, '01/03/2026', 500, 500, 0)");
        FormVistaCredito pantalla = creditosDelCliente();
        JTable tabla = Pantalla.campo(pantalla, "tabla1");
        // The type 8 credit from setup plus this type 12 one give 2 rows.
        assertEquals(2, (int) Dialogos.enEdt(tabla::getRowCount));
        pantalla.dispose();
    }
}
