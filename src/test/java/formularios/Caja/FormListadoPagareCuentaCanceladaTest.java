/*
 * Checks the listing of cancelled credits. Setup writes a client with one cancelled credit
 * (venc_cancelado = 1) and one open credit. The test filters by that client and searches, and only
 * the cancelled credit and a count of 1 may appear.
 */
package formularios.Caja;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormListadoPagareCuentaCanceladaTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (982111, '9821111', 'OLGA', 'DLGP')");
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_cancelado, venc_borrado) values (982111, 982111, '9821111', 1, 0), (982112, 982112, '9821111', 0, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacre where venc_nro in (982111, 982112)");
        // Credits are deleted before the client they refer to, which reverses the insert order.
        Dialogos.sql("delete from clientes where cli_cod = 982111");
    }

    /** Only the client's cancelled credits are listed, with the count. */
    @Test
    void listaLasCuentasCanceladasDelCliente() throws Exception {
        FormListadoPagareCuentaCancelada pantalla = Pantalla.abrir("formularios.Caja.FormListadoPagareCuentaCancelada");
        Dialogos.enEdt(() -> {
            ((JCheckBox) Pantalla.campo(pantalla, "chkCliente")).setSelected(true);
            pantalla.buscaCliente("9821111");
            ((JButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        assertEquals(1, tabla.getRowCount());
        assertEquals("982111", tabla.getValueAt(0, 0));
        assertEquals("1", ((JLabel) Pantalla.campo(pantalla, "txtCantidad")).getText());
        pantalla.dispose();
    }
}
