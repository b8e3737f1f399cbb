/*
 * Checks the quote query screen by period and by client, and its detail report. Setup inserts two
 * clients and one quote for each on DIA, worth 75000 and 25000. Teardown deletes the quote lines,
 * the quotes and the clients by their fixed numbers, so each run starts from the same data. The
 * first test searches twice on one open screen to see the grid and the total change once a cedula
 * is entered. The second adds one line to quote 990931 and looks for its product code in the
 * filled report.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Quotes of a period, of all clients or of one (numeric cedula), with their total. */
class FormConsultaPresupuestoTest {

    /**
     * Both quotes share this date, so a one-day range returns exactly the two of them.
     */
    private static final String DIA = "24/07/2031";
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        // Clears rows left by an earlier failed run before inserting.
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990931, '9909310', 'ROSA', 'PRESUPT8'), (990932, '9909320', 'OTRO', 'PRESUPT8')");
        // pr_cliente holds the client's cedula, not cli_cod, and that cedula is what the
        // txtCodCliente filter is matched against below.
        Dialogos.sql("insert into presupuestocab (pr_nro, pr_fecha, pr_hora, pr_cliente, pr_total) values (990931, ?, '09:00', '9909310', 75000), (990932, ?, '10:00', '9909320', 25000)", DIA, DIA);
    }

    @AfterEach
    void borrar() throws Exception {
        // Reads the configuration before the deletes; since borrar also runs first in setup, this
        // happens before any screen opens.
        jdbc.Conexion.getConf();
        // Only quote 990931 ever gets lines, and only from the detail test.
        Dialogos.sql("delete from presupuestodet where prd_nro = 990931");
        Dialogos.sql("delete from presupuestocab where pr_nro in (990931, 990932)");
        Dialogos.sql("delete from clientes where cli_cod in (990931, 990932)");
    }

    @Test
    void presupuestosDelPeriodoYDeUnCliente() throws Exception {
        FormConsultaPresupuesto pantalla = Pantalla.abrir("View.FormConsultaPresupuesto");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", DIA);
            DatosView.texto(pantalla, "txtFechafinal", DIA);
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tablaGrid");
            // Without a client: 2 quotes, totalling 75000 + 25000 = 100000.
            assertEquals(2, tabla.getRowCount());
            assertEquals(ut.cambDecimal(100000), ((JLabel) Pantalla.campo(pantalla, "lbTotalguarani")).getText());
            // The same screen and grid object are reused: the second search replaces the rows, and
            // the client shows as surname, comma, first name.
            DatosView.texto(pantalla, "txtCodCliente", "9909310");
            DatosView.clic(pantalla, "btnBuscar");
            assertEquals(1, tabla.getRowCount());
            assertEquals("PRESUPT8, ROSA", tabla.getValueAt(0, 2));
            assertEquals(ut.cambDecimal(75000), ((JLabel) Pantalla.campo(pantalla, "lbTotalguarani")).getText());
            return null;
        });
        pantalla.dispose();
    }

    /** F4 Ver Detalle shows the chosen quote with its lines. */
    @Test
    void verDetalleMuestraLasLineasDelPresupuesto() throws Exception {
        // prd_codprod has no matching productos row; the report check only needs this text to
        // reach a print element.
        Dialogos.sql("insert into presupuestodet (prd_nro, prd_codprod, prd_cantidad, prd_preciov, prd_total, prd_borrado) values (990931, 'PRESUPT8PROD', 3, 25000, 75000, 0)");
        FormConsultaPresupuesto pantalla = Pantalla.abrir("View.FormConsultaPresupuesto");
        JTable tabla = Pantalla.campo(pantalla, "tablaGrid");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", DIA);
            DatosView.texto(pantalla, "txtFechafinal", DIA);
            DatosView.clic(pantalla, "btnBuscar");
            // Row order is not relied on: fila finds 990931 in column 0, and that row is selected
            // before Detalle is pressed.
            int f = DatosView.fila(tabla, 0, "990931");
            tabla.setRowSelectionInterval(f, f);
            return null;
        });
        javax.swing.JButton detalle = Pantalla.campo(pantalla, "btnDetalle");
        net.sf.jasperreports.view.JasperViewer visor = Dialogos.abrirDesde(detalle::doClick, net.sf.jasperreports.view.JasperViewer.class);
        // The report content is reached through the viewer's viewer field and that field's
        // viewerContext, whose JasperPrint holds the filled pages.
        net.sf.jasperreports.swing.JRViewerController ctx = Pantalla.campo(Pantalla.campo(visor, "viewer"), "viewerContext");
        // Passes if any text element on any page has exactly the product code as its full text.
        assertEquals(true, ctx.getJasperPrint().getPages().stream().flatMap(pg -> pg.getElements().stream())
                .anyMatch(e -> e instanceof net.sf.jasperreports.engine.JRPrintText && "PRESUPT8PROD".equals(((net.sf.jasperreports.engine.JRPrintText) e).getFullText())));
        Dialogos.enEdt(() -> { visor.dispose(); pantalla.dispose(); return null; });
    }
}
