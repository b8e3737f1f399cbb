/*
 * Checks the per-product sales statistic on one day with three sales of one product, only two of
 * them confirmed. Setup clears the fixed numbers, inserts the product with a cost of 100 and a
 * pro_venta2 of 250, and adds the sales through venta. The test types the day into both date
 * fields, clicks search and reads the screen's table model and total labels.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

class FormEstadisticasTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_coststo, pro_venta2) values (977141, '977140001', 'ESTADISTICA DLGT', 0, 100, 250)");
        venta(977141, 3, 1);
        venta(977142, 2, 1);
        venta(977143, 7, 0); // not confirmed
    }

    /**
     * Inserts one sale header on 05/05/2031 and one detail line of the product with the given
     * quantity. The detail line carries no unit price.
     */
    static void venta(int nro, double cant, int confirmado) throws Exception {
        Dialogos.sql("insert into ventacab (ven_nro, ven_fecha, ven_hora, ven_total, ven_confirmado, ven_borrado) values (?, '05/05/2031', '10:00:00', 0, ?, 0)", nro, confirmado);
        Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_cantidad, det_borrado) values (?, '977140001', ?, 0)", nro, cant);
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventadet where det_nro between 977141 and 977143");
        Dialogos.sql("delete from ventacab where ven_nro between 977141 and 977143");
        Dialogos.sql("delete from productos where pro_codori = '977140001'");
    }

    /** The products sold in the dates are summed per product, with the cost and sale totals. */
    @Test
    void sumaLasVentasPorProducto() throws Exception {
        FormEstadisticas p = Pantalla.abrir("View.FormEstadisticas");
        Dialogos.enEdt(() -> {
            ((JFormattedTextField) Pantalla.campo(p, "txtFechainicial")).setText("05/05/2031");
            ((JFormattedTextField) Pantalla.campo(p, "txtFechafinal")).setText("05/05/2031");
            ((JButton) Pantalla.campo(p, "btnBuscar")).doClick();
            return null;
        });
        TableModel m = Pantalla.campo(p, "modelo");
        // All three sales are of one product, so they collapse into a single row.
        assertEquals(1, m.getRowCount());
        utGen ut = new utGen();
        // Column 2 holds the quantity: 3 + 2 = 5, with the unconfirmed 7 left out.
        assertEquals(5, ut.cambNumero(m.getValueAt(0, 2).toString()), 0.001);
        // Cost is 5 × 100 = 500. Sale is 5 × 250 = 1250, which matches the product's pro_venta2,
        // since the lines carry no price.
        assertEquals(500, ut.cambNumero(((JLabel) Pantalla.campo(p, "lbTotcompra")).getText()), 0.001);
        assertEquals(1250, ut.cambNumero(((JLabel) Pantalla.campo(p, "lbTotventa")).getText()), 0.001);
        p.dispose();
    }
}
