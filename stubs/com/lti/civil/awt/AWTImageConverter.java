/*
 * STAND-IN for the LTI-CIVIL webcam capture library (com.lti.civil), which no Maven registry
 * serves. It is a device stand-in with no camera behind it: the capture system lists no devices,
 * so the two photo screens (View/FormInvSimple4precioConFoto*) open and run, and simply never
 * start a capture.
 */
package com.lti.civil.awt;

import com.lti.civil.Image;

import java.awt.image.BufferedImage;

/** Turns a captured RGB frame into a BufferedImage. */
public class AWTImageConverter {

    public static BufferedImage toBufferedImage(Image image) {
        int w = image.getFormat().getWidth();
        int h = image.getFormat().getHeight();
        BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        byte[] b = image.getBytes();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = (y * w + x) * 3;
                if (i + 2 < b.length) {
                    bi.setRGB(x, y, ((b[i] & 0xff) << 16) | ((b[i + 1] & 0xff) << 8) | (b[i + 2] & 0xff));
                }
            }
        }
        return bi;
    }
}
