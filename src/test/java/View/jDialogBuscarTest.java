/*
 * Opens FormUsuario and, through btnBusca, its jDialogBuscar. It types "admin" in the search
 * field, accepts the first row, and checks that both the dialog's getCodigo and the screen's user
 * number field hold that row's first column.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class jDialogBuscarTest {

    /** The user search of FormUsuario (tipo 5) finds the seeded user by login and loads it there. */
    @Test
    void elUsuarioElegidoLlegaAFormUsuario() throws Exception {
        FormUsuario pantalla = Pantalla.abrir("View.FormUsuario");
        JButton btnBusca = Pantalla.campo(pantalla, "btnBusca");
        jDialogBuscar buscar = Dialogos.abrirDesde(btnBusca::doClick, jDialogBuscar.class);
        JTable tabla = Pantalla.campo(buscar, "tabla");
        int filas = Dialogos.enEdt(() -> {
            JTextField txt = Pantalla.campo(buscar, "txtBuscar");
            txt.setText("admin");
            // The row count is read right after setText with no button press, so the dialog must
            // filter on the text change itself.
            return tabla.getRowCount();
        });
        // At least one row, since more than one user may match "admin".
        assertTrue(filas >= 1);
        String codigo = Dialogos.enEdt(() -> {
            tabla.setRowSelectionInterval(0, 0);
            ((JButton) Pantalla.campo(buscar, "btnAceptar")).doClick();
            return tabla.getValueAt(0, 0).toString();
        });
        Dialogos.esperarCierre(buscar);
        // The dialog's code is read after it has closed, so the value must survive closing.
        assertEquals(Integer.parseInt(codigo), buscar.getCodigo());
        JTextField numero = Pantalla.campo(pantalla, "txtNumerousua");
        assertEquals(codigo, numero.getText().trim());
        pantalla.dispose();
    }
}
