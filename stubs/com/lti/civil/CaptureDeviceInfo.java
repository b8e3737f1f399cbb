/*
 * STAND-IN for the LTI-CIVIL webcam capture library (com.lti.civil), which no Maven registry
 * serves. It is a device stand-in with no camera behind it: the capture system lists no devices,
 * so the two photo screens (View/FormInvSimple4precioConFoto*) open and run, and simply never
 * start a capture.
 */
package com.lti.civil;

/** Identity of one capture device: the id used to open it and a readable description. */
public class CaptureDeviceInfo {

    private final String deviceID;
    private final String description;

    public CaptureDeviceInfo(String deviceID, String description) {
        this.deviceID = deviceID;
        this.description = description;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDescription() {
        return description;
    }
}
