package futures;

// Receives the outcome of a future: its value or its failure.
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
