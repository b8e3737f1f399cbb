/*
 * Checks the search of FormBuscaProductodef. Two products share the detail text and one is marked
 * deleted, and the test expects only the live one, with its price, stock, lot and application. The
 * stock rows are inserted only after the screen opens, because their deposit is read from the one
 * cmbDeposito has selected. The result is awaited by polling the table, not read at once.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** The product search lists, for the chosen depot, the products whose detail holds the text, with price, stock and lot. */
class FormBuscaProductodefTest {

    @BeforeEach
    void datos() throws Exception {
        // Removes leftovers first, so the fixed keys 997001 and 997002 can be inserted again.
        borrar();
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_venta2, pro_aplicacion, pro_borrado) values "
                + "(997001, 'RT997001', 'TORNILLO ROOTTEST', 12500, 'FIJACION', 0), (997002, 'RT997002', 'TORNILLO ROOTTEST BORRADO', 1, '', 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from depstock where sto_nro in (997001, 997002)");
        Dialogos.sql("delete from productos where pro_codigo in (997001, 997002)");
    }

    @Test
    void listaLosProductosDelTexto() throws Exception {
        FormBuscaProductodef pantalla = Pantalla.abrir("View.FormBuscaProductodef");
        JComboBox<?> depositos = Pantalla.campo(pantalla, "cmbDeposito");
        // The selected item reads "number - name", and the part before " - " is the deposit the
        // stock must be in; for example, "3 - ..." gives 3.
        int deposito = Integer.parseInt(depositos.getSelectedItem().toString().split(" - ")[0]);
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_deposito) values "
                + "(997001, 'RT997001', 7, 'L1', ?), (997002, 'RT997002', 7, 'L2', ?)", deposito, deposito);
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtBuscar", "tornillo roottest");
            // changing the currency runs the search again, as typing does after its pause
            ((JComboBox<?>) Pantalla.campo(pantalla, "cmbMoneda")).setSelectedIndex(0);
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tabla1");
        // Polls every 50 ms, for at most 5 seconds, until RT997001 appears in column 0. On timeout
        // the assertion below fails.
        long fin = System.currentTimeMillis() + 5000;
        while (DatosView.fila(tabla, 0, "RT997001") < 0 && System.currentTimeMillis() < fin) {
            Thread.sleep(50);
        }
        // A further pause after the row shows up, so that a refresh still running can finish
        // before the row count is read.
        Thread.sleep(200);
        Dialogos.enEdt(() -> {
            int f = DatosView.fila(tabla, 0, "RT997001");
            assertTrue(f >= 0);
            // One row only: RT997002 also matches the text but has pro_borrado 1.
            assertEquals(1, tabla.getRowCount());
            utGen ut = new utGen();
            assertEquals("TORNILLO ROOTTEST", tabla.getValueAt(f, 1));
            // Column 2 is the price from pro_venta2 (12500), column 3 the stock 7, column 4 the
            // lot and column 6 pro_aplicacion.
            assertEquals(ut.cambDecimal(12500), tabla.getValueAt(f, 2));
            assertEquals(ut.cambDecimal(7), tabla.getValueAt(f, 3));
            assertEquals("L1", tabla.getValueAt(f, 4));
            assertEquals("FIJACION", tabla.getValueAt(f, 6));
            pantalla.dispose();
            return null;
        });
    }
}
