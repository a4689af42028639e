package billing;

import bridge.ResultCallback;

/** Hands billing responses to the callback waiting for them. */
public final class ResultDispatcher {
    private ResultDispatcher() {
    }

    /**
     * Runs the callback on the calling thread; callback must not be null.
     */
    public static void deliver(ProductDetailsResponse response, ResultCallback callback) {
        callback.onResult(response);
    }
}
