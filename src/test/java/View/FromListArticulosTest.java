/*
 * Checks that double-clicking a sale cell of FormListaCobroPrestamo opens FromListArticulos with
 * that sale's articles. It seeds one product and one sale-detail row under sale 99005 and swaps
 * the screen's table model for a one-row model. It then replays a two-click MouseEvent on each
 * mouse listener of that table and reads the opened listing's table; the @AfterEach deletes both
 * seeded rows.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FromListArticulosTest {

    /**
     * Runs after each test even when an assertion fails, so the rows keyed by 99005 and
     * 'DLGA-HELADERA' do not remain for other tests.
     */
    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventadet where det_nro = 99005");
        Dialogos.sql("delete from productos where pro_codori = 'DLGA-HELADERA'");
    }

    /**
     * A double click on a loan's cell ("... - sale number") in FormListaCobroPrestamo lists that
     * sale's articles. The listing's row is put in its table directly (loading it through the
     * screen's own search needs a whole credit), then the screen's own double-click handler runs.
     */
    @Test
    void muestraLosArticulosDeLaVenta() throws Exception {
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado) values (99005, 'DLGA-HELADERA', 'HELADERA PRUEBA 300L', 0)");
        // det_codprod holds the same code as the product's pro_codori, and the listing is expected
        // to show the product's description beside that code.
        Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_total, det_borrado) values (99005, 'DLGA-HELADERA', 2, 1000, 2000, 0)");
        FormListaCobroPrestamo pantalla = Pantalla.abrir("View.FormListaCobroPrestamo");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        Dialogos.enEdt(() -> {
            tabla.setModel(new DefaultTableModel(new Object[][]{{"PRESTAMO - 99005"}}, new String[]{"VENTA"}));
            // Selecting cell (0,0) leaves a selected row for the double-click handler to read.
            tabla.changeSelection(0, 0, false, false);
            return null;
        });
        // The argument after the coordinates (2) is the click count that makes this a double
        // click.
        MouseEvent doble = new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false);
        FromListArticulos lista = Dialogos.abrirDesde(() -> {
            // Each listener is called directly rather than through the event queue, so whichever
            // one reacts to the double click runs here.
            for (MouseListener l : tabla.getMouseListeners()) {
                l.mouseClicked(doble);
            }
        }, FromListArticulos.class);
        JTable articulos = Pantalla.campo(lista, "tabla");
        String[] fila = Dialogos.enEdt(() -> new String[]{String.valueOf(articulos.getRowCount()),
            articulos.getValueAt(0, 0).toString(), articulos.getValueAt(0, 1).toString(), articulos.getValueAt(0, 2).toString()});
        assertEquals("1", fila[0]);
        assertEquals("DLGA-HELADERA", fila[1]);
        assertEquals("HELADERA PRUEBA 300L", fila[2]);
        // The quantity inserted as 2 is expected as "2.0", the text of a floating-point value.
        assertEquals("2.0", fila[3]);
        assertEquals(99005, lista.getNumventa());
        // The listing is closed with its own exit button, and the test waits for it to close
        // before disposing the parent screen.
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(lista, "btnSalir")).doClick();
            return null;
        });
        Dialogos.esperarCierre(lista);
        pantalla.dispose();
    }
}
