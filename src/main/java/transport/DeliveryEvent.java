package transport;

import common.EventBuilder;

import java.util.Map;

/** An event to deliver: its name, encoded payload and metadata pairs. */
public final class DeliveryEvent {
    public final String name;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public DeliveryEvent(String name, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        this.metadata = metadata;
    }

    /**
     * The builder gets the same payload array and metadata map that this event holds.
     */
    public EventBuilder toBuilder() {
        return new EventBuilder(name, payload, metadata);
    }
}
