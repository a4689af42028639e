package app.camera.graph;

import store.StoreResult;

/** Receives the billing result of a finished query. */
public interface ResultCallback {
    /**
     * Receives session.queryResult after the details callback has run.
     */
    void onResult(StoreResult result);
}
