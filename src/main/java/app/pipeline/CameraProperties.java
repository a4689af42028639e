package app.pipeline;

/** A camera's properties: its metadata (the camera's CameraCharacteristics). */
public class CameraProperties {
    /**
     * Typed as Object, so callers cast it; null is not rejected here.
     */
    public final Object metadata;

    public CameraProperties(Object metadata) {
        this.metadata = metadata;
    }
}
