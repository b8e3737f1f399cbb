/*
 * STAND-IN for the LTI-CIVIL webcam capture library (com.lti.civil), which no Maven registry
 * serves. It is a device stand-in with no camera behind it: the capture system lists no devices,
 * so the two photo screens (View/FormInvSimple4precioConFoto*) open and run, and simply never
 * start a capture.
 */
package com.lti.civil;

import java.util.List;

/** The capture system: lists the devices and opens a stream on one of them. */
public interface CaptureSystem {

    void init() throws CaptureException;

    void dispose() throws CaptureException;

    List<CaptureDeviceInfo> getCaptureDeviceInfoList() throws CaptureException;

    CaptureStream openCaptureDeviceStream(String deviceId) throws CaptureException;
}
