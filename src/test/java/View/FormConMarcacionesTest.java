/*
 * Tests the attendance screen's absent filter. An employee with no clock-in rows at all is
 * searched for on one day and must appear once, with both entry and exit marked as not registered.
 * The employee is inserted after a cleanup and deleted again after the test.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JRadioButton;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Attendance: an employee with no clock-in in the period is listed as absent. */
class FormConMarcacionesTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // Only the employee row is inserted; having no attendance rows for 29/07/2031 is what
        // makes this employee absent.
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_borrado) values (990994, 'ANA', 'AUSENT8', '990994', 0)");
    }

    @AfterEach
    void borrar() throws Exception {
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from empleado where emp_nro = 990994");
    }

    @Test
    void elEmpleadoSinMarcacionFiguraAusente() throws Exception {
        FormConMarcaciones pantalla = Pantalla.abrir("View.FormConMarcaciones");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtDesde", "29/07/2031");
            DatosView.texto(pantalla, "txtHasta", "29/07/2031");
            // Narrowing by employee code keeps other absent employees out of the table, so exactly
            // one row is expected.
            DatosView.texto(pantalla, "txtCodemp", "990994");
            ((JRadioButton) Pantalla.campo(pantalla, "rbAusentes")).setSelected(true);
            DatosView.clic(pantalla, "btnBuscar");
            JTable tabla = Pantalla.campo(pantalla, "tabla");
            assertEquals(1, tabla.getRowCount());
            // Column 0 joins first name and surname with a space, and columns 1 and 4 carry the
            // entry and exit texts.
            assertEquals("ANA AUSENT8", tabla.getValueAt(0, 0));
            assertEquals("ENTRADA NO REGISTRADA", tabla.getValueAt(0, 1));
            assertEquals("SALIDA NO REGISTRADA", tabla.getValueAt(0, 4));
            return null;
        });
        pantalla.dispose();
    }
}
