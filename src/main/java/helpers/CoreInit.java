package helpers;

/** Once-only preparation run before a settings or camera-support bridge is made; ready tells it ran. */
public class CoreInit {
    public static volatile boolean ready;

    protected CoreInit() {
    }

    public static void ensureReady() {
        // A volatile write, so other threads see ready once this returns; repeat calls change
        // nothing.
        ready = true;
    }
}
