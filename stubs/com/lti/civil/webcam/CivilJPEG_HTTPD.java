/*
 * STAND-IN for the LTI-CIVIL webcam capture library (com.lti.civil), which no Maven registry
 * serves. It is a device stand-in with no camera behind it: the capture system lists no devices,
 * so the two photo screens (View/FormInvSimple4precioConFoto*) open and run, and simply never
 * start a capture.
 */
package com.lti.civil.webcam;

import java.io.IOException;

/**
 * The library's small web server that publishes the camera frames as JPEG on a port. With no
 * camera there is nothing to publish, so it only keeps the port number it was given.
 */
public class CivilJPEG_HTTPD {

    private final int port;

    public CivilJPEG_HTTPD(int port) throws IOException {
        this.port = port;
    }

    public int getPort() {
        return port;
    }
}
