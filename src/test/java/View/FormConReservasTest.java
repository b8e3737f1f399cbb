/*
 * Tests the reservations query. Two reservations for the test client start on DIA, one with
 * res_estado 0 and one with res_estado 1. Only the first must be listed with its balance, while
 * the total label shows its full amount. Setup clears shared data, creates the client and inserts
 * both reservations; cleanup removes them.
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

/** Open reservations of a period: client, room, total, paid and balance, and the period total. */
class FormConReservasTest {

    private static final String DIA = "21/07/2031";
    private final utGen ut = new utGen();

    @BeforeEach
    void datos() throws Exception {
        DatosView.borrarTodo();
        borrar();
        DatosView.cliente();
        // Each reservation binds the client's cedula and the arrival day, so the parameters
        // alternate CED, DIA.
        Dialogos.sql("insert into reservas (res_habitacion, res_clienteencargado, res_codigo, res_diaingreso, res_horaingreso, res_diasalida, res_horasalida, res_estado, res_total, res_entregado) values "
                + "(7, ?, 990901, ?, '14:00', '23/07/2031', '10:00', 0, 500000, 200000), (8, ?, 990902, ?, '14:00', '23/07/2031', '10:00', 1, 900000, 0)",
                DatosView.CED, DIA, DatosView.CED, DIA);
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from reservas where res_codigo in (990901, 990902)");
        DatosView.borrarTodo();
    }

    @Test
    void reservasAbiertasConSaldo() throws Exception {
        FormConReservas pantalla = Pantalla.abrir("View.FormConReservas");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtFechainicial", DIA);
            DatosView.texto(pantalla, "txtFechafinal", DIA);
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tabla1");
            // Reservation 990902, in state 1, is excluded, so one row remains.
            assertEquals(1, tabla.getRowCount());
            assertEquals("990901", tabla.getValueAt(0, 0));
            assertEquals("LUIS VIEWATEST", tabla.getValueAt(0, 3));
            // The balance in column 8 is total minus paid: 500000 - 200000 = 300000.
            assertEquals(ut.cambDecimal(300000), tabla.getValueAt(0, 8));
            // The period total sums res_total of the listed rows, here 500000, not their balance.
            assertEquals(ut.cambDecimal(500000), ((JLabel) Pantalla.campo(pantalla, "lbTotal")).getText());
            return null;
        });
        pantalla.dispose();
    }
}
