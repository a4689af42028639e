/*
 * Names a transport destination; DEFAULT is the shared instance named "default".
 */
package destinations;

// A destination transports send to.
public final class TransportDestinations {
    public static final TransportDestinations DEFAULT = new TransportDestinations("default");

    public final String name;

    public TransportDestinations(String name) {
        this.name = name;
    }
}
