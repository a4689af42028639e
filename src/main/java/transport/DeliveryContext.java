package transport;

import eventpriority.DeliveryPriority;
import support.DeliveryContextBuilder;

/** Where and how events are delivered: backend name, priority and backend-specific extras. */
public final class DeliveryContext {
    public final String backendName;
    public final DeliveryPriority priority;
    public final byte[] extras;

    public DeliveryContext(String backendName, DeliveryPriority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        // The extras array is held by reference, so later writes to it show here.
        this.extras = extras;
    }

    public static DeliveryContextBuilder builder() {
        return new DeliveryContextBuilder();
    }
}
