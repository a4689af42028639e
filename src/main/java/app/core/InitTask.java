/*
 * Runs one attempt to start the camera engine and, on success, completes the shared completer with
 * null. When a start throws, it queues a fresh task with attempt + 1 on the same executor, as long
 * as attempts remain and the time since requestTimeMs is under the limit; otherwise the completer
 * gets the exception. Every retry passes on the first request time, so the time limit covers all
 * attempts together.
 */
package app.core;

import android.content.Context;
import android.os.SystemClock;

import futures.FutureCompleter;

import java.util.concurrent.Executor;

/** Starts the camera engine, retrying a failed start a few times before failing the completer. */
public final class InitTask implements Runnable {
    static final int MAX_ATTEMPTS = 3;
    static final long TIMEOUT_MS = 3000;
    private final CameraEngine engine;
    private final Context context;
    private final Executor executor;
    private final int attempt;
    private final FutureCompleter completer;
    /**
     * Compared with SystemClock.elapsedRealtime(), so it must come from that same clock.
     */
    private final long requestTimeMs;

    public InitTask(CameraEngine engine, Context context, Executor executor, int attempt, FutureCompleter completer, long requestTimeMs) {
        this.engine = engine;
        this.context = context;
        this.executor = executor;
        this.attempt = attempt;
        this.completer = completer;
        this.requestTimeMs = requestTimeMs;
    }

    @Override
    public void run() {
        try {
            engine.start(context);
            completer.set(null);
        } catch (Exception e) {
            // Worked case: a failure at attempt 1 or 2 within 3000 ms queues a retry, so there are
            // at most three starts; a failure at attempt 3, or at 3000 ms or later, fails the
            // completer.
            if (attempt < MAX_ATTEMPTS && SystemClock.elapsedRealtime() - requestTimeMs < TIMEOUT_MS) {
                executor.execute(new InitTask(engine, context, executor, attempt + 1, completer, requestTimeMs));
            } else {
                completer.setException(e);
            }
        }
    }
}
