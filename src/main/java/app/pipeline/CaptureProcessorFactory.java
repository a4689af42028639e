/*
 * Gathers the ten collaborators a capture processor needs and stores each as given, with no
 * checks. Most are plain instances, but requestProcessorProvider is a supplier that nothing here
 * calls. The flash policy is where devices differ: NoOpQuirkPolicy leaves flash requests
 * unchanged, while TorchFlashCorrection uses the torch in place of the flash.
 */
package app.pipeline;

import app.capture.ZslControlImpl;
import app.policy.FlashPolicy;
import app.provide.InstanceSupplier;
import app.usecase.UseCaseGraph;

/** Builds capture processors; flashPolicy decides how flash requests are carried out. */
public class CaptureProcessorFactory {
    public final ZslControlImpl zslControl;
    public final CaptureRequestBuilder requestBuilder;
    public final CameraSurfaceManager surfaceManager;
    public final CaptureSessionState sessionState;
    public final CameraThreads threads;
    public final CaptureOptionsProvider captureOptions;
    public final FlashPolicy flashPolicy;
    public final CameraProperties cameraProperties;
    /**
     * The same kind of request-processor supplier that CameraPipelineFactory keeps; storing it
     * does not call get().
     */
    public final InstanceSupplier requestProcessorProvider;
    public final UseCaseGraph useCaseGraph;

    public CaptureProcessorFactory(ZslControlImpl zslControl, CaptureRequestBuilder requestBuilder, CameraSurfaceManager surfaceManager,
            CaptureSessionState sessionState, CameraThreads threads, CaptureOptionsProvider captureOptions, FlashPolicy flashPolicy,
            CameraProperties cameraProperties, InstanceSupplier requestProcessorProvider, UseCaseGraph useCaseGraph) {
        this.zslControl = zslControl;
        this.requestBuilder = requestBuilder;
        this.surfaceManager = surfaceManager;
        this.sessionState = sessionState;
        this.threads = threads;
        this.captureOptions = captureOptions;
        this.flashPolicy = flashPolicy;
        this.cameraProperties = cameraProperties;
        this.requestProcessorProvider = requestProcessorProvider;
        this.useCaseGraph = useCaseGraph;
    }
}
