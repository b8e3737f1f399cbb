/*
 * Checks that choosing a recipe in FormBuscadorRecetas, opened from the production screen's search
 * button, copies the recipe's product code and database id into the screen's static fields. The
 * recipe row is inserted first and its id read back, and then the first finder row matching the
 * product code is chosen. Cleanup runs after the test only and deletes by product code.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Paint production: the recipe chosen in FormBuscadorRecetas sets the final product, its recipe id and quantity. */
class FormProduccionPinturaTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from receta_pinturacab where rcab_idproducto = 'PRLINPROD'");
    }

    @Test
    void laRecetaElegidaDefineElProductoFinal() throws Exception {
        Dialogos.sql("insert into receta_pinturacab (rcab_descripcion, rcab_borrado, rcab_cantidad, rcab_idproducto, rcab_total, rcab_recipiente) "
                + "values ('BARNIZ PRUEBA LINEAS', 0, 2, 'PRLINPROD', 5000, 0)");
        // rcab_id is not given in the insert, so it is read back by product code in order to
        // compare it with the screen.
        int id;
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select rcab_id from receta_pinturacab where rcab_idproducto = 'PRLINPROD'")) {
            rs.next();
            id = rs.getInt(1);
        }
        Window pantalla = Pantalla.abrir("formularios.Pinturas.FormProduccionPintura");
        JButton buscar = Pantalla.campo(pantalla, "btnBuscarProduccionFinal");
        FormBuscadorRecetas b = Dialogos.abrirDesde(buscar::doClick, FormBuscadorRecetas.class);
        // Picks the first finder row that matches the product code.
        Dialogos.elegirPrimero(b, "PRLINPROD");
        assertEquals("PRLINPROD", FormProduccionPintura.txtCodigoProdFinal.getText().trim());
        // txtPrp_id must receive the recipe's rcab_id, written as a string.
        assertEquals(String.valueOf(id), FormProduccionPintura.txtPrp_id.getText().trim());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
