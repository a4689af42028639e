package eventpriority;

/** Delivery priority of an event; a batch is topped up in this order. */
public enum DeliveryPriority {
    /**
     * EventStore stores ordinal() in events.priority, so reordering constants changes what stored
     * rows mean.
     */
    HIGH,
    DEFAULT,
    LOW
}
