/*
 * Checks that saving an employee updates the record loaded with Enter, not the one whose number is
 * in the field at save time. Two employees are inserted and the first is loaded. The number field
 * is then retyped to the second, the name is changed and the form is saved, and the second
 * employee must come out unchanged.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** Saving a loaded employee changes that employee, even when the number field was edited afterwards. */
class FormEmpleadoTest {

    /**
     * Runs before and after each test, so the two fixed numbers are free when inserted and gone
     * afterwards.
     */
    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from empleado where emp_nro in (995755, 995756)");
    }

    @Test
    void guardaElEmpleadoCargadoYNoElDelNumeroTipeado() throws Exception {
        Dialogos.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_borrado) values "
                + "(995755, 'ANA', 'WSEIS', '995755', 0), (995756, 'BETO', 'WSEIS', '995756', 0)");
        FormEmpleado pantalla = Pantalla.abrir("View.FormEmpleado");
        // Cleared after the screen opens, so the check below sees only messages from the save.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            JTextField numero = Pantalla.campo(pantalla, "txtNumero");
            numero.setText("995755");
            Dialogos.tecla(numero, java.awt.event.KeyEvent.VK_ENTER);
            numero.setText("995756");
            DatosView.texto(pantalla, "txtNombre", "ANALIA");
            DatosView.clic(pantalla, "btnGuardar");
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Empleado guardado"), Pantalla.avisos.toString());
        // Ordered by number, string_agg gives '995755 ANALIA; 995756 BETO' only if the rename hit
        // the loaded row and 995756 kept its name.
        assertEquals("995755 ANALIA; 995756 BETO", DatosView.uno(
                "select string_agg(emp_nro || ' ' || trim(emp_nombre), '; ' order by emp_nro) from empleado where emp_nro in (995755, 995756)"));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
