package handlers;

import futures.FutureCompleter;
import jobs.DeferredWork;
import jobs.WorkHandle;

/** Runs when work finishes; kind 3 settles the completer with the work's outcome. */
public final class CompletionCallback implements Runnable {
    public final int kind;
    private final FutureCompleter completer;
    private final WorkHandle work;

    public CompletionCallback(int kind, FutureCompleter completer, WorkHandle work) {
        if (kind != 3) {
            throw new IllegalArgumentException("Unknown completion kind " + kind);
        }
        this.kind = kind;
        this.completer = completer;
        this.work = work;
    }

    @Override
    public void run() {
        DeferredWork finished = (DeferredWork) work;
        if (finished.failure != null) {
            completer.setException(finished.failure);
        } else {
            completer.set(finished.result);
        }
    }
}
