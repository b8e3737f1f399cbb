/*
 * Inserts two detail lines of one spare-parts sale and loads that sale into the detail screen by
 * its number. It checks the row count, the guaraní total label, and the per-line gain in column 7.
 * Teardown deletes every line of that sale.
 */
package formularios.Repuestos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** Spare-parts sale detail: the lines of a sale are shown with their gain, and the total is their sum. */
class FormDetalleVentaRepuestoTest {

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventarepuesto_det where vrd_venta = 990706");
    }

    @Test
    void muestraLasLineasYSuTotal() throws Exception {
        // First line: 2 × 75.000 = 150.000, with a cost of 100.000. Second line: 1 × 50.000 =
        // 50.000, with a cost of 30.000.
        Dialogos.sql("insert into ventarepuesto_det (vrd_codigo, vrd_venta, vrd_codigopro, vrd_cantidad, vrd_precio, vrd_moneda, vrd_monto, vrd_compra, vrd_chasis, vrd_detallepro) "
                + "values (990706, 990706, 'R1', 2, 75000, '1', 150000, 100000, 'CH1', 'PASTILLA')");
        Dialogos.sql("insert into ventarepuesto_det (vrd_codigo, vrd_venta, vrd_codigopro, vrd_cantidad, vrd_precio, vrd_moneda, vrd_monto, vrd_compra, vrd_chasis, vrd_detallepro) "
                + "values (990707, 990706, 'R2', 1, 50000, '1', 50000, 30000, 'CH1', 'FILTRO')");
        Window pantalla = Pantalla.abrir("formularios.Repuestos.FormDetalleVentaRepuesto");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        double total = Dialogos.enEdt(() -> {
            ((FormDetalleVentaRepuesto) pantalla).pasarPro("990706");
            return new utGen().cambNumero(((JLabel) Pantalla.campo(pantalla, "lbTotalguarani")).getText());
        });
        assertEquals(2, tabla.getRowCount());
        // 150.000 + 50.000 = 200.000.
        assertEquals(200000, total);
        // gain per line = monto - compra: 50.000 + 20.000
        assertEquals(70000, new utGen().cambNumero(String.valueOf(tabla.getValueAt(0, 7))) + new utGen().cambNumero(String.valueOf(tabla.getValueAt(1, 7))));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
