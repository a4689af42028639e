package store;

/** The store's raw result of a billing call: its response code and debug message. */
public final class StoreResult {
    /**
     * Kept exactly as received; nothing here maps or checks it.
     */
    public final int responseCode;
    public final String debugMessage;

    public StoreResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
