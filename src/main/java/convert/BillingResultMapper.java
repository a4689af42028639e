package convert;

import billing.BillingStatus;
import store.StoreResult;

/** Turns the store's billing results into app-level ones. */
public final class BillingResultMapper {
    private BillingResultMapper() {
    }

    public static BillingStatus toStatus(StoreResult result) {
        // Keeps only the code and the message; result must not be null.
        return new BillingStatus(result.responseCode, result.debugMessage);
    }
}
