package app.pipeline;

import app.usecase.UseCaseGraph;

/** Builds stream-sharing use cases over a graph and its session config. */
public class StreamSharingFactory {
    public final UseCaseGraph useCaseGraph;
    public final Object sessionConfig;

    /**
     * sessionConfig is untyped and stored as given, without a null check.
     */
    public StreamSharingFactory(UseCaseGraph useCaseGraph, Object sessionConfig) {
        this.useCaseGraph = useCaseGraph;
        this.sessionConfig = sessionConfig;
    }
}
