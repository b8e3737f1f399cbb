/*
 * Tests for the customs PDF form against a real FTP round trip. Before each test an Apache
 * FtpServer is started on a free loopback port, serving a temporary folder that holds one small
 * PDF, and the ftp.host and ftp.port system properties are pointed at it. After each test the
 * server is stopped and the properties are cleared. One test checks that a blank arrival date
 * stores no dispatch. The other clicks DESCARGAR, answers the folder chooser with a second
 * temporary folder, waits for the completion message and compares the downloaded bytes with the
 * served file.
 */
package formularios.Aduana;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soporte.Dialogos;
import soporte.Pantalla;

/**
 * Customs PDF download: with the ftp.host/ftp.port setting pointing at a local Apache FtpServer
 * (started here), DESCARGAR fetches "<nro de despacho>.pdf" into the folder chosen.
 */
class FormCargaPdfFTest {

    private FtpServer servidor;
    private Path remoto;
    private Path local;

    @BeforeEach
    void iniciarServidor() throws Exception {
        int puerto;
        // Binding a ServerSocket to port 0 lets the system pick a free port. The socket is closed
        // again at once so the FTP listener can bind that port.
        try (ServerSocket s = new ServerSocket(0)) {
            puerto = s.getLocalPort();
        }
        remoto = Files.createTempDirectory("ftp-remoto");
        local = Files.createTempDirectory("ftp-local");
        // The content only needs to be recognisable, because the download test compares it byte
        // for byte with the fetched copy.
        Files.write(remoto.resolve("DESP-LIN-1.pdf"), new byte[]{'%', 'P', 'D', 'F', 1, 2, 3});
        FtpServerFactory fabrica = new FtpServerFactory();
        ListenerFactory escucha = new ListenerFactory();
        escucha.setServerAddress("127.0.0.1");
        escucha.setPort(puerto);
        fabrica.addListener("default", escucha.createListener());
        BaseUser usuario = new BaseUser();
        usuario.setName("usuario@empresa.example");
        usuario.setPassword("FTP_PASSWORD");
        // The user's home is the remote temporary folder, so the file sits at the root under the
        // dispatch number the form requests.
        usuario.setHomeDirectory(remoto.toString());
        usuario.setAuthorities(List.<Authority>of(new WritePermission()));
        fabrica.getUserManager().save(usuario);
        servidor = fabrica.createServer();
        servidor.start();
        // The properties are set only after the server has started, so the form sees a host and
        // port that are already listening.
        System.setProperty("ftp.host", "127.0.0.1");
        System.setProperty("ftp.port", String.valueOf(puerto));
    }

    @AfterEach
    void detenerServidor() {
        servidor.stop();
        // The properties are cleared so later tests do not find them pointing at a stopped server.
        System.clearProperty("ftp.host");
        System.clearProperty("ftp.port");
    }

    /**
     * Searches the component tree depth first and returns the first JFileChooser it meets, or null
     * when the container holds none.
     */
    private static JFileChooser buscarSelector(Container c) {
        for (Component h : c.getComponents()) {
            if (h instanceof JFileChooser) {
                return (JFileChooser) h;
            }
            if (h instanceof Container) {
                JFileChooser f = buscarSelector((Container) h);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** With the arrival date cleared GUARDAR asks to check it and stores no dispatch. */
    @Test
    void laFechaDeLlegadaVaciaNoGraba() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.Aduana.FormCargaPdfF");
        Pantalla.avisos.clear();
        Dialogos.enEdt(() -> {
            ((JTextField) Pantalla.campo(pantalla, "txtDespacho")).setText("DESP 993705");
            ((JTextField) Pantalla.campo(pantalla, "txtDespachoNro")).setText("NRO-993705");
            ((com.toedter.calendar.JDateChooser) Pantalla.campo(pantalla, "txtFecha")).setDate(null);
            ((JButton) Pantalla.campo(pantalla, "btnGuardar")).doClick();
            pantalla.dispose();
            return null;
        });
        try {
            assertTrue(Pantalla.avisos.contains("VERIFIQUE FECHA LLEGADA"), Pantalla.avisos.toString());
            try (java.sql.Connection con = jdbc.Conexion.conectar();
                    java.sql.ResultSet rs = con.createStatement().executeQuery("select count(*) from despacho where dp_despacho = 'DESP 993705'")) {
                rs.next();
                assertEquals(0, rs.getInt(1));
            }
        } finally {
            // The cleanup runs in finally so a row is removed even when the save went through and
            // an assertion above failed.
            Dialogos.sql("delete from despacho where dp_despacho = 'DESP 993705'");
        }
    }

    @Test
    void descargaElPdfDelDespacho() throws Exception {
        Window pantalla = Pantalla.abrir("formularios.Aduana.FormCargaPdfF");
        Dialogos.enEdt(() -> { ((JTextField) Pantalla.campo(pantalla, "txtDespachoNro")).setText("DESP-LIN-1"); return null; });
        JButton descargar = Pantalla.campo(pantalla, "btnDescargar");
        // The click is handed to Dialogos.abrirDesde, which returns the dialog the click opens,
        // here the folder chooser.
        javax.swing.JDialog dialogo = Dialogos.abrirDesde(descargar::doClick, javax.swing.JDialog.class);
        JFileChooser selector = buscarSelector(dialogo.getContentPane());
        Dialogos.enEdt(() -> {
            // The local temporary directory is selected and approved as the download target, and
            // the file is expected to land there under its remote name.
            selector.setSelectedFile(local.toFile());
            selector.approveSelection();
            return null;
        });
        Dialogos.esperarCierre(dialogo);
        File bajado = local.resolve("DESP-LIN-1.pdf").toFile();
        // Polls every 50 ms for up to 5 s for a message starting with "Archivo descargado", since
        // the transfer can finish after the dialog closes. On timeout the checks below still run
        // and print the messages.
        long fin = System.currentTimeMillis() + 5000;
        while (!Pantalla.avisos.stream().anyMatch(a -> a.startsWith("Archivo descargado")) && System.currentTimeMillis() < fin) {
            Thread.sleep(50);
        }
        assertTrue(bajado.exists(), String.valueOf(Pantalla.avisos));
        assertArrayEquals(Files.readAllBytes(remoto.resolve("DESP-LIN-1.pdf")), Files.readAllBytes(bajado.toPath()));
        Dialogos.enEdt(() -> { pantalla.dispose(); return null; });
    }
}
