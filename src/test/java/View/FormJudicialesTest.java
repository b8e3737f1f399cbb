/*
 * Tests the judicial expense screen against the live database. Before each test a client with
 * cedula CED is inserted, and afterwards every judiciales, vencuota and ventacre row naming that
 * cedula is deleted, along with the client. The first test saves a zero amount and then a real one
 * in the same event-thread run, and checks the expense, the operation 7 credit and its
 * installment, and their numbers. The second test checks the installment's due date and then opens
 * the statement screen to see that it lists the installment.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormJudicialesTest {

    static final String CED = "9770810";

    @BeforeEach
    void datos() throws Exception {
        // Cleanup runs first as well, so rows left by a run that failed before its own cleanup
        // neither clash with the fixed cli_cod nor add to the sums.
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (977081, ?, 'JUAN', 'JUDICIAL')", CED);
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from judiciales where ju_cliente = ?", CED);
        Dialogos.sql("delete from vencuota where vcta_cliente = ?", CED);
        Dialogos.sql("delete from ventacre where venc_cliente = ?", CED);
        Dialogos.sql("delete from clientes where cli_cod = 977081");
    }

    /**
     * Reads column 1 of the first row as a double, so it serves sums, counts and single numbers
     * alike. A SQL NULL, such as the sum over no rows, reads as 0 through getDouble.
     */
    private double suma(String sql) throws Exception {
        try (Connection con = Conexion.conectar(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            rs.next();
            return rs.getDouble(1);
        }
    }

    /**
     * A judicial expense charged to a client is recorded (judiciales) and added to the client's
     * judicial debt (a ventacre of operation 7 with its installment); a zero amount is refused.
     * The credit and the installment are numbered max + 1, and 1 on a freshly loaded database,
     * where the tables are empty.
     */
    @Test
    void elGastoJudicialSeCargaALaDeudaDelCliente() throws Exception {
        // The expected numbers are read before the screen saves anything. For example, a highest
        // venc_nro of 41 expects credit 42, and an empty table gives coalesce(null, 0) + 1 = 1.
        // The match holds only if nothing else inserts credits or installments in between.
        double credito = suma("select coalesce(max(venc_nro), 0) + 1 from ventacre");
        double cuota = suma("select coalesce(max(vcta_nro), 0) + 1 from vencuota");
        FormJudiciales p = Pantalla.abrir("View.FormJudiciales");
        Pantalla.avisos.clear();
        // The zero-amount save runs before the valid one. The later count of exactly one operation
        // 7 credit and the single installment sum prove that the refused save wrote nothing.
        Dialogos.enEdt(() -> {
            // The client is loaded by calling buscaCliente directly instead of typing the cedula
            // and pressing Enter.
            p.buscaCliente(CED);
            ((JTextField) Pantalla.campo(p, "txtMonto")).setText("0");
            ((JButton) Pantalla.campo(p, "btnGuardar")).doClick();
            ((JTextField) Pantalla.campo(p, "txtMonto")).setText("150000");
            ((JButton) Pantalla.campo(p, "btnGuardar")).doClick();
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Favor ingresar monto!!!"));
        assertTrue(Pantalla.avisos.contains("Gasto guardado!!!"));
        assertEquals(150000, suma("select sum(ju_monto) from judiciales where ju_cliente = '" + CED + "'"), 0.001);
        assertEquals(1, suma("select count(*) from ventacre where venc_tipoperacion = 7 and venc_cliente = '" + CED + "'"), 0.001);
        assertEquals(150000, suma("select sum(vcta_totcuota) from vencuota where vcta_cliente = '" + CED + "'"), 0.001);
        assertEquals(credito, suma("select venc_nro from ventacre where venc_tipoperacion = 7 and venc_cliente = '" + CED + "'"), 0.001);
        assertEquals(cuota, suma("select vcta_nro from vencuota where vcta_cliente = '" + CED + "'"), 0.001);
        p.dispose();
    }

    /** The judicial instalment falls due the day it is charged, so the client's statement lists it. */
    @Test
    void laCuotaJudicialVenceHoyYSaleEnElExtracto() throws Exception {
        FormJudiciales p = Pantalla.abrir("View.FormJudiciales");
        Dialogos.enEdt(() -> {
            p.buscaCliente(CED);
            ((JTextField) Pantalla.campo(p, "txtMonto")).setText("90000");
            ((JButton) Pantalla.campo(p, "btnGuardar")).doClick();
            return null;
        });
        // Today is formatted as dd/MM/yyyy, the text form compared against vcta_fechavenci. The
        // trim ignores any padding in the stored column.
        String hoy = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        assertEquals(hoy, DatosView.uno("select trim(vcta_fechavenci) from vencuota where vcta_cliente = ?", CED));
        p.dispose();
        java.awt.Window extracto = Pantalla.abrir("View.FormVistaExtracto");
        JTable creditos = Pantalla.campo(extracto, "tabla1");
        JTable cuotas = Pantalla.campo(extracto, "tabla2");
        Dialogos.enEdt(() -> {
            // txtCodCliente is read by reflection as a public static field, hence get(null) with
            // no instance.
            JTextField ced = (JTextField) extracto.getClass().getField("txtCodCliente").get(null);
            ced.setText(CED);
            Dialogos.tecla(ced, java.awt.event.KeyEvent.VK_ENTER);
            // The first credit row is selected. A MOUSE_PRESSED is then handed only to listeners
            // whose class is in the View package, which skips Swing's own table listeners, so the
            // screen's handler loads that credit's installments into tabla2.
            creditos.setRowSelectionInterval(0, 0);
            java.awt.event.MouseEvent e = new java.awt.event.MouseEvent(creditos, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 5, 1, false);
            for (java.awt.event.MouseListener l : creditos.getMouseListeners()) {
                if (l.getClass().getName().startsWith("View.")) {
                    l.mousePressed(e);
                }
            }
            return null;
        });
        // One row: the installment charged today, which is already due.
        assertEquals(1, cuotas.getRowCount());
        extracto.dispose();
    }
}
