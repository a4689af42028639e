/*
 * Collects a name, a payload and metadata, then builds a DeliveryEvent. Metadata is copied both in
 * the constructor and in build, so later changes never reach an event already built. The payload
 * array is passed on without being copied.
 */
package common;

import transport.DeliveryEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Builds a DeliveryEvent, starting from another event's values. */
public final class EventBuilder {
    private final String name;
    private final byte[] payload;
    private final Map<String, String> metadata;

    public EventBuilder(String name, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        this.metadata = new HashMap<>(metadata);
    }

    public EventBuilder addMetadata(String name, String value) {
        // A repeated name replaces its earlier value.
        metadata.put(name, value);
        return this;
    }

    public DeliveryEvent build() {
        return new DeliveryEvent(name, payload, Collections.unmodifiableMap(new HashMap<>(metadata)));
    }
}
