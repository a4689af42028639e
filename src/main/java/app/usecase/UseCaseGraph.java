/*
 * Joins the camera graph and its state adapter with two deferred providers; all four are set once
 * in the constructor.
 */
package app.usecase;

import app.capture.CameraStateAdapter;

/** A use-case graph: the camera graph with its deferred trigger and publisher. */
public class UseCaseGraph {
    /**
     * The trigger and the publisher differ only by their selector; get() returns the same shared
     * graph context for both.
     */
    public final UseCaseGraphDeferredProvider trigger;
    public final CameraStateAdapter cameraStateAdapter;
    public final Object cameraGraph;
    public final UseCaseGraphDeferredProvider publisher;

    public UseCaseGraph(UseCaseGraphDeferredProvider trigger, CameraStateAdapter cameraStateAdapter, Object cameraGraph,
            UseCaseGraphDeferredProvider publisher) {
        this.trigger = trigger;
        this.cameraStateAdapter = cameraStateAdapter;
        this.cameraGraph = cameraGraph;
        this.publisher = publisher;
    }
}
