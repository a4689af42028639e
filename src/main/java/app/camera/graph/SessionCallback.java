package app.camera.graph;

/** Receives a billing session's updates and its final result. */
public interface SessionCallback {
    /**
     * Both methods get the provider's current config, not the session.
     */
    void onSessionUpdate(Object config);

    void onSessionResult(Object config);
}
