/*
 * Checks that saving commission rates on ComisionVenta stores a new row that is left as the only
 * active one. Before each test it records the ids of the active rows and the highest id. After the
 * test it deletes every row above that id and sets the recorded rows active again, because the
 * test expects the save to leave only its own row active. Rates are typed with a decimal comma.
 */
package formularios.PreVentas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class ComisionVentaTest {

    /**
     * These are the ids active before the test, to be set back to com_borrado = 0 afterwards.
     */
    private final List<Integer> activas = new ArrayList<>();
    /**
     * This is the highest com_id before the test; coalesce makes it 0 when the table is empty.
     */
    private int maximo;

    @BeforeEach
    void guardarActivas() throws Exception {
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select com_id from comisiones_ventas where com_borrado = 0")) {
            while (rs.next()) {
                activas.add(rs.getInt(1));
            }
        }
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select coalesce(max(com_id),0) from comisiones_ventas")) {
            rs.next();
            maximo = rs.getInt(1);
        }
    }

    @AfterEach
    void restaurar() throws Exception {
        // Rows above maximo are the ones the test created.
        Dialogos.sql("delete from comisiones_ventas where com_id > ?", maximo);
        for (int id : activas) {
            Dialogos.sql("update comisiones_ventas set com_borrado = 0 where com_id = ?", id);
        }
    }

    /** Saving the commission rates leaves the new row as the only active one, with the rates typed. */
    @Test
    void laComisionNuevaQuedaComoUnicaActiva() throws Exception {
        ComisionVenta pantalla = Pantalla.abrir("formularios.PreVentas.ComisionVenta");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtRecimpdentro")).setText("1,50");
            ((JTextField) Pantalla.campo(pantalla, "txtRecimpfuera")).setText("2,00");
            ((JTextField) Pantalla.campo(pantalla, "txtUsodentro")).setText("0,75");
            ((JTextField) Pantalla.campo(pantalla, "txtUsofuera")).setText("1,00");
            ((JButton) Pantalla.campo(pantalla, "btnGuardar")).doClick();
            return null;
        });
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select com_recimpdentro, com_usodentro, com_moneda from comisiones_ventas where com_borrado = 0")) {
            assertTrue(rs.next());
            // "1,50" is stored as 1.5 and "0,75" as 0.75.
            assertEquals(1.5, rs.getDouble(1), 0.001);
            assertEquals(0.75, rs.getDouble(2), 0.001);
            // A second active row would fail here.
            assertEquals(false, rs.next());
        }
        pantalla.dispose();
    }
}
