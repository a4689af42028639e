package jobs;

import handlers.CompletionCallback;

import java.util.ArrayList;
import java.util.List;

/** Work whose outcome, a result or a failure, is set once; callbacks run when it is set. */
public class DeferredWork implements WorkHandle {
    private final List<CompletionCallback> callbacks = new ArrayList<>();
    private boolean done;
    public Object result;
    public Throwable failure;

    @Override
    public void onCompletion(CompletionCallback callback) {
        synchronized (callbacks) {
            if (!done) {
                callbacks.add(callback);
                return;
            }
        }
        callback.run();
    }

    /** Sets the outcome once, then runs the callbacks waiting for it. */
    public void finish(Object result, Throwable failure) {
        synchronized (callbacks) {
            if (done) {
                throw new IllegalStateException("Work already finished");
            }
            this.result = result;
            this.failure = failure;
            done = true;
        }
        for (CompletionCallback callback : callbacks) {
            callback.run();
        }
        callbacks.clear();
    }
}
