/*
 * Checks FormInvSimple4precios saving a new product and refusing one that the database rejects.
 * One method clears both test codes before and after every test. Each test fills the fields inside
 * enEdt, clicks GRABAR and then checks the database; the second test also checks the warnings
 * collected in Pantalla.avisos.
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

class FormInvSimple4preciosTest {

    /**
     * With both annotations on one method, cleanup runs before each test and again after it.
     */
    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from historial_producto where hp_codprod = 'W20INV4P'");
        Dialogos.sql("delete from depstock where sto_codprod = 'W20INV4P'");
        Dialogos.sql("delete from productos where pro_codori = 'W20INV4P'");
        Dialogos.sql("delete from historial_producto where hp_codprod = 'W45INV4P'");
        Dialogos.sql("delete from depstock where sto_codprod = 'W45INV4P'");
        Dialogos.sql("delete from productos where pro_codori = 'W45INV4P'");
    }

    /** GRABAR saves the new product with its four prices. */
    @Test
    void grabaElProductoNuevo() throws Exception {
        FormInvSimple4precios p = Pantalla.abrir("View.FormInvSimple4precios");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(p, "txtCodbarra")).setText("W20INV4P");
            ((JTextField) Pantalla.campo(p, "txtDescripcion")).setText("PINZA W20");
            ((JTextField) Pantalla.campo(p, "txtPrecio")).setText("25.000,00");
            ((JButton) Pantalla.campo(p, "btnGrabar")).doClick();
            return null;
        });
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(
                "select trim(pro_detalle), pro_venta2 from productos where pro_codori = 'W20INV4P'")) {
            rs.next();
            assertEquals("PINZA W20", rs.getString(1));
            // The price typed in txtPrecio is read back from pro_venta2.
            assertEquals(25000, rs.getDouble(2), 0.001);
        }
        p.dispose();
    }

    /** A new product the database refuses (a description longer than its column) leaves no history or stock behind. */
    @Test
    void elProductoRechazadoNoDejaHistorialNiStock() throws Exception {
        FormInvSimple4precios p = Pantalla.abrir("View.FormInvSimple4precios");
        // Warnings are cleared after opening, so only those from this save are checked.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(p, "txtCodbarra")).setText("W45INV4P");
            ((JTextField) Pantalla.campo(p, "txtDescripcion")).setText("TORNILLO HEXAGONAL ".repeat(15));
            ((JTextField) Pantalla.campo(p, "txtCantStock")).setText("5");
            ((JButton) Pantalla.campo(p, "btnGrabar")).doClick();
            return null;
        });
        // The warnings list is printed on failure.
        assertTrue(Pantalla.avisos.toString().contains("Error al grabar producto!!"), Pantalla.avisos.toString());
        assertEquals("0", DatosView.uno("select count(*) from historial_producto where hp_codprod = 'W45INV4P'"));
        assertEquals("0", DatosView.uno("select count(*) from depstock where sto_codprod = 'W45INV4P'"));
        p.dispose();
    }
}
