package View;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;

/** Finds a button by its text inside a window (for dialogs whose buttons are not fields). */
final class Botones {

    private Botones() {
    }

    static AbstractButton buscar(Container c, String texto) {
        for (Component h : c.getComponents()) {
            if (h instanceof AbstractButton && texto.equals(((AbstractButton) h).getText())) {
                return (AbstractButton) h;
            }
            if (h instanceof Container) {
                AbstractButton b = buscar((Container) h, texto);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
