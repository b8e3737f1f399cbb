/*
 * Inserts income type 990391 and opens the income-type screen in modify mode. It enters the code
 * and fires the field's focus-lost handlers by hand, so the screen loads the stored description.
 * It then saves a new description and reads it back from the database.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/** MODIFICAR finds an existing income type by its code and saves the new description. */
class FormTipoingreso1ModificarTest {

    /**
     * Runs before and after each test, so a leftover row from a failed run cannot block the
     * insert.
     */
    @BeforeEach
    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from detalle_cajachapa where dec_codigo = 990391");
    }

    /**
     * Returns the first column of the first row, or null when the query finds none.
     */
    private static String uno(String sql) throws Exception {
        try (java.sql.Connection con = jdbc.Conexion.conectar(); java.sql.ResultSet rs = con.createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    @Test
    void modificarEncuentraElCodigoYGraba() throws Exception {
        Dialogos.sql("insert into detalle_cajachapa (dec_codigo, dec_fecha, dec_descripcion, dec_borrado) values (990391, '01/01/2030', 'W20 SLIP TRAMITE', 0)");
        java.awt.Window pantalla = Pantalla.abrir("formularios.FormTipoingreso1");
        JTextField descripcion = Pantalla.campo(pantalla, "jTxtDescripcion");
        Dialogos.enEdt(() -> {
            ((AbstractButton) Pantalla.campo(pantalla, "jBtnModificar")).doClick();
            JTextField codigo = Pantalla.campo(pantalla, "txtCodigo");
            codigo.setText("990391");
            // Calls each focus-lost listener directly, since no real focus change happens in the
            // test.
            for (FocusListener l : codigo.getFocusListeners()) {
                l.focusLost(new FocusEvent(codigo, FocusEvent.FOCUS_LOST));
            }
            assertEquals("W20 SLIP TRAMITE", descripcion.getText());
            descripcion.setText("W20 SLIP GESTORIA");
            ((AbstractButton) Pantalla.campo(pantalla, "jBtnGrabar")).doClick();
            return null;
        });
        // Trimmed in SQL, so padding in the stored value does not affect the comparison.
        assertEquals("W20 SLIP GESTORIA", uno("select trim(dec_descripcion) from detalle_cajachapa where dec_codigo = 990391"));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
