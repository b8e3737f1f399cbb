/*
 * Covers the supplier credit-account screen. Setup writes a supplier and two open credit purchases
 * of 600 and 400, a debt of 1000. The first test looks the supplier up with Enter and pays 700,
 * receiving 1000. It checks the pago_comp row, how the 700 is spread over the two purchases, the
 * sum of payment details and a debt of 300 on screen. The second test builds the payment dialog
 * directly and checks that 1500 against 1000 is refused with nothing written. The third test
 * prints the statement and expects at least one page.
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

class FormProveedorPcreTest {

    static final int PROV = 97001;

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into proveedores (prov_cod, prov_descr, prov_direc, prov_telef) values (?, 'PROV DLGP', 'CALLE 1', '0981')", PROV);
        compra(97001, 600);
        compra(97002, 400);
    }

    /**
     * Writes one open purchase for PROV, with invoice "001-001-" followed by its number and all
     * paid and discount amounts at 0.
     */
    static void compra(int nro, double total) throws Exception {
        Dialogos.sql("insert into compracre_cab (com_nro, com_fecha, com_venci, com_nrofact, com_prove, com_total, com_totald, com_totalr, "
                + "com_totalp, com_totale, com_activo, com_cance, com_entrpar, com_desc, com_hora) values (?, '01/01/2026', '01/02/2026', ?, ?, ?, 0, 0, 0, 0, 0, 1, 0, 0, '08:00:00')",
                nro, "001-001-" + nro, PROV, total);
    }

    @AfterEach
    void borrar() throws Exception {
        // Purchases go first, then payment details by purchase number, then payments, then the
        // supplier.
        Dialogos.sql("delete from compracre_cab where com_prove = ?", PROV);
        Dialogos.sql("delete from detalle_pagocompra where pagc_nrocompra in (97001, 97002)");
        Dialogos.sql("delete from pago_comp where pag_proveedor = ?", PROV);
        Dialogos.sql("delete from proveedores where prov_cod = ?", PROV);
    }

    /**
     * The supplier's debt is the open purchases' balance; a payment of part of it is written to
     * pago_comp and applied to the oldest purchase first, and the screen shows the new debt.
     */
    @Test
    void elPagoSeAplicaALasComprasMasViejasYBajaLaDeuda() throws Exception {
        FormProveedorPcre p = Pantalla.abrir("View.FormProveedorPcre");
        JTextField deuda = Pantalla.campo(p, "txtDeuda");
        Dialogos.enEdt(() -> {
            JTextField cod = Pantalla.campo(p, "txtCodigoProv");
            cod.setText(String.valueOf(PROV));
            // Enter in the code field is what triggers the lookup that fills the debt.
            Dialogos.tecla(cod, java.awt.event.KeyEvent.VK_ENTER);
            return null;
        });
        // The debt text is parsed with the default-locale NumberFormat, so its grouping separators
        // must follow that locale.
        assertEquals(1000.0, java.text.NumberFormat.getInstance().parse(deuda.getText().trim()).doubleValue(), 0.001);
        JButton pagar = Pantalla.campo(p, "btnPagar");
        // The payment dialog is expected to open from btnPagar.
        FormPagoProveedor pago = Dialogos.abrirDesde(pagar::doClick, FormPagoProveedor.class);
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pago, "txtMonto")).setText("700");
            ((JTextField) Pantalla.campo(pago, "txtRecibido")).setText("1000");
            ((JButton) Pantalla.campo(pago, "btnConfirmar")).doClick();
            return null;
        });
        Dialogos.esperarCierre(pago);
        // The dialog reports success through isPagado once it has closed.
        assertTrue(pago.isPagado());
        try (Connection con = Conexion.conectar()) {
            ResultSet rs = con.createStatement().executeQuery("select pag_tipo, pag_totalgs, pag_vuelto, pag_nro from pago_comp where pag_proveedor = " + PROV);
            assertTrue(rs.next());
            // 4 is the payment type the test expects here, with the change of 1000 - 700 = 300
            // stored beside it.
            assertEquals(4, rs.getInt(1));
            assertEquals(700, rs.getDouble(2), 0.001);
            assertEquals(300, rs.getDouble(3), 0.001);
            // Sorting by com_nro reads 97001, the first purchase, before 97002.
            rs = con.createStatement().executeQuery("select com_nro, com_entrpar, com_cance from compracre_cab where com_prove = " + PROV + " order by com_nro");
            rs.next();
            // The oldest purchase takes 600 of the 700, its whole total.
            assertEquals(600, rs.getDouble(2), 0.001);
            assertEquals(0, rs.getInt(3));
            rs.next();
            // The remaining 700 - 600 = 100 goes to the second purchase.
            assertEquals(100, rs.getDouble(2), 0.001);
            assertEquals(1, rs.getInt(3));
            rs = con.createStatement().executeQuery("select sum(pagc_montoabonado) from detalle_pagocompra where pagc_nrocompra in (97001, 97002)");
            rs.next();
            assertEquals(700, rs.getDouble(1), 0.001);
        }
        // The screen's debt is expected to be refreshed to 1000 - 700 = 300.
        assertEquals(300.0, java.text.NumberFormat.getInstance().parse(deuda.getText().trim()).doubleValue(), 0.001);
        p.dispose();
    }

    /** A payment larger than the debt is refused and writes nothing. */
    @Test
    void unPagoMayorALaDeudaNoSeGraba() throws Exception {
        // The dialog is built with no owner and not modal, and the setters supply what the account
        // screen would pass.
        FormPagoProveedor pago = new FormPagoProveedor(null, false);
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            pago.setTotal(1000);
            pago.setSaldo(0);
            pago.setOperacion(1);
            pago.setProveedor(PROV);
            ((JTextField) Pantalla.campo(pago, "txtMonto")).setText("1500");
            ((JTextField) Pantalla.campo(pago, "txtRecibido")).setText("1500");
            ((JButton) Pantalla.campo(pago, "btnConfirmar")).doClick();
            return null;
        });
        // The test expects a payment of 1500 against a total of 1000 to raise this notice.
        assertTrue(Pantalla.avisos.contains("Monto a pagar mayor a la deuda .!"));
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select count(*) from pago_comp where pag_proveedor = " + PROV)) {
            rs.next();
            // No payment row may exist for the supplier after the refusal.
            assertEquals(0, rs.getInt(1));
        }
        pago.dispose();
    }

    /** F7 prints the supplier's statement of the purchases listed. */
    @Test
    void f7ImprimeElExtracto() throws Exception {
        FormProveedorPcre p = Pantalla.abrir("View.FormProveedorPcre");
        Dialogos.enEdt(() -> {
            JTextField cod = Pantalla.campo(p, "txtCodigoProv");
            cod.setText(String.valueOf(PROV));
            Dialogos.tecla(cod, java.awt.event.KeyEvent.VK_ENTER);
            return null;
        });
        JButton imprimir = Pantalla.campo(p, "btnImprimir");
        // The report viewer window is expected to open from the print button.
        net.sf.jasperreports.view.JasperViewer visor = Dialogos.abrirDesde(imprimir::doClick, net.sf.jasperreports.view.JasperViewer.class);
        // The viewer's context is reached through its field names to get the filled report.
        net.sf.jasperreports.swing.JRViewerController ctx = Pantalla.campo(Pantalla.campo(visor, "viewer"), "viewerContext");
        assertTrue(ctx.getJasperPrint().getPages().size() > 0);
        // Both windows are disposed in one event-thread task.
        Dialogos.enEdt(() -> { visor.dispose(); p.dispose(); return null; });
    }
}
