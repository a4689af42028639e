/*
 * Bundles the use-case graph with its threads, its camera-config provider and three suppliers,
 * storing every argument unchanged. The state-listener and controls suppliers have the same types
 * that CameraPipelineFactory keeps, so one instance can be shared by both.
 */
package app.pipeline;

import app.provide.InstanceSupplier;
import app.usecase.UseCaseGraph;

/** The use-case graph with the threads, config and suppliers its components share. */
public class UseCaseGraphComponent {
    public final UseCaseGraph useCaseGraph;
    public final CameraThreads threads;
    public final CameraConfigProvider cameraConfigProvider;
    public final InstanceSupplier stateListenerProvider;
    /**
     * The capture-callback supplier is held and not resolved here; the instance is obtained only
     * when a user calls get().
     */
    public final InstanceSupplier captureCallbackProvider;
    public final InstanceSupplier controlsProvider;

    public UseCaseGraphComponent(UseCaseGraph useCaseGraph, CameraThreads threads, CameraConfigProvider cameraConfigProvider,
            InstanceSupplier stateListenerProvider, InstanceSupplier captureCallbackProvider, InstanceSupplier controlsProvider) {
        this.useCaseGraph = useCaseGraph;
        this.threads = threads;
        this.cameraConfigProvider = cameraConfigProvider;
        this.stateListenerProvider = stateListenerProvider;
        this.captureCallbackProvider = captureCallbackProvider;
        this.controlsProvider = controlsProvider;
    }
}
