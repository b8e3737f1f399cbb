/*
 * Tests the login entry point. Inicio.ingresar returns the matching UsuarioVO and stores it as the
 * current user in Conexion, or returns null for a wrong password or unknown login. Inicio.main
 * must set the es-PY locale before the login window opens. The second test fills that window's
 * text fields from an AWT window listener, then polls for up to 15 seconds until FormPrincipal is
 * showing.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.UsuarioVO;
import jdbc.Conexion;
import org.junit.jupiter.api.Test;
import soporte.Pantalla;

class InicioTest {

    @Test
    void elUsuarioSembradoEntraYOtraClaveNo() {
        Pantalla.avisos.clear();
        UsuarioVO usuario = Inicio.ingresar("admin", "admin");
        // The login is compared trimmed, so trailing spaces in the returned value do not fail the
        // check.
        assertEquals("admin", usuario.getLogin().trim());
        // The returned user must equal the one Conexion.getUsua() now holds.
        assertEquals(usuario, Conexion.getUsua());
        assertNull(Inicio.ingresar("admin", "otra"));
        assertNull(Inicio.ingresar("nadie", "admin"));
        // Neither the accepted nor the refused logins may add to Pantalla.avisos; its contents
        // become the failure message.
        assertTrue(Pantalla.avisos.isEmpty(), Pantalla.avisos.toString());
    }

    /** The start sets es-PY before its first screen (the login) opens, whatever the machine's locale. */
    @Test
    void elInicioUsaElFormatoParaguayo() throws Exception {
        Pantalla.avisos.clear();
        // Starting from the US locale means the es-PY assertion can only pass if the start changed
        // the default.
        java.util.Locale.setDefault(java.util.Locale.US);
        java.util.List<java.util.Locale> alAbrir = new java.util.concurrent.CopyOnWriteArrayList<>();
        java.awt.Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            // alAbrir.isEmpty() limits this to the first window opened, the login, and records the
            // locale in force at that moment.
            if (e.getID() == java.awt.event.WindowEvent.WINDOW_OPENED && alAbrir.isEmpty()) {
                alAbrir.add(java.util.Locale.getDefault());
                // the user types admin / admin
                java.util.List<java.awt.Component> pila = new java.util.ArrayList<>(java.util.List.of((java.awt.Component) e.getSource()));
                // Breadth-first walk over the window's component tree, setting every JTextField to
                // "admin" so both the user and password fields get it.
                while (!pila.isEmpty()) {
                    java.awt.Component c = pila.remove(0);
                    if (c instanceof javax.swing.JTextField) {
                        ((javax.swing.JTextField) c).setText("admin");
                    } else if (c instanceof java.awt.Container) {
                        pila.addAll(java.util.List.of(((java.awt.Container) c).getComponents()));
                    }
                }
            }
        }, java.awt.AWTEvent.WINDOW_EVENT_MASK);
        Inicio.main(new String[0]);
        FormPrincipal principal = null;
        // Polls every 50 ms for up to 15 s; principal stays null if the login never leads to a
        // showing FormPrincipal.
        for (long fin = System.currentTimeMillis() + 15000; principal == null && System.currentTimeMillis() < fin; Thread.sleep(50)) {
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (w instanceof FormPrincipal && w.isShowing()) {
                    principal = (FormPrincipal) w;
                }
            }
        }
        assertTrue(principal != null, Pantalla.avisos.toString());
        assertEquals(new java.util.Locale("es", "PY"), alAbrir.get(0));
        // With es-PY as default, String.format groups thousands with '.' and uses ',' before the
        // decimals.
        assertEquals("250.000,00", String.format("%,.2f", 250000.0));
        javax.swing.SwingUtilities.invokeAndWait(principal::dispose);
    }
}
