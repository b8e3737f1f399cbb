/*
 * Checks that FormGastoChapa1, opened by double-clicking a found row in FormChapaLiquidarNew,
 * refuses to save when its deed date is cleared. datos seeds a paid credit with deed number ESC-1
 * and a deed date, plus a budget and a vehicle under chasis K37ESC3, and borrar removes them. The
 * double click is simulated by handing a synthetic MouseEvent to each mouse listener of the table.
 * The stored deed fields are then read back over JDBC to show they did not change.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** The plate data of a credit, opened by a double click on a row of the plate liquidation. */
class FormGastoChapa1Test {

    @BeforeEach
    void datos() throws Exception {
        // Deletes first so leftover 993703 rows cannot add a second row to the chasis search.
        borrar();
        String hoy = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (993703, '993703', 'ESC', 'CHAPA')");
        // The deed number and deed date are seeded so the test can show they survive the refused
        // save.
        Dialogos.sql("insert into ventacre (venc_nro, venc_cliente, venc_chasis, venc_chapa, venc_borrado, venc_deuda, venc_cancelado, venc_moneda, "
                + "venc_totalc, venc_entretot, venc_gasto, venc_costo, venc_ultimopago, venc_liquidado, venc_nroescritura, venc_fechaescritura) "
                + "values (993703, '993703', 'K37ESC3', 1, 0, 0, 1, 1, 1000000, 1000000, 5000, 5000, ?, 0, 'ESC-1', '01/02/2024')", hoy);
        Dialogos.sql("insert into presupuestochapa (prc_id, prc_chasis, prc_borrado) values (993703, 'K37ESC3', 0)");
        Dialogos.sql("insert into vehiculo (ve_nro, ve_nrochasis, ve_0km_moto) values (993703, 'K37ESC3', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacre where venc_nro = 993703");
        Dialogos.sql("delete from presupuestochapa where prc_id = 993703");
        Dialogos.sql("delete from vehiculo where ve_nro = 993703");
        Dialogos.sql("delete from clientes where cli_cod = 993703");
    }

    /** With the deed date cleared ACTUALIZAR asks to check it and keeps the stored plate data. */
    @Test
    void laFechaDeEscrituraVaciaNoGraba() throws Exception {
        java.awt.Window liquidar = Pantalla.abrir("formularios.FormChapaLiquidarNew");
        JTable tabla = Pantalla.campo(liquidar, "tabla");
        Dialogos.enEdt(() -> {
            ((JCheckBox) Pantalla.campo(liquidar, "chkChasis")).setSelected(true);
            ((JTextField) Pantalla.campo(liquidar, "txtChasis")).setText("K37ESC3");
            ((JButton) Pantalla.campo(liquidar, "jButtonBuscar")).doClick();
            assertEquals(1, tabla.getRowCount());
            // Selects the only row, so the listener has a selected row to open.
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        FormGastoChapa1 pantalla = Dialogos.abrirDesde(() -> {
            // A click count of 2 makes this a double click. The listeners are called directly
            // rather than through the event queue.
            MouseEvent e = new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false, MouseEvent.BUTTON1);
            for (MouseListener m : tabla.getMouseListeners()) {
                m.mouseClicked(e);
            }
        }, FormGastoChapa1.class);
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtNrodeEscritura")).setText("ESC-2");
            ((JDateChooser) Pantalla.campo(pantalla, "txtFechaEscritura")).setDate(null);
            ((JButton) Pantalla.campo(pantalla, "jButton1")).doClick();
            return null;
        });
        // The collected notices are the failure message if the expected one is missing.
        assertTrue(Pantalla.avisos.contains("Verifique fecha de escritura"), Pantalla.avisos.toString());
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select venc_nroescritura, venc_fechaescritura from ventacre where venc_nro = 993703")) {
            rs.next();
            // Both deed fields are checked in one comparison. The typed ESC-2 must not have been
            // stored either.
            assertEquals("ESC-1 01/02/2024", rs.getString(1) + " " + rs.getString(2));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
        // The liquidation window is disposed only after the data window opened from it has closed.
        Dialogos.esperarCierre(pantalla);
        Dialogos.enEdt(() -> { liquidar.dispose(); return null; });
    }
}
