/*
 * Adds a paint product through the editor opened by the search screen's jButton5, then checks the
 * product row and its stock rows in the database, and finally checks that a second product with
 * the same code is refused. cargar fills code, txt0 and txt3 and presses save. antes and borrar
 * clear the product and stock rows for code PRLINNUEVO around the test.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/**
 * Paint product search: its add button opens AdministrarProductosPinturas with the stock locked; a
 * new product is saved with its three stock locations, and a repeated barcode is refused.
 */
class FormBuscadorPinturasTest {

    @BeforeEach
    void antes() throws Exception {
        borrar();
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from movimiento_stock where ms_codproducto = 'PRLINNUEVO'");
        Dialogos.sql("delete from productos_pintura where prp_codigo = 'PRLINNUEVO'");
    }

    private static void cargar(Window editor, String codigo) throws Exception {
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(editor, "txtCodigo")).setText(codigo);
            ((JTextField) Pantalla.campo(editor, "txt0")).setText("LACA PRUEBA LINEAS");
            ((JTextField) Pantalla.campo(editor, "txt3")).setText("25.000");
            ((JButton) Pantalla.campo(editor, "btnGuardar")).doClick();
            return null;
        });
    }

    @Test
    void agregaElProductoConSusUbicaciones() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.Pinturas.FormBuscadorPinturas");
        JButton agregar = Pantalla.campo(pantalla, "jButton5");
        AdministrarProductosPinturas editor = Dialogos.abrirDesde(agregar::doClick, AdministrarProductosPinturas.class);
        assertFalse(((JTextField) Pantalla.campo(editor, "txt1")).isEditable());
        cargar(editor, "PRLINNUEVO");
        // Waits until the editor has closed after the save; only then is the database read.
        Dialogos.esperarCierre(editor);
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select p.prp_compra, (select count(*) from movimiento_stock m where m.ms_idpro = p.prp_cod) from productos_pintura p where p.prp_codigo = 'PRLINNUEVO'")) {
            rs.next();
            assertEquals(25000, rs.getDouble(1));
            assertEquals(3, rs.getInt(2));
        }
        // A fresh editor from the same button gets the same code. It is disposed explicitly below.
        AdministrarProductosPinturas otro = Dialogos.abrirDesde(agregar::doClick, AdministrarProductosPinturas.class);
        Pantalla.avisos.clear();
        cargar(otro, "PRLINNUEVO");
        org.junit.jupiter.api.Assertions.assertTrue(Pantalla.avisos.contains("EL CÓDIGO YA EXISTE"));
        Dialogos.enEdt(() -> { otro.dispose(); pantalla.dispose(); return null; });
    }
}
