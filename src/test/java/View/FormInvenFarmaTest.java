/*
 * Checks that adding a lot to a product already in stock raises the product's stock. The product
 * starts with stock 20 and one lot LA of 20 units. The test loads it by code with Enter, types the
 * new lot LB with Enter, fills in quantity, purchase price and base price, and saves.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** A new lot of a product already in stock adds its quantity to the product's stock. */
class FormInvenFarmaTest {

    private static final String COD = "W6IF1";

    /**
     * Clears the history, lot and product rows for the code before and after the test, matching
     * codes after trim.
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
    void unLoteNuevoSumaSuCantidadAlStock() throws Exception {
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_stock, pro_coststo, pro_venta2) values (995754, ?, 'JARABE W6', 0, 20, 1000, 1500)", COD);
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_vencimiento, sto_deposito, sto_borrado, sto_precompra) values (995754, ?, 20, 'LA', '', 1, 0, 1000)", COD);
        FormInvenFarma pantalla = Pantalla.abrir("View.FormInvenFarma");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            JTextField codigo = Pantalla.campo(pantalla, "txtCodigo");
            JTextField lote = Pantalla.campo(pantalla, "txtLote");
            codigo.setText(COD);
            Dialogos.tecla(codigo, java.awt.event.KeyEvent.VK_ENTER);
            lote.setText("LB");
            Dialogos.tecla(lote, java.awt.event.KeyEvent.VK_ENTER);
            // The quantity uses a comma decimal, so '5,00' is five units.
            DatosView.texto(pantalla, "txtCantidad", "5,00");
            DatosView.texto(pantalla, "txtPcompra", "1000");
            DatosView.texto(pantalla, "txtPbase", "1500");
            DatosView.clic(pantalla, "btnGrabar");
            return null;
        });
        // The whole message list is compared, so any other message raised during the save fails
        // the test.
        assertEquals("[Producto Grabado con exito!!]", Pantalla.avisos.toString());
        // The product's stock is 20 plus the 5 units from lot LB, which is 25.
        assertEquals("25", DatosView.uno("select pro_stock::int from productos where trim(pro_codori) = ?", COD));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
