/*
 * Tests the mediator commission screen. It is driven partly through static members of
 * FormComisionMediador (chkFechaCarga, jCestado, comboUsuario, buscar, calculoTabla) and partly
 * through private fields read by name with Pantalla.campo. Because those members are static, their
 * state belongs to the class rather than to one window, so every test sets each of them before
 * searching. datos seeds three rescission payments of one client, and borrar deletes them after
 * each test. The currency test adds its own mediator, credits and payments and removes them in
 * finally. Results are read from the table and from pago_rescision and gasto.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import soporte.Dialogos;
import soporte.Pantalla;

/** The mediator's commissions on rescissions: the pending ones of the range, without a mediator shown as SIN ASIGNAR, and their total. */
class FormComisionMediadorTest {

    /**
     * Seeds three payments in the same range: two with pr_gasto 0 and one with pr_gasto 5. The
     * listing test expects two rows and a total of 120000 + 80000 = 200000, so the pr_gasto 5
     * payment is neither listed nor counted.
     */
    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into pago_rescision (pr_id, pr_credito, pr_cliente, pr_monto, pr_moneda, pr_fecha, pr_hora, pr_gasto, pr_borrado) values "
                + "(990751, 990751, '990751', '120000', 1, '10/04/2009', '10:00', 0, 0), "
                + "(990752, 990752, '990751', '80000', 1, '11/04/2009', '10:00', 0, 0), "
                + "(990753, 990753, '990751', '50000', 1, '11/04/2009', '10:00', 5, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        // Deletes only the three seeded ids, leaving any other payments in the table alone.
        Dialogos.sql("delete from pago_rescision where pr_id in (990751, 990752, 990753)");
    }

    @Test
    void listaLasComisionesPendientesDelRango() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormComisionMediador");
        Dialogos.enEdt(() -> {
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            // Ticking the static date checkbox makes the from and to choosers below bound the
            // search.
            FormComisionMediador.chkFechaCarga.setSelected(true);
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(f.parse("01/04/2009"));
            ((JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(f.parse("30/04/2009"));
            // Index 0 is the state the table then shows as PENDIENTE in column 7.
            FormComisionMediador.jCestado.setSelectedIndex(0);
            FormComisionMediador.buscar();
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        // Two rows: the seeded payments with pr_gasto 0.
        assertEquals(2, tabla.getRowCount());
        // Column 8 shows the mediator. No ventacre row links these credits to a mediator, so SIN
        // ASIGNAR appears.
        assertEquals("SIN ASIGNAR", tabla.getModel().getValueAt(0, 8));
        assertEquals("PENDIENTE", tabla.getModel().getValueAt(0, 7));
        // startsWith lets the field carry text after the number. 120000 + 80000 = 200000 is shown
        // with dot grouping as 200.000.
        assertTrue(((JTextField) Pantalla.campo(pantalla, "txttotalguarani")).getText().startsWith("200.000"));
        // the search keeps the ID column hidden
        assertEquals(0, tabla.getColumnModel().getColumn(0).getMaxWidth());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /** F8 ANULAR asks the motive and marks the chosen payment deleted with it: it leaves the list. */
    @Test
    void anularQuitaElPagoConSuMotivo() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormComisionMediador");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        // Sets the text that the motive prompt will return. It must be set before the click that
        // asks for it.
        Pantalla.entrada = "CARGADO POR ERROR";
        Dialogos.enEdt(() -> {
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            FormComisionMediador.chkFechaCarga.setSelected(true);
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(f.parse("01/04/2009"));
            ((JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(f.parse("30/04/2009"));
            FormComisionMediador.jCestado.setSelectedIndex(0);
            FormComisionMediador.buscar();
            // Row 1 is voided, and the query below reads pr_id 990751, so the listing must place
            // that payment second.
            tabla.setRowSelectionInterval(1, 1);
            ((javax.swing.JButton) Pantalla.campo(pantalla, "btnAnular")).doClick();
            return null;
        });
        try (java.sql.Connection con = jdbc.Conexion.conectar(); java.sql.ResultSet rs = con.createStatement()
                .executeQuery("select pr_borrado, pr_anulacion from pago_rescision where pr_id = 990751")) {
            rs.next();
            assertEquals(1, rs.getInt(1));
            assertEquals("CARGADO POR ERROR", rs.getString(2));
        }
        // One row remains: the two pending payments less the voided one.
        assertEquals(1, tabla.getRowCount());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /**
     * GENERAR does not add up payments in guaranies and in dollars: it asks for one currency and
     * writes nothing; the dollar payment alone becomes an expense in dollars.
     */
    @Test
    void generarNoSumaGuaraniesConDolares() throws Exception {
        // The mediator and two credits whose venc_desistir_operador points at it tie both payments
        // to that mediator. One payment is in moneda 1 (100000) and the other in moneda 2 (50).
        Dialogos.sql("insert into mediador (m_id, m_nombre, m_estado) values (990754, 'MEDIADOR 990754', 0)");
        Dialogos.sql("insert into ventacre (venc_nro, venc_desistir_operador) values (990754, 990754), (990755, 990754)");
        Dialogos.sql("insert into pago_rescision (pr_id, pr_credito, pr_cliente, pr_monto, pr_moneda, pr_fecha, pr_hora, pr_gasto, pr_borrado) values "
                + "(990754, 990754, '990754', '100000', 1, '10/04/2009', '10:00', 0, 0), (990755, 990755, '990754', '50', 2, '10/04/2009', '10:00', 0, 0)");
        try {
            java.awt.Window pantalla = Pantalla.abrir("formularios.FormComisionMediador");
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            Pantalla.avisos.clear();
            Dialogos.enEdt(() -> {
                // With the date filter off, both payments are listed whatever their date.
                FormComisionMediador.chkFechaCarga.setSelected(false);
                FormComisionMediador.jCestado.setSelectedIndex(0);
                // The combo item text is the mediator id and name joined by " - ".
                FormComisionMediador.comboUsuario.setSelectedItem("990754 - MEDIADOR 990754");
                // Column 9 is the selection checkbox. Setting it through setValueAt bypasses the
                // editor, so calculoTabla is called by hand.
                tabla.setValueAt(true, 0, 9);
                tabla.setValueAt(true, 1, 9);
                FormComisionMediador.calculoTabla(); // as the checkbox editor's stop does
                ((javax.swing.JButton) Pantalla.campo(pantalla, "btninicar")).doClick();
                return null;
            });
            // Checked with contains on the joined list, because other notices may also be
            // collected.
            assertTrue(Pantalla.avisos.toString().contains("SELECCIONE PAGOS DE UNA SOLA MONEDA"), Pantalla.avisos.toString());
            // No expense is written while payments in both currencies are ticked.
            assertEquals(0, fila("select count(*) from gasto where g_motivo like 'PAGO POR RESCICION A MEDIADOR 990754%'"));
            Dialogos.enEdt(() -> {
                // Unticks the guaranies payment in whichever row it landed, reading its currency
                // from column 5, so only the dollar payment stays selected.
                tabla.setValueAt(false, "GUARANIES".equals(tabla.getValueAt(0, 5)) ? 0 : 1, 9);
                FormComisionMediador.calculoTabla();
                ((javax.swing.JButton) Pantalla.campo(pantalla, "btninicar")).doClick();
                return null;
            });
            // The expense carries moneda 2 and the dollar amount 50 unchanged, not converted or
            // added to the guaranies one.
            assertEquals(2, fila("select g_moneda from gasto where g_motivo like 'PAGO POR RESCICION A MEDIADOR 990754%' and g_monto = 50"));
            Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
        } finally {
            // Deletes the generated expense by its motive prefix, then the seeded rows, even when
            // an assertion fails.
            Dialogos.sql("delete from gasto where g_motivo like 'PAGO POR RESCICION A MEDIADOR 990754%'");
            Dialogos.sql("delete from pago_rescision where pr_id in (990754, 990755)");
            Dialogos.sql("delete from ventacre where venc_nro in (990754, 990755)");
            Dialogos.sql("delete from mediador where m_id = 990754");
        }
    }

    /**
     * Returns the first column of the first row as an int, or -1 when there is no row.
     */
    private int fila(String sql) throws Exception {
        try (java.sql.Connection con = jdbc.Conexion.conectar(); java.sql.ResultSet rs = con.createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getInt(1) : -1;
        }
    }
}
