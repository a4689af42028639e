/*
 * Pairs a supplier of image-capture instances with the camera threads; the supplier is stored, not
 * called, so building the factory creates no image capture.
 */
package app.pipeline;

import app.provide.InstanceSupplier;

/** Builds image-capture use cases on the camera threads. */
public class ImageCaptureFactory {
    public final InstanceSupplier imageCaptureProvider;
    public final CameraThreads threads;

    public ImageCaptureFactory(InstanceSupplier imageCaptureProvider, CameraThreads threads) {
        this.imageCaptureProvider = imageCaptureProvider;
        this.threads = threads;
    }
}
