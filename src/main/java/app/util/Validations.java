/*
 * Static argument checks; the private constructor keeps the class from being instantiated.
 */
package app.util;

import app.device.CameraDeviceInfo;

/** Argument checks of the camera graph. */
public final class Validations {
    private Validations() {
    }

    /**
     * Only null is rejected, and it throws IllegalArgumentException.
     */
    public static void requireValid(CameraDeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            throw new IllegalArgumentException("camera device info is required");
        }
    }
}
