/*
 * STAND-IN for the LTI-CIVIL webcam capture library (com.lti.civil), which no Maven registry
 * serves. It is a device stand-in with no camera behind it: the capture system lists no devices,
 * so the two photo screens (View/FormInvSimple4precioConFoto*) open and run, and simply never
 * start a capture.
 */
package com.lti.civil;

/** Creates the capture system of the platform. */
public interface CaptureSystemFactory {

    CaptureSystem createCaptureSystem() throws CaptureException;
}
