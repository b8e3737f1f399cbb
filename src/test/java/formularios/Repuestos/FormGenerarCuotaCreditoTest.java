/*
 * Drives the spare-parts credit installment screen through its Swing components and checks the
 * result in two ways. One test fills the start date, total, installment count and days between
 * installments, presses GENERAR and reads the first row of the table. The other also sets a client
 * id, presses GUARDAR, accepts the notice dialog, then queries ventacre and vencuota and the
 * notice texts collected in Pantalla.avisos. Rows for client '9937026', the id the saving test
 * writes, are removed before and after every test.
 */
package formularios.Repuestos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Calendar;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

/** Credit plan of a spare-parts sale: GENERAR splits the total into equal monthly installments. */
class FormGenerarCuotaCreditoTest {

    @Test
    void generaCuotasIguales() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.Repuestos.FormGenerarCuotaCredito");
        JTable tabla = Pantalla.campo(pantalla, "jTable1");
        Dialogos.enEdt(() -> {
            Calendar c = Calendar.getInstance();
            // A fixed start date makes the expected due dates below predictable; set(year, month,
            // day) keeps the current time of day, which the date-only checks ignore.
            c.set(2026, Calendar.JANUARY, 10);
            ((com.toedter.calendar.JDateChooser) Pantalla.campo(pantalla, "txtFechaInicio")).setDate(c.getTime());
            ((JTextField) Pantalla.campo(pantalla, "txtTotal")).setText("900.000");
            ((JTextField) Pantalla.campo(pantalla, "txtCantidad")).setText("3");
            ((JTextField) Pantalla.campo(pantalla, "txtDiasentrecuota")).setText("30");
            ((JButton) Pantalla.campo(pantalla, "jButtonGenerar")).doClick();
            return null;
        });
        // A total of 900.000 over 3 installments gives 3 rows of 300.000 each.
        assertEquals(3, tabla.getRowCount());
        // Every cell of the first row is joined with '|' so the checks below find the amount and
        // the date wherever their columns are.
        String texto = "";
        for (int i = 0; i < tabla.getColumnCount(); i++) {
            texto += tabla.getValueAt(0, i) + "|";
        }
        // The amount may be shown with or without the thousands dot.
        org.junit.jupiter.api.Assertions.assertTrue(texto.contains("300.000") || texto.contains("300000"), texto);
        // The first due date is accepted as either the start date, 10/01/2026, or one month after
        // it.
        org.junit.jupiter.api.Assertions.assertTrue(texto.contains("10/01/2026") || texto.contains("10/02/2026"), texto);
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /**
     * Runs before and after each test, deleting installments before the credits they belong to,
     * following the vcta_nrocredito = venc_nro link used in the query below.
     */
    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from vencuota where vcta_cliente = '9937026'");
        Dialogos.sql("delete from ventacre where venc_cliente = '9937026'");
    }

    /** Opened with no sale written in its disabled field, GUARDAR still stores the credit and its installments. */
    @Test
    void guardaElCreditoSinVentaRelacionada() throws Exception {
        FormGenerarCuotaCredito pantalla = Pantalla.abrir("formularios.Repuestos.FormGenerarCuotaCredito");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtCedula")).setText("9937026");
            ((com.toedter.calendar.JDateChooser) Pantalla.campo(pantalla, "txtFechaInicio")).setDate(new java.util.Date());
            ((JTextField) Pantalla.campo(pantalla, "txtTotal")).setText("900.000");
            ((JTextField) Pantalla.campo(pantalla, "txtCantidad")).setText("3");
            ((JTextField) Pantalla.campo(pantalla, "txtDiasentrecuota")).setText("30");
            ((JButton) Pantalla.campo(pantalla, "jButtonGenerar")).doClick();
            return null;
        });
        // Notices from generating are dropped so the assertions only see what GUARDAR produces.
        Pantalla.avisos.clear();
        // btnGuardar is reached through the class itself; its click opens the DialogoAviso
        // captured here.
        DialogoAviso aviso = Dialogos.abrirDesde(FormGenerarCuotaCredito.btnGuardar::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            // Pressing the dialog's default button answers it the way the Enter key would.
            aviso.getRootPane().getDefaultButton().doClick();
            return null;
        });
        Dialogos.esperarCierre(aviso);
        Dialogos.enEdt(() -> null);
        // The subquery counts installments per credit; a missing credit row fails with the
        // collected notices as the message.
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select venc_nro, venc_operacionrelacionada, "
                        + "(select count(*) from vencuota where vcta_nrocredito = venc_nro) from ventacre where venc_cliente = '9937026'")) {
            assertTrue(rs.next(), Pantalla.avisos.toString());
            // No sale was written, so the related operation is stored as 0.
            assertEquals(0, rs.getInt(2));
            assertEquals(3, rs.getInt(3));
        }
        assertTrue(Pantalla.avisos.contains("OPERACION CONFIRMADA"), Pantalla.avisos.toString());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
