package app.quirks;

import app.compat.QuirkSet;

/** The device quirks of one camera, as given by whoever built it. */
public class CameraQuirks {
    private final QuirkSet quirks;

    public CameraQuirks(QuirkSet quirks) {
        this.quirks = quirks;
    }

    public QuirkSet getQuirks() {
        // Returns the shared set itself, so callers all see the same instance.
        return quirks;
    }
}
