/*
 * Checks the description change of a claims cash box movement. Setup writes one movement dated
 * today. The test finds it in FormEntraSale1 by its detail, presses F2 on the selected row, edits
 * the text in CambioDescEntraSale and accepts. The new description must then be in the database
 * and in the open table.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** F2 on a movement of the claims cash box asks its new description with this dialog and saves it. */
class CambioDescEntraSaleTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // es_fecha is today's date in dd/MM/yyyy, the single bound parameter.
        Dialogos.sql("insert into entrasalereclamo (es_id, es_debito, es_credito, es_descripcion, es_borrado, es_origen, es_moneda, es_fecha) "
                + "values (996021, 1000, 0, 'DLGDESC VIEJA', 0, 'PRUEBA', 1, ?)", new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()));
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from entrasalereclamo where es_id = 996021");
    }

    @Test
    void laNuevaDescripcionQuedaEnElMovimiento() throws Exception {
        java.awt.Window caja = Pantalla.abrir("formularios.FormEntraSale1");
        JTable tabla = Pantalla.campo(caja, "tabla1");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(caja, "txtDetalle")).setText("DLGDESC");
            ((JButton) Pantalla.campo(caja, "btnBuscar")).doClick();
            assertEquals(1, tabla.getRowCount());
            assertEquals("996021", tabla.getValueAt(0, 0).toString().trim());
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        // F2 goes to the table with row 0 selected, so the dialog edits that movement.
        CambioDescEntraSale cambio = Dialogos.abrirDesde(() -> Dialogos.tecla(tabla, KeyEvent.VK_F2), CambioDescEntraSale.class);
        Dialogos.enEdt(() -> {
            // The dialog's field named txtMonto carries the description, filled in with the
            // current one.
            JTextField txt = Pantalla.campo(cambio, "txtMonto");
            assertEquals("DLGDESC VIEJA", txt.getText());
            txt.setText("DLGDESC NUEVA");
            ((JButton) Pantalla.campo(cambio, "btnAceptar")).doClick();
            return null;
        });
        // Waits for the dialog to close before reading the database.
        Dialogos.esperarCierre(cambio);
        assertEquals("DLGDESC NUEVA", uno("select es_descripcion from entrasalereclamo where es_id = 996021"));
        Dialogos.enEdt(() -> {
            // Column 2 shows the new text without a new search being run.
            assertEquals("DLGDESC NUEVA", tabla.getValueAt(0, 2).toString().trim());
            caja.dispose();
            return null;
        });
    }

    /**
     * Returns column 1 of the first row, or null when the query finds nothing, so a missing row
     * fails the assertion instead of throwing.
     */
    private static String uno(String sql) throws Exception {
        try (java.sql.Connection con = jdbc.Conexion.conectar(); java.sql.ResultSet rs = con.createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
