package eventstore;

import transport.DeliveryContext;
import transport.DeliveryEvent;

/** An event read back from the store, with its row id and delivery context. */
public final class StoredEvent {
    /**
     * The rowid in events; this event's metadata rows point to it through event_id.
     */
    public final long id;
    public final DeliveryContext context;
    public final DeliveryEvent event;

    public StoredEvent(long id, DeliveryContext context, DeliveryEvent event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
