/*
 * Tests the client condition screen. The test client is rated 3 stars, a search for 3 stars is
 * started, and the test polls the table until that client appears. Because the click may not
 * return while the search runs, it is queued with invokeLater and the test waits outside that
 * call. Afterwards it closes any leftover FormCargando window along with the screen.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Client condition: the clients rated with the chosen number of stars and no open credit. */
class FormCondicionclienteTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        DatosView.borrarTodo();
        DatosView.cliente();
        // Client 990810 gets rating '3' and an address, and the search below asks for the same
        // star count.
        Dialogos.sql("update clientes set cli_calificacion = '3', cli_direc = 'CALLE T8' where cli_cod = 990810");
    }

    @AfterEach
    void borrar() throws Exception {
        DatosView.borrarTodo();
    }

    @Test
    void clientesConTresEstrellas() throws Exception {
        FormCondicioncliente pantalla = Pantalla.abrir("View.FormCondicioncliente");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtNumEstrellas", "3");
            return null;
        });
        // the search runs on its own thread behind a modal "loading" dialog
        SwingUtilities.invokeLater(() -> {
            try {
                DatosView.clic(pantalla, "btnBuscar");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Polls for up to 10000 ms, checking every 100 ms whether the cedula appears in column 0.
        // If it never does, fila stays -1 and the assert below fails.
        long fin = System.currentTimeMillis() + 10000;
        int fila = -1;
        while (fila < 0 && System.currentTimeMillis() < fin) {
            Thread.sleep(100);
            fila = Dialogos.enEdt(() -> DatosView.fila(tabla, 0, DatosView.CED));
        }
        assertTrue(fila >= 0);
        // Copied to an effectively final local so the lambda can use it.
        final int f = fila;
        Dialogos.enEdt(() -> {
            assertTrue("LUIS VIEWATEST".equals(tabla.getValueAt(f, 1)));
            return null;
        });
        // A short pause, then any FormCargando window still open is closed together with the
        // screen.
        Thread.sleep(300);
        Dialogos.enEdt(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (w instanceof Util.FormCargando) {
                    w.dispose();
                }
            }
            pantalla.dispose();
            return null;
        });
    }
}
