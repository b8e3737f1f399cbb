package soporte;

import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

/**
 * For tests of the modal dialogs that a screen opens: the click that opens one runs later on the
 * event thread (show() blocks there until the dialog closes), and the test waits for the dialog,
 * works in it on the event thread and waits for it to close.
 */
public class Dialogos {

    /** Runs accion on the event thread without waiting, then waits for a showing dialog of tipo. */
    public static <T extends Window> T abrirDesde(Runnable accion, Class<T> tipo) throws Exception {
        SwingUtilities.invokeLater(accion);
        // A dialog that has not shown within 15 seconds fails the test.
        long fin = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < fin) {
            for (Window w : Window.getWindows()) {
                if (tipo.isInstance(w) && w.isShowing()) {
                    // show() posts the window's opened event only after it is showing: once this
                    // first empty task has run the event is queued, once the second has, it has run
                    SwingUtilities.invokeAndWait(() -> { });
                    SwingUtilities.invokeAndWait(() -> { });
                    return tipo.cast(w);
                }
            }
            // Polls every 50 ms, leaving the event thread free to show the dialog.
            Thread.sleep(50);
        }
        throw new AssertionError("No se abrio " + tipo.getName());
    }

    /** Runs paso on the event thread and returns its result. */
    public static <V> V enEdt(Callable<V> paso) throws Exception {
        AtomicReference<V> r = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        // Exceptions are caught inside the task and rethrown here, so the test sees them with
        // their own type.
        SwingUtilities.invokeAndWait(() -> {
            try {
                r.set(paso.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return r.get();
    }

    /** Runs one statement of test data (insert/delete) with its parameters. */
    public static void sql(String sql, Object... params) throws Exception {
        try (java.sql.Connection con = jdbc.Conexion.conectar();
                java.sql.PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                // JDBC parameters are numbered from 1.
                ps.setObject(i + 1, params[i]);
            }
            ps.executeUpdate();
        }
    }

    /** Types texto in the dialog's search field and chooses the first row it lists. */
    public static void elegirPrimero(Window dialogo, String texto) throws Exception {
        enEdt(() -> {
            javax.swing.JTextField txt = Pantalla.campo(dialogo, "txtBuscar");
            txt.setText(texto);
            javax.swing.JTable tabla = Pantalla.campo(dialogo, "tabla");
            // Fails with the search text instead of an index error when the search lists nothing.
            if (tabla.getRowCount() == 0) {
                throw new AssertionError("Sin filas para " + texto);
            }
            tabla.setRowSelectionInterval(0, 0);
            ((javax.swing.JButton) Pantalla.campo(dialogo, "btnAceptar")).doClick();
            return null;
        });
        esperarCierre(dialogo);
    }

    /** A key press on c, as the keyboard gives it to c's key listeners (to use inside abrirDesde). */
    public static void tecla(java.awt.Component c, int codigo) {
        java.awt.event.KeyEvent e = new java.awt.event.KeyEvent(c, java.awt.event.KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, codigo, java.awt.event.KeyEvent.CHAR_UNDEFINED);
        // straight to the listeners: the focus manager would drop it for a window without focus
        for (java.awt.event.KeyListener l : c.getKeyListeners()) {
            l.keyPressed(e);
        }
    }

    /** Waits until w is no longer showing, and until the event thread has run what followed. */
    public static void esperarCierre(Window w) throws Exception {
        long fin = System.currentTimeMillis() + 15000;
        while (w.isShowing()) {
            if (System.currentTimeMillis() > fin) {
                throw new AssertionError("No se cerro " + w.getClass().getName());
            }
            Thread.sleep(50);
        }
        // This empty task runs after anything the close queued on the event thread.
        SwingUtilities.invokeAndWait(() -> { });
    }
}
