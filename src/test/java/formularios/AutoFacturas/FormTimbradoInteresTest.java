/*
 * Tests for the interest-invoice stamp form. Each test types a stamp, first and last invoice
 * numbers and possibly a date, clicks jButton5 (AGREGAR), and then checks the timbrado_interes
 * table, the static list model and the messages. In this table timi_activo 0 marks the active
 * stamp, and saving a new stamp is expected to leave it as the only active one. For that reason
 * the ids active before each test are recorded and made active again afterwards, once the test
 * stamps have been deleted.
 */
package formularios.AutoFacturas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

import com.toedter.calendar.JDateChooser;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormTimbradoInteresTest {

    /**
     * JUnit creates a new instance for each test method by default, so this list only holds the
     * ids read before the current test.
     */
    private final List<Integer> activos = new ArrayList<>();

    @BeforeEach
    void guardarActivos() throws Exception {
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select timi_id from timbrado_interes where timi_activo = 0")) {
            while (rs.next()) {
                activos.add(rs.getInt(1));
            }
        }
    }

    @AfterEach
    void restaurar() throws Exception {
        // Test stamps are deleted first, and only then are the recorded ids set back to
        // timi_activo 0. This undoes any deactivation caused by saving a new stamp.
        Dialogos.sql("delete from timbrado_interes where timi_timbrado in ('98219997', '98219998', '98219999', '99370036')");
        for (int id : activos) {
            Dialogos.sql("update timbrado_interes set timi_activo = 0 where timi_id = ?", id);
        }
    }

    /** A new stamp (timbrado) for interest invoices is stored as the only active one of this terminal and listed. */
    @Test
    void elTimbradoNuevoQuedaActivo() throws Exception {
        FormTimbradoInteres pantalla = Pantalla.abrir("formularios.AutoFacturas.FormTimbradoInteres");
        Dialogos.enEdt(() -> {
            // The form is shown before typing, and the next empty enEdt call only waits its turn
            // on the event thread, letting the events queued by showing the window run first.
            pantalla.setVisible(true);
            return null;
        });
        Dialogos.enEdt(() -> null);
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "tXtTimbrado")).setText("98219999");
            ((JFormattedTextField) Pantalla.campo(pantalla, "txtInicioFactura")).setText("001-001-0000001");
            ((JFormattedTextField) Pantalla.campo(pantalla, "txtFin")).setText("001-001-0001000");
            ((JButton) Pantalla.campo(pantalla, "jButton5")).doClick();
            return null;
        });
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select timi_activo, timi_numeroini, timi_numerofin, timi_sucursal from timbrado_interes where timi_timbrado = '98219999'")) {
            assertTrue(rs.next(), Pantalla.avisos.toString());
            assertEquals(0, rs.getInt(1));
            // The start and end columns hold only the last segment of the invoice numbers, so
            // 001-001-0000001 stores 1 and 001-001-0001000 stores 1000. The first two segments are
            // stored as "001-001-" in timi_sucursal.
            assertEquals(1, rs.getInt(2));
            assertEquals(1000, rs.getInt(3));
            assertEquals("001-001-", rs.getString(4).trim());
        }
        // Row 0 of the static list model is expected to be the newest stamp, with the stamp number
        // in column 1 and the status text in column 7.
        assertEquals("98219999", FormTimbradoInteres.modelo.getValueAt(0, 1).toString().trim());
        assertEquals("ACTIVO", FormTimbradoInteres.modelo.getValueAt(0, 7));
        pantalla.dispose();
    }

    /** With the first invoice left blank AGREGAR asks to check it and stores nothing. */
    @Test
    void laFacturaInicialEnBlancoNoGraba() throws Exception {
        FormTimbradoInteres pantalla = Pantalla.abrir("formularios.AutoFacturas.FormTimbradoInteres");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "tXtTimbrado")).setText("98219997");
            ((JFormattedTextField) Pantalla.campo(pantalla, "txtFin")).setText("001-001-0001000");
            ((JButton) Pantalla.campo(pantalla, "jButton5")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Verifique inicio de factura"), Pantalla.avisos.toString());
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select count(*) from timbrado_interes where timi_timbrado = '98219997'")) {
            rs.next();
            assertEquals(0, rs.getInt(1));
        }
        pantalla.dispose();
    }

    /** With the start date cleared AGREGAR asks to check it and stores nothing. */
    @Test
    void laFechaDesdeVaciaNoGraba() throws Exception {
        FormTimbradoInteres pantalla = Pantalla.abrir("formularios.AutoFacturas.FormTimbradoInteres");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "tXtTimbrado")).setText("99370036");
            ((JFormattedTextField) Pantalla.campo(pantalla, "txtInicioFactura")).setText("001-001-0000001");
            ((JFormattedTextField) Pantalla.campo(pantalla, "txtFin")).setText("001-001-0001000");
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesde")).setDate(null);
            ((JButton) Pantalla.campo(pantalla, "jButton5")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Verifique fecha desde"), Pantalla.avisos.toString());
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select count(*) from timbrado_interes where timi_timbrado = '99370036'")) {
            rs.next();
            assertEquals(0, rs.getInt(1));
        }
        pantalla.dispose();
    }

    /** Each stamp gets its own number: after two stamps the list shows the newer one first, as the active one. */
    @Test
    void elUltimoTimbradoVaPrimero() throws Exception {
        FormTimbradoInteres pantalla = Pantalla.abrir("formularios.AutoFacturas.FormTimbradoInteres");
        // The two stamps are saved in this order, so 98219999 is the newer one. The list must show
        // it first as ACTIVO, with 98219998 in the next row.
        for (String timbrado : new String[] {"98219998", "98219999"}) {
            Dialogos.enEdt(() -> {
                ((JTextField) Pantalla.campo(pantalla, "tXtTimbrado")).setText(timbrado);
                ((JFormattedTextField) Pantalla.campo(pantalla, "txtInicioFactura")).setText("001-001-0000001");
                ((JFormattedTextField) Pantalla.campo(pantalla, "txtFin")).setText("001-001-0001000");
                ((JButton) Pantalla.campo(pantalla, "jButton5")).doClick();
                return null;
            });
        }
        assertEquals("98219999", FormTimbradoInteres.modelo.getValueAt(0, 1).toString().trim());
        assertEquals("ACTIVO", FormTimbradoInteres.modelo.getValueAt(0, 7));
        assertEquals("98219998", FormTimbradoInteres.modelo.getValueAt(1, 1).toString().trim());
        pantalla.dispose();
    }
}
