/*
 * Checks that adding a product to the oxygen order puts one row in the order table. That row
 * carries the product's code, its current stock and the quantity asked. Setup writes a supplier, a
 * product and a stock row of 4 units in deposit 0. The test fires the window-opened event, locates
 * the product, enters 6 and adds it. It reads the code from column 0, the stock from column 5 and
 * the quantity from column 6.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormPedidoOxigenTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // the screen lists the suppliers
        Dialogos.sql("insert into proveedores (prov_cod, prov_descr, prov_direc, prov_telef) values (977121, 'PROV DLGX', 'CALLE 4', '0984')");
        // pro_codori is the code the screen searches by and the cleanup deletes by.
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_coststo) values (977121, '977120001', 'TUBO OXIGENO DLGX', 0, 500)");
        // The stock of 4 differs from the quantity 6 asked below, so the stock and quantity
        // columns cannot be mistaken for each other.
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_deposito, sto_borrado) values (977121, '977120001', 4, '0', 0, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        // Stock rows go first, then the product, then the supplier.
        Dialogos.sql("delete from depstock where sto_codprod = '977120001'");
        Dialogos.sql("delete from productos where pro_codori = '977120001'");
        Dialogos.sql("delete from proveedores where prov_cod = 977121");
    }

    /** The order lists the product with its stock and the quantity asked (the test stops before printing). */
    @Test
    void elProductoPedidoEntraEnLaLista() throws Exception {
        FormPedidoOxigen p = Pantalla.abrir("View.FormPedidoOxigen");
        JTable tabla = Pantalla.campo(p, "tabla1");
        Dialogos.enEdt(() -> {
            // The window-opened event is dispatched by hand so that whatever the screen does on
            // opening runs before the product is located.
            p.dispatchEvent(new WindowEvent(p, WindowEvent.WINDOW_OPENED));
            // The product is located by its code before the quantity is typed and added.
            p.locProducto("977120001", 0, "");
            ((JTextField) Pantalla.campo(p, "txtCantidad")).setText("6");
            ((JButton) Pantalla.campo(p, "btnAgregar")).doClick();
            return null;
        });
        assertEquals(1, tabla.getRowCount());
        assertEquals("977120001", tabla.getValueAt(0, 0).toString().trim());
        assertEquals("6", tabla.getValueAt(0, 6).toString().trim());
        // The stock cell holds formatted text, so cambNumero turns it back into a number before
        // comparing.
        assertEquals(4.0, new Util.utGen().cambNumero(tabla.getValueAt(0, 5).toString()), 0.001);
        p.dispose();
    }
}
