/*
 * Checks the spare-parts admin screen end to end. A shelf and a part on it are inserted, the part
 * is picked through the search dialog opened from the screen, and it is then edited to a new sale
 * price and saved. Finally the stored row is read back. Only teardown removes the rows, keyed by
 * part code and shelf id.
 */
package formularios.Repuestos;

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

/** Spare parts: the product search (FormBuscadorProRepuesto) loads the part, MODIFICAR and GUARDAR store the new price. */
class AdministrarProductosRepuestoTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from productos_repuesto where prr_codigo = 'PRLINREP1'");
        Dialogos.sql("delete from ubicacion_repuesto where ubr_id = 990701");
    }

    @Test
    void buscaYModificaElRepuesto() throws Exception {
        Dialogos.sql("insert into ubicacion_repuesto (ubr_id, ubr_nombre, ubr_borrado) values (990701, 'ESTANTE PRUEBA', 0)");
        // prr_cod is computed inside the insert as the highest existing code plus one, which is 1
        // on an empty table, so the part takes a code not already present.
        Dialogos.sql("insert into productos_repuesto (prr_cod, prr_codigo, prr_descripcion, prr_stock, prr_compra, prr_venta1, prr_borrado, prr_ubicacion) "
                + "values ((select coalesce(max(prr_cod), 0) + 1 from productos_repuesto), 'PRLINREP1', 'PASTILLA PRUEBA LINEAS', 7, 10000, 15000, 0, 990701)");
        Window pantalla = Pantalla.abrir("formularios.Repuestos.AdministrarProductosRepuesto");
        JButton buscar = Pantalla.campo(pantalla, "jButton5");
        // jButton5 opens the search dialog, and choosing its first row matching PRLINREP1 should
        // load the part into the screen's fields.
        FormBuscadorProRepuesto b = Dialogos.abrirDesde(buscar::doClick, FormBuscadorProRepuesto.class);
        Dialogos.elegirPrimero(b, "PRLINREP1");
        // All edits run in one event-thread task in the order a user would follow: MODIFICAR
        // first, then the new values, GUARDAR last.
        Dialogos.enEdt(() -> {
            assertEquals("PASTILLA PRUEBA LINEAS", ((JTextField) Pantalla.campo(pantalla, "txtDescripcion")).getText().trim());
            ((JButton) Pantalla.campo(pantalla, "btnModificar")).doClick();
            ((JTextField) Pantalla.campo(pantalla, "txtVenta1")).setText("18.000");
            ((javax.swing.JComboBox<?>) Pantalla.campo(pantalla, "cmbEstado")).setSelectedIndex(1);
            ((JButton) Pantalla.campo(pantalla, "btnGuardar")).doClick();
            return null;
        });
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select prr_venta1, prr_stock from productos_repuesto where prr_codigo = 'PRLINREP1'")) {
            rs.next();
            // The recorded messages serve as the failure text, so a refused save shows why. The
            // stock of 7 must be unchanged because only the price was edited.
            assertEquals(18000, rs.getDouble(1), String.valueOf(Pantalla.avisos));
            assertEquals(7, rs.getDouble(2));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
