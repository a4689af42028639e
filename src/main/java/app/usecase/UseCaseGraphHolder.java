/*
 * A mutable holder whose fields all stay null until assigned, so a reader must set each one before
 * use.
 */
package app.usecase;

import app.provide.InstanceSupplier;

/** The graph context and the suppliers of the use-case graph's parts. */
public class UseCaseGraphHolder {
    public InstanceSupplier useCaseGraphProvider;
    public InstanceSupplier optionalProvider;
    public InstanceSupplier cameraConfigProvider;
    public InstanceSupplier stateListenerProvider;
    public InstanceSupplier captureCallbackProvider;
    public InstanceSupplier controlsProvider;
    public InstanceSupplier imageCaptureProvider;
    public InstanceSupplier requestProcessorProvider;
    /**
     * Suppliers for the plain capture pipeline and the torch-correcting one are both kept; neither
     * is resolved here.
     */
    public InstanceSupplier capturePipelineImplProvider;
    public InstanceSupplier capturePipelineTorchCorrectionProvider;
    public InstanceSupplier zslControlImplProvider;
    public UseCaseGraphContext graphContext;
}
