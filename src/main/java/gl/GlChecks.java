package gl;

/** Guards for GL state: the renderer's init state and the thread GL calls run on. */
public final class GlChecks {
    private GlChecks() {
    }

    /**
     * Throws whenever actual differs; expected true means the caller needs an initialized
     * renderer.
     */
    public static void checkInitState(boolean actual, boolean expected) {
        if (actual != expected) {
            throw new IllegalStateException(expected ? "GlRenderer is not initialized" : "GlRenderer is already initialized");
        }
    }

    public static void checkGlThread(Thread glThread) {
        // Compares thread identity, so a null glThread always throws.
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Not on the GL thread");
        }
    }
}
