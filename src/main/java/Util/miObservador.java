package Util;

import com.lti.civil.CaptureException;
import com.lti.civil.CaptureObserver;
import com.lti.civil.CaptureStream;
import com.lti.civil.Image;

/**
 * Observer of a webcam stream (com.lti.civil): keeps the last frame received so that the photo
 * screens can show it and take it as the product's picture.
 */
public class miObservador implements CaptureObserver {

    private Image imagen;

    /** The last frame received; null while the stream has delivered none. */
    public synchronized Image getImagen() {
        return imagen;
    }

    @Override
    public synchronized void onNewImage(CaptureStream sender, Image image) {
        imagen = image;
    }

    @Override
    public void onError(CaptureStream sender, CaptureException e) {
        System.out.println("Error de captura: " + e.getMessage());
    }
}
