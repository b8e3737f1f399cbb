/*
 * Checks that pressing F3 in the code field of the jewellery inventory opens the price and stock
 * list. It then checks that choosing the seeded product fills the inventory's code and lot fields.
 * Seeding happens inside the test and cleanup runs after each test.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormStockListaprecioTest {

    @AfterEach
    void borrar() throws Exception {
        // With no setup method, this cleanup after each test is the only one.
        Dialogos.sql("delete from productos where pro_codori = 'DLGA-ANILLO'");
        Dialogos.sql("delete from depstock where sto_codprod = 'DLGA-ANILLO'");
    }

    /** F3 in the jewellery inventory opens the stock list; the chosen product and lot come back through locProducto. */
    @Test
    void elProductoYLoteElegidosLleganAlInventario() throws Exception {
        // One product with a sale price, and next one lot of 3 units in deposit 1.
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_venta1) values (99003, 'DLGA-ANILLO', 'ANILLO PRUEBA ORO', 0, 150000)");
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_deposito, sto_borrado) values (99003, 'DLGA-ANILLO', 3, 'L-77', 1, 0)");
        FormInventarioJoyeria pantalla = Pantalla.abrir("View.FormInventarioJoyeria");
        JTextField codigo = Pantalla.campo(pantalla, "txtCodigo");
        // The F3 key on the code field opens the list, which abrirDesde returns once it appears.
        FormStockListaprecio lista = Dialogos.abrirDesde(() -> Dialogos.tecla(codigo, KeyEvent.VK_F3), FormStockListaprecio.class);
        // elegirPrimero searches the list for the text and chooses the first row.
        Dialogos.elegirPrimero(lista, "anillo prueba");
        // The list fills both the code and the lot of the chosen stock row.
        assertEquals("DLGA-ANILLO", codigo.getText());
        assertEquals("L-77", ((JTextField) Pantalla.campo(pantalla, "txtLote")).getText());
        pantalla.dispose();
    }
}
