/*
 * When run, copies a DeferredWork's outcome into a FutureCompleter.
 */
package handlers;

import futures.FutureCompleter;
import jobs.DeferredWork;
import jobs.WorkHandle;

import java.util.concurrent.CompletionException;

/** Runs when work finishes; kind 3 settles the completer with the work's outcome. */
public final class CompletionCallback implements Runnable {
    public final int kind;
    private final FutureCompleter completer;
    private final WorkHandle work;

    public CompletionCallback(int kind, FutureCompleter completer, WorkHandle work) {
        // Only kind 3 exists; any other value fails at construction.
        if (kind != 3) {
            throw new IllegalArgumentException("Unknown completion kind " + kind);
        }
        this.kind = kind;
        this.completer = completer;
        this.work = work;
    }

    @Override
    public void run() {
        try {
            // work must be a DeferredWork; join blocks until the outcome is set and returns at
            // once after completion.
            completer.set(((DeferredWork) work).outcome.join());
        } catch (RuntimeException e) {
            // join wraps failures in CompletionException, so the cause is unwrapped to pass on the
            // work's own error; a cancellation is passed on unchanged.
            completer.setException(e instanceof CompletionException ? e.getCause() : e);
        }
    }
}
