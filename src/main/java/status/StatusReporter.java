package status;

// Receives status text; the caller supplies the implementation.
public interface StatusReporter {
    /**
     * Gets the text passed to resetState, unchanged.
     */
    void report(String text);
}
