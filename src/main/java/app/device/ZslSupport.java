package app.device;

import java.util.Objects;

/** Zero-shutter-lag support checks; Companion is the shared instance. */
public class ZslSupport {
    public static final ZslSupport Companion = new ZslSupport();

    /** Rejects missing camera metadata; a camera without ZSL support passes. */
    public static void verify(Object metadata) {
        // Only null is rejected, with NullPointerException; any non-null metadata passes.
        Objects.requireNonNull(metadata, "camera metadata");
    }
}
