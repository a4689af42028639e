package app.dispatch;

import app.result.ResultHandler;

/** Hands a value to a ResultHandler when run, e.g. posted to a Handler; kind 23 delivers a task result. */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final ResultHandler handler;
    public final Object value;

    public ResultRunnable(int kind, ResultHandler handler, Object value) {
        this.kind = kind;
        this.handler = handler;
        this.value = value;
    }

    @Override
    public void run() {
        // kind is not consulted; every kind passes the value straight to the handler.
        handler.onResult(value);
    }
}
