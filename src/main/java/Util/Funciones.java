/*
 * Keeps one static wait window. It is created lazily on the first fnMsgWait(true) and only hidden,
 * never disposed, on fnMsgWait(false). Either call runs its Swing work on the event thread.
 */
package Util;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Helpers shared by the dashboards and contract panels. fnMsgWait(true) shows a small "please wait"
 * window in the middle of the screen while a long load runs; fnMsgWait(false) hides it.
 */
public class Funciones {

    /**
     * Shared by every caller and null until the first show. There is no count of shows, so one
     * fnMsgWait(false) hides it even after two fnMsgWait(true) calls.
     */
    private static JWindow espera;

    public static void fnMsgWait(final boolean mostrar) {
        Runnable r = () -> {
            if (mostrar) {
                // Built only once, and later shows reuse the same window with its size and centred
                // position.
                if (espera == null) {
                    espera = new JWindow();
                    JPanel p = new JPanel(new BorderLayout(5, 5));
                    p.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
                            BorderFactory.createEmptyBorder(10, 10, 10, 10)));
                    JLabel l = new JLabel("Espere por favor...", SwingConstants.CENTER);
                    l.setFont(new Font("Tahoma", Font.BOLD, 14));
                    JProgressBar b = new JProgressBar();
                    b.setIndeterminate(true);
                    p.add(l, BorderLayout.CENTER);
                    p.add(b, BorderLayout.SOUTH);
                    espera.getContentPane().add(p);
                    espera.setSize(260, 90);
                    espera.setLocationRelativeTo(null);
                    // Keeps the window above the screen that is running the load.
                    espera.setAlwaysOnTop(true);
                }
                espera.setVisible(true);
            } else if (espera != null) {
                espera.setVisible(false);
            }
        };
        // From a worker thread the work is queued, so the window may appear or hide only after
        // this method has returned.
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
        } else {
            SwingUtilities.invokeLater(r);
        }
    }
}
