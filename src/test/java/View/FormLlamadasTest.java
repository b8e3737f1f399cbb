/*
 * Tests the calls screen with a seeded client. The test saves an observation, finds the call again
 * through the call search window, and saves an edit. The observacion helper reads the stored call
 * back, asserts it belongs to the logged-in user and that there is only one. This makes the second
 * save prove an update rather than a second insert. Calls and the client are deleted before and
 * after each test.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jdbc.Conexion;
import soporte.Dialogos;
import soporte.Pantalla;

class FormLlamadasTest {

    @BeforeEach
    void datos() throws Exception {
        borrar();
        Dialogos.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (97201, '9720100', 'LUCIA', 'LLAMADA')");
    }

    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from llamadas where l_cliente = '9720100'");
        Dialogos.sql("delete from clientes where cli_cod = 97201");
    }

    /**
     * Fails if the client has no call or more than one, and checks that l_usuario is the code of
     * the user returned by Conexion.getUsua.
     */
    private String observacion() throws Exception {
        try (Connection con = Conexion.conectar();
                ResultSet rs = con.createStatement().executeQuery("select l_observacion, l_usuario from llamadas where l_cliente = '9720100'")) {
            assertTrue(rs.next());
            assertEquals(Conexion.getUsua().getCodigo(), rs.getInt(2));
            String o = rs.getString(1).trim();
            assertTrue(!rs.next(), "una sola llamada");
            return o;
        }
    }

    /**
     * A call to a client is saved; the call search lists it, choosing it loads it back, and
     * saving again modifies the same call.
     */
    @Test
    void laLlamadaSeGrabaSeBuscaYSeModifica() throws Exception {
        FormLlamadas p = Pantalla.abrir("View.FormLlamadas");
        Dialogos.enEdt(() -> {
            // txtCodCliente is a static field of FormLlamadas. Enter on it loads the client for
            // the call.
            JTextField ced = FormLlamadas.txtCodCliente;
            ced.setText("9720100");
            Dialogos.tecla(ced, java.awt.event.KeyEvent.VK_ENTER);
            ((JTextArea) Pantalla.campo(p, "txtObservacion")).setText("PROMETE PAGAR EL LUNES");
            ((JButton) Pantalla.campo(p, "btnGuardar")).doClick();
            return null;
        });
        assertEquals("PROMETE PAGAR EL LUNES", observacion());
        // The client is entered again before the search window is opened from btnBusllamadas.
        Dialogos.enEdt(() -> {
            JTextField ced = FormLlamadas.txtCodCliente;
            ced.setText("9720100");
            Dialogos.tecla(ced, java.awt.event.KeyEvent.VK_ENTER);
            return null;
        });
        JButton bus = Pantalla.campo(p, "btnBusllamadas");
        // abrirDesde clicks the button and returns the FormBusLlamadas window it opens.
        // elegirPrimero then makes the choice in that window using the text LUNES.
        FormBusLlamadas b = Dialogos.abrirDesde(bus::doClick, FormBusLlamadas.class);
        Dialogos.elegirPrimero(b, "LUNES");
        JTextArea obs = Pantalla.campo(p, "txtObservacion");
        // Choosing the call loads its observation back into the main screen, which the following
        // edit and save rely on.
        assertEquals("PROMETE PAGAR EL LUNES", obs.getText().trim());
        Dialogos.enEdt(() -> {
            obs.setText("PAGO REALIZADO");
            ((JButton) Pantalla.campo(p, "btnGuardar")).doClick();
            return null;
        });
        assertEquals("PAGO REALIZADO", observacion());
        p.dispose();
    }
}
