/*
 * Exercises the stock list of products: the search field fills the table, Enter selects every
 * listed row, and a double click on a row opens AdministrarProductosMrPerez for that product. The
 * second test changes the sale price in that editor, waits for it to close and reads the product
 * back from the database. Key and mouse events are passed straight to the listeners of the table
 * and the search field, on the event thread.
 */
package formularios.Mrperez;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Mr Perez stock list: it lists the product searched, and a double click opens AdministrarProductosMrPerez, which saves the change. */
class FormStockListaProMrPerezTest {

    @AfterEach
    void borrar() throws Exception {
        // The second test's product is removed by barcode because its prm_cod is worked out only
        // at run time; the first test's rows are removed by code.
        Dialogos.sql("delete from productos_mrperez where prm_codigo = 'PRLINMR1'");
        Dialogos.sql("delete from productos_mrperez where prm_cod between 996720 and 996721");
    }

    /** Enter right after typing the search selects every row it lists, for the barcode print. */
    @Test
    void enterTrasEscribirSeleccionaTodo() throws Exception {
        // Two products whose descriptions share "W6 PRUEBA", so one search lists both.
        Dialogos.sql("insert into productos_mrperez (prm_cod, prm_codigo, prm_descripcion, prm_stock, prm_borrado) "
                + "values (996720, 'W6MR720', 'W6 PRUEBA UNO', 1, 0), (996721, 'W6MR721', 'W6 PRUEBA DOS', 1, 0)");
        Window pantalla = Pantalla.abrir("formularios.Mrperez.FormStockListaProMrPerez");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        JTextField buscar = Pantalla.campo(pantalla, "txtBuscar");
        Dialogos.enEdt(() -> {
            buscar.setText("W6 PRUEBA");
            // Calling keyReleased on each listener stands in for typing; the key given is only a
            // letter that lets the search run.
            for (java.awt.event.KeyListener l : buscar.getKeyListeners()) {
                l.keyReleased(new java.awt.event.KeyEvent(buscar, java.awt.event.KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                        java.awt.event.KeyEvent.VK_A, 'A'));
            }
            // Enter right after the search is what must select all listed rows.
            Dialogos.tecla(buscar, java.awt.event.KeyEvent.VK_ENTER);
            return null;
        });
        // Waits a second before reading the table, so work started by the key events has time to
        // end.
        Thread.sleep(1000);
        Dialogos.enEdt(() -> {
            assertEquals(2, tabla.getRowCount());
            assertEquals(2, tabla.getSelectedRowCount());
            pantalla.dispose();
            return null;
        });
    }

    @Test
    void listaYEditaElProducto() throws Exception {
        Dialogos.sql("insert into productos_mrperez (prm_codigo, prm_descripcion, prm_stock, prm_compra, prm_venta1, prm_borrado) "
                + "values ('PRLINMR1', 'REPUESTO MR PRUEBA LINEAS', 4, 100, 150, 0)");
        // The product gets the next free code: with a top prm_cod of 500, it gets 501. A fixed
        // code could clash with real rows.
        Dialogos.sql("update productos_mrperez set prm_cod = (select coalesce(max(prm_cod), 0) + 1 from productos_mrperez) where prm_codigo = 'PRLINMR1'");
        Window pantalla = Pantalla.abrir("formularios.Mrperez.FormStockListaProMrPerez");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtBuscar")).setText("PRLINMR1");
            // carLisprod is private, so reflection calls it to load the list for the text just
            // set.
            Method m = pantalla.getClass().getDeclaredMethod("carLisprod");
            m.setAccessible(true);
            m.invoke(pantalla);
            assertEquals(1, tabla.getRowCount());
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        // A click count of 2 makes the event a double click; abrirDesde returns the
        // AdministrarProductosMrPerez window it opens.
        AdministrarProductosMrPerez editor = Dialogos.abrirDesde(() -> {
            MouseEvent e = new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false);
            for (MouseListener l : tabla.getMouseListeners()) {
                l.mouseClicked(e);
            }
        }, AdministrarProductosMrPerez.class);
        Dialogos.enEdt(() -> {
            // txt0 shows the description loaded for the selected row; txt4 is the field whose 175
            // ends up in prm_venta1.
            assertEquals("REPUESTO MR PRUEBA LINEAS", ((JTextField) Pantalla.campo(editor, "txt0")).getText());
            ((JTextField) Pantalla.campo(editor, "txt4")).setText("175");
            ((JButton) Pantalla.campo(editor, "btnGuardar")).doClick();
            editor.dispose();
            return null;
        });
        // The database is read only after the editor has closed, so its save has finished.
        Dialogos.esperarCierre(editor);
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select prm_venta1, prm_stock from productos_mrperez where prm_codigo = 'PRLINMR1'")) {
            rs.next();
            // The price changed to 175 while the stock stayed at 4.
            assertEquals(175, rs.getDouble(1));
            assertEquals(4, rs.getDouble(2));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
