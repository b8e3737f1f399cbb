/*
 * Checks that choosing a row in the stock-by-location list and pressing RECUPERAR passes the
 * product code, the deposit and the lot back to the window that opened the list. A stub opener
 * records what it receives. One product with one stock lot is seeded. The search text is typed in
 * lower case before the list is shown.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.InterfaceProductos;
import soporte.Dialogos;
import soporte.Pantalla;

/** RECUPERAR hands the chosen product, its deposit and its lot back to the screen that opened the stock list. */
class FormStockListaUbCAbTest {

    /** The opener: the product screens receive the choice through locProducto. */
    static class Receptor extends JDialog implements InterfaceProductos {
        /**
         * Stays null until locProducto is called, so a missing hand-back fails the final
         * comparison.
         */
        String elegido;

        /**
         * Left empty: only the call to locProducto is recorded.
         */
        public void buscaProductos(String codigo) {
        }

        public void locProducto(String codigo, int deposito, String lote) {
            // Joins the three values with '|'. For example, W20UBCAB, 1 and LW-20 give
            // "W20UBCAB|1|LW-20".
            elegido = codigo + "|" + deposito + "|" + lote;
        }
    }

    /**
     * The same cleanup runs before and after each test, so a failed run leaves nothing behind for
     * the next one.
     */
    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from depstock where sto_nro = 992001");
        Dialogos.sql("delete from productos where pro_codigo = 992001");
    }

    @Test
    void recuperarDevuelveProductoDepositoYLote() throws Exception {
        // pro_codigo is 992001, the key the cleanup deletes by. pro_codori is the text the search
        // has to match.
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_bien) values (992001, 'W20UBCAB', 'TORNILLO W20UBCAB', 0, 0)");
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_deposito, sto_borrado) values (992001, 'W20UBCAB', 5, 'LW-20', 1, 0)");
        // The stub and the list are both built on the event thread, with the stub as the list's
        // owner.
        Receptor receptor = Dialogos.enEdt(Receptor::new);
        FormStockListaUbCAb lista = Dialogos.enEdt(() -> new FormStockListaUbCAb(receptor, false));
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(lista, "txtBuscar")).setText("w20ubcab");
            // No search button is pressed. The table already has its row in the next block, so the
            // search runs while the list is being shown.
            lista.setVisible(true);
            return null;
        });
        Dialogos.enEdt(() -> {
            JTable tabla = Pantalla.campo(lista, "tabla1");
            assertEquals(1, tabla.getRowCount());
            tabla.setRowSelectionInterval(0, 0);
            DatosView.clic(lista, "btnRecuperar");
            return null;
        });
        // The deposit 1 and lot LW-20 come from the depstock row, not from the product.
        assertEquals("W20UBCAB|1|LW-20", receptor.elegido);
        Dialogos.enEdt(() -> { lista.dispose(); receptor.dispose(); return null; });
    }
}
