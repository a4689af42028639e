package app.callback;

/** Receives one completion value. */
public interface ResultListener {
    /**
     * Takes an Object, so callers cast the value to the type they expect.
     */
    void onResult(Object value);
}
