package soporte;

import java.io.File;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

/**
 * The virtual PDF printer that .ci/run sets as the default (cups-pdf): waits for the PDF of a
 * print in its output folder and returns its text.
 */
public class Impresora {

    public static final File SALIDA = new File("/var/spool/cups-pdf/PDF");

    /** Waits for a PDF whose text holds texto, removes it and returns its text. */
    public static String pdf(String texto) throws Exception {
        long fin = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < fin) {
            File[] pdfs = SALIDA.listFiles((d, n) -> n.endsWith(".pdf"));
            for (File f : pdfs == null ? new File[0] : pdfs) {
                try (PDDocument doc = Loader.loadPDF(f)) {
                    String t = new PDFTextStripper().getText(doc);
                    if (t.contains(texto)) {
                        f.delete();
                        return t;
                    }
                } catch (Exception e) {
                    // still being written
                }
            }
            Thread.sleep(300);
        }
        throw new AssertionError("Sin PDF con " + texto + " en " + SALIDA);
    }
}
