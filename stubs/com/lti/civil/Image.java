/*
 * STAND-IN for the LTI-CIVIL webcam capture library (com.lti.civil), which no Maven registry
 * serves. It is a device stand-in with no camera behind it: the capture system lists no devices,
 * so the two photo screens (View/FormInvSimple4precioConFoto*) open and run, and simply never
 * start a capture.
 */
package com.lti.civil;

/** One captured frame: its format and its RGB bytes (3 per pixel, row by row). */
public class Image {

    private final VideoFormat format;
    private final byte[] bytes;

    public Image(VideoFormat format, byte[] bytes) {
        this.format = format;
        this.bytes = bytes;
    }

    public VideoFormat getFormat() {
        return format;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
