/*
 * Holds camera-wide suppliers in mutable public fields; whoever builds the graph assigns them, and
 * any left unassigned stay null.
 */
package app.usecase;

import app.provide.InstanceSupplier;
import app.torch.TorchControl;

/** The camera-wide suppliers the use-case graph's bindings draw on. */
public class UseCaseGraphFactories {
    public InstanceSupplier threads;
    public InstanceSupplier cameraStateAdapter;
    public InstanceSupplier requestBuilder;
    public InstanceSupplier surfaceManager;
    public InstanceSupplier sessionState;
    public InstanceSupplier captureOptions;
    public InstanceSupplier cameraQuirks;
    public InstanceSupplier intrinsicZoomCalculator;
    public InstanceSupplier zslControl;
    public InstanceSupplier cameraProperties;
    /**
     * Defaults to TorchControl's no-argument constructor; assign another factory to change what
     * create() returns.
     */
    public TorchControlFactory torchControlFactory = TorchControl::new;
    public Object sessionConfig;

    /**
     * Returns the field as it is, so the result is null until sessionConfig has been assigned.
     */
    public Object sessionConfig() {
        return sessionConfig;
    }

    /** Makes a new TorchControl on each call. */
    public interface TorchControlFactory {
        TorchControl create();
    }
}
