/*
 * Seeds three other-income rows in August 2004 whose details share a prefix, one of them marked
 * deleted. It then searches FormConAnularOtrosXcajero1 with that range and a lower-case detail
 * filter. The two live rows must be listed, and the total label must start with their sum.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** The other incomes that can be voided: live ones of the date range, filtered by detail, with their total. */
class FormConAnularOtrosXcajero1Test {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // Dates are stored as yyyy-MM-dd text, while the window's range fields take dd/MM/yyyy.
        Dialogos.sql("insert into otros_ingresos (oi_codigo, oi_detalle, oi_fecha, oi_monto, oi_moneda, oi_borrado, oi_usuario) values "
                + "(990591, 'PRUEBA FORM1 ALQUILER', '2004-08-10', 400000, 1, 0, 1), "
                + "(990592, 'PRUEBA FORM1 COMISION', '2004-08-11', 100000, 1, 0, 1), "
                + "(990593, 'PRUEBA FORM1 ANULADO', '2004-08-11', 999, 1, 1, 1)");
    }

    @AfterEach
    void borrar() throws Exception {
        // Deletes all three seeded codes, including the one marked deleted.
        Dialogos.sql("delete from otros_ingresos where oi_codigo in (990591, 990592, 990593)");
    }

    @Test
    void listaLosIngresosVivosConSuTotal() throws Exception {
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormConAnularOtrosXcajero1");
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtFechainicial")).setText("01/08/2004");
            ((JTextField) Pantalla.campo(pantalla, "txtFechafinal")).setText("31/08/2004");
            ((JTextField) Pantalla.campo(pantalla, "txtMotivo")).setText("prueba form1");
            ((AbstractButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tabla1");
        // 990593 is excluded by oi_borrado 1, which leaves 990591 and 990592.
        assertEquals(2, tabla.getRowCount());
        // 400000 + 100000 = 500000. Only the start of the label is checked, so any decimals after
        // the sum are not tested.
        assertTrue(((JLabel) Pantalla.campo(pantalla, "lbTotgasto")).getText().startsWith("500.000"));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
