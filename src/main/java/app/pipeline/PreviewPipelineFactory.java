/*
 * Stores the threads, device info, quirk policy and capture callback that a preview pipeline is
 * built from, each unchanged.
 */
package app.pipeline;

import app.capture.CameraCaptureCallback;
import app.device.CameraDeviceInfo;
import app.policy.QuirkPolicy;

/** Builds preview pipelines; quirkPolicy works around the device's preview quirks. */
public class PreviewPipelineFactory {
    public final CameraThreads threads;
    public final CameraDeviceInfo deviceInfo;
    /**
     * Either NoOpQuirkPolicy, which leaves preview requests alone, or DefaultQuirkPolicy for
     * quirky devices.
     */
    public final QuirkPolicy quirkPolicy;
    public final CameraCaptureCallback captureCallback;

    public PreviewPipelineFactory(CameraThreads threads, CameraDeviceInfo deviceInfo, QuirkPolicy quirkPolicy, CameraCaptureCallback captureCallback) {
        this.threads = threads;
        this.deviceInfo = deviceInfo;
        this.quirkPolicy = quirkPolicy;
        this.captureCallback = captureCallback;
    }
}
