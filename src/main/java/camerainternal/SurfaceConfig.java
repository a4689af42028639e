package camerainternal;

/** A surface's size class: 0 up to analysis, 1 up to preview, 2 up to record size, 3 (MAXIMUM) larger. */
public class SurfaceConfig {
    /**
     * Only one surface of this class is allowed per combination.
     */
    public static final int MAXIMUM = 3;

    public final int sizeClass;

    public SurfaceConfig(int sizeClass) {
        this.sizeClass = sizeClass;
    }
}
