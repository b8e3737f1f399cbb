/*
 * Registers a recipe through FormRecetaPintura, opened from btnAñadir on the recipe list, and
 * reads the stored header and lines back. The static pasarIDProductoFinal and pasarReceta hand the
 * form the final product and each material, and the whole flow runs in one Dialogos.enEdt block.
 * borrar deletes the lines and then the header of any recipe for PRLINFIN.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

/** Recipes: REGISTRAR opens FormRecetaPintura; a recipe needs its final product and materials, and saves header and lines with the total. */
class FormListadoRecetasTest {

    @AfterEach
    void borrar() throws Exception {
        // Lines are found through their header's id, so they must be deleted before the header.
        Dialogos.sql("delete from receta_pinturadet where rdet_idcab in (select rcab_id from receta_pinturacab where rcab_idproducto = 'PRLINFIN')");
        Dialogos.sql("delete from receta_pinturacab where rcab_idproducto = 'PRLINFIN'");
    }

    @Test
    void registraLaRecetaConSusLineas() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.Pinturas.FormListadoRecetas");
        JButton registrar = Pantalla.campo(pantalla, "btnAñadir");
        FormRecetaPintura receta = Dialogos.abrirDesde(registrar::doClick, FormRecetaPintura.class);
        Dialogos.enEdt(() -> {
            Pantalla.avisos.clear();
            ((JButton) Pantalla.campo(receta, "btnGuardar")).doClick();
            // Saving with no final product chosen only gives this warning.
            assertTrue(Pantalla.avisos.contains("SELECCIONE EL PRODUCTO FINAL"));
            FormRecetaPintura.pasarIDProductoFinal("PRLINFIN", "PINTURA FINAL PRUEBA");
            ((JTextField) Pantalla.campo(receta, "txtCantidad")).setText("2");
            // Prices use a dot for thousands and a comma for decimals, so "1.500,00" is 1500.
            FormRecetaPintura.pasarReceta("PRLINBASE", "BASE PRUEBA", "1.500,00", "1,00");
            ((JTextField) Pantalla.campo(receta, "txtCantidadIng")).setText("4");
            ((JButton) Pantalla.campo(receta, "btnAgregar")).doClick();
            // Lines so far: 4 × 1500 = 6000, and this one adds 2 × 500 = 1000.
            FormRecetaPintura.pasarReceta("PRLINTINTE", "TINTE PRUEBA", "500,00", "1,00");
            ((JTextField) Pantalla.campo(receta, "txtCantidadIng")).setText("2");
            ((JButton) Pantalla.campo(receta, "btnAgregar")).doClick();
            ((JButton) Pantalla.campo(receta, "btnGuardar")).doClick();
            return null;
        });
        // A successful save closes the form; the database is read only after it has closed.
        Dialogos.esperarCierre(receta);
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select c.rcab_total, c.rcab_cantidad, count(d.rdet_id), sum(d.rdet_total) from receta_pinturacab c "
                + "join receta_pinturadet d on d.rdet_idcab = c.rcab_id where c.rcab_idproducto = 'PRLINFIN' group by c.rcab_id")) {
            assertTrue(rs.next());
            // Header total 6000 + 1000 = 7000 equals the sum of the two line totals, and
            // rcab_cantidad is the 2 typed in txtCantidad.
            assertEquals(7000, rs.getDouble(1));
            assertEquals(2, rs.getDouble(2));
            assertEquals(2, rs.getInt(3));
            assertEquals(7000, rs.getDouble(4));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
