/*
 * Checks that choosing a product in DlgBuscadorProducto, opened from FormConprodproveedor's
 * button, returns its pro_codori and fills the form's code field and detail label. One product
 * with pro_codigo 99001 is seeded and then removed afterwards by its pro_codori.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import View.FormConprodproveedor;
import soporte.Dialogos;
import soporte.Pantalla;

class DlgBuscadorProductoTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from productos where pro_codori = 'DLGA-001'");
    }

    /** FormConprodproveedor receives the chosen product's code in buscaProductos and shows its detail. */
    @Test
    void elProductoElegidoLlegaAlCaller() throws Exception {
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado) values (99001, 'DLGA-001', 'TORNILLO ZAFIRO 3MM', 0)");
        FormConprodproveedor pantalla = Pantalla.abrir("View.FormConprodproveedor");
        JButton btn = Pantalla.campo(pantalla, "btnVerprod");
        DlgBuscadorProducto buscar = Dialogos.abrirDesde(btn::doClick, DlgBuscadorProducto.class);
        // A lowercase part of the detail is enough to find the product.
        Dialogos.elegirPrimero(buscar, "zafiro");
        // The code handed back is pro_codori, not the numeric pro_codigo 99001.
        assertEquals("DLGA-001", buscar.getCodigo());
        assertEquals("DLGA-001", ((JTextField) Pantalla.campo(pantalla, "jTextFieldCodigoproductos")).getText());
        assertEquals("TORNILLO ZAFIRO 3MM", ((JLabel) Pantalla.campo(pantalla, "jLabelDetalleproductos")).getText());
        pantalla.dispose();
    }
}
