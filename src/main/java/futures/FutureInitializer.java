package futures;

/** Starts the work that settles a future's completer and returns a label for debugging. */
public interface FutureInitializer {
    /**
     * The returned label is unrelated to the outcome; only the completer settles the future.
     */
    Object initialize(FutureCompleter completer);
}
