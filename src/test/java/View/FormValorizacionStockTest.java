/*
 * Checks the stock valuation screen. It totals quantity × cost and quantity × base price over the
 * matching products that have stock. Three products are seeded: two with stock and one with none.
 * The test fires the window-opened event by hand, searches for the shared text and parses the two
 * total labels.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormValorizacionStockTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // Arguments are cost, base price and quantity: 3 units at cost 100 and base 150.
        producto(977041, "977040001", "VALOR DLGV UNO", 100, 150, 3);
        producto(977042, "977040002", "VALOR DLGV DOS", 50, 80, 4);
        // A product with 0 units, which must not appear in the result.
        producto(977043, "977040003", "VALOR DLGV SIN STOCK", 70, 90, 0);
    }

    /**
     * The base price goes into both pro_venta1 and pro_venta2. pro_stock is 0, so the quantity can
     * come only from the depstock row in deposit 0.
     */
    static void producto(int nro, String cod, String detalle, double costo, double base, double stock) throws Exception {
        Dialogos.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_coststo, pro_venta1, pro_venta2, pro_stock) "
                + "values (?, ?, ?, 0, ?, ?, ?, 0)", nro, cod, detalle, costo, base, base);
        Dialogos.sql("insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_lote, sto_deposito, sto_borrado) values (?, ?, ?, '0', 0, 0)", nro, cod, stock);
    }

    @AfterEach
    void borrar() throws Exception {
        // The prefix matches all three seeded codes.
        Dialogos.sql("delete from depstock where sto_codprod like '97704000%'");
        Dialogos.sql("delete from productos where pro_codori like '97704000%'");
    }

    /** The stock is valued at cost and at base price over the products with stock (taken from depstock on opening). */
    @Test
    void valorizaElStockACostoYAPrecioBase() throws Exception {
        FormValorizacionStock p = Pantalla.abrir("View.FormValorizacionStock");
        Dialogos.enEdt(() -> {
            // The opening handler loads stock from depstock, so WINDOW_OPENED is dispatched before
            // the search.
            p.dispatchEvent(new WindowEvent(p, WindowEvent.WINDOW_OPENED));
            ((JTextField) Pantalla.campo(p, "txtNombreprod")).setText("DLGV");
            ((JButton) Pantalla.campo(p, "btnBuscar")).doClick();
            return null;
        });
        // Only the two products with stock are listed.
        assertEquals(2, ((JTable) Pantalla.campo(p, "jTableGrid")).getRowCount());
        // The labels are parsed with the default locale's number format.
        java.text.NumberFormat f = java.text.NumberFormat.getInstance();
        // Cost value: 100 × 3 + 50 × 4 = 300 + 200 = 500.
        assertEquals(500, f.parse(((JLabel) Pantalla.campo(p, "lbTotal")).getText().trim()).doubleValue(), 0.001);
        // Base value: 150 × 3 + 80 × 4 = 450 + 320 = 770.
        assertEquals(770, f.parse(((JLabel) Pantalla.campo(p, "lbTotalpbase")).getText().trim()).doubleValue(), 0.001);
        p.dispose();
    }
}
