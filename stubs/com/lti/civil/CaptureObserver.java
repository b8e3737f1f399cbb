/*
 * STAND-IN for the LTI-CIVIL webcam capture library (com.lti.civil), which no Maven registry
 * serves. It is a device stand-in with no camera behind it: the capture system lists no devices,
 * so the two photo screens (View/FormInvSimple4precioConFoto*) open and run, and simply never
 * start a capture.
 */
package com.lti.civil;

/** Receives the frames (and errors) of a started stream. */
public interface CaptureObserver {

    void onNewImage(CaptureStream sender, Image image);

    void onError(CaptureStream sender, CaptureException e);
}
