package app.usecase;

/** Builds use-case graphs for one camera. */
public class UseCaseGraphBuilder {
    /**
     * Null until set; Camera's fields are untyped and unchecked.
     */
    public Camera camera;

    /** The camera: its device context and device info. */
    public static class Camera {
        public Object deviceContext;
        public Object deviceInfo;
    }
}
