/*
 * Checks three sale-detail screens against one fixture: two sales of the same product on one day,
 * one live and one marked deleted. Each test opens a screen, types the same date range, runs the
 * search and reads the table and total labels, expecting only the live sale to count. Setup first
 * runs the cleanup, so rows left by an aborted run cannot double the totals.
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

/** Sale detail of a period: each product line of the cash sales with its cost and profit, and the totals. */
class FormDetalleventaxcierreTest {

    /**
     * Every test types this one day into both date fields, and it is the date all fixture sales
     * carry.
     */
    private static final String DIA = "23/07/2031";
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        borrar();
        DatosView.borrarTodo();
        Dialogos.sql("delete from productos where pro_codori = 'T8DETPROD'");
        Dialogos.sql("delete from empleado where emp_nro = 990925");
        // Employee 990925 is the seller of both sales, and the second test picks it in the seller
        // combo.
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_borrado) values (990925, 'VENDE', 'DORT8', '990925', 0)");
        DatosView.cliente();
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_coststo) values (990921, 'T8DETPROD', 'LAPIZ T8', 6000)");
        // Sale 990921 is live (ven_borrado 0) and sale 990922 has ven_borrado 1, so its 5 units
        // and 50000 must stay out of every total. Both are ven_tipo 1 and confirmed, so the
        // deleted flag is what separates them.
        Dialogos.sql("insert into ventacab (ven_nro, ven_fecha, ven_hora, ven_tipo, ven_total, ven_descuento, ven_cliente, ven_confirmado, ven_borrado, ven_usuario, ven_vendedor) values "
                + "(990921, ?, '10:00', 1, 20000, 0, ?, 1, 0, 1, 990925), (990922, ?, '11:00', 1, 50000, 0, ?, 1, 1, 1, 990925)", DIA, DatosView.CED, DIA, DatosView.CED);
        // Each sale has one detail line of the same product at 10000 a unit: 2 units (20000) on
        // the live sale and 5 units (50000) on the deleted one.
        Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_descuento, det_total, det_borrado) values "
                + "(990921, 'T8DETPROD', 2, 10000, 0, 20000, 0), (990922, 'T8DETPROD', 5, 10000, 0, 50000, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        DatosView.borrarTodo();
        Dialogos.sql("delete from productos where pro_codori = 'T8DETPROD'");
        Dialogos.sql("delete from empleado where emp_nro = 990925");
    }

    @Test
    void detalleDeVentasContadoConUtilidad() throws Exception {
        FormDetalleventaxcierre pantalla = Pantalla.abrir("View.FormDetalleventaxcierre");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", DIA);
            DatosView.texto(pantalla, "txtFechafinal", DIA);
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            // Only one row is expected, because the line of deleted sale 990922 is left out.
            assertEquals(1, tabla.getRowCount());
            assertEquals("990921", tabla.getValueAt(0, 1));
            assertEquals("LAPIZ T8", tabla.getValueAt(0, 3));
            assertEquals(ut.cambDecimal(20000), ((JLabel) Pantalla.campo(pantalla, "lbTotventa")).getText());
            // Cost is quantity times the product's pro_coststo, 2 × 6000 = 12000. Profit is 20000
            // − 12000 = 8000, and the item total is the 2 units sold.
            assertEquals(ut.cambDecimal(12000), ((JLabel) Pantalla.campo(pantalla, "lbTotcompra")).getText());
            assertEquals(ut.cambDecimal(8000), ((JLabel) Pantalla.campo(pantalla, "lbTotutilitarios")).getText());
            assertEquals(ut.cambDecimal(2), ((JLabel) Pantalla.campo(pantalla, "lbTotalitem")).getText());
            return null;
        });
        pantalla.dispose();
    }

    @Test
    void detalleDeVentasDelVendedor() throws Exception {
        FormDetalleventaxvendedor pantalla = Pantalla.abrir("View.FormDetalleventaxvendedor");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", DIA);
            DatosView.texto(pantalla, "txtFechafinal", DIA);
            // Items are matched by the '990925 - ' prefix. If several match, the loop leaves the
            // last one selected, and if none matches the selection stays as it was.
            javax.swing.JComboBox<?> vendedor = Pantalla.campo(pantalla, "cmbVendedor");
            for (int i = 0; i < vendedor.getItemCount(); i++) {
                if (vendedor.getItemAt(i).toString().startsWith("990925 - ")) {
                    vendedor.setSelectedIndex(i);
                }
            }
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(1, tabla.getRowCount());
            assertEquals(ut.cambDecimal(20000), ((JLabel) Pantalla.campo(pantalla, "lbTotventa")).getText());
            assertEquals(ut.cambDecimal(8000), ((JLabel) Pantalla.campo(pantalla, "lbTotutilitarios")).getText());
            return null;
        });
        pantalla.dispose();
    }

    @Test
    void detalleDeVentasParaPrestamos() throws Exception {
        FormDetallePrestamo pantalla = Pantalla.abrir("View.FormDetallePrestamo");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", DIA);
            DatosView.texto(pantalla, "txtFechafinal", DIA);
            ((javax.swing.JRadioButton) Pantalla.campo(pantalla, "rbContado")).setSelected(true);
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            // With rbContado selected, the live sale's line is expected as the only row.
            assertEquals(1, tabla.getRowCount());
            assertEquals(ut.cambDecimal(20000), ((JLabel) Pantalla.campo(pantalla, "lbTotventa")).getText());
            assertEquals(ut.cambDecimal(8000), ((JLabel) Pantalla.campo(pantalla, "lbTotutilitarios")).getText());
            return null;
        });
        pantalla.dispose();
    }
}
