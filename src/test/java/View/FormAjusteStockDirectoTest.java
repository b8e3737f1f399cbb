/*
 * Checks that saving a new product on the direct stock adjustment screen is refused with a zero
 * quantity. With 5 units it creates the product row, a stock row in depot 1 and two history rows.
 * The history, stock and product rows for the test code are deleted before and after the test.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Saving a new product with its quantity creates the product, its stock in depot 1 and the history rows. */
class FormAjusteStockDirectoTest {

    /**
     * The test code is written to pro_codori, sto_codprod and hp_codprod. The cleanup compares
     * trimmed codes where the column may be padded.
     */
    private static final String COD = "997031";

    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from historial_producto where hp_codprod = ?", COD);
        Dialogos.sql("delete from depstock where trim(sto_codprod) = ?", COD);
        Dialogos.sql("delete from productos where trim(pro_codori) = ?", COD);
    }

    @Test
    void grabaElProductoConSuStock() throws Exception {
        FormAjusteStockDirecto pantalla = Pantalla.abrir("View.FormAjusteStockDirecto");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtCodigo", COD);
            DatosView.texto(pantalla, "txtDetalle", "AJUSTE DIRECTO RT");
            DatosView.texto(pantalla, "txtLote", "0");
            // "0,00" is a zero quantity in the decimal-comma format the screen reads.
            DatosView.texto(pantalla, "txtCantidad", "0,00");
            return null;
        });
        // a zero quantity is refused
        DatosView.clic(pantalla, "btnGrabar");
        DatosView.esperarAviso("Favor ingresar cantidad de producto!!!");
        // After the refusal, no product row exists for the code, and the query returns null.
        assertEquals(null, DatosView.uno("select pro_codigo from productos where trim(pro_codori) = ?", COD));
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtCantidad", "5,00");
            DatosView.texto(pantalla, "txtPcompra", "1000");
            DatosView.texto(pantalla, "txtPbase", "1500");
            return null;
        });
        DatosView.clic(pantalla, "btnGrabar");
        DatosView.esperarAviso("Producto Grabado con exito!!");
        // Expected values: stock 5 from the quantity, cost 1000 from txtPcompra, and pro_venta2
        // 1500 from txtPbase.
        assertEquals("AJUSTE DIRECTO RT 5 1000 1500",
                DatosView.uno("select trim(pro_detalle) || ' ' || pro_stock || ' ' || pro_coststo || ' ' || pro_venta2 from productos where trim(pro_codori) = ?", COD));
        // The stock row holds 5 units in depot 1, with lot "0" taken from txtLote.
        assertEquals("5 1 0", DatosView.uno("select sto_cantidad || ' ' || sto_deposito || ' ' || trim(sto_lote) from depstock where trim(sto_codprod) = ?", COD));
        // Two history rows are expected, sorted by movement name: a creation with 0, then a
        // modification with 5.
        assertEquals("Creacion 0; Modificacion 5", DatosView.uno(
                "select string_agg(hp_movimiento || ' ' || hp_cantidad, '; ' order by hp_movimiento) from historial_producto where hp_codprod = ?", COD));
        // After a successful save, the code field reads "0".
        assertEquals("0", Dialogos.enEdt(() -> ((javax.swing.JTextField) Pantalla.campo(pantalla, "txtCodigo")).getText()));
        pantalla.dispose();
    }
}
