package helpers;

/** Readable names for the output target values. */
public final class SurfaceTargets {
    private SurfaceTargets() {
    }

    public static String describe(int targets) {
        // Only 2 has a name; any other value prints as its number, e.g. 4 gives "4".
        return targets == 2 ? "VideoCapture" : String.valueOf(targets);
    }
}
