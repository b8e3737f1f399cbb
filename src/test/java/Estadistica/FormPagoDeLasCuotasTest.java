/*
 * Lists installment payments for March 1999 on the payment report screen and checks the rows, that
 * a repeated search does not duplicate them, and the printed report. Five receipts are seeded, of
 * which only two qualify. Every test goes through buscarEnMarzo, which sets the dates and clicks
 * the search button inside one event-thread task.
 */
package Estadistica;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

class FormPagoDeLasCuotasTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990391, '990391', 'ROSA', 'PAGOS')");
        // The placeholders take, in order, the payment number, the receipt number, the date, the
        // amount, the sale type and the deleted flag. The client and sale number 77 are fixed for
        // every row.
        String pago = "insert into pagoventa (pven_nro, pven_nrorecibo, pven_fecha, pven_cliente, pven_moneda, pven_toteguarani, pven_tipventa, pven_numventa, pven_borrado) "
                + "values (?, ?, ?, '990391', 1, ?, ?, 77, ?)";
        // Sale types 4 and 5 are the kinds listed, shown as CUOTA TOTAL and CUOTA PARCIAL in
        // column 16.
        Dialogos.sql(pago, 990391, "1001", "05/03/1999", 150000.0, 4, 0);
        Dialogos.sql(pago, 990392, "1002", "20/03/1999", 50000.0, 5, 0);
        // a cash sale (type 1), a deleted receipt and one outside the period are not listed
        Dialogos.sql(pago, 990393, "1003", "21/03/1999", 99.0, 1, 0);
        Dialogos.sql(pago, 990394, "1004", "22/03/1999", 99.0, 4, 1);
        Dialogos.sql(pago, 990395, "1005", "02/04/1999", 99.0, 4, 0);
    }

    @AfterEach
    void borrar() throws Exception {
        // One range covers all five seeded payments.
        Dialogos.sql("delete from pagoventa where pven_nro between 990391 and 990395");
        Dialogos.sql("delete from clientes where cli_cod = 990391");
    }

    /** Opens the screen and runs BUSCAR over March 1999 as many times as given. */
    private static FormPagoDeLasCuotas buscarEnMarzo(int veces) throws Exception {
        FormPagoDeLasCuotas pantalla = Pantalla.abrir("Estadistica.FormPagoDeLasCuotas");
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        Dialogos.enEdt(() -> {
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesde")).setDate(f.parse("01/03/1999"));
            ((JDateChooser) Pantalla.campo(pantalla, "txtHasta")).setDate(f.parse("31/03/1999"));
            for (int i = 0; i < veces; i++) {
                ((JButton) Pantalla.campo(pantalla, "jButton1")).doClick();
            }
            return null;
        });
        return pantalla;
    }

    /** The installment payments of the period, one row per receipt with its client, amounts and kind of payment. */
    @Test
    void listaLosPagosDeCuotasDelPeriodo() throws Exception {
        FormPagoDeLasCuotas pantalla = buscarEnMarzo(1);
        utGen ut = new utGen();
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        assertEquals(2, tabla.getRowCount());
        assertEquals("1001", tabla.getValueAt(0, 0));
        // Runs of spaces are collapsed because the name parts may come back padded.
        assertEquals("990391 - ROSA PAGOS", tabla.getValueAt(0, 2).toString().replaceAll(" +", " "));
        assertEquals(ut.cambDecimal(150000), tabla.getValueAt(0, 4));
        assertEquals("CUOTA TOTAL", tabla.getValueAt(0, 16));
        assertEquals("CUOTA PARCIAL", tabla.getValueAt(1, 16));
        assertEquals("77", tabla.getValueAt(1, 15));
        pantalla.dispose();
    }

    /** Searching again replaces the rows listed instead of adding to them. */
    @Test
    void buscarDeNuevoNoRepiteLasFilas() throws Exception {
        FormPagoDeLasCuotas pantalla = buscarEnMarzo(2);
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        assertEquals(2, tabla.getRowCount());
        assertEquals("1001", tabla.getValueAt(0, 0));
        pantalla.dispose();
    }

    /** IMPRIMIR prints the receipts listed, one detail row each. */
    @Test
    void imprimeLosPagosListados() throws Exception {
        FormPagoDeLasCuotas pantalla = buscarEnMarzo(1);
        JButton imprimir = Pantalla.campo(pantalla, "jButton2");
        // IMPRIMIR opens a JasperViewer window. Its report is reached through the viewer's viewer
        // and viewerContext fields.
        net.sf.jasperreports.view.JasperViewer visor = Dialogos.abrirDesde(imprimir::doClick, net.sf.jasperreports.view.JasperViewer.class);
        net.sf.jasperreports.swing.JRViewerController ctx = Pantalla.campo(Pantalla.campo(visor, "viewer"), "viewerContext");
        // Counts the printed text elements, across all pages, that equal one of the two listed
        // receipt numbers. A count of 2 means one detail row per listed receipt.
        long recibos = ctx.getJasperPrint().getPages().stream().flatMap(pg -> pg.getElements().stream())
                .filter(e -> e instanceof net.sf.jasperreports.engine.JRPrintText)
                .map(e -> ((net.sf.jasperreports.engine.JRPrintText) e).getFullText())
                .filter(t -> "1001".equals(t) || "1002".equals(t)).count();
        assertEquals(2, recibos);
        // Both windows are disposed on the event thread.
        Dialogos.enEdt(() -> { visor.dispose(); pantalla.dispose(); return null; });
    }
}
