/*
 * Seeds a pump with reference RT997001, two fuel loads on one past day (the second voided with
 * cc_borrado 1), and a sale line for 150000. The test queries that day in FormConCombustible and
 * checks that the active load is listed with its date and sold total and the voided one is absent.
 * It also checks that the total label equals the sum of column 3. The second test adds a 50000
 * line under another product code and expects the load to show both lines.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.utGen;
import soporte.Dialogos;
import soporte.Pantalla;

/** The fuel-load listing shows one row per load group of the range, with its sold total, and sums them. */
class FormConCombustibleTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into p_combustible (pc_codigo, pc_descripcion, pc_referencia) values (997001, 'PICO T RT', 'RT997001')");
        // cc_estado 997001 and 997002 are the values shown in column 0 and used by teardown; the
        // second load is the voided one.
        Dialogos.sql("insert into c_combustible (cc_estado, cc_fecha, cc_numeroelemento, cc_usuario, cc_numeroin, cc_numeroout, cc_borrado) values "
                + "(997001, timestamp '1991-03-15 10:00', 997001, 1, 100, 160, 0), (997002, timestamp '1991-03-15 11:00', 997001, 1, 160, 170, 1)");
        // det_nro 99999999 is shared by the test lines, so teardown deletes them by det_nro
        // together with det_unprod. The amount is bound as a double.
        Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_unprod, det_unidadv, det_total) values (99999999, 'RT997001', 997001, 997001, ?)", 150000.0);
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from ventadet where det_nro = 99999999 and det_unprod in (997001, 997002)");
        Dialogos.sql("delete from c_combustible where cc_estado in (997001, 997002)");
        Dialogos.sql("delete from p_combustible where pc_codigo = 997001");
    }

    @Test
    void listaLasCargasDelRangoConSuTotal() throws Exception {
        FormConCombustible pantalla = Pantalla.abrir("View.FormConCombustible");
        utGen ut = new utGen();
        Dialogos.enEdt(() -> {
            ((JFormattedTextField) Pantalla.campo(pantalla, "txtFechainicial")).setText("15/03/1991");
            ((JFormattedTextField) Pantalla.campo(pantalla, "txtFechafinal")).setText("15/03/1991");
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tabla1");
            // The load's row is located by its number in column 0.
            int f = DatosView.fila(tabla, 0, "997001");
            assertTrue(f >= 0);
            // the voided load is not listed
            assertEquals(-1, DatosView.fila(tabla, 0, "997002"));
            assertEquals("15/03/1991", tabla.getValueAt(f, 2));
            assertEquals(ut.cambDecimal(150000), tabla.getValueAt(f, 3));
            // Column 3 is parsed back with cambNumero and summed, so the label check holds even if
            // other loads of that day are listed.
            double total = 0;
            for (int i = 0; i < tabla.getRowCount(); i++) {
                total += ut.cambNumero(tabla.getValueAt(i, 3).toString());
            }
            assertEquals(ut.cambDecimal(total), ((JLabel) Pantalla.campo(pantalla, "lbTotingreso")).getText());
            pantalla.dispose();
            return null;
        });
    }

    /** A load measured on two pumps lists the sum of both. */
    @Test
    void unaCargaConDosPicosSumaAmbos() throws Exception {
        // A second line for load 997001 under code RT997002: 150000 + 50000 = 200000 is expected
        // for the load.
        Dialogos.sql("insert into ventadet (det_nro, det_codprod, det_unprod, det_unidadv, det_total) values (99999999, 'RT997002', 997001, 997001, ?)", 50000.0);
        FormConCombustible pantalla = Pantalla.abrir("View.FormConCombustible");
        Dialogos.enEdt(() -> {
            ((JFormattedTextField) Pantalla.campo(pantalla, "txtFechainicial")).setText("15/03/1991");
            ((JFormattedTextField) Pantalla.campo(pantalla, "txtFechafinal")).setText("15/03/1991");
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tabla1");
            assertEquals(new utGen().cambDecimal(200000), tabla.getValueAt(DatosView.fila(tabla, 0, "997001"), 3));
            pantalla.dispose();
            return null;
        });
    }
}
