/*
 * Checks the other-incomes listing for type 53. Four rows are seeded and only two match: the
 * guaraní rows inside May 2030. The screen must list those two and show their total. Setup adds
 * the type 53 description only when no type 53 exists. Teardown removes it only if it still
 * carries the description inserted here, so a type 53 with another description is left in place.
 */
package formularios.Seguros;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormCobroOtrosIngresosTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into tip_ingreso (ti_codigo, ti_descripcion, ti_borrado) select 53, 'SEGURO DLGO', 0 where not exists (select 1 from tip_ingreso where ti_codigo = 53)");
        // Rows: 150.000 and 50.000 in currency 1 inside May, 10 in currency 2 inside May, and 999
        // in July. The last two must be excluded by currency and by period.
        Dialogos.sql("insert into otros_ingresos (oi_codigo, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_borrado) values "
                + "(970021, 'COBRO DLGO UNO', '2030-05-10', 150000, 53, 1, 0), (970022, 'COBRO DLGO DOS', '2030-05-20', 50000, 53, 1, 0), "
                + "(970023, 'COBRO DLGO USD', '2030-05-20', 10, 53, 2, 0), (970024, 'COBRO DLGO FUERA', '2030-07-01', 999, 53, 1, 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from otros_ingresos where oi_codigo between 970021 and 970024");
        Dialogos.sql("delete from tip_ingreso where ti_codigo = 53 and ti_descripcion = 'SEGURO DLGO'");
    }

    /** The insurance incomes (type 53) of the period and currency are listed and added up. */
    @Test
    void listaYSumaLosIngresosDelPeriodo() throws Exception {
        FormCobroOtrosIngresos pantalla = Pantalla.abrir("formularios.Seguros.FormCobroOtrosIngresos");
        Dialogos.enEdt(() -> {
            ((JFormattedTextField) Pantalla.campo(pantalla, "txtFechainicial")).setText("01/05/2030");
            ((JFormattedTextField) Pantalla.campo(pantalla, "txtFechafinal")).setText("31/05/2030");
            ((JTextField) Pantalla.campo(pantalla, "txtMotivo")).setText("dlgo");
            ((JButton) Pantalla.campo(pantalla, "btnBuscar")).doClick();
            return null;
        });
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        assertEquals(2, tabla.getRowCount());
        // 150.000 + 50.000 = 200.000, shown with a comma and two decimals.
        assertEquals("200.000,00", ((JLabel) Pantalla.campo(pantalla, "lbTotal")).getText());
        pantalla.dispose();
    }
}
