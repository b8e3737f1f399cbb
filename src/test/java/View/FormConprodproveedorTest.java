/*
 * Tests the supplier price query. One product has prices from two suppliers plus one deleted
 * price, and a search with the price checkbox on must list the two live prices cheapest first.
 * Setup inserts the product, both suppliers and the three prices after a cleanup; cleanup removes
 * them by product code and supplier code.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JCheckBox;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Supplier prices of a product, cheapest first when asked. */
class FormConprodproveedorTest {

    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle) values (990999, 'T8PRECIO', 'CEMENTO T8')");
        Dialogos.sql("insert into proveedores (prov_cod, prov_descr) values (990998, 'PROV CARO T8'), (990999, 'PROV BARATO T8')");
        // Prices refer to the product by its pro_codori. Price 990997 has pp_borrado 1 and must
        // not be listed.
        Dialogos.sql("insert into precios (pp_codprod, pp_proveedor, pp_codigo, pp_precio, pp_cantidad, pp_borrado) values "
                + "('T8PRECIO', 990998, 990998, 60000, 10, 0), ('T8PRECIO', 990999, 990999, 52000, 20, 0), ('T8PRECIO', 990999, 990997, 1, 1, 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from precios where pp_codprod = 'T8PRECIO'");
        Dialogos.sql("delete from proveedores where prov_cod in (990998, 990999)");
        Dialogos.sql("delete from productos where pro_codori = 'T8PRECIO'");
    }

    @Test
    void preciosDelProductoOrdenadosPorPrecio() throws Exception {
        FormConprodproveedor pantalla = Pantalla.abrir("View.FormConprodproveedor");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "jTextFieldCodigoproductos", "T8PRECIO");
            // With supplier code 0 both suppliers' prices are expected, so 0 does not narrow the
            // search.
            DatosView.texto(pantalla, "jTextFieldCodigoproveedor", "0");
            ((JCheckBox) Pantalla.campo(pantalla, "jCheckBoxPrecio")).setSelected(true);
            DatosView.clic(pantalla, "jButtonBuscar");
            JTable tabla = Pantalla.campo(pantalla, "jTable1");
            // Two rows, because the deleted price of 1 is left out.
            assertEquals(2, tabla.getRowCount());
            assertEquals("PROV BARATO T8", tabla.getValueAt(0, 1));
            assertEquals(ut.cambDecimal(52000), tabla.getValueAt(0, 2));
            assertEquals("PROV CARO T8", tabla.getValueAt(1, 1));
            return null;
        });
        pantalla.dispose();
    }
}
