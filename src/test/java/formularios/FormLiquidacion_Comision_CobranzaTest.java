/*
 * Seeds three collection commissions in June 2010 and searches the month for pending ones. It then
 * checks the row count and the guarani count and total labels. `borrar` runs before seeding and
 * after the test.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

import soporte.Dialogos;
import soporte.Pantalla;

/** The collection commissions to settle: the pending ones of the range with their count and guarani total. */
class FormLiquidacion_Comision_CobranzaTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // Commissions 990761 and 990762 have state 0. Commission 990763 has state 1 and an amount
        // of 999999, which would stand out in the total if it were listed.
        Dialogos.sql("insert into cobranza_comision (cc_id, cc_pago, cc_cliente, cc_total, cc_moneda, cc_estado, cc_fecha, cc_hora, cc_borrado) values "
                + "(990761, 1, '990761', 120000, 1, 0, '05/06/2010', '09:00', 0), "
                + "(990762, 2, '990761', 180000, 1, 0, '06/06/2010', '09:00', 0), "
                + "(990763, 3, '990761', 999999, 1, 1, '06/06/2010', '09:00', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from cobranza_comision where cc_id in (990761, 990762, 990763)");
    }

    @Test
    void listaLasComisionesPendientesConSuTotal() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormLiquidacion_Comision_Cobranza");
        Dialogos.enEdt(() -> {
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            ((JDateChooser) Pantalla.campo(pantalla, "txtDesdeFecha")).setDate(f.parse("01/06/2010"));
            ((JDateChooser) Pantalla.campo(pantalla, "txtHastaFecha")).setDate(f.parse("30/06/2010"));
            ((JComboBox<?>) Pantalla.campo(pantalla, "jComboBoxEstado")).setSelectedIndex(1);
            // `ButtonBuscar` is a static field, reached through the class.
            FormLiquidacion_Comision_Cobranza.ButtonBuscar.doClick();
            return null;
        });
        assertEquals(2, ((JTable) Pantalla.campo(pantalla, "tabla")).getRowCount());
        assertEquals("2", ((JLabel) Pantalla.campo(pantalla, "txtCantidadGuaranies")).getText());
        // 120000 + 180000 = 300000. Only the start of the label is checked, so anything after the
        // number does not matter.
        assertTrue(((JLabel) Pantalla.campo(pantalla, "txtComisionGuaranies")).getText().startsWith("300.000"));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
