package app.bridge;

import processing.ProcessorOutput;

/** Fallback of a processor's safe run, chosen by kind; kind 10 closes the output it holds. */
public class BridgeAction implements Runnable {
    public final int kind;
    public final Object target;

    public BridgeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Only kind 10 is handled; any other kind throws when run, not when the action is
        // constructed.
        switch (kind) {
            case 10:
                ((ProcessorOutput) target).close();
                return;
            default:
                throw new IllegalStateException("Unknown action kind " + kind);
        }
    }
}
