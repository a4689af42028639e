package jobs;

import handlers.CompletionCallback;

import java.util.concurrent.CompletableFuture;

/** Work whose outcome, a result or a failure, is set once on outcome; callbacks run when it is. */
public class DeferredWork implements WorkHandle {
    public final CompletableFuture<Object> outcome = new CompletableFuture<>();

    @Override
    public void onCompletion(CompletionCallback callback) {
        // The callback runs on the thread that completes outcome, or at once if outcome is already
        // complete.
        outcome.whenComplete((result, failure) -> callback.run());
    }
}
