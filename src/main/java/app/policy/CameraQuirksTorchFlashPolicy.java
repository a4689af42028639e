package app.policy;

import app.pipeline.CameraProperties;
import app.pipeline.CameraSurfaceManager;
import app.pipeline.CameraThreads;
import app.pipeline.CapturePipeline;
import app.provide.InstanceSupplier;

/** The capture pipeline that fires the torch in place of the flash, around the plain pipeline. */
public class CameraQuirksTorchFlashPolicy implements CapturePipeline {
    /** When true, the graph binds this pipeline instead of the plain one. */
    public static boolean ENABLED = false;

    public final CameraProperties cameraProperties;
    /**
     * Kept as a supplier; this class holds no resolved plain pipeline.
     */
    public final InstanceSupplier plainPipeline;
    public final CameraThreads threads;
    public final CameraSurfaceManager surfaceManager;

    /**
     * ENABLED is static and non-final, so it is shared by all instances; the constructor does not
     * read it.
     */
    public CameraQuirksTorchFlashPolicy(CameraProperties cameraProperties, InstanceSupplier plainPipeline, CameraThreads threads,
            CameraSurfaceManager surfaceManager) {
        this.cameraProperties = cameraProperties;
        this.plainPipeline = plainPipeline;
        this.threads = threads;
        this.surfaceManager = surfaceManager;
    }
}
