/*
 * Sets up one product with two productions, one unsold (pcab_vendido 0) and one sold, and checks
 * the production search on it. buscar fills the table. btnSeleccionar is pressed first with no row
 * selected and then with row 0 selected, and getIdProduccion returns the chosen production's id.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Productions to sell: lists the unsold productions of a product; choosing one hands its id; choosing none is refused. */
class FormBuscadorProducionVentaTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from produccion_cab where pcab_codproducto = 'PRLINPV'");
        Dialogos.sql("delete from productos_pintura where prp_codigo = 'PRLINPV'");
    }

    @Test
    void eligeUnaProduccionNoVendida() throws Exception {
        Dialogos.sql("insert into productos_pintura (prp_cod, prp_codigo, prp_descripcion, prp_borrado) values (990705, 'PRLINPV', 'PINTURA PRODUCIDA PRUEBA', 0)");
        Dialogos.sql("insert into produccion_cab (pcab_codproducto, pcab_fecha, pcab_cantidad, pcab_total, pcab_vendido, pcab_borrado) values ('PRLINPV', '01/12/2026', 3, 9000, 0, 0)");
        Dialogos.sql("insert into produccion_cab (pcab_codproducto, pcab_fecha, pcab_cantidad, pcab_total, pcab_vendido, pcab_borrado) values ('PRLINPV', '01/12/2026', 5, 9000, 1, 0)");
        // pcab_id is not set by the inserts, so the unsold row's id is read back before the screen
        // opens, for the final comparison.
        int id;
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select pcab_id from produccion_cab where pcab_codproducto = 'PRLINPV' and pcab_vendido = 0")) {
            rs.next();
            id = rs.getInt(1);
        }
        FormBuscadorProducionVenta pantalla = Pantalla.abrir("formularios.Pinturas.FormBuscadorProducionVenta");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        Dialogos.enEdt(() -> {
            pantalla.buscar("PRLINPV");
            // Only the unsold production is listed, so 1 row out of the 2 inserted.
            assertEquals(1, tabla.getRowCount());
            Pantalla.avisos.clear();
            ((JButton) Pantalla.campo(pantalla, "btnSeleccionar")).doClick();
            assertTrue(Pantalla.avisos.contains("Favor seleccionar fila !"));
            tabla.setRowSelectionInterval(0, 0);
            ((JButton) Pantalla.campo(pantalla, "btnSeleccionar")).doClick();
            return null;
        });
        // Read after the enEdt block returns, so the second button press has already run.
        assertEquals(id, pantalla.getIdProduccion());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
