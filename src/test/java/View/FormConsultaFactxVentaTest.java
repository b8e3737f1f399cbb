/*
 * Checks three query screens over one fixed day of sales and the invoice register: the invoiced
 * sales of a client, the printed invoices of that client, and the day's VAT across all clients.
 * Setup clears leftovers, loads the configuration, and inserts four sales of the test client plus
 * one register row. Each query test goes through buscar, which fills the date range and the
 * optional client and presses search on the event thread; a second event-thread call then reads
 * the grid and labels. Two more tests drive the F4 report and the undo of the last invoicing.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import Util.DialogoAviso;
import Util.utGen;
import net.sf.jasperreports.view.JasperViewer;
import soporte.Dialogos;
import soporte.Pantalla;

/** The invoice and VAT queries: invoiced sales of a client, the invoices printed for them, and the VAT totals of a day. */
class FormConsultaFactxVentaTest {

    /**
     * Both ends of every search use this date, so each query covers just the rows inserted in
     * setup.
     */
    private static final String DIA = "15/07/2031";
    /**
     * Expected label and cell texts are built with cambDecimal because they must equal what the
     * screens display.
     */
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        // Runs teardown first so that rows left by an interrupted earlier run don't change the
        // counts.
        borrar();
        // the program reads pancontrol once at start; read inside a DB search it would close that search's connection
        jdbc.Conexion.getConf();
        DatosView.borrarTodo();
        DatosView.cliente();
        // two invoiced confirmed sales, one not invoiced, one deleted
        Dialogos.sql("insert into ventacab (ven_nro, ven_fecha, ven_hora, ven_tipo, ven_total, ven_cliente, ven_confirmado, ven_borrado, ven_factura, "
                + "ven_totalexe, ven_totaliva5, ven_totaliva10) values "
                + "(990831, ?, '10:00', 1, 110000, ?, 1, 0, 1, 0, 0, 10000), (990832, ?, '10:00', 2, 105000, ?, 1, 0, 1, 0, 5000, 0), "
                + "(990833, ?, '10:00', 1, 22000, ?, 1, 0, 0, 0, 0, 2000), (990834, ?, '10:00', 1, 99000, ?, 1, 1, 1, 0, 0, 9000)",
                DIA, DatosView.CED, DIA, DatosView.CED, DIA, DatosView.CED, DIA, DatosView.CED);
        // Only sale 990831 gets a register row, so the printed-invoice query should list one row
        // while the invoiced-sales query lists two.
        Dialogos.sql("insert into registro_f (rf_nrof, rf_monto, rf_estado, rf_codigo, rf_nroventa, rf_borrado) values ('001-001-0990831', 110000, 0, 990831, 990831, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        // The range covers the setup row and the extra row the undo test adds, both tied to sales
        // 990831–990832.
        Dialogos.sql("delete from registro_f where rf_nroventa between 990800 and 990899");
        DatosView.borrarTodo();
    }

