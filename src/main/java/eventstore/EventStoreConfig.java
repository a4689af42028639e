package eventstore;

/** Limits of the event store. */
public final class EventStoreConfig {
    /**
     * Default cap of 200 rows per load; the field is mutable.
     */
    public int loadBatchSize = 200;
}
