/*
 * Checks that editing a product's stock on this screen rewrites its existing lot row. One product
 * with stock 5 and one lot '0' of 5 units is inserted. The test loads the product by barcode with
 * Enter, types 7 as the stock and saves.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Editing a loaded product saves the stock quantity typed for its lot. */
class FormInvPlanPrestamoTest {

    private static final String COD = "W6PP1";

    /**
     * Runs before and after the test, and matches codes after trim so padded stored values are
     * still removed.
     */
    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from historial_producto where hp_codprod = ?", COD);
        Dialogos.sql("delete from depstock where trim(sto_codprod) = ?", COD);
        Dialogos.sql("delete from productos where trim(pro_codori) = ?", COD);
    }

    @Test
    void alModificarGuardaLaCantidadDelLote() throws Exception {
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_stock, pro_coststo) values (995753, ?, 'PRESTAMO W6', 0, 5, 1000)", COD);
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_vencimiento, sto_deposito, sto_borrado, sto_precompra) values (995753, ?, 5, '0', '', 1, 0, 0)", COD);
        FormInvPlanPrestamo pantalla = Pantalla.abrir("View.FormInvPlanPrestamo");
        Dialogos.enEdt(() -> {
            JTextField codigo = Pantalla.campo(pantalla, "txtCodbarra");
            codigo.setText(COD);
            Dialogos.tecla(codigo, java.awt.event.KeyEvent.VK_ENTER);
            DatosView.texto(pantalla, "txtCantStock", "7");
            DatosView.clic(pantalla, "btnGrabar");
            return null;
        });
        // string_agg gives '7' only when the single lot row was updated. An added row would show
        // two values.
        assertEquals("7", DatosView.uno("select string_agg(sto_cantidad::int::text, '; ') from depstock where trim(sto_codprod) = ?", COD));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
