/*
 * Tests the sale-side product searches against rows it puts in the database: one deposit, two
 * products in the configured area, and their stock in that deposit (7 and 0). datos clears
 * leftovers and inserts these rows before each test, and borrar removes them after, stock rows
 * first. Most tests drive a screen through the helpers elegirDeposito and buscar: choose the test
 * deposit, fill txtBuscar, press jButtonBuscar. Assertions run inside Dialogos.enEdt. The
 * parameterized tests repeat the checks on sibling search screens named by class, and the last one
 * adds and removes its own extra products.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/**
 * Product search of the sale: products of the area with stock in the chosen deposit, and the
 * product viewer; a text of two letters already filters by the name.
 */
class FormBusVentaNormalNivel1DistrigeneralTest {

    /**
     * Shared helper: it trims the configured area in datos and formats expected numbers with
     * cambDecimal, such as the stock 7, for comparison with table cells.
     */
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        // Clears rows that an earlier failed run may have left, so the inserts below, which use
        // fixed keys, do not clash.
        borrar();
        // Products go into the configured PC area, trimmed and upper-cased, because the searches
        // list products of that area.
        String area = ut.trim(jdbc.Conexion.getConf().getPc_area()).toUpperCase();
        Dialogos.sql("insert into deposito (dep_nro, dep_descripcion, dep_borrado) values (990941, 'DEPO BUS T8', 0)");
        // Both details contain BUSCAT8, so a search for buscat8 reaches both. They differ in
        // stock, not in name.
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_bien, pro_area, pro_borrado, pro_venta1, pro_venta2, pro_venta3, pro_venta4) values "
                + "(990941, 'T8BUS1', 'MARTILLO BUSCAT8', 1, ?, 0, 40000, 35000, 30000, 25000), (990942, 'T8BUS2', 'SERRUCHO BUSCAT8', 1, ?, 0, 50000, 45000, 0, 0)", area, area);
        // Stock in deposit 990941 is 7 for T8BUS1 and 0 for T8BUS2, and that is what splits the
        // results: the sale search is expected to show only T8BUS1, and the product searches show
        // both, with T8BUS2 in red.
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_deposito, sto_borrado) values "
                + "(990941, 'T8BUS1', 7, 'L1', 990941, 0), (990942, 'T8BUS2', 0, 'L1', 990941, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        // Stock rows are deleted first, then the products and the deposit they refer to.
        Dialogos.sql("delete from depstock where sto_nro in (990941, 990942)");
        Dialogos.sql("delete from productos where pro_codori in ('T8BUS1', 'T8BUS2')");
        Dialogos.sql("delete from deposito where dep_nro = 990941");
    }

    /** Chooses the test deposit 990941 in the screen's deposit list. */
    private static void elegirDeposito(Object pantalla) throws Exception {
        JComboBox<?> depo = Pantalla.campo(pantalla, "cmbDeposito");
        for (int i = 0; i < depo.getItemCount(); i++) {
            // Matches on the item prefix "990941 - ". The loop does not stop at a match, so if
            // several matched the last one would stay selected, and if none matches the selection
            // is left as it was.
            if (depo.getItemAt(i).toString().startsWith("990941 - ")) {
                depo.setSelectedIndex(i);
            }
        }
    }

    /** Searches texto in the test deposit. */
    private static void buscar(Object pantalla, String texto) throws Exception {
        // The deposit is chosen before typing and clicking, so the search runs in the test
        // deposit, where the stock rows are.
        elegirDeposito(pantalla);
        DatosView.texto(pantalla, "txtBuscar", texto);
        DatosView.clic(pantalla, "jButtonBuscar");
    }

    @Test
    void buscaLosProductosConStockYLosMuestraEnElVisor() throws Exception {
        FormBusVentaNormalNivel1Distrigeneral pantalla = Pantalla.abrir("View.FormBusVentaNormalNivel1Distrigeneral");
        JTable tabla = Pantalla.campo(pantalla, "tabla1");
        Dialogos.enEdt(() -> {
            buscar(pantalla, "buscat8");
            // Only one row is expected: SERRUCHO BUSCAT8 also matches the text but has 0 stock in
            // the deposit.
            assertEquals(1, tabla.getRowCount());
            assertEquals("T8BUS1", tabla.getValueAt(0, 0));
            // Column 5 holds the stock, compared against 7 formatted by cambDecimal.
            assertEquals(ut.cambDecimal(7), tabla.getValueAt(0, 5));
            // The row is selected before btnVerImagen, so the viewer opened next has T8BUS1 to
            // show.
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        // abrirDesde runs the action and returns the FormVisorProductos window it opened, which
        // the next block inspects.
        FormVisorProductos visor = Dialogos.abrirDesde(() -> {
            try {
                DatosView.clic(pantalla, "btnVerImagen");
            } catch (Exception e) {
                // The action passed to abrirDesde cannot throw checked exceptions, so the one from
                // DatosView.clic is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }, FormVisorProductos.class);
        Dialogos.enEdt(() -> {
            // The viewer joins code and detail with " - " and prefixes the stock with "STOCK: ".
            // It shows SIN IMAGEN for a product inserted without an image.
            assertEquals("T8BUS1 - MARTILLO BUSCAT8", ((JLabel) Pantalla.campo(visor, "lbDetalle")).getText());
            assertEquals("STOCK: " + ut.cambDecimal(7), ((JLabel) Pantalla.campo(visor, "lbStock")).getText());
            assertEquals("SIN IMAGEN", ((JLabel) Pantalla.campo(visor, "lbImagen")).getText());
            visor.dispose();
            return null;
        });
        pantalla.dispose();
    }

    @org.junit.jupiter.params.ParameterizedTest
    @org.junit.jupiter.params.provider.ValueSource(strings = {"View.FormBusVentaNormalNivel2Distrigeneral", "View.FormBusVentaSiscentro", "View.FormBusVentaSiscentronivel1"})
    void lasOtrasBusquedasDeVentaBuscanIgual(String clase) throws Exception {
        // Opened by class name and held as a Window because the class varies. Its fields are
        // reached by name through Pantalla.campo.
        java.awt.Window pantalla = Pantalla.abrir(clase);
        Dialogos.enEdt(() -> {
            buscar(pantalla, "buscat8");
            JTable tabla = Pantalla.campo(pantalla, "tabla1");
            // The row is looked up by code in column 0 instead of being assumed at index 0, so the
            // check holds whatever the row order.
            int fila = DatosView.fila(tabla, 0, "T8BUS1");
            org.junit.jupiter.api.Assertions.assertTrue(fila >= 0);
            assertEquals("MARTILLO BUSCAT8", tabla.getValueAt(fila, 1));
            return null;
        });
        pantalla.dispose();
    }

    @org.junit.jupiter.params.ParameterizedTest
    @org.junit.jupiter.params.provider.ValueSource(strings = {"View.FormBusprodVenta", "View.FormBusprodVentaElectro"})
    void laBusquedaDeProductosPintaEnRojoLosSinStock(String clase) throws Exception {
        java.awt.Window pantalla = Pantalla.abrir(clase);
        Dialogos.enEdt(() -> {
            // These screens are not driven through buscar: after the deposit is chosen, the search
            // runs from a key release on txtBuscar, not from a button.
            elegirDeposito(pantalla);
            javax.swing.JTextField buscar = Pantalla.campo(pantalla, "txtBuscar");
            buscar.setText("buscat8");
            // A synthetic KEY_RELEASED for '8' is handed straight to each key listener, standing
            // in for the last keystroke of buscat8, without going through the event queue.
            java.awt.event.KeyEvent suelta = new java.awt.event.KeyEvent(buscar, java.awt.event.KeyEvent.KEY_RELEASED,
                    System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_8, '8');
            for (java.awt.event.KeyListener l : buscar.getKeyListeners()) {
                l.keyReleased(suelta);
            }
            JTable tabla = Pantalla.campo(pantalla, "tabla1");
            // Both products are listed here, the zero-stock one included.
            assertEquals(2, tabla.getRowCount());
            int conStock = DatosView.fila(tabla, 0, "T8BUS1");
            int sinStock = DatosView.fila(tabla, 0, "T8BUS2");
            java.awt.Color rojo = java.awt.Color.red;
            // prepareRenderer returns the component as it would be painted, so its foreground is
            // the colour the renderer chose: red for T8BUS2 with 0 stock, and not red for T8BUS1
            // with 7.
            assertEquals(rojo, tabla.prepareRenderer(tabla.getCellRenderer(sinStock, 1), sinStock, 1).getForeground());
            org.junit.jupiter.api.Assertions.assertNotEquals(rojo, tabla.prepareRenderer(tabla.getCellRenderer(conStock, 1), conStock, 1).getForeground());
            return null;
        });
        pantalla.dispose();
    }

    @org.junit.jupiter.params.ParameterizedTest
    @org.junit.jupiter.params.provider.ValueSource(strings = {"View.FormBusVentaNormalNivel1Distrigeneral", "View.FormBusVentaNormalNivel2Distrigeneral",
            "View.FormBusVentaSiscentro", "View.FormBusVentaSiscentronivel1"})
    void dosLetrasBuscanPorElNombre(String clase) throws Exception {
        // Same area rule as datos. These products rely on the test deposit 990941 that datos
        // created.
        String area = ut.trim(jdbc.Conexion.getConf().getPc_area()).toUpperCase();
        // MAZO RT contains "ma" and SERRUCHO RT does not, so the two-letter search must list the
        // first and leave out the second.
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_bien, pro_area, pro_borrado, pro_venta2) values "
                + "(995652, 'RT995652', 'MAZO RT', 1, ?, 0, 100), (995653, 'RT995653', 'SERRUCHO RT', 1, ?, 0, 100)", area, area);
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_deposito, sto_borrado) values "
                + "(995652, 'RT995652', 5, 'L1', 990941, 0), (995653, 'RT995653', 5, 'L1', 990941, 0)");
        // borrar does not cover these extra rows, so the finally block removes them, stock before
        // products, even when an assertion fails.
        try {
            java.awt.Window pantalla = Pantalla.abrir(clase);
            Dialogos.enEdt(() -> {
                buscar(pantalla, "ma");
                JTable tabla = Pantalla.campo(pantalla, "tabla1");
                org.junit.jupiter.api.Assertions.assertTrue(DatosView.fila(tabla, 0, "RT995652") >= 0);
                // DatosView.fila returns -1 for a code that is not in the column.
                assertEquals(-1, DatosView.fila(tabla, 0, "RT995653"));
                return null;
            });
            pantalla.dispose();
        } finally {
            Dialogos.sql("delete from depstock where sto_nro in (995652, 995653)");
            Dialogos.sql("delete from productos where pro_codigo in (995652, 995653)");
        }
    }
}
