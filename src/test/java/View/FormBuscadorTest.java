/*
 * Opens the room-change screen and opens FormBuscador from its search button. It waits until the
 * inserted reception is the only row for room 97101, takes it with btnRecuperar and checks the
 * labels the screen fills from it. Each test inserts a room and a reception pointing at it, and
 * cleanup removes the reception before the room.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** The finder hands the chosen row to the screen that opened it: the room change's F3 gets the stay and its room. */
class FormBuscadorTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // The finder is searched by the room number 97101, and it returns the reception code
        // 997101.
        Dialogos.sql("insert into habitaciones (h_codigo, h_estado, h_numerohabitacion, h_tipo, h_descripcion) values (997101, 1, 97101, 0, 'HAB FB')");
        Dialogos.sql("insert into recepcionhotel (rec_codigo, rec_habitaciones, rec_estado, rec_borrado) values (997101, 997101, 1, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from recepcionhotel where rec_codigo = 997101");
        Dialogos.sql("delete from habitaciones where h_codigo = 997101");
    }

    @Test
    void recuperarEntregaLaRecepcionElegida() throws Exception {
        FormCambiohabitacion pantalla = Pantalla.abrir("View.FormCambiohabitacion");
        JButton buscar = Pantalla.campo(pantalla, "btnBuscar");
        FormBuscador buscador = Dialogos.abrirDesde(buscar::doClick, FormBuscador.class);
        JTable tabla = Pantalla.campo(buscador, "tabla");
        // Only the text is set. The table is then polled for up to 10 seconds until it holds
        // exactly one row, with 997101 in column 0.
        Dialogos.enEdt(() -> { ((JTextField) Pantalla.campo(buscador, "txtBuscar")).setText("97101"); return null; });
        long fin = System.currentTimeMillis() + 10000;
        while (!(tabla.getRowCount() == 1 && "997101".equals(tabla.getValueAt(0, 0))) && System.currentTimeMillis() < fin) {
            Thread.sleep(100);
        }
        Dialogos.enEdt(() -> {
            // A row must be selected before btnRecuperar, which hands that row to the screen and
            // closes the finder.
            tabla.setRowSelectionInterval(0, 0);
            ((JButton) Pantalla.campo(buscador, "btnRecuperar")).doClick();
            return null;
        });
        // The labels are read only after the finder has closed.
        Dialogos.esperarCierre(buscador);
        assertEquals("997101", ((JLabel) Pantalla.campo(pantalla, "lbNroregisto")).getText());
        // The room label joins description and number with a space: HAB FB and 97101.
        assertEquals("HAB FB 97101", ((JLabel) Pantalla.campo(pantalla, "lbHabitacion")).getText());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
