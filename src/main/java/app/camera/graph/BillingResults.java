package app.camera.graph;

import store.StoreResult;

/** Fixed billing results. */
public final class BillingResults {
    /** A call to a billing service failed (response code 6, ERROR). */
    public static final StoreResult CALL_FAILED = new StoreResult(6, "Service call failed.");

    /**
     * The private constructor means this class only holds constants and is never instantiated.
     */
    private BillingResults() {
    }
}
