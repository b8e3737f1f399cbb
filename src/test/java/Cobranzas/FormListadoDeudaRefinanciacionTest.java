/*
 * Tests the refinanced-debt listing and its print button. The listing filters initial-debt rows by
 * the text in txtChasis and by a load-date range, then totals them per currency. Three clients
 * share the surname REFITEST, and their debts differ in currency and date so the filters and
 * totals can be told apart.
 */
package Cobranzas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import net.sf.jasperreports.view.JasperViewer;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

class FormListadoDeudaRefinanciacionTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (990331, '990331', 'PEREZ', 'REFITEST'), "
                + "(990332, '990332', 'LOPEZ', 'REFITEST'), (990333, '990333', 'GARCIA', 'REFITEST')");
        // Currencies are 1, 2 and 1, with the same tipoperacion 10 and tipomodi 2 on all three
        // credits.
        Dialogos.sql("insert into ventacre (venc_nro, venc_cliente, venc_moneda, venc_tipoperacion, venc_tipomodi, venc_borrado) values "
                + "(990331, '990331', 1, 10, 2, 0), (990332, '990332', 2, 10, 2, 0), (990333, '990333', 1, 10, 2, 0)");
        // Dates are 10/02, 11/02 and 11/03/2026, and amounts 1500000, 700 and 900000.
        Dialogos.sql("insert into deuinicial (dini_nro, dini_fecha, dini_totoperacion, dini_cliente, dini_numcredito, dini_borrado) values "
                + "(990331, '10/02/2026', 1500000, '990331', 990331, 0), (990332, '11/02/2026', 700, '990332', 990332, 0), "
                + "(990333, '11/03/2026', 900000, '990333', 990333, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from deuinicial where dini_nro between 990331 and 990333");
        Dialogos.sql("delete from ventacre where venc_nro between 990331 and 990333");
        Dialogos.sql("delete from clientes where cli_cod between 990331 and 990333");
    }

    /** The refinanced debts of the name and period searched, with their totals per currency. */
    @Test
    void listaLasDeudasRefinanciadasConTotalesPorMoneda() throws Exception {
        FormListadoDeudaRefinanciacion pantalla = Pantalla.abrir("Cobranzas.FormListadoDeudaRefinanciacion");
        utGen ut = new utGen();
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        // "refitest" in lowercase is expected to match the stored REFITEST surname.
        Dialogos.enEdt(() -> {
            ((JCheckBox) Pantalla.campo(pantalla, "chkChasis")).setSelected(true);
            ((JTextField) Pantalla.campo(pantalla, "txtChasis")).setText("refitest");
            ((JCheckBox) Pantalla.campo(pantalla, "chkFechaCarga")).setSelected(true);
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(f.parse("01/02/2026"));
            ((JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(f.parse("28/02/2026"));
            ((JButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            // February keeps 990331 and 990332; 990333, dated 11/03, falls outside the range.
            assertEquals(2, tabla.getModel().getRowCount());
            assertEquals("990331", tabla.getModel().getValueAt(0, 2));
            // The currency 1 total is 1500000 alone and the currency 2 total is 700; the excluded
            // debt's 900000 counts in neither.
            assertEquals(ut.cambDecimal(1500000), ((JLabel) Pantalla.campo(pantalla, "txtGuaranies")).getText());
            assertEquals(ut.cambDecimal(700), ((JLabel) Pantalla.campo(pantalla, "txtDolares")).getText());
            assertEquals("2", ((JLabel) Pantalla.campo(pantalla, "txtCantidad")).getText());
            return null;
        });
        pantalla.dispose();
    }

    /** Printing before any search shows the (empty) listing instead of failing. */
    @Test
    void imprimirAntesDeBuscarMuestraElListado() throws Exception {
        FormListadoDeudaRefinanciacion pantalla = Pantalla.abrir("Cobranzas.FormListadoDeudaRefinanciacion");
        // With the date filter off and no search run, Print must still open a JasperViewer for the
        // test to pass.
        Dialogos.enEdt(() -> {
            ((JCheckBox) Pantalla.campo(pantalla, "chkFechaCarga")).setSelected(false);
            return null;
        });
        JButton imprimir = Pantalla.campo(pantalla, "btnImprimir");
        JasperViewer visor = Dialogos.abrirDesde(imprimir::doClick, JasperViewer.class);
        // Both windows are closed on the event thread.
        Dialogos.enEdt(() -> { visor.dispose(); pantalla.dispose(); return null; });
    }
}
