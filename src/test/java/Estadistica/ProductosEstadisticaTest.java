/*
 * Calls pasar on the used-vehicle statistics screen with a brand, model and year. It checks the
 * 18-month figures and the new total for the only matching used vehicle. A second search with a
 * typed down payment checks that the typed value replaces the vehicle's own.
 */
package Estadistica;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

class ProductosEstadisticaTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // Both vehicles share brand, model and year. The second one is flagged as recently
        // imported, and only the first is expected in the table.
        Dialogos.sql("insert into vehiculo (ve_nro, ve_nrochasis, ve_marca, ve_modelo, ve_anfabricacion, ve_borrado, ve_recienimportado, ve_conuso) "
                + "values (990411, 'CHPETEST', 990411, 990412, 990413, 0, 0, 1), (990412, 'CHPETEST2', 990411, 990412, 990413, 0, 1, 0)");
        Dialogos.sql("insert into stocks (chasis, id, modelo, ano, color, estado, meses18, costo, entregaminima) values "
                + "('CHPETEST', '990411', 'MODPE', '2021', 'NEGRO', 'USADO', 30000, 20000, 5000), "
                + "('CHPETEST2', '990412', 'MODPE', '2021', 'ROJO', 'RECIEN IMPORTADO', 30000, 20000, 5000)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from stocks where chasis in ('CHPETEST', 'CHPETEST2')");
        Dialogos.sql("delete from vehiculo where ve_nro in (990411, 990412)");
    }

    /**
     * The used vehicles of the brand, model and year get the 18-month figures and, at the flat
     * rate given, the new total; a down payment typed in the field replaces each vehicle's own.
     */
    @Test
    void calculaElNuevoTotalALaTasaFijaDeLosUsados() throws Exception {
        ProductosEstadistica pantalla = Pantalla.abrir("Estadistica.ProductosEstadistica");
        utGen ut = new utGen();
        Dialogos.enEdt(() -> {
            // The first three arguments match the seeded vehicle's ve_marca, ve_modelo and
            // ve_anfabricacion.
            pantalla.pasar(990411, 990412, 990413, 2);
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(1, tabla.getRowCount());
            assertEquals("CHPETEST", tabla.getValueAt(0, 2));
            assertEquals(ut.cambDecimal(30000), tabla.getValueAt(0, 3));
            // Invested is 20000−5000 = 15000, and 5400 is 36% of it. New total is 5000+15000+5400
            // = 25400, which is 4600 below the 18-month price of 30000.
            assertEquals(ut.cambDecimal(25400), tabla.getValueAt(0, 4));
            assertEquals(ut.cambDecimal(-4600), tabla.getValueAt(0, 5));
            // Profit over investment: (30000−20000)/15000·100 ≈ 66.67. Column 12 is
            // (30000−5000)/18 ≈ 1388.89.
            assertEquals(ut.cambDecimal(10000.0 / 15000 * 100), tabla.getValueAt(0, 10));
            assertEquals(ut.cambDecimal(25000.0 / 18), tabla.getValueAt(0, 12));
            assertEquals(ut.cambDecimal(36), tabla.getValueAt(0, 15));
            assertEquals(ut.cambDecimal(5400), tabla.getValueAt(0, 16));
            // the down payment typed replaces the vehicle's own on the next search
            ((JTextField) Pantalla.campo(pantalla, "txtEntrega")).setText("8.000");
            ((JButton) Pantalla.campo(pantalla, "jButton1")).doClick();
            assertEquals(1, tabla.getRowCount());
            assertEquals(ut.cambDecimal(8000), tabla.getValueAt(0, 7));
            // With 8000 down, investment becomes 20000−8000 = 12000. New total is 8000+12000+4320
            // = 24320.
            assertEquals(ut.cambDecimal(12000), tabla.getValueAt(0, 9));
            assertEquals(ut.cambDecimal(8000 + 12000 + 12000 * 0.36), tabla.getValueAt(0, 4));
            return null;
        });
        pantalla.dispose();
    }
}
