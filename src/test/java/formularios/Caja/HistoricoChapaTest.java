/*
 * Checks the plate history. Setup writes a client with two plated credits, one with the plate
 * delivered and one given up. Searching by name under each state of cmbEstado must list only the
 * matching credit. The dialog is built directly with no owner rather than opened through Pantalla.
 */
package formularios.Caja;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class HistoricoChapaTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (982211, '9822111', 'ANIBAL', 'DLGH')");
        // The first credit is delivered, with plate ABC 123 and a balance of 800000 − 300000 =
        // 500000. The second is given up and has no plate number.
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_chapa, venc_borrado, venc_entregadochapa, venc_desistiochapa, venc_liquidado, venc_chasis, venc_numerochapa, venc_moneda, venc_totalc, venc_entretot, venc_fecha) values "
                + "(982211, 982211, '9822111', 1, 0, 1, 0, 0, 'CH-DLGH-1', 'ABC 123', 1, 800000, 300000, '01/02/2026'), "
                + "(982212, 982212, '9822111', 1, 0, 0, 1, 0, 'CH-DLGH-2', '', 1, 500000, 0, '01/03/2026')");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacre where venc_nro in (982211, 982212)");
        Dialogos.sql("delete from clientes where cli_cod = 982211");
    }

    /** The plate history (FormListadoChapaNUEVO's HISTORICO) lists by state: delivered plates and given-up ones apart, with the balance. */
    @Test
    void listaLasChapasSegunSuEstado() throws Exception {
        HistoricoChapa historico = Dialogos.enEdt(() -> new HistoricoChapa(null, false));
        JTable tabla = Pantalla.campo(historico, "tabla");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(historico, "txtBuscar")).setText("dlgh");
            historico.buscar();
            // Under the initial state of cmbEstado, only the delivered credit is listed.
            assertEquals(1, tabla.getRowCount());
            assertEquals("ABC 123", tabla.getValueAt(0, 4));
            assertEquals("500.000,00", tabla.getValueAt(0, 8));
            ((JComboBox<?>) Pantalla.campo(historico, "cmbEstado")).setSelectedIndex(1);
            historico.buscar();
            assertEquals(1, tabla.getRowCount());
            // Column 3 holds the chassis.
            assertEquals("CH-DLGH-2", tabla.getValueAt(0, 3));
            return null;
        });
        historico.dispose();
    }
}