    /**
     * Opens the screen named by clase, sets both dates to DIA, sets the test client's cedula only
     * when cliente is true, and presses Buscar, all in one event-thread call; the screen is
     * returned typed as the caller asks.
     */
    private <T extends java.awt.Window> T buscar(String clase, boolean cliente) throws Exception {
        T pantalla = Pantalla.abrir(clase);
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", DIA);
            DatosView.texto(pantalla, "txtFechafinal", DIA);
            if (cliente) {
                DatosView.texto(pantalla, "txtCodCliente", DatosView.CED);
            }
            DatosView.clic(pantalla, "btnBuscar");
            return null;
        });
        return pantalla;
    }

    @Test
    void ventasFacturadasDelClienteConSusIva() throws Exception {
        // Expects 990831 and 990832, because 990833 has ven_factura 0 and 990834 is deleted. VAT 5
        // is 5000 from 990832, VAT 10 is 10000 from 990831, and the VAT total is 5000 + 10000 =
        // 15000.
        FormConsultaFactxVenta pantalla = buscar("View.FormConsultaFactxVenta", true);
        Dialogos.enEdt(() -> {
            JTable tabla = Pantalla.campo(pantalla, "tablaGrid");
            assertEquals(2, tabla.getRowCount());
            assertEquals("990831", tabla.getValueAt(0, 0));
            // Row 1, column 5 holds the sale total, here 105000 for sale 990832.
            assertEquals(ut.cambDecimal(105000), tabla.getValueAt(1, 5));
            assertEquals(ut.cambDecimal(5000), ((JLabel) Pantalla.campo(pantalla, "lbTotaliva5")).getText());
            assertEquals(ut.cambDecimal(10000), ((JLabel) Pantalla.campo(pantalla, "lbTotaliva10")).getText());
            assertEquals(ut.cambDecimal(15000), ((JLabel) Pantalla.campo(pantalla, "lbTotaliva")).getText());
            return null;
        });
        pantalla.dispose();
    }

    @Test
    void facturasImpresasDeLasVentas() throws Exception {
        // Rows come from registro_f, so only sale 990831 appears; column 1 is the sale number and
        // column 2 the printed invoice number.
        FormConsultaFacturas pantalla = buscar("View.FormConsultaFacturas", true);
        Dialogos.enEdt(() -> {
            JTable tabla = Pantalla.campo(pantalla, "tablaGrid");
            assertEquals(1, tabla.getRowCount());
            assertEquals("990831", tabla.getValueAt(0, 1));
            assertEquals("001-001-0990831", tabla.getValueAt(0, 2));
            assertEquals(ut.cambDecimal(10000), ((JLabel) Pantalla.campo(pantalla, "lbTotaliva10")).getText());
            return null;
        });
        pantalla.dispose();
    }

    @Test
    void ivaGeneralDeLasVentasDelDia() throws Exception {
        // No client is set. The non-invoiced 990833 is listed and the deleted 990834 is not, which
        // gives three rows: total 110000 + 105000 + 22000 = 237000, and VAT 10000 + 5000 + 2000 =
        // 17000.
        FormConsultaIvaGeneral pantalla = buscar("View.FormConsultaIvaGeneral", false);
        Dialogos.enEdt(() -> {
            JTable tabla = Pantalla.campo(pantalla, "tablaGrid");
            assertTrue(DatosView.fila(tabla, 0, "990833") >= 0);
            assertEquals(-1, DatosView.fila(tabla, 0, "990834"));
            assertEquals(3, tabla.getRowCount());
            assertEquals(ut.cambDecimal(237000), ((JLabel) Pantalla.campo(pantalla, "lbTotal")).getText());
            assertEquals(ut.cambDecimal(17000), ((JLabel) Pantalla.campo(pantalla, "lbTotaliva")).getText());
            return null;
        });
        pantalla.dispose();
    }

    /** F4 shows the sale of the chosen invoice row (its N. VENTA column), not the register code. */
    @Test
    void f4MuestraLaVentaDeLaFactura() throws Exception {
        // With rf_codigo 990839 and rf_nroventa 990831 the two columns differ, and that difference
        // is what lets the title check tell them apart.
        Dialogos.sql("update registro_f set rf_codigo = 990839 where rf_nroventa = 990831");
        jdbc.Conexion.getConf().setPc_tipoprevisualizacion(0);
        FormConsultaFacturas pantalla = buscar("View.FormConsultaFacturas", true);
        JTable tabla = Pantalla.campo(pantalla, "tablaGrid");
        Dialogos.enEdt(() -> {
            // F4 acts on the selected row, so row 0 is selected on the event thread before the key
            // is sent.
            tabla.setRowSelectionInterval(0, 0);
            return null;
        });
        // The key press runs inside abrirDesde, which hands back the JasperViewer window the press
        // opens; only its title is checked.
        JasperViewer visor = Dialogos.abrirDesde(() -> Dialogos.tecla(tabla, java.awt.event.KeyEvent.VK_F4), JasperViewer.class);
        assertEquals("Venta Nro 990831", visor.getTitle());
        Dialogos.enEdt(() -> { visor.dispose(); pantalla.dispose(); return null; });
    }

    /** ANULAR ULTIMA FACTURACION deletes the last invoice record when the answer is SI. */
    @ParameterizedTest
    @ValueSource(strings = {"View.FormConsultaFacturas", "View.FormConsultaFactxVenta"})
    void anularUltimaFacturacionConSi(String clase) throws Exception {
        // A second register row whose rf_codigo is far above the setup row's; the test expects
        // this row removed and the 990831 row kept.
        Dialogos.sql("insert into registro_f (rf_nrof, rf_monto, rf_estado, rf_codigo, rf_nroventa, rf_borrado) values ('001-001-0990832', 105000, 0, 2099990832, 990832, 0)");
        java.awt.Window pantalla = Pantalla.abrir(clase);
        JButton anular = Pantalla.campo(pantalla, "btnAnularUltimaFacturacion");
        // The button opens a DialogoAviso asking for confirmation, and abrirDesde returns it once
        // it is shown.
        DialogoAviso aviso = Dialogos.abrirDesde(anular::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            // The dialog's default button is the SI answer, so clicking it starts the undo.
            aviso.getRootPane().getDefaultButton().doClick();
            return null;
        });
        // Waits for the result message before querying, so the counts are read after the delete.
        DatosView.esperarAviso("Facturacion Anulada .!");
        assertEquals("0", DatosView.uno("select count(*) from registro_f where rf_codigo = 2099990832"));
        assertEquals("1", DatosView.uno("select count(*) from registro_f where rf_nroventa = 990831"));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
