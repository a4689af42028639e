package futures;

import java.util.concurrent.CompletableFuture;

/** Settles a future once, with a value or a failure; later calls change nothing. */
public final class FutureCompleter {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    /**
     * Returns false if the future was already settled; the value is then discarded.
     */
    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable failure) {
        return future.completeExceptionally(failure);
    }
}
