package Util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * "Loading" notice. The screens start a worker thread that ends with dispose() or
 * setVisible(false), then call show(), which blocks while the work runs. The close may come from
 * the worker before show() is reached: show() then returns at once instead of waiting for a close
 * that already happened.
 */
public class FormCargando extends JDialog {

    /**
     * Guards cierrePendiente and mostrado, which the worker thread and the show() thread both
     * touch.
     */
    private final Object estado = new Object();
    /** A close that arrived before show(): the next show() returns at once. */
    private boolean cierrePendiente = false;
    private boolean mostrado = false;

    public FormCargando(Component parent, boolean modal) {
        super(DialogoAviso.ventana(parent), modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        setUndecorated(true);
        // The user cannot close the notice; only the caller's dispose() or setVisible(false) ends
        // it.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        JLabel lbMensaje = new JLabel("CARGANDO, AGUARDE UN MOMENTO...", SwingConstants.CENTER);
        lbMensaje.setFont(new Font("Tahoma", Font.BOLD, 14));
        JProgressBar barra = new JProgressBar();
        barra.setIndeterminate(true);
        JPanel panel = new JPanel(new BorderLayout(10, 10));
        panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(20, 30, 20, 30)));
        panel.add(lbMensaje, BorderLayout.CENTER);
        panel.add(barra, BorderLayout.SOUTH);
        getContentPane().add(panel);
        pack();
        setLocationRelativeTo(parent);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void show() {
        synchronized (estado) {
            if (cierrePendiente) {
                cierrePendiente = false;
                return;
            }
            mostrado = true;
        }
        // Called outside the lock: a modal show blocks until the close, and holding estado here
        // would stop cerrar from the worker.
        super.show();
    }

    @Override
    public void setVisible(boolean visible) {
        // Goes through Component.setVisible, which reaches the overridden show().
        if (visible) {
            super.setVisible(true);
        } else {
            // Hiding counts as a close just as dispose() does.
            cerrar(() -> super.setVisible(false));
        }
    }

    @Override
    public void dispose() {
        cerrar(super::dispose);
    }

    /** Safe from any thread: the close itself runs on the event thread. */
    private void cerrar(Runnable cierre) {
        synchronized (estado) {
            // A close before show() is remembered so the next show() returns at once. A second
            // close with no show between them is also remembered.
            cierrePendiente = !mostrado;
            mostrado = false;
        }
        if (SwingUtilities.isEventDispatchThread()) {
            cierre.run();
        } else {
            // From a worker thread the close is queued and runs later on the event thread.
            SwingUtilities.invokeLater(cierre);
        }
    }
}
