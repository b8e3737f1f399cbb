/*
 * Seeds two credits in currency 1: 990671 live and 990672 deleted (venc_borrado 1). It then
 * chooses rbCancelado and the first currency and searches. The test checks that selecting
 * rbCancelado cleared rbActivo and that, of the two seeded credits, only the deleted one is
 * listed.
 */
package formularios.AgendaPrg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** ANULADOS and ACTIVOS are one choice: choosing ANULADOS lists the voided credits only. */
class FormListadoCuentasControlmonedasAnuladosTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into ventacre (venc_nro, venc_numventa, venc_moneda, venc_totalc, venc_borrado, venc_cancelado) values "
                + "(990671, 0, 1, 1500, 0, 0), (990672, 0, 1, 900, 1, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from ventacre where venc_nro in (990671, 990672)");
    }

    @Test
    void anuladosListaSoloLosAnulados() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.AgendaPrg.FormListadoCuentasControlmonedas");
        JRadioButton activos = Pantalla.campo(pantalla, "rbActivo");
        Dialogos.enEdt(() -> {
            ((JRadioButton) Pantalla.campo(pantalla, "rbCancelado")).doClick();
            ((JComboBox<?>) Pantalla.campo(pantalla, "cmbMoneda")).setSelectedIndex(0);
            FormListadoCuentasControlmonedas.btnBuscar.doClick();
            return null;
        });
        // The two radio buttons must exclude each other, so activos is no longer selected.
        assertFalse(activos.isSelected());
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        java.util.List<String> creditos = new java.util.ArrayList<>();
        // Column 0 is collected as text so that other credits already in the table do not affect
        // the checks; only the seeded numbers are looked for.
        for (int i = 0; i < tabla.getRowCount(); i++) {
            creditos.add(String.valueOf(tabla.getValueAt(i, 0)));
        }
        assertTrue(creditos.contains("990672"));
        assertFalse(creditos.contains("990671"));
        // Exactly one credit starting with 99067, so the deleted one is not listed twice.
        assertEquals(1, creditos.stream().filter(c -> c.startsWith("99067")).count());
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
