/*
 * Checks the administrative price list. For one product it shows the cost, three sale prices and
 * the stock held in the deposit selected in the combo. It also checks that the print button
 * produces a report with pages. The product is seeded before each test. Its stock row is added
 * only after the screen is open, because the deposit is read from the combo's selection. The
 * report is read from the Jasper viewer through its internal fields.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;
import soporte.Dialogos;
import soporte.Pantalla;

/** The administrative price list shows cost, the three sale prices and stock of each product, and F3 prints them. */
class FormStockListaprecioPanelAdministrativoTest {

    /**
     * The product code, used both for seeding and for cleanup.
     */
    static final String COD = "977130003";

    @BeforeEach
    void producto() throws Exception {
        borrar();
        // Cost 800 and prices 1200, 1100 and 1500 are expected later in table columns 2, 3, 4 and
        // 5.
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_bien, pro_coststo, pro_venta2, pro_venta3, pro_venta4) "
                + "values (977130, ?, 'ARANDELA SLPA', 0, 0, 800, 1200, 1100, 1500)", COD);
    }

    @AfterEach
    void borrar() throws Exception {
        // Stock rows are deleted before the product they refer to.
        Dialogos.sql("delete from depstock where sto_codprod = ?", COD);
        Dialogos.sql("delete from productos where pro_codori = ?", COD);
    }

    @Test
    void muestraPreciosYStockEImprime() throws Exception {
        Window p = Pantalla.abrir("View.FormStockListaprecioPanelAdministrativo");
        JComboBox<?> cmb = Pantalla.campo(p, "cmbDeposito");
        // Combo items read "code - name". The code before " - " is the deposit, for example "3 -
        // CENTRAL" gives 3.
        int dep = Integer.parseInt(cmb.getSelectedItem().toString().split(" - ")[0].trim());
        // Seven units are placed in the selected deposit, so column 6 must show 7.
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_deposito, sto_borrado) values (977130, ?, 7, '0', ?, 0)", COD, dep);
        JTable tabla = Pantalla.campo(p, "tabla1");
        utGen ut = new utGen();
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(p, "txtBuscar")).setText("arandela slpa");
            ((JRadioButton) Pantalla.campo(p, "rbStotodos")).doClick();
            assertEquals(1, tabla.getRowCount());
            assertEquals(ut.cambDecimal(800), tabla.getValueAt(0, 2));
            assertEquals(ut.cambDecimal(1200), tabla.getValueAt(0, 3));
            assertEquals(ut.cambDecimal(1100), tabla.getValueAt(0, 4));
            assertEquals(ut.cambDecimal(1500), tabla.getValueAt(0, 5));
            assertEquals(ut.cambDecimal(7), tabla.getValueAt(0, 6));
            return null;
        });
        JButton imprimir = Pantalla.campo(p, "btnImprimir");
        // abrirDesde clicks print and returns the JasperViewer window that appears.
        JasperViewer visor = Dialogos.abrirDesde(imprimir::doClick, JasperViewer.class);
        // The viewer's "viewer" component is read first, then its "viewerContext", which holds the
        // filled report.
        JRViewerController ctx = Pantalla.campo(Pantalla.campo(visor, "viewer"), "viewerContext");
        // A filled report with at least one page shows that printing produced output.
        assertFalse(ctx.getJasperPrint().getPages().isEmpty());
        Dialogos.enEdt(() -> { visor.dispose(); p.dispose(); return null; });
    }
}
