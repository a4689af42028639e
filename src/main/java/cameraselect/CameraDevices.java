package cameraselect;

import camerainternal.UseCaseConfig;

import java.util.HashMap;

/** Default use-case options of the camera devices, by capture type. */
public class CameraDevices {
    /**
     * Keyed by capture type; a missing key means that type has no defaults.
     */
    public final HashMap<Integer, UseCaseConfig> defaults = new HashMap<>();
}
