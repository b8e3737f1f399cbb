/*
 * Tests that voiding a closed cash count needs a manager's login. Before each test, two users are
 * inserted: one with us_estadogerente = 1 and one with 0. A count dated today and its closing row,
 * linked through cc_codigoconteo, are inserted too. The test selects the closing, confirms the
 * void, and then tries the cashier's login, which must be refused. It then tries the manager's
 * login, which must let the void through. Finally it checks the messages shown and the stored
 * flags and reason.
 */
package formularios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Util.DialogoAviso;
import formularios.PanelAdministrativo.FormListadoConteosCerrados;
import soporte.Dialogos;
import soporte.Pantalla;

/** Voiding a closed cash count asks a manager's login with this dialog; only a manager lets it through. */
class AutorizarEmpleadoGerenteTest {

    /** Today, from the clock: the suite passes on any day. */
    private static final String HOY = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());

    @BeforeEach
    void datos() throws Exception {
        borrar();
        // User 996031 is the manager (us_estadogerente 1) and 996032 is not. The test logs in with
        // each one's login and password.
        Dialogos.sql("insert into usuario (us_nro, us_nombre, us_login, us_sena, us_borrado, us_estadogerente) values "
                + "(996031, 'GERENTE DLG', 'dlggerente', 'clave31', 0, 1), (996032, 'CAJERO DLG', 'dlgcajero', 'clave32', 0, 0)");
        // The count's date uses the same dd/MM/yyyy text as the closing below. The closing points
        // to it through cc_codigoconteo = 996031.
        Dialogos.sql("insert into conteo (con_id, con_estado, con_borrado, con_fecha, con_usuario, con_montoguarani, con_montodolar, con_repuesto) values "
                + "(996031, 1, 0, '" + HOY + "', 1, 70000, 0, 0)");
        Dialogos.sql("insert into conteo_cierre (cc_id, cc_borrado, cc_fecha, cc_hora, cc_usuario, cc_codigoconteo) values (996031, 0, '" + HOY + "', '18:00', 1, 996031)");
    }

    @AfterEach
    void borrar() throws Exception {
        // Deletes the child rows first: the closing, then the count it references, then the users.
        jdbc.Conexion.getConf();
        Dialogos.sql("delete from conteo_cierre where cc_id = 996031");
        Dialogos.sql("delete from conteo where con_id = 996031");
        Dialogos.sql("delete from usuario where us_nro in (996031, 996032)");
    }

    @Test
    void soloUnGerenteAutorizaLaAnulacion() throws Exception {
        FormListadoConteosCerrados pantalla = Pantalla.abrir("formularios.PanelAdministrativo.FormListadoConteosCerrados");
        JTable tabla = Pantalla.campo(pantalla, "tabla");
        // The search runs with the load-date filter off, so the row dated today appears whatever
        // dates the form defaults to. The loop then selects the row whose column 0 is 996031.
        Dialogos.enEdt(() -> {
            ((JRadioButton) Pantalla.campo(pantalla, "rbCaja")).setSelected(true);
            ((JCheckBox) Pantalla.campo(pantalla, "chkFechaCarga")).setSelected(false);
            FormListadoConteosCerrados.btnBuscar.doClick();
            for (int i = 0; i < tabla.getRowCount(); i++) {
                if (tabla.getValueAt(i, 0).toString().equals("996031")) {
                    tabla.setRowSelectionInterval(i, i);
                }
            }
            // If no row matched, getSelectedRow gives -1 and this read fails. That makes a missing
            // row show up here.
            assertEquals("996031", tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
            return null;
        });
        DialogoAviso confirmar = Dialogos.abrirDesde(((JButton) Pantalla.campo(pantalla, "btnAnular"))::doClick, DialogoAviso.class);
        Dialogos.enEdt(() -> {
            // The confirm dialog's buttons are found by their text, so "SI" must match the button
            // label exactly.
            boton(confirmar.getContentPane(), "SI").doClick();
            return null;
        });
        // The login dialog follows the SI click on its own, so abrirDesde gets an action that does
        // nothing and only waits for the dialog.
        AutorizarEmpleadoGerente autoriza = Dialogos.abrirDesde(() -> { }, AutorizarEmpleadoGerente.class);
        // Clears the message list so the order check below sees only the messages that come after
        // the login attempts.
        Pantalla.avisos.clear();
        // Pantalla.entrada is the text given to the reason prompt. The stored cc_motivoanulacion
        // is later compared with it.
        Pantalla.entrada = "CIERRE DUPLICADO";
        try {
            // The cashier's login must leave the dialog open and the closing still not deleted.
            ingresar(autoriza, "dlgcajero", "clave32");
            assertTrue(autoriza.isShowing());
            assertEquals("0", uno("select cc_borrado from conteo_cierre where cc_id = 996031"));
            ingresar(autoriza, "dlggerente", "clave31");
            Dialogos.esperarCierre(autoriza);
            // Polls for up to 10 seconds for the final message, then an empty invokeAndWait lets
            // events already queued on the event thread finish before the assertions.
            long fin = System.currentTimeMillis() + 10000;
            while (!Pantalla.avisos.contains("SE ANULO LA OPERACIÓN!!") && System.currentTimeMillis() < fin) {
                Thread.sleep(50);
            }
            javax.swing.SwingUtilities.invokeAndWait(() -> { });
        } finally {
            // Reset in finally, so a failed assertion above still leaves entrada as PRUEBA for
            // later tests.
            Pantalla.entrada = "PRUEBA";
        }
        // Order matters: the refusal of the cashier, then the reason prompt, then the success
        // message. There are no other messages.
        assertEquals(java.util.List.of("El usuario no esta autorizado como gerente", "INGRESAR MOTIVO DE LA ANULACION", "SE ANULO LA OPERACIÓN!!"), Pantalla.avisos);
        assertEquals("1", uno("select cc_borrado from conteo_cierre where cc_id = 996031"));
        assertEquals("CIERRE DUPLICADO", uno("select cc_motivoanulacion from conteo_cierre where cc_id = 996031"));
        // Voiding the closing also marks the linked count as deleted.
        assertEquals("1", uno("select con_borrado from conteo where con_id = 996031"));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }

    /**
     * Fills the login and password fields and presses accept in one event-thread block, so the
     * click sees both values.
     */
    private static void ingresar(AutorizarEmpleadoGerente d, String login, String clave) throws Exception {
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(d, "txtUsuario")).setText(login);
            ((JPasswordField) Pantalla.campo(d, "txtClave")).setText(clave);
            ((JButton) Pantalla.campo(d, "btnAceptar")).doClick();
            return null;
        });
    }

    /**
     * Depth-first search through the component tree that returns the first button whose text
     * equals texto, or null. Buttons are themselves containers, so they are searched into as well.
     */
    private static AbstractButton boton(Container c, String texto) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && texto.equals(((AbstractButton) k).getText())) {
                return (AbstractButton) k;
            }
            if (k instanceof Container) {
                AbstractButton b = boton((Container) k, texto);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first column of the first row as text, or null when the query returns no rows.
     */
    private static String uno(String sql) throws Exception {
        try (java.sql.Connection con = jdbc.Conexion.conectar(); java.sql.ResultSet rs = con.createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
