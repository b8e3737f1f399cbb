/*
 * Opens every screen that the main menu lists and gathers failures instead of stopping at the
 * first one. The whole run is limited to 600 seconds. It first checks that the number of leaf
 * items in the menu bar equals the length of FormPrincipal.PANTALLAS, so the list and the menu
 * stay the same size.
 */
package View;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.MenuElement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import soporte.Pantalla;

class FormPrincipalTest {

    /** Every screen of the menu opens from the main window, as the menu item opens it. */
    @Test
    @Timeout(600)
    void cadaPantallaDelMenuAbre() throws Exception {
        FormPrincipal principal = Pantalla.principal();
        assertEquals(FormPrincipal.PANTALLAS.length, items(principal.getJMenuBar()));
        List<String> fallas = new ArrayList<>();
        for (String clase : FormPrincipal.PANTALLAS) {
            try {
                Window w = Pantalla.abrir(clase);
                w.dispose();
            } catch (Throwable e) {
                // The cause is reported when there is one, since the exception that wraps it says
                // less.
                fallas.add(clase + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        assertTrue(fallas.isEmpty(), String.join("\n", fallas));
    }

    /**
     * Counts the leaf items of a menu tree recursively.
     */
    private static int items(MenuElement m) {
        // Only a JMenuItem without sub-elements counts. A menu holding three plain items therefore
        // adds 3, and the menu itself adds 0.
        int n = m instanceof JMenuItem && m.getSubElements().length == 0 ? 1 : 0;
        for (MenuElement e : m.getSubElements()) {
            n += items(e);
        }
        return n;
    }
}
