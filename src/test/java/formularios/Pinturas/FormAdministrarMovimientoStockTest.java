/*
 * Checks the stock move form against three movimiento_stock rows for code PRLINMS: location 1
 * holds 10 and locations 2 and 3 hold 1 each. The form is constructed directly, given its product
 * and origin through the static pasarID, and driven inside one Dialogos.enEdt block. cantidad then
 * reads the stored quantity of each location straight from the database.
 */
package formularios.Pinturas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/**
 * The stock move the paint stock list opens with T (FormAdministrarMovimientoStock): the quantity
 * leaves the origin and reaches the destination; more than the origin holds is refused.
 */
class FormAdministrarMovimientoStockTest {

    @BeforeEach
    void cargar() throws Exception {
        borrar();
        // u == 1 gives 10.0 and the others 1.0. ms_idpro 990708 is stored, but cleanup matches by
        // product code.
        for (int u = 1; u <= 3; u++) {
            Dialogos.sql("insert into movimiento_stock (ms_codproducto, ms_cantidad, ms_ubicacion, ms_idpro, ms_borrado) values ('PRLINMS', ?, ?, 990708, 0)", u == 1 ? 10.0 : 1.0, u);
        }
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from movimiento_stock where ms_codproducto = 'PRLINMS'");
    }

    /**
     * Expects exactly one row per location. The result of rs.next() is not checked, so a missing
     * row fails inside getDouble.
     */
    private static double cantidad(int ubicacion) throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select ms_cantidad from movimiento_stock where ms_codproducto = 'PRLINMS' and ms_ubicacion = " + ubicacion)) {
            rs.next();
            return rs.getDouble(1);
        }
    }

    @Test
    void mueveEntreUbicacionesSinPasarElStock() throws Exception {
        FormAdministrarMovimientoStock movi = new FormAdministrarMovimientoStock(null, false);
        Dialogos.enEdt(() -> {
            FormAdministrarMovimientoStock.pasarID("PRLINMS", "DEPOSITO");
            ((JComboBox<?>) Pantalla.campo(movi, "cmbDestino")).setSelectedIndex(1);
            Pantalla.avisos.clear();
            ((JTextField) Pantalla.campo(movi, "txtCantidad")).setText("11");
            ((JButton) Pantalla.campo(movi, "btnGuardar")).doClick();
            // 11 is more than the 10 held at the origin, so the save is refused with this message.
            assertTrue(Pantalla.avisos.contains("STOCK INSUFICIENTE EN DEPOSITO"));
            ((JTextField) Pantalla.campo(movi, "txtCantidad")).setText("4");
            ((JButton) Pantalla.campo(movi, "btnGuardar")).doClick();
            return null;
        });
        // 10 - 4 = 6 remains at the origin, 1 + 4 = 5 reaches location 2, and location 3 keeps 1.
        // Had the refused 11 been written, location 1 would not read 6.
        assertEquals(6, cantidad(1));
        assertEquals(5, cantidad(2));
        assertEquals(1, cantidad(3));
        Dialogos.enEdt(() -> { movi.dispose(); return null; });
    }
}
