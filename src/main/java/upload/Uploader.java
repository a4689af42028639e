package upload;

import eventstore.EventStore;

/** Uploads stored events; deletes them once delivered and counts those it drops. */
public final class Uploader {
    public EventStore eventStore;
    public EventStore metricsStore;
}
