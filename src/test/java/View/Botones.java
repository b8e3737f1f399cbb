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
            // texto.equals also copes with a button whose text is null.
            if (h instanceof AbstractButton && texto.equals(((AbstractButton) h).getText())) {
                return (AbstractButton) h;
            }
            // The search is depth-first, and the first match in component order wins.
            if (h instanceof Container) {
                AbstractButton b = buscar((Container) h, texto);
                if (b != null) {
                    return b;
                }
            }
        }
        // null when no button in the tree has that text.
        return null;
    }

    /**
     * Waits until an option pane with that message was answered (soporte.Pantalla records it) and
     * the event thread has finished what followed it.
     */
    static void esperarAviso(String mensaje) throws Exception {
        long fin = System.currentTimeMillis() + 10000;
        while (!soporte.Pantalla.avisos.contains(mensaje)) {
            if (System.currentTimeMillis() > fin) {
                throw new AssertionError("no se mostro: " + mensaje + " " + soporte.Pantalla.avisos);
            }
            Thread.sleep(20);
        }
        // Three short pauses, each followed by an empty invokeAndWait, let events queued after the
        // answer run before returning.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(50);
            javax.swing.SwingUtilities.invokeAndWait(() -> { });
        }
    }
}
