/*
 * Covers the equipment stock list and its editor. editar types a barcode into txtBuscar, runs the
 * private list loader by reflection, requires exactly one row and selects it. It then opens
 * AdministrarEquipamientos by handing a double click to the table's mouse listeners. The first
 * test changes the first sale price and checks that it is stored while the stock stays untouched.
 * The second tries to give a product the barcode of another active product and expects a warning
 * and an unchanged code. Products are seeded directly in productos_equipamientos and removed by
 * barcode or by id.
 */
package formularios.Equpamientos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

/** Equipment stock list: it lists the product searched, and a double click opens AdministrarEquipamientos, which saves the change. */
class FormStockListaEquipamientosTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from productos_equipamientos where pe_codigo_barra = 'PRLINEQ1'");
    }

    @Test
    void listaYEditaElEquipamiento() throws Exception {
        Dialogos.sql("insert into productos_equipamientos (pe_codigo_barra, pe_descripcion, pe_stock, pe_compra, pe_venta1, pe_borrado) "
                + "values ('PRLINEQ1', 'GPS PRUEBA LINEAS', 4, 100, 150, 0)");
        Window pantalla = Pantalla.abrir("formularios.Equpamientos.FormStockListaEquipamientos");
        AdministrarEquipamientos editor = editar(pantalla, "PRLINEQ1");
        Dialogos.enEdt(() -> {
            // txt0 must show the description, which confirms the editor loaded the chosen product.
            assertEquals("GPS PRUEBA LINEAS", ((JTextField) Pantalla.campo(editor, "txt0")).getText());
            ((JTextField) Pantalla.campo(editor, "txt4")).setText("175");
            ((JButton) Pantalla.campo(editor, "btnGuardar")).doClick();
            // The editor is closed here, and the test waits for it to close before reading the
            // database.
            editor.dispose();
            return null;
        });
        Dialogos.esperarCierre(editor);
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select pe_venta1, pe_stock from productos_equipamientos where pe_codigo_barra = 'PRLINEQ1'")) {
            rs.next();
            // txt4 feeds pe_venta1, now 175 instead of 150, while pe_stock keeps its 4.
            assertEquals(175, rs.getDouble(1));
            assertEquals(4, rs.getDouble(2));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** Lists the product searched by codigo (one row) and opens its editor with a double click on the row. */
    private static AdministrarEquipamientos editar(Window pantalla, String codigo) throws Exception {
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtBuscar")).setText(codigo);
            // carLisprod is private, so it is reached by reflection to fill the grid from
            // txtBuscar without sending a key event.
            Method m = pantalla.getClass().getDeclaredMethod("carLisprod");
            m.setAccessible(true);
            m.invoke(pantalla);
            // The search must narrow the list to one row, which is selected so the double click
            // acts on it.
            assertEquals(1, tabla.getRowCount());
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        return Dialogos.abrirDesde(() -> {
            // A click count of 2 makes this a double click, at a point inside the first row. It is
            // handed to each listener directly rather than posted as an event.
            MouseEvent e = new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false);
            for (MouseListener l : tabla.getMouseListeners()) {
                l.mouseClicked(e);
            }
        }, AdministrarEquipamientos.class);
    }

    /** Changing a product's barcode to one another active product has is refused. */
    @Test
    void noCambiaElCodigoAUnoQueYaExiste() throws Exception {
        // Explicit ids let the finally block delete both rows even if an assertion fails.
        Dialogos.sql("insert into productos_equipamientos (pe_id, pe_codigo_barra, pe_descripcion, pe_stock, pe_compra, pe_venta1, pe_borrado) "
                + "values (995604, 'W3EQ995604', 'GPS W3 UNO', 1, 100, 150, 0), (995605, 'W3EQ995605', 'GPS W3 DOS', 1, 100, 150, 0)");
        try {
            Window pantalla = Pantalla.abrir("formularios.Equpamientos.FormStockListaEquipamientos");
            AdministrarEquipamientos editor = editar(pantalla, "W3EQ995604");
            // Cleared after the editor opens, so only messages raised by the save are checked.
            Pantalla.avisos.clear();
            Dialogos.enEdt(() -> {
                ((JTextField) Pantalla.campo(editor, "txtCodigo")).setText("W3EQ995605");
                ((JButton) Pantalla.campo(editor, "btnGuardar")).doClick();
                editor.dispose();
                return null;
            });
            Dialogos.esperarCierre(editor);
            // The refusal must arrive as this message, and the stored barcode of 995604 must stay
            // as it was.
            assertTrue(Pantalla.avisos.contains("EL CÓDIGO YA EXISTE"), Pantalla.avisos.toString());
            try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                    "select pe_codigo_barra from productos_equipamientos where pe_id = 995604")) {
                rs.next();
                assertEquals("W3EQ995604", rs.getString(1).trim());
            }
            Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
        } finally {
            Dialogos.sql("delete from productos_equipamientos where pe_id in (995604, 995605)");
        }
    }
}
