/*
 * Checks the capitalisation summary of a period: it seeds one expense type with four expenses in
 * May 2008, opens the ListadoCapitalizacion form, runs it for the whole month and reads the
 * guaraní and dollar totals it shows. The deleted expense must not reach either total.
 */
package formularios.Listados;

import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** The capitalisation summary of a period: the live expenses of the range are summed per currency. */
class ListadoCapitalizacionTest {

    @BeforeEach
    void datos() throws Exception {
        // Clears rows left by an earlier run that stopped midway, so the inserts that follow do
        // not meet codes already taken.
        borrar();
        Dialogos.sql("insert into tip_gasto (tg_codigo, tg_descripcion, tg_borrado) values (990711, 'PRUEBA FORM1 TIPO', 0)");
        // Two live rows in currency 1 (250000 + 100000 = 350000), one live row of 40 in currency
        // 2, and one row of 999999 with g_borrado = 1 that the total must leave out.
        Dialogos.sql("insert into gasto (g_nro, g_fecha, g_monto, g_motivo, g_moneda, g_borrado, g_tipgasto) values "
                + "(990711, '05/05/2008', 250000, 'PRUEBA FORM1 A', 1, 0, 990711), "
                + "(990712, '06/05/2008', 100000, 'PRUEBA FORM1 B', 1, 0, 990711), "
                + "(990713, '06/05/2008', 40, 'PRUEBA FORM1 C', 2, 0, 990711), "
                + "(990714, '06/05/2008', 999999, 'PRUEBA FORM1 BORRADO', 1, 1, 990711)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from gasto where g_nro in (990711, 990712, 990713, 990714)");
        Dialogos.sql("delete from tip_gasto where tg_codigo = 990711");
    }

    @Test
    void sumaLosGastosDelPeriodoPorMoneda() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.Listados.ListadoCapitalizacion");
        // The range is set and the button clicked on the Swing event thread, and the totals are
        // read only once that block has returned.
        Dialogos.enEdt(() -> {
            ((JFormattedTextField) Pantalla.campo(pantalla, "txtDesde")).setValue("01/05/2008");
            ((JFormattedTextField) Pantalla.campo(pantalla, "txtHasta")).setValue("31/05/2008");
            ((AbstractButton) Pantalla.campo(pantalla, "jButton1")).doClick();
            return null;
        });
        String gs = ((JTextField) Pantalla.campo(pantalla, "txtGastoGuaranies")).getText();
        String us = ((JTextField) Pantalla.campo(pantalla, "txtGastoDolares")).getText();
        // Only the start is compared, so the test passes whatever decimals the form adds; 350.000
        // proves the deleted 999999 was left out.
        assertTrue(gs.startsWith("350.000"), gs);
        assertTrue(us.startsWith("40"), us);
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
