package soporte;

import View.FormPrincipal;
import View.Inicio;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Opens screens as the main window does, reads their private components, and answers the option
 * panes they raise (recording each message), so that a test runs without a person.
 */
public class Pantalla implements org.junit.jupiter.api.extension.Extension {

    /**
     * Every option pane's message, in opening order. Written from the event thread and read by
     * tests, hence copy-on-write.
     */
    public static final List<String> avisos = new CopyOnWriteArrayList<>();
    /** The answer given to the next option panes: YES/OK by default. */
    public static volatile Object respuesta = JOptionPane.YES_OPTION;
    /** The text typed into the option panes that ask for one. */
    public static volatile String entrada = "PRUEBA";
    private static FormPrincipal principal;

    static {
        // Sees every window opened in this JVM, so every option pane is answered without being
        // found first.
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog) {
                JDialog d = (JDialog) e.getSource();
                // Only dialogs built around a JOptionPane are answered; any other dialog is left
                // open.
                if (d.getContentPane().getComponentCount() > 0 && d.getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane p = (JOptionPane) d.getContentPane().getComponent(0);
                    avisos.add(String.valueOf(p.getMessage()));
                    // Answered after the opening event returns. Setting the value closes the
                    // pane's dialog and returns that value to the code that raised it.
                    SwingUtilities.invokeLater(() -> {
                        if (p.getWantsInput()) {
                            p.setInputValue(entrada);
                        }
                        p.setValue(respuesta);
                    });
                }
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
        // MouseEvent's class set-up takes the X toolkit's lock: done by a test while the toolkit's thread, holding
        // that lock, meets the pointer entering a new window, the two wait for ever. JUnit loads this class as an
        // extension (META-INF/services) before any test runs, so it is done here while no window is open.
        try {
            Class.forName("java.awt.event.MouseEvent");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The main window of the seeded user, as the start opens it. */
    public static FormPrincipal principal() {
        // Logged in once with the seeded user and shared by every test in the JVM.
        if (principal == null) {
            principal = new FormPrincipal(Inicio.ingresar("admin", "admin"));
        }
        return principal;
    }

    /**
     * Builds a screen as the main window's menu does, not modal, on the event thread as the menu
     * item runs: an option pane that the constructor raises is answered there.
     */
    public static <T extends Window> T abrir(String clase) throws Exception {
        // Off the event thread the call runs again there through Dialogos.enEdt, whose result is
        // returned.
        if (!SwingUtilities.isEventDispatchThread()) {
            return Dialogos.enEdt(() -> abrir(clase));
        }
        @SuppressWarnings("unchecked")
        T w = (T) principal().crear(clase, false);
        return w;
    }

    @SuppressWarnings("unchecked")
    public static <T> T campo(Object o, String nombre) throws Exception {
        // Walks up from the runtime class, so private fields of a superclass are found. A field
        // with the same name in a subclass is read first.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nombre);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(nombre);
    }
}
