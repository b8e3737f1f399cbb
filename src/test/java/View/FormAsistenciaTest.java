/*
 * Checks the technical-assistance form. Saving a reception for the test client writes a row in
 * state 0, and the assistance search finds it as ESPERA. A client code of 0 raises a notice and
 * writes nothing. A row inserted without a delivery loads with the delivered box unchecked. Each
 * test starts from cleared data plus the test client and clears again afterwards.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import soporte.Dialogos;
import soporte.Pantalla;

/** Technical assistance: the reception of a client's item is saved; without a client nothing is saved; the search finds it. */
class FormAsistenciaTest {

    @BeforeEach
    void datos() throws Exception {
        // borrar already calls borrarTodo. The second call follows before DatosView.cliente
        // creates the client that DatosView.CED refers to.
        borrar();
        DatosView.borrarTodo();
        DatosView.cliente();
    }

    @AfterEach
    void borrar() throws Exception {
        DatosView.borrarTodo();
    }

    @Test
    void grabaLaRecepcionDelCliente() throws Exception {
        FormAsistencia pantalla = Pantalla.abrir("View.FormAsistencia");
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtCodCliente", DatosView.CED);
            DatosView.texto(pantalla, "jTextFieldRecepcion", "NOTEBOOK NO ENCIENDE");
            return null;
        });
        // Saving opens a DialogoAviso, which the test closes without answering.
        DialogoAviso imprimir = Dialogos.abrirDesde(() -> {
            try {
                DatosView.clic(pantalla, "jButtonGrabar");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            imprimir.dispose();
            return null;
        });
        Dialogos.esperarCierre(imprimir);
        // The reception is stored with as_estado 0 for the client's cedula.
        assertEquals("NOTEBOOK NO ENCIENDE", DatosView.uno("select as_observacionrecepcion from asistencia where as_cliente = ? and as_estado = 0", DatosView.CED));

        FormBuscadorAsistencias busca = Dialogos.enEdt(() -> new FormBuscadorAsistencias(null, false));
        Dialogos.enEdt(() -> {
            // The lowercase search text must match the uppercase text that was saved.
            DatosView.texto(busca, "txtBuscar", "no enciende");
            DatosView.clic(busca, "btnBuscar");
            javax.swing.JTable tabla = Pantalla.campo(busca, "tabla");
            assertTrue(tabla.getRowCount() >= 1);
            assertEquals("NOTEBOOK NO ENCIENDE", tabla.getValueAt(0, 2));
            // State 0 is listed as ESPERA.
            assertEquals("ESPERA", tabla.getValueAt(0, 3));
            busca.dispose();
            return null;
        });
        pantalla.dispose();
    }

    @Test
    void sinClienteNoGraba() throws Exception {
        FormAsistencia pantalla = Pantalla.abrir("View.FormAsistencia");
        // Old notices are cleared so the check below sees only this save's notice.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            DatosView.texto(pantalla, "txtCodCliente", "0");
            DatosView.texto(pantalla, "jTextFieldRecepcion", "SIN CLIENTE T8");
            DatosView.clic(pantalla, "jButtonGrabar");
            return null;
        });
        assertTrue(Pantalla.avisos.contains("Seleccionar cliente"));
        // No row with this text was written.
        assertEquals("0", DatosView.uno("select count(*) from asistencia where as_observacionrecepcion = 'SIN CLIENTE T8'"));
        pantalla.dispose();
    }

    /** A ticket just received (saved without a delivery) loads as not delivered. */
    @Test
    void laRecepcionNuevaNoFiguraEntregada() throws Exception {
        // Inserted directly with state 0 and no delivery fields set.
        Dialogos.sql("insert into asistencia (as_usuario, as_pc, as_observacionrecepcion, as_cliente, as_estado) values (1, 'T8', 'TV SIN IMAGEN T8', ?, 0)", DatosView.CED);
        // as_codigo is not in the insert, so the number is read back by client.
        String numero = DatosView.uno("select as_codigo from asistencia where as_cliente = ?", DatosView.CED);
        FormAsistencia pantalla = Pantalla.abrir("View.FormAsistencia");
        Dialogos.enEdt(() -> {
            // jButtonBuscarpornota is pressed before the number is typed and Enter loads the
            // ticket.
            DatosView.clic(pantalla, "jButtonBuscarpornota");
            // jLabelNumero is a JTextField, so the text can be set and a key sent to it.
            javax.swing.JTextField nro = Pantalla.campo(pantalla, "jLabelNumero");
            nro.setText(numero);
            Dialogos.tecla(nro, java.awt.event.KeyEvent.VK_ENTER);
            assertEquals("TV SIN IMAGEN T8", ((javax.swing.JTextArea) Pantalla.campo(pantalla, "jTextFieldRecepcion")).getText());
            assertTrue(!((javax.swing.JCheckBox) Pantalla.campo(pantalla, "jCheckBoxEntregado")).isSelected());
            pantalla.dispose();
            return null;
        });
    }
}
