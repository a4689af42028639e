package upload;

import eventstore.EventStore;

/** The uploader's stores: events waiting for upload, and counts of the events it dropped. */
public final class Uploader {
    /**
     * Both stay null until whoever builds the uploader sets them.
     */
    public EventStore eventStore;
    public EventStore metricsStore;
}
