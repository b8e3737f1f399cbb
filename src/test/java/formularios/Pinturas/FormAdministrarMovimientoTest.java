/*
 * Sets up a paint product with prp_stock 10 and three stock rows under its id ID: 10 at location 1
 * and 0 at locations 2 and 3. The test picks the product in the search dialog opened from
 * btnBuscar, then saves two splits with repartir, and cantidad reads each location back from the
 * database.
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
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Stock by location of a paint product: found with FormBuscadorControlMovimiento, the split is saved unless it exceeds the global stock. */
class FormAdministrarMovimientoTest {

    /**
     * Used both as prp_cod and as ms_idpro, so borrar can clear both tables by this one value.
     */
    static final int ID = 990701;

    @BeforeEach
    void cargar() throws Exception {
        borrar();
        Dialogos.sql("insert into productos_pintura (prp_cod, prp_codigo, prp_descripcion, prp_stock, prp_borrado) values (?, 'PRLINMOV', 'ESMALTE PRUEBA LINEAS', 10, 0)", ID);
        for (int u = 1; u <= 3; u++) {
            Dialogos.sql("insert into movimiento_stock (ms_codproducto, ms_cantidad, ms_ubicacion, ms_idpro, ms_borrado) values ('PRLINMOV', ?, ?, ?, 0)", u == 1 ? 10.0 : 0.0, u, ID);
        }
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from movimiento_stock where ms_idpro = ?", ID);
        Dialogos.sql("delete from productos_pintura where prp_cod = ?", ID);
    }

    private static double cantidad(int ubicacion) throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select ms_cantidad from movimiento_stock where ms_idpro = " + ID + " and ms_ubicacion = " + ubicacion)) {
            rs.next();
            return rs.getDouble(1);
        }
    }

    /**
     * Fills the deposit, laboratory, showroom and move fields and presses save. As the asserts
     * show, dep, lab and show land in locations 1, 2 and 3.
     */
    private static void repartir(Window pantalla, String dep, String lab, String show, String mov) throws Exception {
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtDeposito")).setText(dep);
            ((JTextField) Pantalla.campo(pantalla, "txtLaboratorio")).setText(lab);
            ((JTextField) Pantalla.campo(pantalla, "txtShowRoom")).setText(show);
            ((JTextField) Pantalla.campo(pantalla, "txtMovimiento")).setText(mov);
            ((JButton) Pantalla.campo(pantalla, "btnGuardar")).doClick();
            return null;
        });
    }

    @Test
    void guardaElRepartoSinSuperarElStockGlobal() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.Pinturas.FormAdministrarMovimiento");
        JButton buscar = Pantalla.campo(pantalla, "btnBuscar");
        FormBuscadorControlMovimiento b = Dialogos.abrirDesde(buscar::doClick, FormBuscadorControlMovimiento.class);
        Dialogos.elegirPrimero(b, "PRLINMOV");
        // Picking the first match loads the product id into txtId. trim drops any surrounding
        // spaces before the comparison.
        assertEquals(String.valueOf(ID), ((JTextField) Pantalla.campo(pantalla, "txtId")).getText().trim());
        Pantalla.avisos.clear();
        // 6 + 3 + 3 = 12 with a move of 12, which is above the global stock of 10, so the split is
        // refused and location 1 stays at 10.
        repartir(pantalla, "6", "3", "3", "12");
        assertTrue(Pantalla.avisos.contains("EL STOCK MOVIMIENTO SUPERA AL STOCK GLOBAL"));
        assertEquals(10, cantidad(1));
        // 4 + 3 + 3 = 10 equals the global stock, so the split is saved and each location takes
        // its field's value.
        repartir(pantalla, "4", "3", "3", "10");
        assertEquals(4, cantidad(1));
        assertEquals(3, cantidad(2));
        assertEquals(3, cantidad(3));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
