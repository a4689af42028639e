package processing;

/** An output surface delivered to a surface processor; close() releases it. */
public class ProcessorOutput {
    /**
     * Volatile so a close on one thread is seen on the GL thread; closing twice changes nothing.
     */
    public volatile boolean closed;

    public void close() {
        closed = true;
    }
}
