/*
 * Checks the room status board with three rooms: one free, one with state 1, and one free but
 * reserved for today. The test fires WINDOW_OPENED, then finds each room's button by name and
 * checks its foreground colour. It ends by disposing the window, firing WINDOW_CLOSED and
 * expecting the screen's timer field to be null.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormEstadoHabitacionesVistaTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        habitacion(977161, 0);
        habitacion(977162, 1);
        habitacion(977163, 0);
        // The reservation starts and ends on the run date, so it counts as today's reservation on
        // the day the test runs.
        String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        Dialogos.sql("insert into reservas (res_codigo, res_habitacion, res_diaingreso, res_diasalida, res_estado, res_borrado) values (977163, 977163, ?, ?, 0, 0)", hoy, hoy);
    }

    /**
     * Code and room number get the same value, so a button named after either one matches the
     * lookup in color.
     */
    static void habitacion(int nro, int estado) throws Exception {
        Dialogos.sql("insert into habitaciones (h_codigo, h_numerohabitacion, h_descripcion, h_estado, h_tipo, h_borrado) values (?, ?, 'HAB DLGR', ?, 0, 0)", nro, nro, estado);
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from reservas where res_codigo = 977163");
        Dialogos.sql("delete from habitaciones where h_codigo between 977161 and 977163");
    }

    /**
     * Returns the foreground of the button whose name is the room number as text. A missing button
     * fails the test with an AssertionError instead of yielding a null colour.
     */
    private Color color(List<JButton> botones, int nro) {
        for (JButton b : botones) {
            if (String.valueOf(nro).equals(b.getName())) {
                return b.getForeground();
            }
        }
        throw new AssertionError("sin boton para " + nro);
    }

    /** Each room shows its state: free green, occupied red, reserved for today blue. */
    @Test
    void cadaHabitacionMuestraSuEstado() throws Exception {
        FormEstadoHabitacionesVista p = Pantalla.abrir("View.FormEstadoHabitacionesVista");
        Dialogos.enEdt(() -> {
            p.dispatchEvent(new WindowEvent(p, WindowEvent.WINDOW_OPENED));
            return null;
        });
        List<JButton> botones = Pantalla.campo(p, "lisbt");
        assertEquals(Color.green, color(botones, 977161));
        assertEquals(Color.red, color(botones, 977162));
        assertEquals(Color.blue, color(botones, 977163));
        Dialogos.enEdt(() -> {
            p.dispose();
            // as when the window closes: the screen stops its refresh timer
            p.dispatchEvent(new WindowEvent(p, WindowEvent.WINDOW_CLOSED));
            return null;
        });
        assertEquals(null, (Object) Pantalla.campo(p, "timer"));
    }
}
