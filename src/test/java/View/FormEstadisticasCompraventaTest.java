/*
 * Checks the purchase-versus-sale comparison screen on one day that holds one sale and two
 * purchases of the same product, one cash and one credit. Setup clears the fixed numbers first,
 * then inserts the product, the sale header and line, and both purchase headers with their lines.
 * The test types the date into both fields, clicks search and compares the numeric value of six
 * total labels.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

class FormEstadisticasCompraventaTest {

    /**
     * The product code shared by the sale line and both purchase lines, which ties them to one
     * product.
     */
    static final String COD = "977150001";

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_coststo, pro_venta2) values (977151, ?, 'COMPRAVENTA DLGW', 0, 100, 250)", COD);
        // Sale 977151 is confirmed and not deleted and holds 5 units at 250, a sale total of 1250.
        Dialogos.sql("insert into ventacab (ven_nro, ven_fecha, ven_hora, ven_total, ven_confirmado, ven_borrado) values (977151, '06/06/2031', '10:00:00', 0, 1, 0)");
        Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_borrado) values (977151, ?, 5, 250, 0)", COD);
        // The cash and the credit purchase bring 8 and 4 units at a cost of 100, so purchases add
        // to 12 units and 1200.
        Dialogos.sql("insert into compracon_cab (com_nro, com_fecha, com_activo) values (977151, '06/06/2031', 0)");
        Dialogos.sql("insert into compra_con (com_nro, com_codpro, com_cant, com_costo) values (977151, ?, 8, 100)", COD);
        Dialogos.sql("insert into compracre_cab (com_nro, com_fecha, com_activo) values (977151, '06/06/2031', 0)");
        Dialogos.sql("insert into compra_cre (com_nro, com_codpro, com_cant, com_costo) values (977151, ?, 4, 100)", COD);
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventadet where det_nro = 977151");
        Dialogos.sql("delete from ventacab where ven_nro = 977151");
        Dialogos.sql("delete from compra_con where com_nro = 977151");
        Dialogos.sql("delete from compracon_cab where com_nro = 977151");
        Dialogos.sql("delete from compra_cre where com_nro = 977151");
        Dialogos.sql("delete from compracre_cab where com_nro = 977151");
        Dialogos.sql("delete from productos where pro_codori = ?", COD);
    }

    /** Sales and purchases (cash and credit) of the dates are compared: items and amounts, and their differences. */
    @Test
    void comparaComprasYVentas() throws Exception {
        FormEstadisticasCompraventa p = Pantalla.abrir("View.FormEstadisticasCompraventa");
        Dialogos.enEdt(() -> {
            ((JFormattedTextField) Pantalla.campo(p, "txtFechainicial")).setText("06/06/2031");
            ((JFormattedTextField) Pantalla.campo(p, "txtFechafinal")).setText("06/06/2031");
            ((JButton) Pantalla.campo(p, "btnBuscar")).doClick();
            return null;
        });
        utGen ut = new utGen();
        assertEquals(5, ut.cambNumero(((JLabel) Pantalla.campo(p, "lbTotalitem")).getText()), 0.001);
        assertEquals(12, ut.cambNumero(((JLabel) Pantalla.campo(p, "lbTotalitemcompra")).getText()), 0.001);
        // The item difference is purchases minus sales, 12 − 5 = 7, while the amount difference is
        // sales minus purchases, 1250 − 1200 = 50.
        assertEquals(7, ut.cambNumero(((JLabel) Pantalla.campo(p, "lbTotaldifitems")).getText()), 0.001);
        assertEquals(1250, ut.cambNumero(((JLabel) Pantalla.campo(p, "lbTotventa")).getText()), 0.001);
        assertEquals(1200, ut.cambNumero(((JLabel) Pantalla.campo(p, "lbTotalcompra")).getText()), 0.001);
        assertEquals(50, ut.cambNumero(((JLabel) Pantalla.campo(p, "lbTotaldifcompraventa")).getText()), 0.001);
        p.dispose();
    }
}
