package Util;

/**
 * The "loading" notice of FormCargando that closes on its own n seconds after it shows, for
 * work that has no worker to close it (FTP/FTPUploader shows it, modal, after an upload and
 * disconnects once it has closed).
 */
public class Cargando extends FormCargando {

    public Cargando(java.awt.Frame parent, boolean modal, int n) {
        super(parent, modal);
        // A negative n is treated as 0, so the dialog closes at once. Example: n = 3 closes it
        // 3000 ms after it opens.
        final javax.swing.Timer cierre = new javax.swing.Timer(Math.max(n, 0) * 1000, e -> dispose());
        cierre.setRepeats(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent evt) {
                // Started on open, not in the constructor, so the time counts from when the notice
                // shows, even if a modal setVisible is delayed.
                cierre.start();
            }

            @Override
            public void windowClosed(java.awt.event.WindowEvent evt) {
                // Stopping on close keeps an already closed dialog from being disposed again when
                // the delay runs out.
                cierre.stop();
            }
        });
    }
}
