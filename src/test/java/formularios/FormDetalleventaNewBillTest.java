/*
 * Seeds one product, one client and two confirmed sales of the same day, then drives the sales
 * report as a user would. The test opens the administrative panel and finds the "Informe de
 * Ventas" label by its text. It fires that label's mouse listeners and waits for the report
 * dialog. It then filters the day, cash and active sales, and checks the single row with its total
 * and margin. `borrar` runs first in `datos` and again after the test, so every run starts and
 * ends without these fixed-key rows.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;

import org.jdesktop.swingx.JXLabel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** "Informe de Ventas" of the administrative panel opens this report: the items sold in the range, cash only here, with their margin. */
class FormDetalleventaNewBillTest {

    /**
     * Expected totals are passed through `ut.cambDecimal`, so they are compared in the same text
     * form the report puts in its cells and labels.
     */
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        // Clears rows left by an earlier run that stopped early; otherwise the inserts below would
        // collide on their fixed keys.
        borrar();
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_coststo) values (996101, 'DLGNB1', 'BALDE DLGNB', 0, 6000)");
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (996101, '996101', 'LUZ', 'DLGNB')");
        // Both sales share the client and the date and differ only in `ven_tipo` (1 and 2), so the
        // cash filter alone decides which one is listed.
        Dialogos.sql("insert into ventacab (ven_nro, ven_fecha, ven_tipo, ven_cliente, ven_confirmado, ven_borrado) values "
                + "(996101, '17/03/2003', 1, '996101', 1, 0), (996102, '17/03/2003', 2, '996101', 1, 0)");
        // Sale 996101 sells 3 units at 10000 with a 1000 discount; sale 996102 sells 1 unit at
        // 12000, and the product's cost is 6000.
        Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_descuento, det_borrado) values "
                + "(996101, 'DLGNB1', 3, 10000, 1000, 0), (996102, 'DLGNB1', 1, 12000, 0, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        // Detail rows go before their headers, the order a foreign key from `ventadet` to
        // `ventacab` would need.
        Dialogos.sql("delete from ventadet where det_nro in (996101, 996102)");
        Dialogos.sql("delete from ventacab where ven_nro in (996101, 996102)");
        Dialogos.sql("delete from productos where pro_codigo = 996101");
        Dialogos.sql("delete from clientes where cli_cod = 996101");
    }

    @Test
    void listaLosItemsVendidosAlContadoConSuUtilidad() throws Exception {
        Plantillas.FormPanelAdministrativo panel = Pantalla.abrir("Plantillas.FormPanelAdministrativo");
        JXLabel etiqueta = etiqueta(panel.getContentPane(), "Informe de Ventas");
        assertNotNull(etiqueta);
        // A `JXLabel` has no `doClick`, so a single click at (5, 5) is built here and handed
        // straight to each of the label's listeners.
        MouseEvent clic = new MouseEvent(etiqueta, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false);
        // `abrirDesde` runs the click and returns the `FormDetalleventaNewBill` window that it
        // opens.
        FormDetalleventaNewBill informe = Dialogos.abrirDesde(() -> {
            for (MouseListener m : etiqueta.getMouseListeners()) {
                m.mouseClicked(clic);
            }
        }, FormDetalleventaNewBill.class);
        Dialogos.enEdt(() -> {
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            ((JDateChooser) Pantalla.campo(informe, "txtDesde")).setDate(f.parse("17/03/2003"));
            ((JDateChooser) Pantalla.campo(informe, "txtHasta")).setDate(f.parse("17/03/2003"));
            ((JRadioButton) Pantalla.campo(informe, "rbContado")).setSelected(true);
            ((JRadioButton) Pantalla.campo(informe, "rbActivos")).setSelected(true);
            ((JButton) Pantalla.campo(informe, "btnBuscar")).doClick();
            JTable tabla = Pantalla.campo(informe, "tabla");
            // Only sale 996101 (type 1) is expected; the type 2 sale of the same day is left out
            // by `rbContado`.
            assertEquals(1, tabla.getRowCount());
            assertEquals(996101, tabla.getValueAt(0, 0));
            assertEquals("996101 - LUZ DLGNB", tabla.getValueAt(0, 2));
            assertEquals("BALDE DLGNB", tabla.getValueAt(0, 3));
            // Column 7 holds the sale total: 3 × 10000 − 1000 = 29000.
            assertEquals(ut.cambDecimal(29000), tabla.getValueAt(0, 7));
            // Column 9 holds the margin, the total less the stock cost: 29000 − 3 × 6000 = 11000.
            assertEquals(ut.cambDecimal(11000), tabla.getValueAt(0, 9));
            assertEquals("TOT. UTILIDAD: " + ut.cambDecimal(11000), ((JLabel) Pantalla.campo(informe, "lbTotutilidad")).getText());
            informe.dispose();
            return null;
        });
        // Waits until the report is really closed before the panel that opened it is disposed.
        Dialogos.esperarCierre(informe);
        Dialogos.enEdt(() -> { panel.dispose(); return null; });
    }

    /**
     * Searches depth-first through nested containers and returns the first `JXLabel` whose text
     * equals `texto` exactly, or null when none matches. `texto.equals` is used so that a label
     * with null text simply does not match.
     */
    private static JXLabel etiqueta(Container c, String texto) {
        for (Component h : c.getComponents()) {
            if (h instanceof JXLabel && texto.equals(((JXLabel) h).getText())) {
                return (JXLabel) h;
            }
            if (h instanceof Container) {
                JXLabel l = etiqueta((Container) h, texto);
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }
}
