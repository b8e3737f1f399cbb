/*
 * Seeds two changes of holder for one chassis, one live and one deleted, between an old and a new
 * client. It searches by chassis and checks that only the live change is listed, with both
 * clients.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** The changes of holder: live ones found by chassis, with the old and the new client. */
class FormListadoCambiosTitularidadTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990691, '990691', 'VIEJO', 'TITULAR'), (990692, '990692', 'NUEVO', 'TITULAR')");
        // Both changes use the same chassis and clients; only `cmt_borrado` differs, so a single
        // row shows the deleted one is filtered out.
        Dialogos.sql("insert into cambiodetitularidad (cmt_id, cmt_fecha, cmt_civiejo, cmt_cinuevo, cmt_chasis, cmt_montodeuda, cmt_moneda, cmt_creditonuevo, cmt_borrado) values "
                + "(990691, '01/02/2021', '990691', '990692', 'CHASISTITFORM1', 5000000, 1, 990692, 0), "
                + "(990692, '01/02/2021', '990691', '990692', 'CHASISTITFORM1', 1, 1, 0, 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from cambiodetitularidad where cmt_id in (990691, 990692)");
        Dialogos.sql("delete from clientes where cli_cedula in ('990691', '990692')");
    }

    @Test
    void listaElCambioConAmbosClientes() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormListadoCambiosTitularidad");
        Dialogos.enEdt(() -> {
            ((JCheckBox) Pantalla.campo(pantalla, "chkChasis")).setSelected(true);
            ((JTextField) Pantalla.campo(pantalla, "txtChasis")).setText("chasistitform1");
            ((AbstractButton) Pantalla.campo(pantalla, "jButtonBuscar")).doClick();
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        assertEquals(1, tabla.getRowCount());
        // Column 0 holds the old holder's number, column 3 his name, and column 7 the new client
        // as "number - name".
        assertEquals("990691", tabla.getValueAt(0, 0));
        assertEquals("VIEJO TITULAR", tabla.getValueAt(0, 3));
        assertEquals("990692 - NUEVO TITULAR", tabla.getValueAt(0, 7));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
