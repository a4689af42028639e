package app.bridge;

import messaging.StreamSink;

import processing.ProcessorOutput;
import processing.SurfaceProcessorImpl;

// A task whose kind picks what it does with the two objects it captured.
public final class BridgeTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public BridgeTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // The casts depend on kind: 23 needs a PluginBridge first, while 13 and 17 need a
        // SurfaceProcessorImpl and a ProcessorOutput. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 23:
                // The bridge's sink is read when the task runs, so a cancel after the post drops the event.
                Object sink = ((PluginBridge) this.first).primary;
                // A null or non-sink primary is skipped silently, since instanceof is false for
                // null.
                if (sink instanceof StreamSink) {
                    ((StreamSink) sink).success(this.second);
                }
                return;
            case 13:
            case 17:
                // The single (13) or dual (17) processor takes the output; it stays open for the processor's use.
                ((SurfaceProcessorImpl) this.first).outputs.add((ProcessorOutput) this.second);
                return;
            default:
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }
}
