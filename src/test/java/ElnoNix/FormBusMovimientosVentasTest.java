/*
 * Drives the sales movement search screen end to end. A client and one confirmed sale are seeded
 * for February 2026, then the test searches for that sale and presses F5 on its row. It answers SI
 * in the notice and types an invoice number in the entry dialog. The number must then appear both
 * in the table and in the stored sale. Each dialog opens from an action in the previous one, so
 * the steps must run in this order.
 */
package ElnoNix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import CalvoFen.FIngresoFactura;
import Util.DialogoAviso;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormBusMovimientosVentasTest {

    @BeforeEach
    void datos() throws Exception {
        // Cleanup runs before inserting as well as after, so rows left by an aborted run do not
        // collide with the fixed codes.
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990441, '990441', 'LUCAS', 'FACTURA')");
        // The sale is unconfirmed-deleted flag 0 and confirmed flag 1, dated inside the searched
        // range, so the search can list it.
        Dialogos.sql("insert into ventaaceite_cab (vea_codigo, vea_borrado, vea_fecha, vea_cedula, vea_moneda, vea_total, vea_confirmado, vea_chasis) "
                + "values (990441, 0, '15/02/2026', '990441', 1, 175000, 1, 'CHFAC1')");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventaaceite_cab where vea_codigo = 990441");
        Dialogos.sql("delete from clientes where cli_cod = 990441");
    }

    /**
     * Depth-first search through the container tree that returns the first JButton whose text
     * equals texto exactly, or null if there is none. The caller clicks the result directly, so a
     * missing button fails with a NullPointerException.
     */
    private static JButton boton(Container c, String texto) {
        for (Component h : c.getComponents()) {
            if (h instanceof JButton && texto.equals(((JButton) h).getText())) {
                return (JButton) h;
            }
            if (h instanceof Container) {
                JButton b = boton((Container) h, texto);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** F5 on a maintenance sale asks for its invoice number and records it, marking the sale invoiced. */
    @Test
    void elNumeroDeFacturaIngresadoQuedaEnLaVenta() throws Exception {
        FormBusMovimientosVentas pantalla = Pantalla.abrir("ElnoNix.FormBusMovimientosVentas");
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtCliente")).setText("990441");
            ((JComboBox<?>) Pantalla.campo(pantalla, "jCestado")).setSelectedIndex(2);
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(f.parse("01/02/2026"));
            ((JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(f.parse("28/02/2026"));
            ((JButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            // Asserting inside the event-thread task checks the table right after the click,
            // before the row is selected for F5.
            assertEquals(1, tabla.getRowCount());
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        // F5 on the selected row opens a confirmation notice. Answering SI in it opens the invoice
        // entry dialog.
        DialogoAviso aviso = Dialogos.abrirDesde(() -> Dialogos.tecla(tabla, KeyEvent.VK_F5), DialogoAviso.class);
        FIngresoFactura ingreso = Dialogos.abrirDesde(() -> boton(aviso.getContentPane(), "SI").doClick(), FIngresoFactura.class);
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            JFormattedTextField txt = Pantalla.campo(ingreso, "txtFactura");
            // A number that is too short is rejected with a notice, and the dialog stays open for
            // the second attempt.
            txt.setText("001-001-12");
            ((JButton) Pantalla.campo(ingreso, "btnAceptar")).doClick();
            assertTrue(Pantalla.avisos.contains("Favor ingrese un número de factura completo"));
            txt.setText("001-002-0000123");
            ((JButton) Pantalla.campo(ingreso, "btnAceptar")).doClick();
            return null;
        });
        // Both dialogs must have closed before the table and the database are read. The entry
        // dialog closes first, then the notice.
        Dialogos.esperarCierre(ingreso);
        Dialogos.esperarCierre(aviso);
        assertEquals("001-002-0000123", tabla.getValueAt(0, 7));
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select vea_factura, vea_facturado from ventaaceite_cab where vea_codigo = 990441")) {
            assertTrue(rs.next());
            // Trimmed because the stored column may be padded with spaces.
            assertEquals("001-002-0000123", rs.getString(1).trim());
            assertEquals(1, rs.getInt(2));
        }
        pantalla.dispose();
    }
}
