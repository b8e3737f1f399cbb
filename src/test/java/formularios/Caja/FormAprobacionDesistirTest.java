/*
 * Checks the give-up approval search. Setup writes one client and two approvals under fixed ids.
 * The test searches by the client's name, and the table must hold only the approval in process,
 * with its amount and its state text. Each run deletes the same ids before inserting and again
 * after, so a run cut short leaves no rows under these ids for the next one.
 */
package formularios.Caja;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormAprobacionDesistirTest {

    /** Today, from the clock: the suite passes on any day. */
    private static final String HOY = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (982141, '9821411', 'LIA', 'DLGR')");
        // The second approval differs from the first in apd_estado and apd_caja and has no amount;
        // the single-row assertion below requires the search to leave it out.
        Dialogos.sql("insert into aprobacion_desistir (apd_id, apd_cliente, apd_devolucion, apd_caja, apd_estado, apd_moneda, apd_borrado, apd_motivo, apd_fecha, apd_hora) values "
                + "(982141, '9821411', 350000, 0, 0, 1, 0, 'DESISTE DLGR', '" + HOY + "', '10:00'), (982142, '9821411', 0, 1, 1, 1, 0, 'OTRA DLGR', '" + HOY + "', '11:00')");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from aprobacion_desistir where apd_id in (982141, 982142)");
        Dialogos.sql("delete from clientes where cli_cod = 982141");
    }

    /** The client's give-up approvals still in process are listed with the amount to return. */
    @Test
    void listaLasAprobacionesEnProceso() throws Exception {
        FormAprobacionDesistir pantalla = Pantalla.abrir("formularios.Caja.FormAprobacionDesistir");
        Dialogos.enEdt(() -> {
            ((JComboBox<?>) Pantalla.campo(pantalla, "jComboBox1")).setSelectedIndex(0);
            // The name is typed in lower case while the stored name is upper case, so the search
            // must match across case to find the client.
            FormAprobacionDesistir.txtbuscar.setText("lia dlgr");
            pantalla.buscar();
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        assertEquals(1, tabla.getModel().getRowCount());
        assertEquals("982141", tabla.getModel().getValueAt(0, 0));
        // 350000 shows as 350.000,00, with a dot for thousands and a comma before two decimals.
        assertEquals("350.000,00", tabla.getModel().getValueAt(0, 2));
        assertEquals("EN PROCESO", tabla.getModel().getValueAt(0, 4));
        pantalla.dispose();
    }
}
