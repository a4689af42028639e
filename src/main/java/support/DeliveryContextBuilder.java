/*
 * Collects backend name, priority and extras for a DeliveryContext; only the name has a chaining
 * setter, so priority and extras are set through the public fields, and only priority is checked
 * before building.
 */
package support;

import eventpriority.DeliveryPriority;
import transport.DeliveryContext;

/** Builds a DeliveryContext; a priority is required. */
public final class DeliveryContextBuilder {
    public String backendName;
    public DeliveryPriority priority;
    public byte[] extras;

    public DeliveryContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public DeliveryContext build() {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        return new DeliveryContext(backendName, priority, extras);
    }
}
