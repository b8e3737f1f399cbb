package View;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.MenuElement;

import org.junit.jupiter.api.Test;

import soporte.Pantalla;

class FormPrincipalTest {

    /** Every screen of the menu opens from the main window, as the menu item opens it. */
    @Test
    void cadaPantallaDelMenuAbre() {
        FormPrincipal principal = Pantalla.principal();
        assertTrue(cuenta(principal.getJMenuBar()) == FormPrincipal.PANTALLAS.length);
        List<String> fallas = new ArrayList<>();
        for (String clase : FormPrincipal.PANTALLAS) {
            try {
                Window w = principal.crear(clase, false);
                w.dispose();
            } catch (Throwable e) {
                fallas.add(clase + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        assertTrue(fallas.isEmpty(), String.join("\n", fallas));
    }

    private static int cuenta(MenuElement m) {
        int n = m.getSubElements().length == 0 ? 1 : 0;
        for (MenuElement e : m.getSubElements()) {
            n += cuenta(e);
        }
        return m instanceof JMenuBar ? n - (m.getSubElements().length == 0 ? 1 : 0) : n;
    }
}
