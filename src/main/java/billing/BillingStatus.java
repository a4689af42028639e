package billing;

/** App-level result of a billing call: the store's response code and debug message. */
public final class BillingStatus {
    public final int responseCode;
    public final String debugMessage;

    /**
     * The values are stored as given, and no response-code range is checked here.
     */
    public BillingStatus(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
