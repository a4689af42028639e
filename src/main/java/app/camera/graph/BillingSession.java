package app.camera.graph;

import app.core.ConfigProvider;
import app.core.MultiCallback;

import com.google.android.gms.internal.play_billing.j1_2;

import common.ResultPair;

import store.StoreResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A billing session: the outcome of its product-details query and the failures it reported. */
public class BillingSession {
    public StoreResult queryResult;
    public ResultPair queryDetails;
    /**
     * Copy-on-write, so reports can be added while another thread iterates the list.
     */
    public final List<FailureReport> failures = new CopyOnWriteArrayList<>();

    /** Delivers the finished query: the converted product details to multiCallback, its result to resultCallback. */
    public static void dispatchResult(BillingSession session, ResultCallback resultCallback, MultiCallback multiCallback) {
        // The details go out first, so multiCallback sees them before resultCallback is told.
        multiCallback.onQueryDetails(session.queryResult, session.queryDetails);
        resultCallback.onResult(session.queryResult);
    }

    public static void dispatchSessionUpdate(BillingSession session, SessionCallback callback, ConfigProvider configProvider) {
        // The config is read from the provider at dispatch time, not stored in the session.
        callback.onSessionUpdate(configProvider.get());
    }

    public static void dispatchSessionResult(BillingSession session, SessionCallback callback, ConfigProvider configProvider) {
        callback.onSessionResult(configProvider.get());
    }

    public void reportFailure(int code, StoreResult result, j1_2 reason) {
        // Reports accumulate: duplicates are kept and nothing here removes them.
        failures.add(new FailureReport(code, result, reason));
    }

    /** One failure: what failed (28 is the billing-override lookup), its result and the reason. */
    public static final class FailureReport {
        public final int code;
        public final StoreResult result;
        public final j1_2 reason;

        FailureReport(int code, StoreResult result, j1_2 reason) {
            this.code = code;
            this.result = result;
            this.reason = reason;
        }
    }
}
