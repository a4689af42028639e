package camerautil;

import camerainternal.CameraConfig;

/** The implementation options a stream spec carries. */
public class ConfigOptions extends CameraConfig {
}
