/*
 * Holds the six collaborators a camera pipeline is built from: suppliers for controls, the request
 * processor and the state listener, plus the use-case graph, its threads and the opened device's
 * context. Suppliers are kept rather than their values, so the constructor builds none of those
 * instances.
 */
package app.pipeline;

import app.core.CameraDeviceContext;
import app.provide.InstanceSupplier;
import app.usecase.UseCaseGraph;

/** Builds the camera pipeline of a use-case graph on an opened device. */
public class CameraPipelineFactory {
    public final InstanceSupplier controlsProvider;
    public final InstanceSupplier requestProcessorProvider;
    public final UseCaseGraph useCaseGraph;
    public final InstanceSupplier stateListenerProvider;
    public final CameraThreads threads;
    public final CameraDeviceContext deviceContext;

    /**
     * Each argument is stored as given, with no null check.
     */
    public CameraPipelineFactory(InstanceSupplier controlsProvider, InstanceSupplier requestProcessorProvider, UseCaseGraph useCaseGraph,
            InstanceSupplier stateListenerProvider, CameraThreads threads, CameraDeviceContext deviceContext) {
        this.controlsProvider = controlsProvider;
        this.requestProcessorProvider = requestProcessorProvider;
        this.useCaseGraph = useCaseGraph;
        this.stateListenerProvider = stateListenerProvider;
        this.threads = threads;
        this.deviceContext = deviceContext;
    }
}
