package processing;

/** Fallback of a safe GL run; kind 0, after a renderer init that could not run, has nothing to undo. */
public final class SimpleAction implements Runnable {
    public final int kind;

    public SimpleAction(int kind) {
        // Only kind 0 exists; other values fail here rather than when run.
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown action kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
