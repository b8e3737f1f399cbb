/*
 * Tests the mediator-commission amount edit end to end. A rescission payment row is seeded,
 * FormComisionMediador is filtered so it lists only that row, and a double click opens
 * FIngresoMontoVenta. The typed amount is then checked in the dialog's static field and in the
 * database. Setup and teardown share the fixed key 996041.
 */
package CalvoFen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import formularios.FormComisionMediador;
import soporte.Dialogos;
import soporte.Pantalla;

/** A double click on a pending mediator commission asks its new amount with this dialog and saves it. */
class FIngresoMontoVentaTest {

    @BeforeEach
    void datos() throws Exception {
        // Deleting first lets the insert succeed even when an earlier run stopped before its
        // cleanup and left the row behind.
        borrar();
        Dialogos.sql("insert into pago_rescision (pr_id, pr_credito, pr_cliente, pr_monto, pr_moneda, pr_fecha, pr_hora, pr_gasto, pr_borrado) values "
                + "(996041, 996041, '996041', '90000', 1, '15/03/2008', '10:00', 0, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from pago_rescision where pr_id = 996041");
    }

    @Test
    void elNuevoMontoQuedaEnLaComision() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormComisionMediador");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        Dialogos.enEdt(() -> {
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            // The range 01/03/2008 to 31/03/2008 contains the seeded pr_fecha 15/03/2008, and the
            // assertions expect that row and no other.
            FormComisionMediador.chkFechaCarga.setSelected(true);
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(f.parse("01/03/2008"));
            ((JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(f.parse("31/03/2008"));
            FormComisionMediador.jCestado.setSelectedIndex(0);
            FormComisionMediador.buscar();
            assertEquals(1, tabla.getRowCount());
            assertEquals("996041", tabla.getValueAt(0, 0).toString().trim());
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        // The synthetic MOUSE_CLICKED at (5,5) carries a click count of 2, so the table sees a
        // double click on the selected row; abrirDesde returns the FIngresoMontoVenta that opens.
        FIngresoMontoVenta dialogo = Dialogos.abrirDesde(() -> tabla.dispatchEvent(new MouseEvent(tabla,
                MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)), FIngresoMontoVenta.class);
        // Cleared here so the success message checked below can only come from this save.
        Pantalla.avisos.clear();
        // "150.000" uses a dot as the thousands separator and must end up as 150000, both in the
        // static field and in the database row.
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(dialogo, "txtMonto")).setText("150.000");
            ((JButton) Pantalla.campo(dialogo, "btnAceptar")).doClick();
            return null;
        });
        Dialogos.esperarCierre(dialogo);
        // The message may appear after the dialog has closed, so it is polled every 50 ms for up
        // to 10 seconds before the assertion.
        long fin = System.currentTimeMillis() + 10000;
        while (!Pantalla.avisos.contains("Actualizado con Exito!") && System.currentTimeMillis() < fin) {
            Thread.sleep(50);
        }
        assertTrue(Pantalla.avisos.contains("Actualizado con Exito!"), Pantalla.avisos.toString());
        assertEquals(150000, FIngresoMontoVenta.monto);
        // The ::numeric cast is PostgreSQL syntax that reads pr_monto as a number for getDouble.
        try (java.sql.Connection con = jdbc.Conexion.conectar(); java.sql.ResultSet rs = con.createStatement()
                .executeQuery("select pr_monto::numeric from pago_rescision where pr_id = 996041")) {
            rs.next();
            assertEquals(150000, rs.getDouble(1));
        }
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
