/*
 * Tests for the user maintenance form, which drive it through its buttons and fields inside
 * Dialogos.enEdt and then read the stored row back with DAOUsuario.buscaUsuaxcod or
 * DAOUsuario.ultimoCod. They also check the messages gathered in Pantalla.avisos. Every user the
 * tests create, whether through the form or by direct SQL insert, has a login beginning with dlgu,
 * so the after-each delete removes them all. Two tests load an inserted user for modification
 * through the shared grabadoSinCambios helper and check that saving it unchanged keeps each
 * permission column.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Controler.DAOUsuario;
import Model.UsuarioVO;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

class FormUsuarioTest {

    /**
     * The 'dlgu%' pattern matches every login these tests create, including the dlgu17 and
     * dlgu+number rows inserted by SQL, so each test starts without leftovers while other users
     * such as admin stay.
     */
    @AfterEach
    void borrar() throws Exception {
        Dialogos.sql("delete from usuario where us_login like 'dlgu%'");
    }

    /**
     * Only fills the name, login, password, confirmation and a fixed CAJERO position, and clicks
     * nothing. Every caller runs it inside Dialogos.enEdt together with the click that follows.
     */
    private void llenar(FormUsuario p, String nombre, String login, String clave, String confirma) throws Exception {
        ((JTextField) Pantalla.campo(p, "txtNomapell")).setText(nombre);
        ((JTextField) Pantalla.campo(p, "txtLogin")).setText(login);
        ((JPasswordField) Pantalla.campo(p, "txtContrasena")).setText(clave);
        ((JPasswordField) Pantalla.campo(p, "txtConcontrasena")).setText(confirma);
        ((JTextField) Pantalla.campo(p, "txtUcargo")).setText("CAJERO");
    }

    /** A new user entered and saved is found by its code with the data entered. */
    @Test
    void elUsuarioGrabadoSeEncuentraPorSuCodigo() throws Exception {
        FormUsuario p = Pantalla.abrir("View.FormUsuario");
        int codigo = Dialogos.enEdt(() -> {
            // The code shown by a fresh form is read before saving, because after saving the form
            // proposes the next one (codigo + 1, as checked at the end). Reading it afterwards
            // would look up the wrong user.
            int cod = Integer.parseInt(((JTextField) Pantalla.campo(p, "txtNumerousua")).getText().trim());
            llenar(p, "Usuario Dlgu Prueba", "dlgu1", "clave1", "clave1");
            ((JButton) Pantalla.campo(p, "btnGrabar")).doClick();
            // Returning the code from the lambda hands it out of the event-thread block, so the
            // database checks run after the click has completed.
            return cod;
        });
        UsuarioVO u = DAOUsuario.buscaUsuaxcod(codigo);
        assertEquals(codigo, u.getCodigo());
        assertEquals("dlgu1", u.getLogin().trim());
        assertEquals("Usuario Dlgu Prueba", u.getNombapelli().trim());
        assertEquals("clave1", u.getContrasena().trim());
        assertTrue(Pantalla.avisos.stream().anyMatch(m -> m.contains("Guardado")));
        // the form is cleared and proposes the next code
        assertEquals(String.valueOf(codigo + 1), ((JTextField) Pantalla.campo(p, "txtNumerousua")).getText().trim());
        p.dispose();
    }

    /**
     * A new user entered after cancelling one with the caja-venta and account boxes ticked starts
     * without them, and a cash number emptied and left saves as 0.
     */
    @Test
    void nuevoTrasCancelarNoHeredaPermisosYCajaVaciaGrabaCero() throws Exception {
        FormUsuario p = Pantalla.abrir("View.FormUsuario");
        int codigo = Dialogos.enEdt(() -> {
            // Five permission boxes are ticked on the first user, and Cancelar is then clicked so
            // that the next user can be checked for not inheriting them.
            for (String c : new String[] {"chkCajaVenta", "chkDesistieron", "chkModificadorefinanciado", "chkCorregirCuenta", "chkIngEgreSoloUsuario"}) {
                ((JCheckBox) Pantalla.campo(p, c)).setSelected(true);
            }
            ((JButton) Pantalla.campo(p, "btnCancelar")).doClick();
            // Read after Cancelar, so this is the code the reset form proposes for the next new
            // user.
            int cod = Integer.parseInt(((JTextField) Pantalla.campo(p, "txtNumerousua")).getText().trim());
            llenar(p, "Usuario Dlgu Tres", "dlgu3", "clave3", "clave3");
            JTextField caja = Pantalla.campo(p, "txtNumcaja");
            caja.setText("");
            // The field never really loses focus in a headless click sequence, so each focus
            // listener is called by hand with a FOCUS_LOST event. This runs whatever the form does
            // when a blank cash number is left.
            for (java.awt.event.FocusListener l : caja.getFocusListeners()) {
                l.focusLost(new java.awt.event.FocusEvent(caja, java.awt.event.FocusEvent.FOCUS_LOST));
            }
            ((JButton) Pantalla.campo(p, "btnGrabar")).doClick();
            return cod;
        });
        UsuarioVO u = DAOUsuario.buscaUsuaxcod(codigo);
        assertEquals("dlgu3", u.getLogin().trim(), Pantalla.avisos.toString());
        assertEquals(0, u.getNumcaja());
        // Summing the five flags checks them together. With flags stored as 0 or 1, the sum is 0
        // only when none of the ticked-then-cancelled boxes carried over.
        assertEquals(0, u.getCajaVenta() + u.getUs_btn_desistieron() + u.getUs_btn_modificadorefinanciado()
                + u.getUs_btn_corregircuenta() + u.getUs_cajaingresoegreso());
        p.dispose();
    }

    /** A password that its confirmation does not match, or a login already taken, saves nothing. */
    @Test
    void claveDistintaOLoginUsadoNoGraban() throws Exception {
        FormUsuario p = Pantalla.abrir("View.FormUsuario");
        // Taken before any click. An unchanged last code afterwards shows that neither of the two
        // save attempts stored a row.
        int antes = DAOUsuario.ultimoCod();
        // Cleared so that both messages asserted below come from this test's two clicks.
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            llenar(p, "Usuario Dlgu Dos", "dlgu2", "clave1", "otra");
            ((JButton) Pantalla.campo(p, "btnGrabar")).doClick();
            // The passwords now match but the login is admin, which the test expects to exist
            // already, so the refusal must come from the login check.
            llenar(p, "Usuario Dlgu Dos", "admin", "clave1", "clave1");
            ((JButton) Pantalla.campo(p, "btnGrabar")).doClick();
            return null;
        });
        assertEquals(antes, DAOUsuario.ultimoCod());
        assertTrue(Pantalla.avisos.stream().anyMatch(m -> m.contains("no coinciden")));
        assertTrue(Pantalla.avisos.stream().anyMatch(m -> m.contains("ya utilizado")));
        p.dispose();
    }

    /** Saving a user loaded for modification keeps its Gastos movement permission. */
    @Test
    void modificarConservaElPermisoDeGastos() throws Exception {
        // User 996171 is inserted with us_gasto 1 and us_btn_gastos 0. Having different values
        // lets the checks below show whether saving keeps each column apart.
        Dialogos.sql("insert into usuario (us_nro, us_nombre, us_login, us_sena, us_cargo, us_nivel, us_borrado, us_gasto, us_btn_gastos) "
                + "values (996171, 'USUARIO DLGU GASTOS', 'dlgu17', 'clave17', 'CAJERO', 1, 0, 1, 0)");
        FormUsuario p = Pantalla.abrir("View.FormUsuario");
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(p, "btnModificar")).doClick();
            JTextField numero = Pantalla.campo(p, "txtNumerousua");
            numero.setText("996171");
            Dialogos.tecla(numero, java.awt.event.KeyEvent.VK_ENTER);
            ((JTextField) Pantalla.campo(p, "txtNomapell")).setText("USUARIO DLGU CAJA");
            ((JPasswordField) Pantalla.campo(p, "txtContrasena")).setText("clave17");
            ((JPasswordField) Pantalla.campo(p, "txtConcontrasena")).setText("clave17");
            ((JButton) Pantalla.campo(p, "btnGrabar")).doClick();
            return null;
        });
        UsuarioVO u = DAOUsuario.buscaUsuaxcod(996171);
        // The collected messages are passed as the failure text, so a refused save shows why it
        // was refused.
        assertEquals("USUARIO DLGU CAJA", u.getNombapelli().trim(), Pantalla.avisos.toString());
        assertEquals(1, u.getGastos());
        assertEquals(0, u.getUs_btn_gastos());
        p.dispose();
    }

    /**
     * Registers user NRO with the given boxes, loads it for modification, saves it again without
     * touching them and reads it back.
     */
    private UsuarioVO grabadoSinCambios(int nro, String cajas, String valores) throws Exception {
        Dialogos.sql("insert into usuario (us_nro, us_nombre, us_login, us_sena, us_cargo, us_nivel, us_borrado, " + cajas + ") "
                + "values (" + nro + ", 'USUARIO DLGU " + nro + "', 'dlgu" + nro + "', 'clave" + nro + "', 'CAJERO', 1, 0, " + valores + ")");
        FormUsuario p = Pantalla.abrir("View.FormUsuario");
        Dialogos.enEdt(() -> {
            ((JButton) Pantalla.campo(p, "btnModificar")).doClick();
            JTextField numero = Pantalla.campo(p, "txtNumerousua");
            numero.setText(String.valueOf(nro));
            Dialogos.tecla(numero, java.awt.event.KeyEvent.VK_ENTER);
            ((JPasswordField) Pantalla.campo(p, "txtContrasena")).setText("clave" + nro);
            ((JPasswordField) Pantalla.campo(p, "txtConcontrasena")).setText("clave" + nro);
            ((JButton) Pantalla.campo(p, "btnGrabar")).doClick();
            return null;
        });
        UsuarioVO u = DAOUsuario.buscaUsuaxcod(nro);
        // The form is disposed before returning, so callers only work with the row read back.
        p.dispose();
        return u;
    }

    /** Saving an edited user keeps the vehicle-expense listing and account action permissions it had. */
    @Test
    void modificarConservaLosPermisosDeCuentas() throws Exception {
        // The values pair up by position: listado gasto vehiculo 1, anular deuda inicial 0,
        // desistieron 1, modificadorefinanciado 1, corregircuenta 1. The single 0 among the 1s
        // makes a box saved from the wrong column visible.
        UsuarioVO u = grabadoSinCambios(993735, "us_btn_listado_gasto_vehiculo, us_btn_anular_deuda_inicial, us_btn_desistieron, "
                + "us_btn_modificadorefinanciado, us_btn_corregircuenta", "1, 0, 1, 1, 1");
        assertEquals(1, u.getUs_btn_listado_gasto_vehiculo(), Pantalla.avisos.toString());
        assertEquals(0, u.getUs_btn_anular_deuda_inicial());
        assertEquals(1, u.getUs_btn_desistieron());
        assertEquals(1, u.getUs_btn_modificadorefinanciado());
        assertEquals(1, u.getUs_btn_corregircuenta());
    }

    /** The bank-accounts report box is saved from itself, not from the bank-accounts register box. */
    @Test
    void modificarConservaElInformeDeCuentasDeBancos() throws Exception {
        // us_cbanco is 1 and us_banco2 is 0. The checks expect getCbancos to carry the 1 and
        // getCbanco the 0 after an unchanged save.
        UsuarioVO u = grabadoSinCambios(993748, "us_cbanco, us_banco2", "1, 0");
        assertEquals(1, u.getCbancos(), Pantalla.avisos.toString());
        assertEquals(0, u.getCbanco());
    }
}
