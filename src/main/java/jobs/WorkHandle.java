package jobs;

import handlers.CompletionCallback;

/** Work that finishes later and tells registered callbacks when it has. */
public interface WorkHandle {
    /**
     * The callback receives no outcome; it reads the work itself.
     */
    void onCompletion(CompletionCallback callback);
}
