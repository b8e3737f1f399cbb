/*
 * Checks product saving on the stock and purchase-cost screen in two cases. In the first, a new
 * product whose code holds letters is typed in and its history rows are read back. In the second,
 * an existing product is loaded, its lot LA is looked up, a new lot LB is typed, and both lots are
 * checked after saving. Cleanup runs before and after each test and covers both product codes.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** A product whose code holds letters keeps its stock history: the code is the history's operation number. */
class FormInventarioPcostoTest {

    private static final String COD = "T8P100";

    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        // For each code, the history rows, the lot rows and the product itself are deleted.
        for (String cod : new String[] {COD, "W6PC1"}) {
            Dialogos.sql("delete from historial_producto where hp_codprod = ?", cod);
            Dialogos.sql("delete from depstock where trim(sto_codprod) = ?", cod);
            Dialogos.sql("delete from productos where trim(pro_codori) = ?", cod);
        }
    }

    @Test
    void elCodigoConLetrasQuedaEnElHistorial() throws Exception {
        FormInventarioPcosto pantalla = Pantalla.abrir("View.FormInventarioPcosto");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtCodigo", COD);
            DatosView.texto(pantalla, "txtDetalle", "PRODUCTO HISTORIAL T8");
            DatosView.texto(pantalla, "txtLote", "0");
            DatosView.texto(pantalla, "txtCantidad", "5,00");
            DatosView.texto(pantalla, "txtPcompra", "1000");
            DatosView.clic(pantalla, "btnGrabar");
            return null;
        });
        // Ordering by move name puts Creacion before Modificacion. Both rows must carry the whole
        // code T8P100, letters included, as hp_nrooperacion.
        assertEquals("Creacion T8P100; Modificacion T8P100", DatosView.uno(
                "select string_agg(hp_movimiento || ' ' || hp_nrooperacion, '; ' order by hp_movimiento) from historial_producto where hp_codprod = ?", COD));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
    /** Looking up an existing lot and then typing a new one saves the new lot; the old one keeps its stock. */
    @Test
    void unLoteNuevoTrasBuscarUnoExistenteSeAgrega() throws Exception {
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_stock, pro_coststo) values (995752, 'W6PC1', 'PRODUCTO W6', 0, 10, 1000)");
        // Lot LA holds all 10 units of the product's stock.
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_vencimiento, sto_deposito, sto_borrado, sto_precompra) values (995752, 'W6PC1', 10, 'LA', '', 1, 0, 1000)");
        FormInventarioPcosto pantalla = Pantalla.abrir("View.FormInventarioPcosto");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            javax.swing.JTextField codigo = Pantalla.campo(pantalla, "txtCodigo");
            javax.swing.JTextField lote = Pantalla.campo(pantalla, "txtLote");
            codigo.setText("W6PC1");
            Dialogos.tecla(codigo, java.awt.event.KeyEvent.VK_ENTER);
            // Entering LA first loads the existing lot. Retyping LB with Enter must then be
            // treated as a new lot, not as an edit of LA.
            lote.setText("LA");
            Dialogos.tecla(lote, java.awt.event.KeyEvent.VK_ENTER);
            lote.setText("LB");
            Dialogos.tecla(lote, java.awt.event.KeyEvent.VK_ENTER);
            DatosView.texto(pantalla, "txtCantidad", "5,00");
            DatosView.texto(pantalla, "txtPcompra", "1000");
            DatosView.clic(pantalla, "btnGrabar");
            return null;
        });
        assertEquals("[Producto Grabado con exito!!]", Pantalla.avisos.toString());
        // Ordered by lot, LA keeps its 10 and LB is a new row with 5. An edit of LA would show a
        // single row instead.
        assertEquals("LA 10; LB 5", DatosView.uno("select string_agg(trim(sto_lote) || ' ' || sto_cantidad::int, '; ' order by sto_lote) from depstock where trim(sto_codprod) = 'W6PC1'"));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
