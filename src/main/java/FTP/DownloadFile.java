package FTP;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import javax.swing.JOptionPane;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/**
 * Fetches a file the program uploaded with FTPUploader (same server and account; the host and
 * port follow the settings ftp.host and ftp.port, as FTPUploader does) into the temporary folder
 * and opens it with the desktop's viewer.
 */
public class DownloadFile {

    /** Downloads the remote file (its stored path) and opens it; the local copy is returned, null on failure. */
    public static File descargar(String archivo) {
        // A new client is made on every call, so downloads never share a connection or a login.
        FTPClient ftp = new FTPClient();
        try {
            // Host and port are read from the system properties on every call, so a change takes
            // effect on the next download.
            ftp.connect(System.getProperty("ftp.host", "ftp.uploads.example"), Integer.getInteger("ftp.port", 21));
            // connect() returns even when the server refuses, so the reply code must be checked
            // here.
            if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
                throw new Exception("No se pudo conectar al servidor FTP");
            }
            ftp.login("archivos@uploads.example", "PASSWORD");
            ftp.enterLocalPassiveMode();
            // Binary mode keeps the bytes exact; ASCII mode would rewrite line endings and damage
            // documents and images.
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            // Backslashes become slashes, so only the last segment is kept whichever separator the
            // stored path uses: "a\\b\\c.pdf" gives "c.pdf".
            String nombre = new File(archivo.replace('\\', '/')).getName();
            // A file with the same name already in the temporary folder is overwritten.
            File local = new File(System.getProperty("java.io.tmpdir"), nombre);
            boolean ok;
            // The stream is closed before the result is checked, so a failed copy can be deleted
            // and a good one is complete before it is opened.
            try (OutputStream out = new FileOutputStream(local)) {
                ok = ftp.retrieveFile(archivo, out);
            }
            if (!ok) {
                local.delete();
                throw new Exception("No se encontro el archivo " + archivo);
            }
            // Without support for opening files, the file is still downloaded and returned, just
            // not shown.
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                Desktop.getDesktop().open(local);
            }
            return local;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al descargar: " + e.getMessage());
            return null;
        } finally {
            // Errors while logging out are dropped, so they cannot replace the file or null
            // already returned.
            try {
                if (ftp.isConnected()) {
                    ftp.logout();
                    ftp.disconnect();
                }
            } catch (Exception ex) {
            }
        }
    }
}
