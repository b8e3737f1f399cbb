/*
 * Drives Form_Pedido against product rows seeded by barcode, then counts pedidoskm10 rows by
 * invoice to see whether a save happened. One test enters a code that exists and then one that
 * does not, and expects the save to be refused. The other picks a product in FormListadoProducto
 * and saves with no quantity, expecting a message and no row. It then saves with quantity 3 and
 * expects exactly one row. Teardown removes both tests' orders and products.
 */
package formularios.TallerKm10;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Workshop order: a product picked in FormListadoProducto is ordered (pedidoskm10); no quantity, no order. */
class Form_PedidoTest {

    @AfterEach
    void borrar() throws Exception {
        // Orders go before the products they refer to, in the reverse of insertion order.
        Dialogos.sql("delete from pedidoskm10 where pd_factura = 'PRUEBA-LIN'");
        Dialogos.sql("delete from productos_tallerkm10 where prt_codigo_barra = 'PRLINKM1'");
        Dialogos.sql("delete from pedidoskm10 where pd_factura = 'F996803'");
        Dialogos.sql("delete from productos_tallerkm10 where prt_codigo_barra = 'P996803'");
    }

    /** A code that matches nothing, typed after a found one, clears the product: the order is refused, not saved with the old price. */
    @Test
    void codigoSinProductoNoGuardaElAnterior() throws Exception {
        // The product id is max+1 of the table, or 1 when it is empty (coalesce turns the null max
        // into 0).
        Dialogos.sql("insert into productos_tallerkm10 (prt_codigo_barra, prt_descripcion, prt_stock, prt_precio_compra, prt_borrado, prt_id_producto) "
                + "values ('P996803', 'FILTRO 996803', 5, 45000, 0, (select coalesce(max(prt_id_producto), 0) + 1 from productos_tallerkm10))");
        Window pantalla = Pantalla.abrir("formularios.TallerKm10.Form_Pedido");
        Dialogos.enEdt(() -> {
            JTextField codigo = Pantalla.campo(pantalla, "txtProducto");
            codigo.setText("P996803");
            // tecla calls the key listeners directly, so the lookup has already run when the next
            // line reads the description.
            Dialogos.tecla(codigo, KeyEvent.VK_ENTER);
            assertEquals("FILTRO 996803", ((JTextField) Pantalla.campo(pantalla, "txtDescripcion")).getText().trim());
            // X996803 matches no product, so the description and price found for P996803 must not
            // carry over to the save.
            codigo.setText("X996803");
            Dialogos.tecla(codigo, KeyEvent.VK_ENTER);
            ((JTextField) Pantalla.campo(pantalla, "txtCantidad")).setText("3");
            ((JTextField) Pantalla.campo(pantalla, "txtFactura")).setText("F996803");
            ((JButton) Pantalla.campo(pantalla, "btnGuardar")).doClick();
            return null;
        });
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select count(*) from pedidoskm10 where pd_factura = 'F996803'")) {
            rs.next();
            // Zero rows for F996803 means the save was refused despite quantity 3 and an invoice
            // number.
            assertEquals(0, rs.getInt(1));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /**
     * Only rows with quantity 3 are counted, so a row saved with any other quantity reads as 0.
     */
    private static int pedidos() throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select count(*) from pedidoskm10 where pd_factura = 'PRUEBA-LIN' and pd_cantidad = 3")) {
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test
    void pideElProductoElegidoEnElListado() throws Exception {
        Dialogos.sql("insert into productos_tallerkm10 (prt_codigo_barra, prt_descripcion, prt_stock, prt_precio_compra, prt_borrado, prt_id_producto) "
                + "values ('PRLINKM1', 'FILTRO PRUEBA LINEAS', 5, 45000, 0, (select coalesce(max(prt_id_producto), 0) + 1 from productos_tallerkm10))");
        Window pantalla = Pantalla.abrir("formularios.TallerKm10.Form_Pedido");
        JButton producto = Pantalla.campo(pantalla, "btnProducto");
        // The button's click is posted by abrirDesde because the listing is modal and blocks the
        // event thread while open.
        FormListadoProducto listado = Dialogos.abrirDesde(producto::doClick, FormListadoProducto.class);
        // Types PRLINKM1 in the listing's search field, selects and accepts the first row, then
        // waits for the listing to close.
        Dialogos.elegirPrimero(listado, "PRLINKM1");
        Dialogos.enEdt(() -> {
            assertEquals("FILTRO PRUEBA LINEAS", ((JTextField) Pantalla.campo(pantalla, "txtDescripcion")).getText().trim());
            ((JTextField) Pantalla.campo(pantalla, "txtFactura")).setText("PRUEBA-LIN");
            // Clearing first means the message checked below can only come from this save.
            Pantalla.avisos.clear();
            ((JButton) Pantalla.campo(pantalla, "btnGuardar")).doClick();
            return null;
        });
        // The refusal pane was answered by Pantalla's listener while doClick blocked, so its text
        // is already recorded here.
        assertTrue(Pantalla.avisos.contains("CANTIDAD NO PUEDE ESTAR VACIO"));
        assertEquals(0, pedidos());
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtCantidad")).setText("3");
            ((JButton) Pantalla.campo(pantalla, "btnGuardar")).doClick();
            return null;
        });
        // The same invoice now has exactly one row with quantity 3.
        assertEquals(1, pedidos());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
