package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/**
 * A stock adjustment needs a product: without one nothing is written. An increase for a product
 * with no stock row in the depot stores the quantity once; a change of depot leaves the
 * product's total stock as it was.
 */
class FormAjustesTest {

    @Test
    void sinProductoNoAjusta() throws Exception {
        // The count is read before and compared after, so the test holds whatever rows the table
        // already has.
        String antes = DatosView.uno("select count(*) from ajuste");
        FormAjustes pantalla = Pantalla.abrir("View.FormAjustes");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtCodprod", "");
            DatosView.texto(pantalla, "txtCantidad", "5");
            DatosView.clic(pantalla, "btnGrabar");
            return null;
        });
        DatosView.esperarAviso("Favor seleccionar Producto !!!");
        // The message lists every notice received, so a failure shows what appeared instead.
        assertTrue(Pantalla.avisos.contains("Favor seleccionar Producto !!!"), Pantalla.avisos.toString());
        assertEquals(antes, DatosView.uno("select count(*) from ajuste"));
        pantalla.dispose();
    }

    private static final String COD = "AJ995650";

    /**
     * Rows that refer to the product are deleted before the product itself.
     */
    private static void borrarProducto() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from historial_producto where trim(hp_codprod) = ?", COD);
        Dialogos.sql("delete from ajuste where trim(aj_codprod) = ?", COD);
        Dialogos.sql("delete from depstock where trim(sto_codprod) = ?", COD);
        Dialogos.sql("delete from productos where pro_codigo = 995650");
    }

    /** Loads the product by its code and saves the adjustment with the given reason and quantity. */
    private static void ajustar(int motivo, String cantidad) throws Exception {
        FormAjustes pantalla = Pantalla.abrir("View.FormAjustes");
        Dialogos.enEdt(() -> {
            JTextField cod = Pantalla.campo(pantalla, "txtCodprod");
            cod.setText(COD);
            // Enter loads the product by its code; this has to happen before the reason and
            // quantity are set.
            Dialogos.tecla(cod, KeyEvent.VK_ENTER);
            ((JComboBox<?>) Pantalla.campo(pantalla, "cmbMotivo")).setSelectedIndex(motivo);
            // With null the quantity field is left as the screen has it.
            if (cantidad != null) {
                DatosView.texto(pantalla, "txtCantidad", cantidad);
            }
            DatosView.clic(pantalla, "btnGrabar");
            pantalla.dispose();
            return null;
        });
    }

    @Test
    void altaSinStockEnElDepositoYCambioDeDeposito() throws Exception {
        // There is no @BeforeEach here, so rows left by an aborted run are removed first.
        borrarProducto();
        try {
            Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_stock, pro_borrado) values (995650, ?, 'AJUSTE RT', 0, 0)", COD);
            // 7 = "Alta x Transferencia de Existencia": an increase of 5 on no stock row
            ajustar(7, "5");
            // The sum covers every depot row; casting to int then text keeps the comparison free
            // of decimals.
            assertEquals("5", DatosView.uno("select sum(sto_cantidad)::int::text from depstock where trim(sto_codprod) = ?", COD));
            assertEquals("5", DatosView.uno("select pro_stock::int::text from productos where pro_codigo = 995650"));
            // 6 = "Cambiar deposito": the stock only moves, the product keeps its 5
            ajustar(6, null);
            assertEquals("5", DatosView.uno("select pro_stock::int::text from productos where pro_codigo = 995650"));
            // Moving depots must not change the total across depot rows either.
            assertEquals("5", DatosView.uno("select sum(sto_cantidad)::int::text from depstock where trim(sto_codprod) = ?", COD));
        } finally {
            borrarProducto();
        }
    }
}
