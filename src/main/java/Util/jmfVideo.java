package Util;

import com.lti.civil.CaptureDeviceInfo;
import com.lti.civil.CaptureException;
import com.lti.civil.CaptureStream;
import com.lti.civil.CaptureSystem;
import com.lti.civil.DefaultCaptureSystemFactorySingleton;
import com.lti.civil.awt.AWTImageConverter;

import java.util.List;

/**
 * Webcam of the clock-in screen (FormMarcacion): Componente() opens the first capture device and
 * starts it, throwing when there is none (the screen then records the marks without photo);
 * capturarImagen() takes the last frame, getImagen() gives it, Salir() stops the camera.
 */
public class jmfVideo {

    private CaptureSystem sistema;
    private CaptureStream stream;
    private miObservador observador;
    private java.awt.Image imagen;

    /** Opens and starts the first camera; throws an exception when no camera is present. */
    public void Componente() throws Exception {
        sistema = DefaultCaptureSystemFactorySingleton.instance().createCaptureSystem();
        sistema.init();
        List<CaptureDeviceInfo> lista = sistema.getCaptureDeviceInfoList();
        if (lista.isEmpty()) {
            // The capture system is released before throwing, so a failed open leaves nothing
            // running; null lets Salir skip it.
            sistema.dispose();
            sistema = null;
            throw new CaptureException("No se encontro camara");
        }
        // Only the first device is used, however many are attached.
        stream = sistema.openCaptureDeviceStream(lista.get(0).getDeviceID());
        observador = new miObservador();
        // The observer is set before start so frames from the first one on reach it.
        stream.setObserver(observador);
        stream.start();
    }

    /** Keeps the last frame of the camera as the image (null while none has arrived). */
    public void capturarImagen() {
        if (observador != null && observador.getImagen() != null) {
            // A converted copy of the latest frame; when no frame has arrived the previous image
            // stays.
            imagen = AWTImageConverter.toBufferedImage(observador.getImagen());
        }
    }

    public java.awt.Image getImagen() {
        return imagen;
    }

    /** Stops and releases the camera. */
    public void Salir() {
        try {
            if (stream != null) {
                stream.stop();
                stream.dispose();
            }
            if (sistema != null) {
                sistema.dispose();
            }
        } catch (CaptureException e) {
            e.printStackTrace();
        }
        // Cleared even when stopping failed, so a second Salir does nothing.
        stream = null;
        sistema = null;
    }
}
