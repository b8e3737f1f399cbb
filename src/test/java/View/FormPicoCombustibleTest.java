/*
 * Checks that a new fuel pump is saved together with its product. Setup writes one product. The
 * test clicks add, types a description, locates the product and saves. It expects the success
 * notice and a p_combustible row whose pc_referencia is the product's pro_codori. Cleanup matches
 * pumps by the 'PICO DLGC' prefix, so every pump the test made is removed.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

class FormPicoCombustibleTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado) values (977101, '977100001', 'NAFTA DLGC 95', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from p_combustible where pc_descripcion like 'PICO DLGC%'");
        Dialogos.sql("delete from productos where pro_codori = '977100001'");
    }

    /** A new pump is saved with the fuel (product) it dispenses. */
    @Test
    void elPicoSeGrabaConSuCombustible() throws Exception {
        FormPicoCombustible p = Pantalla.abrir("View.FormPicoCombustible");
        // Cleared so the success notice checked below comes from this save.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(p, "jBtnAgregar")).doClick();
            ((JTextField) Pantalla.campo(p, "jTxtDescripcion")).setText("PICO DLGC 1");
            // The product is located after the description and before saving, so the save includes
            // it.
            p.locProducto("977100001", 0, "");
            ((JButton) Pantalla.campo(p, "jBtnGrabar")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Elemento grabado satisfactoriamente"), Pantalla.avisos.toString());
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select pc_referencia from p_combustible where pc_descripcion = 'PICO DLGC 1'")) {
            assertTrue(rs.next());
            // trim() makes the comparison ignore surrounding spaces in the stored reference.
            assertEquals("977100001", rs.getString(1).trim());
        }
        p.dispose();
    }
}
