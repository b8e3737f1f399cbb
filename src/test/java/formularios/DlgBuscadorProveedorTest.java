/*
 * Checks that a supplier chosen in DlgBuscadorProveedor, opened from the search button of
 * AbmProveedores, is returned by number and loaded into the form's code and name fields. One
 * supplier with number 99001 is seeded and deleted afterwards.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class DlgBuscadorProveedorTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from proveedores where prov_cod = 99001");
    }

    /** The supplier ABM (origen 1) gets the whole chosen supplier through VisualizarProveedor. */
    @Test
    void elProveedorElegidoSeMuestraEnAbmProveedores() throws Exception {
        Dialogos.sql("insert into proveedores (prov_cod, prov_descr, prov_ruc, prov_telef) values (99001, 'DISTRIBUIDORA XILOFONO', '80012345', '021555')");
        // The form is built with a null argument rather than opened through Pantalla.abrir.
        AbmProveedores pantalla = Dialogos.enEdt(() -> new AbmProveedores(null));
        JButton btn = Pantalla.campo(pantalla, "btnBuscar");
        DlgBuscadorProveedor buscar = Dialogos.abrirDesde(btn::doClick, DlgBuscadorProveedor.class);
        Dialogos.elegirPrimero(buscar, "xilofono");
        // Unlike the product search, getCodigo here returns the numeric prov_cod, which the form
        // then shows as text.
        assertEquals(99001, buscar.getCodigo());
        assertEquals("99001", ((JTextField) Pantalla.campo(pantalla, "jTxtCodigo")).getText());
        assertEquals("DISTRIBUIDORA XILOFONO", ((JTextField) Pantalla.campo(pantalla, "jTxtNombre")).getText());
        pantalla.dispose();
    }
}
