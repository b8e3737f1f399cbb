/*
 * STAND-IN for the LTI-CIVIL webcam capture library (com.lti.civil), which no Maven registry
 * serves. It is a device stand-in with no camera behind it: the capture system lists no devices,
 * so the two photo screens (View/FormInvSimple4precioConFoto*) open and run, and simply never
 * start a capture.
 */
package com.lti.civil;

import java.util.List;

/** An open device: its formats, the chosen format, the observer, start / stop / dispose. */
public interface CaptureStream {

    List<VideoFormat> enumVideoFormats() throws CaptureException;

    void setVideoFormat(VideoFormat format) throws CaptureException;

    VideoFormat getVideoFormat() throws CaptureException;

    void setObserver(CaptureObserver observer);

    CaptureObserver getObserver();

    void start() throws CaptureException;

    void stop() throws CaptureException;

    void dispose() throws CaptureException;
}
