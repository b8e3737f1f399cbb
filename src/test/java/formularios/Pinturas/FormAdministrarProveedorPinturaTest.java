/*
 * Checks that choosing a supplier in the search and saving it updates that row rather than adding
 * another. The test inserts the supplier itself, finds it by a name prefix, edits its observation
 * field and then reads the table back. borrar removes every supplier whose name starts with PRUEBA
 * LINEAS.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Paint suppliers: the search (FormBuscadorProveedorPintura) loads one, and saving modifies it. */
class FormAdministrarProveedorPinturaTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from proveedor_pintura where prr_nombre like 'PRUEBA LINEAS%'");
    }

    @Test
    void buscaYModificaElProveedor() throws Exception {
        Dialogos.sql("insert into proveedor_pintura (prr_ruc, prr_nombre, prr_observacion, prr_borrado) values ('800-1', 'PRUEBA LINEAS PINTURERIA', 'VIEJA', 0)");
        Window pantalla = Pantalla.abrir("formularios.Pinturas.FormAdministrarProveedorPintura");
        JButton buscar = Pantalla.campo(pantalla, "btnBuscar");
        FormBuscadorProveedorPintura b = Dialogos.abrirDesde(buscar::doClick, FormBuscadorProveedorPintura.class);
        // The search text is a prefix of the inserted name.
        Dialogos.elegirPrimero(b, "PRUEBA LINEAS PINT");
        Dialogos.enEdt(() -> {
            // trim drops any surrounding spaces before the name is compared.
            assertEquals("PRUEBA LINEAS PINTURERIA", ((JTextField) Pantalla.campo(pantalla, "txtPrr_nombre")).getText().trim());
            ((JTextField) Pantalla.campo(pantalla, "txtPrr_observacion")).setText("NUEVA");
            ((JButton) Pantalla.campo(pantalla, "btnGuardar")).doClick();
            return null;
        });
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select prr_observacion, count(*) over () from proveedor_pintura where prr_nombre = 'PRUEBA LINEAS PINTURERIA'")) {
            rs.next();
            assertEquals("NUEVA", rs.getString(1).trim());
            assertEquals(1, rs.getInt(2));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
