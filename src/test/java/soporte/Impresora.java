package soporte;

import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * The virtual PDF printer that .ci/run sets as the default (cups-pdf): waits for the PDF of a
 * print in its output folder and returns its text (pdftotext, of poppler-utils, which cups needs).
 */
public class Impresora {

    public static final File SALIDA = new File("/var/spool/cups-pdf/PDF");

    /**
     * Waits for a PDF whose text holds texto, removes it and returns its text; a print dialog
     * that the job raises meanwhile is approved (its default button, Print).
     */
    public static String pdf(String texto) throws Exception {
        // A thirty-second deadline; a PDF that still lacks the text by then ends in the
        // AssertionError below.
        long fin = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < fin) {
            // listFiles gives null when the folder is missing or unreadable, which counts as no
            // PDFs yet.
            File[] pdfs = SALIDA.listFiles((d, n) -> n.endsWith(".pdf"));
            for (File f : pdfs == null ? new File[0] : pdfs) {
                Process p = new ProcessBuilder("pdftotext", f.getPath(), "-").start();
                // The output is read in full before waitFor, so pdftotext never blocks on a full
                // pipe.
                String t = new String(p.getInputStream().readAllBytes(), "UTF-8");
                // A PDF still being written may fail or lack the text, so it is tried again on the
                // next pass.
                if (p.waitFor() == 0 && t.contains(texto)) {
                    // Removed so that a later call cannot match this print again.
                    f.delete();
                    return t;
                }
            }
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w.getClass().getName().equals("sun.print.ServiceDialog")) {
                    SwingUtilities.invokeLater(((JDialog) w).getRootPane().getDefaultButton()::doClick);
                }
            }
            Thread.sleep(300);
        }
        throw new AssertionError("Sin PDF con " + texto + " en " + SALIDA);
    }
}
