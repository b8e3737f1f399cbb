/*
 * Tests the sold-products listing and its print button. The listing sums, for each product, the
 * quantities, sale amounts and costs of the detail lines whose sale header is not deleted. The
 * seeded rows are one product, two live sales and one deleted sale, keyed 990311 to 990313.
 */
package CalvoFen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;

import javax.swing.JButton;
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

class FormListadoProdVendidosTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into productos_calvofen (prc_cod, prc_codigo, prc_descripcion, prc_borrado) values (990311, 'LPVACEITE', 'ACEITE LPV 20W50', 0)");
        Dialogos.sql("insert into ventaaceite_cab (vea_codigo, vea_borrado, vea_fecha) values (990311, 0, '01/03/2026'), (990312, 0, '02/03/2026'), (990313, 1, '02/03/2026')");
        // two sales count (2 + 3 units); the deleted one does not
        Dialogos.sql("insert into ventaaceite_det (ved_codigopro, ved_cantidad, ved_monto, ved_compra, ved_venta) values "
                + "('LPVACEITE', 2, 100000, 30000, 990311), ('LPVACEITE', 3, 150000, 30000, 990312), ('LPVACEITE', 9, 900000, 30000, 990313)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventaaceite_det where ved_venta in (990311, 990312, 990313)");
        Dialogos.sql("delete from ventaaceite_cab where vea_codigo in (990311, 990312, 990313)");
        Dialogos.sql("delete from productos_calvofen where prc_cod = 990311");
    }

    /** One row per product: units, sales, cost and profit of the sales not deleted, with footer totals. */
    @Test
    void listaLoVendidoPorProductoConSusTotales() throws Exception {
        FormListadoProdVendidos pantalla = Pantalla.abrir("CalvoFen.FormListadoProdVendidos");
        utGen ut = new utGen();
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtChasis")).setText("lpvaceite");
            ((JButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            // "lpvaceite" in lowercase still matches LPVACEITE.
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(1, tabla.getRowCount());
            assertEquals("LPVACEITE", tabla.getModel().getValueAt(0, 0).toString().trim());
            // Units are 2 + 3 = 5 and sales 100000 + 150000 = 250000; the deleted sale's 9 units
            // and 900000 are left out.
            assertEquals(ut.cambDecimal2(5), tabla.getModel().getValueAt(0, 2));
            assertEquals(ut.cambDecimal2(250000), tabla.getModel().getValueAt(0, 3));
            // Cost is the unit cost times the quantity, 30000 × 5 = 150000, and profit is 250000 −
            // 150000 = 100000.
            assertEquals(ut.cambDecimal2(150000), tabla.getModel().getValueAt(0, 4));
            assertEquals(ut.cambDecimal2(100000), tabla.getModel().getValueAt(0, 5));
            // The footer labels repeat the profit and unit totals, formatted with cambDecimal2
            // like the cells.
            assertEquals(ut.cambDecimal2(100000), ((JLabel) Pantalla.campo(pantalla, "txtGanancia")).getText());
            assertEquals(ut.cambDecimal2(5), ((JLabel) Pantalla.campo(pantalla, "txtCantidad")).getText());
            return null;
        });
        pantalla.dispose();
    }

    /** Printing before any search shows the (empty) listing instead of failing. */
    @Test
    void imprimirAntesDeBuscarMuestraElListado() throws Exception {
        FormListadoProdVendidos pantalla = Pantalla.abrir("CalvoFen.FormListadoProdVendidos");
        // Both dates are set to today, and the print button is pressed without any search being
        // run.
        Dialogos.enEdt(() -> {
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(new Date());
            ((JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(new Date());
            return null;
        });
        JButton imprimir = Pantalla.campo(pantalla, "btnImprimir");
        // abrirDesde clicks Print and returns the JasperViewer that appears; the test needs only
        // the viewer to open.
        JasperViewer visor = Dialogos.abrirDesde(imprimir::doClick, JasperViewer.class);
        // Both windows are closed on the event thread.
        Dialogos.enEdt(() -> { visor.dispose(); pantalla.dispose(); return null; });
    }
}
