package Util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

import soporte.Dialogos;

class CargandoTest {

    /**
     * As FTP/FTPUploader shows it after an upload: modal, with nobody to close it. It must close by
     * itself after the given seconds, so that the upload's disconnect runs. (The uploader itself
     * needs an FTP server, so the notice is opened here the way it opens it.)
     */
    @Test
    void seCierraSoloTrasLosSegundosDados() throws Exception {
        // Modal with a 1-second timeout. abrirDesde returns once it shows, while setVisible is
        // still blocked.
        Cargando cargando = Dialogos.abrirDesde(() -> new Cargando(new JFrame(), true, 1).setVisible(true), Cargando.class);
        long inicio = System.currentTimeMillis();
        assertTrue(cargando.isShowing());
        Dialogos.esperarCierre(cargando);
        long espera = System.currentTimeMillis() - inicio;
        assertFalse(cargando.isShowing());
        // Allows slack around the one second for timer and scheduling delays.
        assertTrue(espera >= 700 && espera < 5000, "espera " + espera);
    }
}
