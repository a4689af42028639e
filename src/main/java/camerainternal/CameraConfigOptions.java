package camerainternal;

/** Option keys of a CameraConfig. */
public class CameraConfigOptions {
    /**
     * Keys are matched by string equality in the options map, so each must be unique.
     */
    public static final String OPTION_SESSION_PROCESSOR = "camera.sessionProcessor";
}
