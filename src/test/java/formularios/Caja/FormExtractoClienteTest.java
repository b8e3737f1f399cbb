/*
 * Checks the client statement in its debts-only mode. Setup writes a client with two sales and two
 * open credits. The test picks the mode, types the cédula and presses Enter, and the last balance
 * must add up both debts.
 */
package formularios.Caja;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormExtractoClienteTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (982131, '9821311', 'IRMA', 'DLGX')");
        Dialogos.sql("insert into ventacab (ven_nro, ven_cliente, ven_fecha, ven_hora, ven_borrado) values (982131, '9821311', '01/02/2031', '08:00', 0), (982132, '9821311', '01/03/2031', '08:00', 0)");
        // Owed per credit is total minus delivered: 1000000 − 200000 = 800000, and 500000 − 0 =
        // 500000.
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_tipoperacion, venc_totalc, venc_entretot, venc_cancelado, venc_borrado) values "
                + "(982131, 982131, '9821311', 0, 1000000, 200000, 0, 0), (982132, 982132, '9821311', 0, 500000, 0, 0, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacre where venc_nro in (982131, 982132)");
        Dialogos.sql("delete from ventacab where ven_nro in (982131, 982132)");
        Dialogos.sql("delete from clientes where cli_cod = 982131");
    }

    /** The debts-only statement lists each open credit of the client with the running balance. */
    @Test
    void elExtractoDeDeudasLlevaElSaldo() throws Exception {
        FormExtractoCliente pantalla = Pantalla.abrir("formularios.Caja.FormExtractoCliente");
        Dialogos.enEdt(() -> {
            ((JComboBox<?>) Pantalla.campo(pantalla, "cmbcombo1")).setSelectedIndex(1);
            JTextField ced = Pantalla.campo(pantalla, "txtCodCliente");
            ced.setText("9821311");
            // Enter on the cédula field starts the search; no button is pressed.
            Dialogos.tecla(ced, KeyEvent.VK_ENTER);
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "table");
        int filas = 0;
        String ultimoSaldo = "";
        // Only rows whose sale column holds one of the two numbers count; null cells and other
        // rows are skipped. ultimoSaldo keeps column 5 of the last match.
        for (int i = 0; i < tabla.getRowCount(); i++) {
            Object venta = tabla.getValueAt(i, 1);
            if (venta != null && (venta.equals("982131") || venta.equals("982132"))) {
                filas++;
                ultimoSaldo = tabla.getValueAt(i, 5).toString();
            }
        }
        assertEquals(2, filas);
        // The running balance at the last row is 800.000 + 500.000 = 1.300.000,00.
        assertEquals("1.300.000,00", ultimoSaldo);
        pantalla.dispose();
    }
}
