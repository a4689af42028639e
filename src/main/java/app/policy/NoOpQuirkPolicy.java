package app.policy;

/** Leaves flash and preview requests unchanged; INSTANCE and DEFAULT are the same object. */
public final class NoOpQuirkPolicy implements FlashPolicy, QuirkPolicy {
    public static final NoOpQuirkPolicy INSTANCE = new NoOpQuirkPolicy();
    /**
     * An alias, not a second instance, so identity comparisons hold for both names.
     */
    public static final NoOpQuirkPolicy DEFAULT = INSTANCE;

    private NoOpQuirkPolicy() {
    }
}
