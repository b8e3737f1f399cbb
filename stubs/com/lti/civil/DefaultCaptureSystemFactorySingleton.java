/*
 * STAND-IN for the LTI-CIVIL webcam capture library (com.lti.civil), which no Maven registry
 * serves. It is a device stand-in with no camera behind it: the capture system lists no devices,
 * so the two photo screens (View/FormInvSimple4precioConFoto*) open and run, and simply never
 * start a capture.
 */
package com.lti.civil;

import java.util.ArrayList;
import java.util.List;

/**
 * The factory the screens use. Its capture system has no devices: getCaptureDeviceInfoList is
 * empty and opening any id fails with CaptureException.
 */
public class DefaultCaptureSystemFactorySingleton {

    private static final CaptureSystemFactory INSTANCE = new CaptureSystemFactory() {
        @Override
        public CaptureSystem createCaptureSystem() {
            return new CaptureSystem() {
                @Override
                public void init() {
                }

                @Override
                public void dispose() {
                }

                @Override
                public List<CaptureDeviceInfo> getCaptureDeviceInfoList() {
                    return new ArrayList<CaptureDeviceInfo>();
                }

                @Override
                public CaptureStream openCaptureDeviceStream(String deviceId) throws CaptureException {
                    throw new CaptureException("No hay dispositivo de captura: " + deviceId);
                }
            };
        }
    };

    public static CaptureSystemFactory instance() {
        return INSTANCE;
    }
}
